package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the ResideMenu library's menu item, which no registry serves: a clickable title.
 */
public class ResideMenuItem extends TextView {

    public ResideMenuItem(Context context, String title) {
        super(context);
        setText(title);
        setTextColor(Color.WHITE);
        setTextSize(20);
        setPadding(40, 20, 40, 20);
    }
}
