/*
 * Checks that the win page's leaderboard button connects the games client on its first tap and
 * opens the board only on a later tap, and that the level list submits the sum of all best scores
 * once connected.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    @Test
    public void theSummedScoreIsSubmittedOnlyOnceConnected() {
        // a sum above any other test's, as the leaderboard keeps the best for the process
        prefs("FirstActivity").edit().putInt("BEST_SCORE1", 5000).putInt("BEST_SCORE2", 40).commit();
        FirstActivity home = Host.start();
        Host.levels(home);
        WinPage win = WinPageTest.show(3, 40);
        // Host.start clears the static client, so a new, unconnected one is built.
        assertFalse(FirstActivity.mGoogleApiClient.isConnected());

        win.findViewById(R.id.buttonLeader).performClick();
        assertTrue(FirstActivity.mGoogleApiClient.isConnected());
        // The first tap only connects; no screen starts.
        assertNull(shadowOf(win).getNextStartedActivity());
        win.findViewById(R.id.buttonLeader).performClick();
        ShadowActivity.IntentForResult board = shadowOf(win).getNextStartedActivityForResult();
        assertEquals(1121, board.requestCode);
        // Below 5040 because the sum is not yet submitted: the first Host.levels ran while the
        // client was unconnected.
        assertTrue(board.intent.getLongExtra(Games.Leaderboards.EXTRA_SCORE, 0) < 5040);

        // Opening the level list again, now connected, submits 5000 plus 40, which the board then
        // reports.
        Host.levels(home);
        assertEquals(5040, Games.Leaderboards.getLeaderboardIntent(FirstActivity.mGoogleApiClient,
                "YOUR_LEADERBOARD_ID").getLongExtra(Games.Leaderboards.EXTRA_SCORE, 0));
    }
}
