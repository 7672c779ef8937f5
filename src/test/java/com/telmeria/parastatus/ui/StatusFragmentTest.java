/*
 * Works a category's status list and the Favorite section. Each row's heart toggles its favourite
 * flag with a toast and an icon change, copy puts the text on the clipboard, and share starts a
 * chooser. The WhatsApp button only toasts until a package named com.whatsapp is installed, and
 * after that it sends the text straight to that package. Favourites gathered from three sections
 * all show in the Favorite list, and taking one off there removes its row and clears the heart in
 * its source list.
 */
package com.telmeria.parastatus.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;

import com.telmeria.parastatus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatusFragmentTest extends ScreenTest {

    private void openCategory(int position) {
        click(row(position).findViewById(R.id.card));
    }

    /**
     * Returns the drawable resource id the row's heart image was made from, which tells the
     * favourite and unfavourite icons apart.
     */
    private int heart(int position) {
        return shadowOf(((ImageView) row(position).findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryTapListsItsStatuses() {
        start();
        openCategory(1);
        assertEquals("Friendship", title());
        assertEquals(Arrays.asList("Friends are the family we choose.", "Good friends, good times.",
                "A true friend reaches for your hand and touches your heart.", "Partners in crime since forever."), rows());
    }

    @Test
    public void rowActionsFavouriteCopyShareAndSend() {
        start();
        openCategory(0);
        assertEquals(R.drawable.icon_unfavourit, heart(1));
        click(row(1).findViewById(R.id.favorite));
        assertEquals("Status is added to favorite", ShadowToast.getTextOfLatestToast());
        // Going back and reopening builds the list again from the database, which shows the flag
        // was stored and not only drawn.
        back();
        openCategory(0);
        assertEquals(R.drawable.icon_favourit, heart(1));
        click(row(1).findViewById(R.id.favorite));
        assertEquals("Status is remove from favorite", ShadowToast.getTextOfLatestToast());
        // Taking the status off redraws the heart at once, without reopening the list.
        assertEquals(R.drawable.icon_unfavourit, heart(1));

        click(row(1).findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Home is wherever you are.", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Status copied", ShadowToast.getTextOfLatestToast());

        click(row(1).findViewById(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share Status to..", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Home is wherever you are.", shared.getStringExtra(Intent.EXTRA_TEXT));

        click(row(1).findViewById(R.id.whatsapp));
        assertEquals(activity.getString(R.string.whatsAppNotInstalled), ShadowToast.getTextOfLatestToast());
        // With no WhatsApp installed, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once a package named com.whatsapp is installed in the shadow package manager, the same
        // tap sends ACTION_SEND aimed at that package.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        click(row(1).findViewById(R.id.whatsapp));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Home is wherever you are.", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouritesListHoldsEverySectionAndTakingOneOffClearsItsSource() {
        start();
        openSection(3);
        View message = activity.findViewById(R.id.txt_message);
        assertTrue(message.isShown());

        openSection(0);
        openCategory(0);
        click(row(0).findViewById(R.id.favorite));
        openSection(1);
        openCategory(0);
        click(row(0).findViewById(R.id.favorite));
        openSection(2);
        openCategory(1);
        // The fourth status of the second category of the untitled section.
        click(row(3).findViewById(R.id.favorite));
        openSection(3);
        // The list holds one row for each favourite, in the order they were added across English,
        // Portugais and the untitled section.
        assertEquals(Arrays.asList("You are my favourite notification.", "O amor não se explica, vive-se.",
                "Night falls softly on a restless heart."), rows());
        message = activity.findViewById(R.id.txt_message);
        assertFalse(message.isShown());

        // Taking off the top row removes it from the list at once.
        click(row(0).findViewById(R.id.favorite));
        assertEquals(Arrays.asList("O amor não se explica, vive-se.", "Night falls softly on a restless heart."), rows());
        // Row 1 goes first, then the row left at 0, which empties the list and shows the message
        // again.
        click(row(1).findViewById(R.id.favorite));
        click(row(0).findViewById(R.id.favorite));
        assertEquals(Arrays.asList(), rows());
        assertTrue(message.isShown());

        openSection(0);
        openCategory(0);
        // The English status taken off in the Favorite list shows an empty heart in its own
        // category too, because removal reaches the source table by its name.
        assertEquals(R.drawable.icon_unfavourit, heart(0));
    }
}
