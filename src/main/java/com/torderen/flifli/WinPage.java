/*
 * Runs the screen shown after a level is won. It shows the round's score and the stored best
 * score, submits Game.getSum() to a leaderboard when the shared Google API client is connected,
 * loads a banner ad, and flips one to three brain icons during a five-second timer chosen by the
 * score. onCreate must call initialize before playSound and giveBrain, because both use the views
 * it looks up. Background music is shared through FirstActivity's static playMusic flag and
 * player, which the sound button toggles and the pause and resume callbacks follow. The buttons
 * lead to the levels list, the next or same level, home, billing or the leaderboard.
 */
package com.torderen.flifli;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.torderen.flifli.Model.Game;

public class WinPage extends Activity implements View.OnClickListener {
    Button btnHome, btnLevels, btnNextLevel, btnRepeat, btnSound, btnLeader, btnInApp;
    /**
     * At most one of these is created per visit, chosen by giveBrain from the score; the others
     * stay null, which is why onDestroy checks each one.
     */
    CountDownTimer countDownTimer, countDownTimer2, countDownTimer3;
    int counterTime;
    TextView scoreTextView, bestScoreTextView;
    ImageView imgLeft, imgMiddle, imgRight;
    MediaPlayer correctSound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_page2);
        // Runs before initialize, which reads FirstActivity.highScoreValue.
        FirstActivity.loadData();
        // Must come before playSound and giveBrain, which use btnSound and the image views
        // assigned here; without it they would hit null fields.
        initialize();
        playSound();
        giveBrain();
        // The score is only submitted when the client is already connected; nothing here retries
        // later.
        if(FirstActivity.mGoogleApiClient.isConnected()){
            Games.Leaderboards.submitScore(FirstActivity.mGoogleApiClient, "YOUR_LEADERBOARD_ID", Game.getSum());
        }

      AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void initialize() {


        btnLevels = (Button) findViewById(R.id.buttonLevels);
        btnLevels.setOnClickListener(this);

        btnRepeat = (Button) findViewById(R.id.buttonRepeat);
        btnRepeat.setOnClickListener(this);

        btnNextLevel = (Button) findViewById(R.id.buttonNextLevel);
        btnNextLevel.setOnClickListener(this);

        btnLeader = (Button) findViewById(R.id.buttonLeader);
        btnLeader.setOnClickListener(this);

        btnSound = (Button) findViewById(R.id.buttonSoundOff);
        btnSound.setOnClickListener(this);

            btnHome = (Button) findViewById(R.id.buttonHome);
        btnHome.setOnClickListener(this);

        btnInApp = (Button) findViewById(R.id.buttonInApp);
        btnInApp.setOnClickListener(this);


        scoreTextView = (TextView) findViewById(R.id.textViewScore);
        scoreTextView.setText("Score: " + String.valueOf(Game.getScore()));

        imgLeft = (ImageView) findViewById(R.id.imageViewLeft);
        imgMiddle = (ImageView) findViewById(R.id.imageViewMiddle);
        imgRight = (ImageView) findViewById(R.id.imageViewRight);

        bestScoreTextView = (TextView) findViewById(R.id.textViewBestScore);
        // Reads the best-score list at getLevel() - 1, so at level 3 it shows entry 2.
        bestScoreTextView.setText("Best Score: " + String.valueOf(FirstActivity.highScoreValue.get(Game.getLevel() - 1)));

    }

    public void brainFlipSound() {
        // Each call builds a new player, which releases itself once played; the field keeps only
        // the most recent one.
        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        // Frees each player once its clip ends, so repeated flips do not keep finished players
        // alive.
        correctSound.setOnCompletionListener(MediaPlayer::release);
        correctSound.setVolume(0.3f, 0.3f);
        correctSound.start();
    }

    /**
     * Only sets the sound button's image to match the shared flag; it plays nothing.
     */
    public void playSound() {
        if (FirstActivity.playMusic) {
            btnSound.setBackgroundResource(R.drawable.btn_sound_on1);
        } else {
            btnSound.setBackgroundResource(R.drawable.btn_sound_off1);
        }
    }

    /**
     * Flips the static flag and pauses or starts the shared player. The new state therefore
     * carries over to other screens that read FirstActivity.playMusic.
     */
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

    public void goToLevelsPage() {
        Intent i = new Intent(WinPage.this, LevelsPage.class);
        startActivity(i);
        // Finishing removes this page from the back stack, so Back from the levels list does not
        // return here.
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.buttonLevels:
                goToLevelsPage();
                break;

            case R.id.buttonInApp:
            	// No finish here, so closing the billing screen returns to this page.
            	Intent i4 = new Intent(this, InAppBilling.class);
                startActivity(i4);
                break;

            case R.id.buttonNextLevel:
                // Levels 13 and 14 open the end page, and any level up to 9 starts MainActivity
                // directly. Everything else, such as 11 or 15, goes to the levels list instead.
                if (Game.getLevel() == 13 || Game.getLevel() == 14) {
                	Intent i5 = new Intent(this, end_page.class);
                    startActivity(i5);
                    finish();
                } else if (Game.getLevel() <= 9) {
                	Intent i3 = new Intent(this, MainActivity.class);
                    startActivity(i3);
                    finish();
                } else {
                    goToLevelsPage();
                }
                break;
            case R.id.buttonRepeat:
                // Steps the shared level back by one before MainActivity starts, so 5 becomes 4.
                Game.setLevel(Game.getLevel() - 1);
                Intent i2 = new Intent(this, MainActivity.class);
                startActivity(i2);
                finish();
                break;
            case R.id.buttonHome:
            	Intent i1 = new Intent(WinPage.this, FirstActivity.class);
                startActivity(i1);
                finish();
                break;
            case R.id.buttonSoundOff:
                soundButton();
                break;
            case R.id.buttonLeader:
                if (FirstActivity.mGoogleApiClient.isConnected()) {
                    // The leaderboard opens only while connected. Otherwise a connect attempt
                    // starts, and the user has to press the button again once it succeeds.
                    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(FirstActivity.mGoogleApiClient, "YOUR_LEADERBOARD_ID"), 1121);
                } else {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the reveal ends stops the timer that giveBrain started.
        for (CountDownTimer timer : new CountDownTimer[]{countDownTimer, countDownTimer2, countDownTimer3}) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public void counter() {
        // Every counter method resets this to 5000 ms, and each timer ticks every 1000 ms.
        counterTime = 5000;
        countDownTimer = new CountDownTimer(counterTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 3999 ms gives 3, which is the tick that flips the
                // middle icon.
                int timeRest = (int) (millisUntilFinished / 1000);
                if (timeRest == 3) {
                    imgMiddle.setImageResource(R.drawable.brain);
                    brainFlipSound();
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    public void counter2() {
        counterTime = 5000;
        countDownTimer2 = new CountDownTimer(counterTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int timeRest = (int) (millisUntilFinished / 1000);
                // The left icon flips at 3 whole seconds left and the middle one at 2, so the two
                // icons appear about a second apart.
                if (timeRest == 3) {
                    imgLeft.setImageResource(R.drawable.brain);
                    brainFlipSound();
                }
                if (timeRest == 2) {
                    imgMiddle.setImageResource(R.drawable.brain);
                    brainFlipSound();
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    public void counter3() {
        counterTime = 5000;
        countDownTimer3 = new CountDownTimer(counterTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int timeRest = (int) (millisUntilFinished / 1000);
                // The icons flip left to right at 3, 2 and 1 whole seconds left, each with the
                // flip sound.
                if (timeRest == 3) {
                    imgLeft.setImageResource(R.drawable.brain);
                    brainFlipSound();
                }
                if (timeRest == 2) {
                    imgMiddle.setImageResource(R.drawable.brain);
                    brainFlipSound();
                }

                if (timeRest == 1) {
                    imgRight.setImageResource(R.drawable.brain);
                    brainFlipSound();
                }

            }

            // Nothing runs at the end; the icons keep whatever image the ticks set.
            @Override
            public void onFinish() {

            }
        };
    }

    // Reveals one to three brain icons depending on the score reached
    public void giveBrain() {

        // A score of 15–35 gives one icon, 36–47 two and 48 or more three. For example, 40 goes to
        // counter2. Below 15 no timer is created, and each timer is built by its counter method,
        // so that call has to come before start.
        if (Game.score >= 15 && Game.score <= 35) {
            counter();
            countDownTimer.start();
        } else if (Game.score >= 36 && Game.score <= 47) {
            counter2();
            countDownTimer2.start();
        } else if (Game.score >= 48) {
            counter3();
            countDownTimer3.start();
        }

    }
}
