package com.mxn.soul.slidingcard_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding card library, which no registry serves: a small working stack of three
 * cards written from CardFragment's calls. A swipe to the left sends the top card to the back:
 * exChangeCard(), then each card is set up again for its new place.
 */
public class ContainerView extends FrameLayout {
    private static final int CARDS = 3;
    private ContainerInterface containerInterface;
    private float downX;

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initCardView(ContainerInterface containerInterface, int cardLayout, int contentViewId) {
        this.containerInterface = containerInterface;
        for (int position = 0; position < CARDS; position++) {
            SlidingCard card = new SlidingCard(getContext(), cardLayout);
            // Each card lies a little lower than the one above it, so the stack shows.
            card.findViewById(contentViewId).setTranslationY(position * 12 * getResources().getDisplayMetrics().density);
            addView(card, 0);
            containerInterface.initCard(card, position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && containerInterface != null
                && downX - ev.getX() > 50 * getResources().getDisplayMetrics().density) {
            containerInterface.exChangeCard();
            for (int position = 0; position < CARDS; position++) {
                containerInterface.initCard((SlidingCard) getChildAt(CARDS - 1 - position), position);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes a gesture that no view on the cards takes, so that its end reaches dispatchTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface ContainerInterface {
        void initCard(SlidingCard card, int position);

        void exChangeCard();
    }
}
