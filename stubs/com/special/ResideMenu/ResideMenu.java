package com.special.ResideMenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the ResideMenu library, which no registry serves: a small working side menu written
 * from MainActivity's calls. It wraps the activity's content; a side's items show while that side
 * is open, beside the content shrunk by the scale value. A swipe to the right opens the left side
 * and one to the left the right side, unless that side's swipe is disabled.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private LinearLayout[] menus = new LinearLayout[2];
    private boolean[] swipeDisabled = new boolean[2];
    private View content;
    private OnMenuListener menuListener;
    private float scaleValue = 0.5f;
    private float downX;

    public ResideMenu(Activity activity) {
        super(activity);
        for (int direction = DIRECTION_LEFT; direction <= DIRECTION_RIGHT; direction++) {
            menus[direction] = new LinearLayout(activity);
            menus[direction].setOrientation(LinearLayout.VERTICAL);
            menus[direction].setGravity(Gravity.CENTER_VERTICAL);
            menus[direction].setVisibility(GONE);
        }
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        content = decorView.getChildAt(0);
        decorView.removeView(content);
        addView(content);
        addView(menus[DIRECTION_LEFT], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        addView(menus[DIRECTION_RIGHT], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        decorView.addView(this);
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        menus[direction].addView(menuItem);
    }

    public void setSwipeDirectionDisable(int direction) {
        swipeDisabled[direction] = true;
    }

    /**
     * No view is kept out of the swipes: nothing adds one, so there is no list to clear.
     */
    public void clearIgnoredViewList() {
    }

    public void openMenu(int direction) {
        menus[direction].setVisibility(VISIBLE);
        content.setPivotX(direction == DIRECTION_LEFT ? content.getWidth() : 0);
        content.setPivotY(content.getHeight() / 2f);
        // Scales at once, where the library animates the change.
        content.setScaleX(scaleValue);
        content.setScaleY(scaleValue);
        menuListener.openMenu();
    }

    public void closeMenu() {
        menus[DIRECTION_LEFT].setVisibility(GONE);
        menus[DIRECTION_RIGHT].setVisibility(GONE);
        content.setScaleX(1);
        content.setScaleY(1);
        menuListener.closeMenu();
    }

    /**
     * Hands every event on to the views, and opens a side after a swipe towards it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float distance = ev.getX() - downX;
            int direction = distance > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
            if (Math.abs(distance) > 50 * getResources().getDisplayMetrics().density && !swipeDisabled[direction]) {
                openMenu(direction);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }
}
