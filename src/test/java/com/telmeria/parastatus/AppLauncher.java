/*
 * Builds MainActivity under Robolectric, lets its pending main-looper work run, then prints the
 * toolbar title and the text of each category row, asserting nothing.
 */
package com.telmeria.parastatus;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telmeria.parastatus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app under Robolectric and prints what its first screen shows. Run only by name:
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, so the title and rows read below are already
        // filled in.
        shadowOf(getMainLooper()).idle();
        System.out.println(((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.categoryrecycler);
        // Only rows laid out as children of the list are printed, not every item the adapter
        // holds.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + ((TextView) rows.getChildAt(i).findViewById(R.id.txt_category)).getText());
        }
    }
}
