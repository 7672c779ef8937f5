package com.mxn.soul.slidingcard_core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding card library's card, which no registry serves: one card of
 * ContainerView's stack, showing the card layout.
 */
public class SlidingCard extends FrameLayout {

    public SlidingCard(Context context, int cardLayout) {
        super(context);
        inflate(context, cardLayout, this);
    }
}
