package com.torderen.flifli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The host's part, which Android plays on a device: media for MediaPlayer, and starting each
 * screen that the app asks for.
 */
final class Host {
    static final int[] LEVEL_BUTTONS = {0, R.id.buttonLev1, R.id.buttonLev2, R.id.buttonLev3,
            R.id.buttonLev4, R.id.buttonLev5, R.id.buttonLev6, R.id.buttonLev7, R.id.buttonLev8,
            R.id.buttonLev9, R.id.buttonlev15Star, R.id.buttonlev20Star, R.id.buttonlev25Star};

    /** Starts the app as the launcher does, with the shared state of a fresh process. */
    static FirstActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        FirstActivity.player = null;
        FirstActivity.mGoogleApiClient = null;
        FirstActivity.playMusic = true;
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Starts the screen that from asked for last, after checking that it is of type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the home screen's Play and starts the level list it opens. */
    static LevelsPage levels(FirstActivity home) {
        home.findViewById(R.id.buttonPlay).performClick();
        return next(home, LevelsPage.class);
    }

    /** From the home screen through the level list to the given level, the dialog's OK tapped. */
    static MainActivity play(int level) {
        LevelsPage levels = levels(start());
        levels.findViewById(LEVEL_BUTTONS[level]).performClick();
        MainActivity game = next(levels, MainActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        return game;
    }

    /** Taps the button with the right image, or the other one. */
    static void answer(MainActivity game, boolean right) {
        boolean first = game.listOfQuestion.get(game.position - 1).getAnswerId() == 1;
        (first == right ? game.btn1 : game.btn2).performClick();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
