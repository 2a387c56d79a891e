/*
 * Tests the screen shown after a lost level: its score and best-score text, the way back to the
 * level list, and how the page-load counter decides when an interstitial ad appears. The counter
 * lives in Game across screens, so each test sets it before loading the page.
 */
package com.torderen.flifli;

import static com.torderen.flifli.Host.text;
import static com.torderen.flifli.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;
import com.torderen.flifli.Model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverPageTest {
    @Test
    public void showsTheScoreAndBestOfTheLevelLost() {
        prefs("FirstActivity").edit().putInt("BEST_SCORE1", 9).commit();
        prefs("LevelsPage").edit().putInt("HIGH_LEVEL", 3).commit();
        MainActivity game = Host.play(1);
        Host.idle(2000);
        // One right answer then a wrong one give a score of 1; the saved best of 9 is higher, so
        // the page shows 9.
        Host.answer(game, true);
        Host.answer(game, false);
        game_over_page over = Host.next(game, game_over_page.class);
        assertEquals("Score: 1", text(over, R.id.textViewScore));
        assertEquals("BestScore: 9", text(over, R.id.textViewBestScore));
        // Losing leaves the unlocked high level read from preferences, 3, as it was.
        assertEquals(3, Game.getHighLevel());
        over.findViewById(R.id.buttonLevels).performClick();
        Host.next(over, LevelsPage.class);
    }

    @Test
    public void theLoadCounterOffersTheAdOnEveryFourthLoad() {
        Host.levels(Host.start());
        // From 1, each load moves it on by one and wraps after 3 to 0, giving 2, 3, 0, 1 over four
        // loads.
        Game.setPageLoadCounter(1);
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            Robolectric.buildActivity(game_over_page.class).setup();
            seen[i] = Game.getPageLoadCounter();
        }
        assertEquals("[2, 3, 0, 1]", java.util.Arrays.toString(seen));
    }

    @Test
    public void repeatShowsALoadedAdOnTheThirdCountThenReplays() {
        // Counter 2 becomes 3 on load, and Repeat shows the ad once; counter 1 becomes 2, and none
        // is shown. Either way MainActivity starts.
        assertEquals(1, repeat(2));
        assertEquals(0, repeat(1));
    }

    /** Loads the page with the counter before it, taps Repeat, and counts the ads shown. */
    private static int repeat(int counterBefore) {
        Host.levels(Host.start());
        Game.setPageLoadCounter(counterBefore);
        game_over_page over = Robolectric.buildActivity(game_over_page.class).setup().get();
        // The page's own ad, kept so the wrapper can report its state and forward show to it while
        // counting calls.
        final InterstitialAd loaded = over.mInterstitialAd;
        final int[] shown = {0};
        // Swapped in before the tap, so the Repeat handler, which reads this field, goes through
        // the counting wrapper.
        over.mInterstitialAd = new InterstitialAd(over) {
            @Override
            public boolean isLoaded() {
                return loaded.isLoaded();
            }

            @Override
            public void show() {
                shown[0]++;
                loaded.show();
            }
        };
        over.findViewById(R.id.buttonRepeat).performClick();
        assertTrue(over.isFinishing());
        Host.next(over, MainActivity.class);
        return shown[0];
    }
}
