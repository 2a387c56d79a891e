/*
 * Checks that saved best scores reach the level list and that the music is playing and looping
 * once the home screen is up.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.prefs;
import static com.torderen.flifli.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Test
    public void playOpensTheLevelListWithTheSavedBestScores() {
        // Written to the file FirstActivity's getPreferences reads, before the start, so loadData
        // picks them up.
        prefs("FirstActivity").edit().putInt("BEST_SCORE3", 40).putInt("BEST_SCORE12", 50).commit();
        FirstActivity home = Host.start();
        assertTrue(FirstActivity.player.isPlaying());
        assertTrue(FirstActivity.player.isLooping());

        LevelsPage levels = Host.levels(home);
        assertEquals("Best Score: 40", text(levels, R.id.textViewScorel3));
        assertEquals("Best Score: 50", text(levels, R.id.textViewScorel12));
        assertEquals("Best Score: 0", text(levels, R.id.textViewScorel1));
        // 40 plus 50, with the other eleven levels at 0.
        assertEquals("Total Score:90", text(levels, R.id.textViewTotalScore));
    }
}
