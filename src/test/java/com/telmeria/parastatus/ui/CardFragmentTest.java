/*
 * Opens a status as the top card of a three-card stack. It checks that a left swipe brings the
 * next status, and that the top card's copy, share and WhatsApp buttons act on its text. It also
 * checks that back returns to the list, that a single favourite opens on its own card, and that
 * changing section leaves nothing scheduled on the main looper.
 */
package com.telmeria.parastatus.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeria.parastatus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CardFragmentTest extends ScreenTest {

    /**
     * Opens the fourth status of the first category, Love; idling one second lets delayed
     * main-looper work run before the cards are read.
     */
    private void openLastStatusOfLove() {
        start();
        click(row(0).findViewById(R.id.card));
        click(row(3).findViewById(R.id.card));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each card is added at index 0, so the last of the three children is the first one set up,
     * drawn on top.
     */
    private View topCard() {
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.contentview);
        assertEquals(3, cards.getChildCount());
        return cards.getChildAt(2);
    }

    private String topText() {
        return ((TextView) topCard().findViewById(R.id.user_text)).getText().toString();
    }

    @Test
    public void lastStatusOpensOnTopAndASwipeBringsTheNextWhoseTextIsCopiedSharedAndSent() {
        openLastStatusOfLove();
        assertEquals("I smile more since I met you.", topText());
        // A 230-pixel drag to the left passes the 50-pixel threshold at density 1, so the top card
        // goes to the back; after the fourth and last status the first one comes next.
        swipe(250, 20);
        assertEquals("You are my favourite notification.", topText());

        click(topCard().findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("You are my favourite notification.", clipboard.getPrimaryClip().getItemAt(0).getText());
        click(topCard().findViewById(R.id.share));
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("You are my favourite notification.", shared.getStringExtra(Intent.EXTRA_TEXT));
        click(topCard().findViewById(R.id.whatsapp));
        // No WhatsApp package is installed here, so the button only shows the not-installed toast.
        assertEquals(activity.getString(R.string.whatsAppNotInstalled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToTheStatusList() {
        openLastStatusOfLove();
        back();
        assertEquals("Love", title());
        // Back shows the category's list again in its original order, first to fourth.
        assertEquals(Arrays.asList("You are my favourite notification.", "Home is wherever you are.",
                "Every love story is beautiful, ours is my favourite.", "I smile more since I met you."), rows());
    }

    @Test
    public void aSingleFavouriteOpensOnItsCard() {
        start();
        click(row(0).findViewById(R.id.card));
        // Favourites the first Love status, so the Favorite section opened next holds just that
        // one row.
        click(row(0).findViewById(R.id.favorite));
        openSection(3);
        click(row(0).findViewById(R.id.card));
        assertEquals("You are my favourite notification.", topText());
    }

    @Test
    public void leavingTheScreensBeforeTheirAdIsDueDropsIt() {
        start();
        click(row(0).findViewById(R.id.card));
        click(row(3).findViewById(R.id.card));
        openSection(1);
        // A next scheduled time of zero means no task is waiting on the main looper after leaving
        // for another section.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }
}
