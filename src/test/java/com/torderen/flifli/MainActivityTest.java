/*
 * Plays level 1 through Host and checks the game screen: the countdown, the answer buttons'
 * images, scoring, the coloured answer rows, the end by a wrong answer or by time, and pause and
 * resume. Time moves only when a test idles the main looper, so every wait is explicit and counted
 * from the dialog's OK.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torderen.flifli.Model.Game;
import com.torderen.flifli.Model.GameQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void fifteenRightAnswersAddTheSecondsLeftAndOpenWinPage() {
        MainActivity game = Host.play(1);
        Host.idle(5000);
        // Five seconds after OK the counter reads 55, so the count starts at 60.
        assertEquals("55", game.counterTextView.getText().toString());

        GameQuestion shown = game.listOfQuestion.get(game.position - 1);
        // getAnswerId 1 means the right image is on btn1, any other value puts it on btn2.
        View right = shown.getAnswerId() == 1 ? game.btn1 : game.btn2;
        View wrong = shown.getAnswerId() == 1 ? game.btn2 : game.btn1;
        assertEquals(shown.getCorrectImage(), shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(shown.getWrongImage(), shadowOf(wrong.getBackground()).getCreatedFromResId());

        for (int i = 1; i <= 14; i++) {
            Host.answer(game, true);
        }
        assertEquals("14", game.scoreTextView.getText().toString());
        // The row of the fourteenth answer turns blue.
        assertEquals(game.blueColor, ((ColorDrawable) game.tb14.getBackground()).getColor());
        Host.answer(game, true);
        Host.idle(2000);
        // Two seconds after the fifteenth answer nothing has started; WinPage is requested within
        // the next second.
        assertEquals(null, shadowOf(game).getNextStartedActivity());
        Host.idle(1000);

        Host.next(game, WinPage.class);
        // 15 right answers plus the 55 seconds left give 70; the level is raised to 2, and both
        // are saved as best score and high level.
        assertEquals(70, Game.getScore());
        assertEquals(2, Game.getLevel());
        assertEquals(70, prefs("FirstActivity").getInt("BEST_SCORE1", 0));
        assertEquals(2, prefs("LevelsPage").getInt("HIGH_LEVEL", 0));
    }

    @Test
    public void aWrongAnswerMarksItsRowAndEndsTheGame() {
        MainActivity game = Host.play(1);
        Host.idle(2000);
        Host.answer(game, true);
        MediaPlayer firstSound = game.correctSound;
        Host.answer(game, true);
        Host.answer(game, false);
        // The third answer was wrong, so the third row turns purple and the screen finishes.
        assertEquals(game.purpleColor, ((ColorDrawable) game.tb3.getBackground()).getColor());
        assertTrue(game.isFinishing());
        // Enough time for the sounds to play out; both the first correct-answer player and the
        // later one end released.
        Host.idle(600_000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstSound).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.correctSound).getState());
        Host.next(game, game_over_page.class);
        // Two right answers before the wrong one score 2, saved because there was no earlier best.
        assertEquals(2, prefs("FirstActivity").getInt("BEST_SCORE1", 0));
    }

    @Test
    public void runningOutOfTimeEndsTheGameAndKeepsAHigherBestScore() {
        MainActivity game = Host.play(1);
        // Saved after the game starts, yet the test expects it to survive the end, since 5 beats
        // the 1 scored.
        prefs("FirstActivity").edit().putInt("BEST_SCORE1", 5).commit();
        Host.idle(2000);
        Host.answer(game, true);
        // 53 seconds after OK, 7 seconds left: the flag is set and no screen has started yet.
        Host.idle(51000);
        assertTrue(game.play10SecondBol);
        assertEquals(null, shadowOf(game).getNextStartedActivity());
        Host.idle(8000);
        // After 61 seconds the counter stops at 0 and the game-over page is requested.
        assertEquals("0", game.counterTextView.getText().toString());
        Host.next(game, game_over_page.class);
        assertEquals(5, prefs("FirstActivity").getInt("BEST_SCORE1", 0));
    }

    @Test
    public void pauseAndResumeCarryOnFromTheSecondsShown() {
        MainActivity game = Host.play(1);
        Host.idle(10000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        Host.idle(20000);
        // Paused at 50, the counter stays at 50 through 20 seconds; after resume, 5 more seconds
        // give 45, so paused time is not counted.
        assertEquals("50", game.counterTextView.getText().toString());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
        Host.idle(5000);
        assertEquals("45", game.counterTextView.getText().toString());
    }
}
