/*
 * Drives MainActivity's toolbar and side menu. It checks the start screen, switching sections from
 * the left menu, which also empties the fragment back stack, and the Favorite section's empty
 * message. It then checks swipes that open a side or are ignored, and the back key closing the
 * menu before a second press within a second finishes.
 */
package com.telmeria.parastatus.ui;

import android.view.View;

import com.telmeria.parastatus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTest {

    @Test
    public void startsOnTheEnglishCategories() {
        start();
        assertEquals("Category", title());
        assertEquals(Arrays.asList("Love", "Friendship", "Motivation"), rows());
    }

    @Test
    public void menuShowsTheChosenSectionAndDropsTheOldBackStack() {
        start();
        click(row(0).findViewById(R.id.card));
        // The left toolbar button opens the left menu, so its items become shown.
        click(activity.findViewById(R.id.title_bar_left_menu));
        View portugais = menuItem("Portugais");
        assertTrue(portugais.isShown());
        click(portugais);
        assertFalse(portugais.isShown());
        assertEquals(Arrays.asList("Amor", "Amizade", "Motivação"), rows());

        // Index 2 is the section with no title; its categories are Rain and Night.
        openSection(2);
        assertEquals(Arrays.asList("Rain", "Night"), rows());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        openSection(3);
        assertEquals("Favorite", title());
        assertTrue(activity.findViewById(R.id.txt_message).isShown());
    }

    @Test
    public void swipeOpensTheLeftMenuBackClosesItAndASecondBackWithinASecondExits() {
        start();
        View content = activity.getResideMenu().getChildAt(0);
        click(activity.findViewById(R.id.title_bar_right_menu));
        assertTrue(activity.isMenuOpen);
        back();
        // A swipe to the left would open the right side, but the test expects the menu to stay
        // closed and the content unscaled.
        swipe(250, 20);
        assertFalse(activity.isMenuOpen);
        assertEquals(1f, content.getScaleX(), 0);
        // A swipe to the right opens the left side and shrinks the content to a scale of 0.6.
        swipe(20, 250);
        View english = menuItem("English");
        assertTrue(english.isShown());
        assertEquals(0.6f, content.getScaleX(), 0);

        back();
        assertFalse(english.isShown());
        assertFalse(activity.isMenuOpen);
        assertEquals(Arrays.asList("Love", "Friendship", "Motivation"), rows());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        back();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        // Waiting 1.1 seconds lets the one-second exit window lapse, so the next back only warns
        // again and the one after it finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        back();
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }
}
