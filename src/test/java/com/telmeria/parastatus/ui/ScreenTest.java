/*
 * Shared base for the screen tests. start builds MainActivity through its whole lifecycle, and
 * each helper that acts on the screen idles the main looper afterwards, so posted work is done
 * before the next read. The readers return the toolbar title, the texts of the rows laid out in
 * the shared recycler, and side menu items found by their text.
 */
package com.telmeria.parastatus.ui;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeria.parastatus.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does and works its screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Null until start runs, so every other helper needs start to have been called first.
     */
    MainActivity activity;

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    void back() {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
    }

    String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.categoryrecycler);
    }

    /**
     * Reads only the rows laid out as children, so rows scrolled off the screen are missing.
     */
    List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            rows.add(((TextView) row(i).findViewById(R.id.txt_category)).getText().toString());
        }
        return rows;
    }

    View row(int position) {
        return list().getChildAt(position);
    }

    View menuItem(String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.getResideMenu().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Chooses the left menu's item at index: English, Portugais, the untitled one, Favorite.
     */
    void openSection(int index) {
        click(activity.findViewById(R.id.title_bar_left_menu));
        // Items are reached through the English item's parent, which holds the left side's items
        // in order.
        click(((ViewGroup) menuItem("English").getParent()).getChildAt(index));
    }

    /**
     * Down, move and up at y 300, 100 ms apart; only the change in x from down to up decides what
     * ResideMenu and ContainerView do.
     */
    void swipe(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, toX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, toX, 300, 0));
        shadowOf(getMainLooper()).idle();
    }
}
