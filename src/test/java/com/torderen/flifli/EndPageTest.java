/*
 * Checks the closing screen after the last level: from a win, Next Level opens end_page, its
 * Google play text starts a view intent for the app's store page, and its back text finishes it.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndPageTest {
    @Test
    public void googlePlayOpensTheStorePageAndBackCloses() {
        // Level 13 means the twelfth level was just won, the case in which Next Level leads to
        // end_page and not to the level list.
        WinPage win = WinPageTest.show(13, 40);
        win.findViewById(R.id.buttonNextLevel).performClick();
        end_page end = Host.next(win, end_page.class);
        assertEquals("Google play", text(end, R.id.textViewGooglePlay));
        end.findViewById(R.id.textViewGooglePlay).performClick();
        Intent store = shadowOf(end).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torderen.flifli",
                store.getDataString());
        end.findViewById(R.id.textBack).performClick();
        assertTrue(end.isFinishing());
    }
}
