/*
 * Tests the level list: a tap starts the game at that level, each level's brain badge follows its
 * best score, and the total score and brain count are summed over all levels. Buttons unlock by
 * the saved high level, and the three star levels also depend on the brain count.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.text;
import static com.torderen.flifli.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ImageView;

import com.torderen.flifli.Model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsPageTest {
    @Test
    public void aTapStartsTheLevelAndNeverLowersTheHighLevel() {
        prefs("LevelsPage").edit().putInt("HIGH_LEVEL", 5).commit();
        LevelsPage levels = open();
        levels.findViewById(R.id.buttonLev3).performClick();
        MainActivity game = Host.next(levels, MainActivity.class);
        // The tap sets Game's level to 3 and the game shows it, while HIGH_LEVEL stays at 5
        // because 3 is lower.
        assertEquals(3, Game.getLevel());
        assertEquals("3", game.levelTextView.getText().toString());
        assertEquals(5, prefs("LevelsPage").getInt("HIGH_LEVEL", 0));
    }

    @Test
    public void brainsFollowTheBestScoreBands() {
        SharedPreferences.Editor best = prefs("FirstActivity").edit().putInt("BEST_SCORE0", 5);
        // Pairs across each band edge: 14 gets no brain and 15 gets one, 35 one and 36 two, 47 two
        // and 48 three.
        int[] scores = {14, 15, 35, 36, 47, 48};
        for (int level = 1; level <= scores.length; level++) {
            best.putInt("BEST_SCORE" + level, scores[level - 1]);
        }
        best.commit();
        LevelsPage levels = open();
        // 5 plus the six scores is 200; the brains 0, 1, 1, 2, 2 and 3 sum to 9, and level 0's 5
        // adds none.
        assertEquals("Total Score:200", text(levels, R.id.textViewTotalScore));
        assertEquals(":9", text(levels, R.id.textViewBrainNum));
        // No badge below 15; level 7 was never saved, so it reads 0 and has none either.
        assertNull(levels.imgLev1.getDrawable());
        assertEquals(R.drawable.brain1, badge(levels.imgLev2));
        assertEquals(R.drawable.brain1, badge(levels.imgLev3));
        assertEquals(R.drawable.brain2, badge(levels.imgLev4));
        assertEquals(R.drawable.brain2, badge(levels.imgLev5));
        assertEquals(R.drawable.brain3, badge(levels.imgLev6));
        assertNull(levels.imgLev7.getDrawable());
    }

    @Test
    public void buttonsOpenByHighLevelAndStarLevelsByBrains() {
        prefs("LevelsPage").edit().putInt("HIGH_LEVEL", 5).commit();
        LevelsPage levels = open();
        // HIGH_LEVEL 5 opens levels 1 to 5 only.
        assertEquals("1 2 3 4 5", enabled(levels));

        // 7 levels of three brains and one of two: 23 brains open the second star level only
        SharedPreferences.Editor best = prefs("FirstActivity").edit().putInt("BEST_SCORE8", 40);
        for (int level = 1; level <= 7; level++) {
            best.putInt("BEST_SCORE" + level, 50);
        }
        best.commit();
        // HIGH_LEVEL 12 reaches every level, so level 12 stays shut through the brain count alone:
        // 7 times 3 plus 2 is 23.
        prefs("LevelsPage").edit().putInt("HIGH_LEVEL", 12).commit();
        assertEquals("1 2 3 4 5 6 7 8 9 10 11", enabled(open()));

        // No best scores and so no brains, yet the test expects HIGH_LEVEL 14 to open all twelve
        // buttons.
        prefs("FirstActivity").edit().clear().commit();
        prefs("LevelsPage").edit().putInt("HIGH_LEVEL", 14).commit();
        assertEquals("1 2 3 4 5 6 7 8 9 10 11 12", enabled(open()));
    }

    private static LevelsPage open() {
        return Host.levels(Host.start());
    }

    /**
     * Enabled level buttons as space-separated numbers, e.g. "1 2 3" when only levels 1 to 3 are
     * open.
     */
    private static String enabled(LevelsPage levels) {
        StringBuilder open = new StringBuilder();
        for (int level = 1; level <= 12; level++) {
            if (levels.findViewById(Host.LEVEL_BUTTONS[level]).isEnabled()) {
                open.append(open.length() == 0 ? "" : " ").append(level);
            }
        }
        return open.toString();
    }

    /**
     * Resource id the badge drawable was created from, for comparing with R.drawable values.
     */
    private static int badge(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
