/*
 * Runs the screen shown after a level is lost. onCreate reloads saved data, restores the high
 * level from LevelsPage's preferences, shows the score and best score, advances a shared page-load
 * counter, submits Game.getSum() when connected and loads a banner ad. The Repeat button shows an
 * interstitial only when one is loaded and the counter is 3. Otherwise, and also after the ad is
 * closed, it restarts MainActivity. Music is shared through FirstActivity's static flag and
 * player, the same way as on the win screen.
 */
package com.torderen.flifli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.torderen.flifli.Model.Game;

public class game_over_page extends Activity implements View.OnClickListener {
    Button btnHome, btnLevels, btnRepeat, btnSound, btnLeader, btnInApp;
    TextView scoreTextView, bestScoreTextView;
    /**
     * Created once in onCreate and reloaded after each time it is closed.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over2);
        // Runs before initialize, which reads FirstActivity.highScoreValue.
        FirstActivity.loadData();
        initialize();
        playSound();
        // Advances the counter on every creation of this page, before any Repeat press can read
        // it.
        countPageLoad();

        // The score is submitted only when the client is already connected; nothing here retries.
        if (FirstActivity.mGoogleApiClient.isConnected()) {
            Games.Leaderboards.submitScore(FirstActivity.mGoogleApiClient, "YOUR_LEADERBOARD_ID", Game.getSum());
        }

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The listener is set before the first load, so closing any shown ad continues into the
        // restart.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad before leaving, then restarts the level just as the no-ad path
                // does.
                requestNewInterstitial();
                repeatLevel();
            }
        });

        requestNewInterstitial();
    }

    private void initialize() {
        // The high level is kept by LevelsPage.
        Game.setHighLevel(LevelsPage.prefs.getInt(LevelsPage.HIGH_LEVEL, 1));

        btnLevels = (Button) findViewById(R.id.buttonLevels);
        btnLevels.setOnClickListener(this);

        btnRepeat = (Button) findViewById(R.id.buttonRepeat);
        btnRepeat.setOnClickListener(this);

        btnLeader = (Button) findViewById(R.id.buttonLeader);
        btnLeader.setOnClickListener(this);

        btnSound = (Button) findViewById(R.id.buttonSoundOff);
        btnSound.setOnClickListener(this);

        btnHome = (Button) findViewById(R.id.buttonHome);
        btnHome.setOnClickListener(this);

        // The view with id textViewScore is held in bestScoreTextView and shows the current score;
        // go by the ids, not the field names.
        bestScoreTextView = (TextView) findViewById(R.id.textViewScore);
        bestScoreTextView.setText("Score: " + Game.score);

        btnInApp = (Button) findViewById(R.id.buttonInApp);
        btnInApp.setOnClickListener(this);

        scoreTextView = (TextView) findViewById(R.id.textViewBestScore);
        // Reads the best-score list at getLevel() itself, so at level 3 it shows entry 3.
        scoreTextView.setText("BestScore: " + String.valueOf(FirstActivity.highScoreValue.get(Game.getLevel())));
    }


    // Cycles the counter 1..3, 0 so the interstitial is offered every fourth load
    public void countPageLoad(){
        // The counter lives in Game, so it persists across instances of this page. Over four loads
        // it reads 1, 2, 3 and then 0, because reaching 4 resets it.
        Game.setPageLoadCounter(Game.getPageLoadCounter() + 1);
        if (Game.getPageLoadCounter() >= 4) {
            Game.setPageLoadCounter(0);
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID") //for testing only
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void showInterstitialsAds() {
        // Both conditions must hold. If the counter is 3 but no ad has loaded, the level restarts
        // at once and the chance is lost, since the next load moves the counter to 0.
        if (mInterstitialAd.isLoaded() && Game.getPageLoadCounter() == 3) {

            mInterstitialAd.show();
        } else {
            repeatLevel();
        }
    }

    private void repeatLevel() {
        // Unlike the win page's Repeat, the shared level is left unchanged before MainActivity
        // starts.
        Intent i2 = new Intent(this, MainActivity.class);
        startActivity(i2);
        finish();
    }

    public void playSound() {
        if (FirstActivity.playMusic) {
            btnSound.setBackgroundResource(R.drawable.btn_sound_on1);
        } else {
            btnSound.setBackgroundResource(R.drawable.btn_sound_off1);
        }
    }

    public void soundButton() {
        if (FirstActivity.playMusic) {
            btnSound.setBackgroundResource(R.drawable.btn_sound_off1);
            FirstActivity.playMusic = false;
            FirstActivity.player.pause();
        } else {
            btnSound.setBackgroundResource(R.drawable.btn_sound_on1);
            FirstActivity.playMusic = true;
            FirstActivity.player.start();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.buttonLevels:
                Intent i = new Intent(this, LevelsPage.class);
                startActivity(i);
                finish();
                break;
            case R.id.buttonInApp:
                // No finish here, so leaving billing returns to this page.
                Intent i2 = new Intent(this, InAppBilling.class);
                startActivity(i2);
                break;
            case R.id.buttonRepeat:
                showInterstitialsAds();
                break;
            case R.id.buttonHome:
                Intent i1 = new Intent(game_over_page.this, FirstActivity.class);
                startActivity(i1);
                finish();
                break;
            case R.id.buttonSoundOff:
                soundButton();
                break;
            case R.id.buttonLeader:
                if (FirstActivity.mGoogleApiClient.isConnected()) {
                    // Opens the leaderboard only while connected; otherwise it starts a connect
                    // attempt and the user must press again.
                    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(FirstActivity.mGoogleApiClient, "YOUR_LEADERBOARD_ID"), 1121);
                } else{
                FirstActivity.mGoogleApiClient.connect();
            }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the music whenever the page is hidden, whatever the flag says.
        FirstActivity.player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music resumes only if the user has not switched it off.
        if (FirstActivity.playMusic) {
            FirstActivity.player.start();
        }
    }
}
