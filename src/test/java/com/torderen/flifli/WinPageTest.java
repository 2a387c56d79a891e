/*
 * Tests the win page as show builds it after a game: the score and best-score text of the level
 * just played, brain icons by score band, where Next Level leads, Repeat, and the sound toggle on
 * the shared music player. Game keeps the level and score between screens, so show sets both
 * before building the page.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.text;
import static com.torderen.flifli.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.torderen.flifli.Model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinPageTest {
    @Test
    public void showsTheLevelJustPlayedAndNextLevelGoesOn() {
        prefs("FirstActivity").edit().putInt("BEST_SCORE1", 45).commit();
        WinPage win = show(2, 40);
        // Level 2 means level 1 was just played, so the best shown is BEST_SCORE1's 45.
        assertEquals("Score: 40", text(win, R.id.textViewScore));
        assertEquals("Best Score: 45", text(win, R.id.textViewBestScore));
        win.findViewById(R.id.buttonNextLevel).performClick();
        // Next Level starts the game at the level already raised, 2.
        assertEquals("2", Host.next(win, MainActivity.class).levelTextView.getText().toString());
    }

    @Test
    public void brainIconsFollowTheScoreBands() {
        // 14 shows no icon, 35 only the middle one, 36 adds the left, and 48 shows all three.
        assertEquals("", brains(14));
        assertEquals("middle", brains(35));
        assertEquals("left middle", brains(36));
        assertEquals("left middle right", brains(48));
    }

    @Test
    public void nextLevelRepeatAndSoundButtons() {
        // Level values 10 and 12 lead back to the level list, 13 to end_page.
        assertEquals(LevelsPage.class.getName(), next(10));
        assertEquals(LevelsPage.class.getName(), next(12));
        assertEquals(end_page.class.getName(), next(13));

        WinPage win = show(5, 20);
        win.findViewById(R.id.buttonRepeat).performClick();
        // Repeat lowers the raised level by one, 5 to 4, so the level just won is played again.
        assertEquals(4, Game.getLevel());
        assertEquals(MainActivity.class.getName(), started(win));

        // The button toggles: the first tap clears playMusic and pauses the shared player, the
        // second sets it and plays again.
        win.findViewById(R.id.buttonSoundOff).performClick();
        assertFalse(FirstActivity.playMusic);
        assertFalse(FirstActivity.player.isPlaying());
        win.findViewById(R.id.buttonSoundOff).performClick();
        assertTrue(FirstActivity.playMusic);
        assertTrue(FirstActivity.player.isPlaying());
    }

    private static String brains(int score) {
        WinPage win = show(2, score);
        // The icons are read only after five seconds of looper time, so icons set by posted or
        // delayed tasks count too.
        Host.idle(5000);
        StringBuilder shown = new StringBuilder();
        String[] names = {"left", "middle", "right"};
        ImageView[] images = {win.imgLeft, win.imgMiddle, win.imgRight};
        for (int i = 0; i < 3; i++) {
            if (images[i].getDrawable() != null) {
                shown.append(shown.length() == 0 ? "" : " ").append(names[i]);
            }
        }
        return shown.toString();
    }

    private static String next(int level) {
        WinPage win = show(level, 20);
        win.findViewById(R.id.buttonNextLevel).performClick();
        return started(win);
    }

    /** WinPage as MainActivity leaves it: the level already raised past the one just played. */
    static WinPage show(int level, int score) {
        // Resets the shared player, client and music flag first, so every page starts as in a new
        // process.
        Host.start();
        Game.setLevel(level);
        Game.setScore(score);
        return Robolectric.buildActivity(WinPage.class).setup().get();
    }

    private static String started(WinPage win) {
        return shadowOf(win).getNextStartedActivity().getComponent().getClassName();
    }
}
