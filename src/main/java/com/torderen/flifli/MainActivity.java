/*
 * Runs one timed level of a two-choice picture quiz. It builds a shuffled question list for Game's
 * current level, shows each question with its correct image placed at random on one of two
 * buttons, and colours one indicator row per answer. A correct answer raises Game's score. Once
 * the score reaches GameSetting.maxScore, it cancels the countdown and animates the leftover
 * seconds into the score on two worker threads that feed two Handlers, then after 2.5 s opens the
 * win or end page. A wrong answer, or a countdown reaching zero, saves the best score and opens
 * the game-over page. The 60-second countdown starts from the intro dialog's OK button; onPause
 * cancels it and stores the seconds left, and onResume builds a second timer from that value,
 * while score, life and level stay in static Game fields shared with the other screens.
 */
package com.torderen.flifli;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torderen.flifli.Model.Game;
import com.torderen.flifli.Model.GameQuestion;
import com.torderen.flifli.Model.GameSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Bundle keys for the animation messages; animateScore writes KEY and handler reads it,
     * animateTimer writes KEY2 and handlerTimer reads it.
     */
    private static final String KEY = "i";
    private static final String KEY2 = "j";

    /**
     * Delay between animation steps, so a count over n values takes about n × 50 ms.
     */
    private static final int FRAME_TIME_MS = 50;
    LinearLayout levelBack, scoreBack, timerBack, buttonLinear;
    /**
     * Value the score animation counts up to: the seconds left when the level ends plus
     * GameSetting.maxScore.
     */
    int totalLevelScore;
    ImageView questionImage, rollImage;
    Button btn1, btn2;
    TextView counterTextView, scoreTextView, levelTextView;
    CountDownTimer countDownTimer;
    /**
     * counterTime is the length in milliseconds of the timer built by counter or counter2;
     * randomInt keeps the last draw of 1 or 2 made in createQuestion.
     */
    int counterTime, randomInt;
    TextView play;
    /**
     * Loop index shared by every case of createQuestion; its value is added to drawable ids, so it
     * is also the asset offset of the question being built.
     */
    int i;
    /**
     * Questions for the current level in shuffled order; position below is the index of the next
     * one to show, and generateNextQuestion advances it after each display, so the question on
     * screen is always at position - 1.
     */
    ArrayList<GameQuestion> listOfQuestion;
    // default position
    int position = 0;
    Random randomGenerator = new Random();
    /**
     * correctSound is reused for the wrong-answer sound and the level-end sound too, each instance
     * releasing itself on completion; play10Second is the warning sound for the last ten seconds.
     */
    MediaPlayer correctSound, play10Second;
    boolean isRunning = false;
    TableRow tb1, tb2, tb3, tb4, tb5, tb6, tb7, tb8, tb9, tb10, tb11, tb12,
            tb13, tb14, tb15;
    /**
     * ARGB colours for the indicator rows: opaque blue for a correct answer, purple at alpha 0xAA
     * for the row a wrong answer lands on.
     */
    int blueColor = 0xff37afff;
    int purpleColor = 0xAADC18D5;
    /**
     * Seconds left on the countdown, read from the timer text when the level finishes or the
     * activity pauses; onResume turns it back into a timer length and counterEnd adds it to the
     * score.
     */
    int counterRest = 0;
    /**
     * Set once the warning player or the matching timer exists; they guard the pause, release and
     * cancel calls on fields that may still be null, and no shown code sets them back to false.
     */
    boolean play10SecondBol = false, secondTimerBol = false, mainTimer = false;
    /**
     * gameEndTimer is the 2.5-second pause after the last correct answer; secondTimer replaces
     * countDownTimer after a pause and resume.
     */
    CountDownTimer gameEndTimer, secondTimer;
    int pageLoadNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // Views must be bound first, because openDialog and createQuestion set images and
        // background colours on them.
        initialize();

        // show Dialog on screen
        openDialog();
        // Initialize score and life
        Game.setScore(0);
        Game.setLife(3);
        // The list must exist before generateNextQuestion reads index 0 from it.
        createQuestion();

        // Shows the first question and leaves position at 1.
        generateNextQuestion();
        // Pauses the player held statically by FirstActivity while the level runs.
        FirstActivity.player.pause();
        // With the score just reset to 0, this writes only if the stored or default best for the
        // level is below 0.
        saveBestScore();

        // Caps the shown level at 12: a Game level of 13 is displayed as "12", and its questions
        // come from createQuestion's default case.
        if (Integer.parseInt(String.valueOf(levelTextView.getText())) > 12) {
            levelTextView.setText("12");
        }
        // display advertisement
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Builds a default ad request for the banner view.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Binds every view field and makes this activity the click listener of both answer buttons;
     * the level text is filled from Game so that onCreate can parse it back as a number.
     */
    private void initialize() {
        // views initialization
        questionImage = (ImageView) findViewById(R.id.imageViewQuestion);
        rollImage = (ImageView) findViewById(R.id.imageViewRoll);
        btn1 = (Button) findViewById(R.id.btnAnswer1);
        btn2 = (Button) findViewById(R.id.btnAnswer2);
        play = (Button) findViewById(R.id.buttonPlay);
        counterTextView = (TextView) findViewById(R.id.textViewTimer);
        scoreTextView = (TextView) findViewById(R.id.textViewScore);
        levelTextView = (TextView) findViewById(R.id.textViewLevel);
        levelTextView.setText(String.valueOf(Game.getLevel()));

        // set click listener
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        // set score indicator lights

        tb1 = (TableRow) findViewById(R.id.tab1);
        tb2 = (TableRow) findViewById(R.id.tab2);
        tb3 = (TableRow) findViewById(R.id.tab3);
        tb4 = (TableRow) findViewById(R.id.tab4);
        tb5 = (TableRow) findViewById(R.id.tab5);
        tb6 = (TableRow) findViewById(R.id.tab6);
        tb7 = (TableRow) findViewById(R.id.tab7);
        tb8 = (TableRow) findViewById(R.id.tab8);
        tb9 = (TableRow) findViewById(R.id.tab9);
        tb10 = (TableRow) findViewById(R.id.tab10);
        tb11 = (TableRow) findViewById(R.id.tab11);
        tb12 = (TableRow) findViewById(R.id.tab12);
        tb13 = (TableRow) findViewById(R.id.tab13);
        tb14 = (TableRow) findViewById(R.id.tab14);
        tb15 = (TableRow) findViewById(R.id.tab15);

        // set background color
        levelBack = (LinearLayout) findViewById(R.id.levelLinear);
        scoreBack = (LinearLayout) findViewById(R.id.scoreLinear);
        timerBack = (LinearLayout) findViewById(R.id.timerLinear);
        buttonLinear = (LinearLayout) findViewById(R.id.linearAdsBack);
    }

    // save best score for each level
    public void saveBestScore() {
        // Stores Game.score under "BEST_SCORE" plus the level, e.g. "BEST_SCORE3", only when it
        // beats the saved value. When nothing is saved yet, the level's entry in
        // FirstActivity.highScoreValue is the value to beat. commit writes synchronously before
        // returning.
        if (Game.score > FirstActivity.prefs.getInt(("BEST_SCORE" + Game.getLevel()),
                FirstActivity.highScoreValue.get(Game.getLevel()))) {
            SharedPreferences.Editor editor = FirstActivity.prefs.edit();
            editor.putInt("BEST_SCORE" + Game.getLevel(), Game.score);
            editor.commit();
        }
    }

    /**
     * Writes 0 to the thirteen keys BEST_SCORE0 to BEST_SCORE12 and saves them in one commit.
     */
    private void resetHighScoreArray() {
        SharedPreferences.Editor editor = FirstActivity.prefs.edit();
        for (int i = 0; i < 13; i++) {
            editor.putInt(("BEST_SCORE" + i), 0);
        }
        editor.commit();
    }

    /**
     * Runs after every correct answer but acts only when the score has just reached
     * GameSetting.maxScore. Example: with "20" on the timer, counterRest becomes 20 and
     * totalLevelScore becomes 20 + maxScore.
     */
    private void levelFinishChecker() {
        if (Game.getScore() == GameSetting.maxScore) {
            totalLevelScore = Integer.parseInt(String
                    .valueOf(counterTextView.getText()))
                    + GameSetting.maxScore;
            counterRest = Integer.parseInt(String.valueOf(counterTextView
                    .getText()));
            // timer stops
            if (mainTimer) {
                // Both countdowns are cancelled so that neither can reach onFinish and open the
                // game-over page during the end sequence.
                countDownTimer.cancel();
            }

            if (secondTimerBol) {
                secondTimer.cancel();
            }
            // counterEnd must build gameEndTimer before the next line starts it.
            counterEnd();
            gameEndTimer.start();


            // animate score and timer
            animateScore();
            animateTimer();

        }
    }

    /**
     * Reached on a wrong answer and when either countdown finishes. It saves the best score,
     * cancels the main timer if it was started, then opens game_over_page and finishes this
     * activity so Back does not return to it.
     */
    public void goToGameOverPage() {

        // Save best score
        saveBestScore();

        // display GameOverPage
        Intent intent = new Intent(this, game_over_page.class);
        // timer stops
        if (mainTimer) {
            countDownTimer.cancel();
        }

        startActivity(intent);
        finish();
    }

    /**
     * Builds, but does not start, the 60-second main timer; callers start it and set mainTimer.
     * Each tick shows whole seconds left, so 42300 ms shows "42".
     */
    public void counter() {
        counterTime = 60000;
        countDownTimer = new CountDownTimer(counterTime, 1000) {

            public void onTick(long millisUntilFinished) {
                counterTextView.setText(millisUntilFinished / 1000 + "");

                // When the display reaches 9, a warning sound is created and started at 0.4
                // volume; play10SecondBol records that a player now exists to pause or release.
                if (Integer.parseInt(String.valueOf(counterTextView.getText())) == 9) {
                    // play sound
                    play10Second = MediaPlayer.create(MainActivity.this,
                            R.raw.last_ten_second);
                    play10Second.start();
                    play10Second.setVolume(0.4f, 0.4f);
                    play10SecondBol = true;
                }
            }

            // Time ran out: the score is saved, the timer shows 0, and the game-over page replaces
            // this one.
            public void onFinish() {
                saveBestScore();
                counterTextView.setText("0");
                goToGameOverPage();

            }
        };
    }

    /**
     * Builds the timer used after a resume, lasting counterTime, which onResume derives from
     * counterRest. Unlike the main timer, its flag is set on its first tick rather than at start,
     * so onPause cancels it only after it has ticked.
     */
    public void counter2() {
        secondTimer = new CountDownTimer(counterTime, 1000) {

            public void onTick(long millisUntilFinished) {
                counterTextView.setText(millisUntilFinished / 1000 + "");
                secondTimerBol = true;

                // A fresh warning player is created each time the display reaches 9; unlike the
                // main timer, its volume is left at the default.
                if (Integer.parseInt(String.valueOf(counterTextView.getText())) == 9) {
                    // play sound; the player left paused before this resume is released first
                    if (play10SecondBol) {
                        play10Second.release();
                    }
                    play10Second = MediaPlayer.create(MainActivity.this,
                            R.raw.last_ten_second);
                    play10Second.start();
                    play10SecondBol = true;
                }
            }

            // Same ending as the main timer: save the score, show 0 and open the game-over page.
            public void onFinish() {
                saveBestScore();
                counterTextView.setText("0");
                goToGameOverPage();

            }
        };
    }

    // this timer will start if level is finished
    public void counterEnd() {
        // Runs 2500 ms with 1000 ms ticks; every tick disables both answer buttons so no answer
        // counts during the end sequence, and pauses the warning sound.
        gameEndTimer = new CountDownTimer(2500, 1000) {

            public void onTick(long millisUntilFinished) {
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                pauseTenSecondPlayer();

            }

            public void onFinish() {
                // Adds the seconds left to the score, giving maxScore + 20 in the example above,
                // the same value animateScore counted up to.
                Game.score = Game.getScore() + counterRest;
                saveBestScore();
                counterTextView.setText("0");
                // The level is raised only while it is 12 or below, so this path takes it to 13 at
                // most.
                if (Game.getLevel() <= 12) {
                    Game.setLevel(Game.getLevel() + 1);
                }
                pauseTenSecondPlayer();
                // Runs after the level is raised, so LevelsPage.saveHighLevel sees the new level.
                LevelsPage.saveHighLevel();

                goToWinPage();

            }
        };
    }

    /**
     * Levels up to 13 open WinPage; only a level above 13 reaches end_page, and counterEnd alone
     * never raises the level past 13.
     */
    public void goToWinPage() {

        if (Game.getLevel() <= 13) {
            Intent intent = new Intent(this, WinPage.class);
            counterTextView.setText("0");
            startActivity(intent);
            finish();
        } else {
            Intent intent2 = new Intent(this, end_page.class);
            counterTextView.setText("0");
            startActivity(intent2);
            finish();
        }

    }

    /**
     * Does nothing once the score has reached maxScore. Otherwise it shows the question at
     * position, puts the correct image on btn1 when answerId is 1 and on btn2 otherwise, then
     * advances position.
     */
    public void generateNextQuestion() {
        if (Game.getScore() < GameSetting.maxScore) {
            if (listOfQuestion.get(position).getAnswerId() == 1) {
                questionImage
                        .setImageResource(listOfQuestion.get(position)
                                .getQuestionImage());
                btn1.setBackgroundResource(listOfQuestion.get(position)
                        .getCorrectImage());
                btn2.setBackgroundResource(listOfQuestion.get(position)
                        .getWrongImage());
                position++;
            } else {

                questionImage
                        .setImageResource(listOfQuestion.get(position)
                                .getQuestionImage());
                btn1.setBackgroundResource(listOfQuestion.get(position)
                        .getWrongImage());
                btn2.setBackgroundResource(listOfQuestion.get(position)
                        .getCorrectImage());
                position++;
            }

        }
    }

    /**
     * Order matters here. The score rises before scoreLightBlue reads it, and levelFinishChecker
     * runs before generateNextQuestion, which then shows nothing once maxScore is hit. Example: a
     * score of 4 becomes 5 and row 5 turns blue.
     */
    public void correctAnswerAction() {
        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        correctSound.setOnCompletionListener(MediaPlayer::release);
        correctSound.setVolume(0.3f, 0.3f);
        correctSound.start();
        Game.setScore(Game.getScore() + 1);
        // Display score in score textview
        scoreLightBlue();
        scoreTextView.setText(String.valueOf(Game.getScore()));
        levelFinishChecker();
        // generate next question
        generateNextQuestion();

    }

    /**
     * A single wrong answer ends the level. The row one past the score turns purple, a life is
     * taken, and the game-over page opens at once whatever lives remain. The sound plays at 0.9
     * volume, against 0.3 for a correct answer.
     */
    public void wrongAnswerAction() {
        correctSound = MediaPlayer.create(this, R.raw.wrong_answer);
        correctSound.setOnCompletionListener(MediaPlayer::release);
        correctSound.setVolume(0.9f, 0.9f);
        correctSound.start();
        scoreLightPurple();

        Game.setLife(Game.getLife() - 1);
        goToGameOverPage();

    }

    /**
     * Starts the main timer only while the display still reads exactly 60, that is, before any
     * timer has changed the text; it is called after each correct answer.
     */
    public void checkTimerStarting() {
        if (Integer.parseInt(String.valueOf(counterTextView.getText())) == 60) {
            counter();
            countDownTimer.start();
            mainTimer = true;
        }
    }

    @Override
    public void onClick(View v) {

        // position has already moved past the question on screen, so position - 1 is checked;
        // answerId 1 means btn1 holds the correct image, and 2 means btn2 does.
        switch (v.getId()) {

            case R.id.btnAnswer1:
                if (listOfQuestion.get(position - 1).getAnswerId() == 1) {
                    correctAnswerAction();
                    checkTimerStarting();
                } else {

                    wrongAnswerAction();
                    // Runs after wrongAnswerAction has started the game-over page; finish does not
                    // stop this method, so the red tick is still applied.
                    btn1.setBackgroundResource(R.drawable.red_tick);

                }
                break;

            case R.id.btnAnswer2:
                if (listOfQuestion.get(position - 1).getAnswerId() == 1) {

                    wrongAnswerAction();
                    btn2.setBackgroundResource(R.drawable.red_tick);
                } else {

                    correctAnswerAction();
                    checkTimerStarting();
                }
                break;
        }

    }

    /**
     * Each level case sets four background colours and creates one question per index from
     * GameSetting.indexBegin to indexEnd inclusive. The question, correct and wrong images are the
     * drawable ids of levelN_1, levelN_correct1 and levelN_wrong1 plus the index. Levels 3 and 5
     * share colours, and any level outside 1 to 12 reuses level 12's colours and images.
     */
    public void createQuestion() {

        listOfQuestion = new ArrayList<GameQuestion>();

        switch (Game.getLevel()) {
            case 1:
                // bg for level - 1
                levelBack.setBackgroundColor(0xff007d48);

                scoreBack.setBackgroundColor(0xff00985b);
                timerBack.setBackgroundColor(0xff00c276);
                buttonLinear.setBackgroundColor(0xff00c276);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    // nextInt(2) returns 0 or 1, so randomInt is 1 or 2 and becomes the question's
                    // answerId, which picks the button that gets the correct image.
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel1 = new GameQuestion(
                            (R.drawable.level1_1 + i),
                            (R.drawable.level1_correct1 + i),
                            (R.drawable.level1_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel1);
                }

                break;
            case 2:
                // bg for level - 2
                levelBack.setBackgroundColor(0xff00a99d);
                scoreBack.setBackgroundColor(0xff00bbaf);
                timerBack.setBackgroundColor(0xff00cfc3);
                buttonLinear.setBackgroundColor(0xff00cfc3);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel2 = new GameQuestion(
                            (R.drawable.level2_1 + i),
                            (R.drawable.level2_correct1 + i),
                            (R.drawable.level2_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel2);
                }
                break;
            case 3:

                // bg for level - 3
                levelBack.setBackgroundColor(0xfff05a23);
                scoreBack.setBackgroundColor(0xffff8715);
                timerBack.setBackgroundColor(0xffffa201);
                buttonLinear.setBackgroundColor(0xffffa201);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel3 = new GameQuestion(
                            (R.drawable.level3_1 + i),
                            (R.drawable.level3_correct1 + i),
                            (R.drawable.level3_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel3);
                }
                break;

            case 4:
                // bg for level - 4
                levelBack.setBackgroundColor(0xff29abe1);
                scoreBack.setBackgroundColor(0xff2ec3ff);
                timerBack.setBackgroundColor(0xff03dfff);
                buttonLinear.setBackgroundColor(0xff03dfff);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel4 = new GameQuestion(
                            (R.drawable.level4_1 + i),
                            (R.drawable.level4_correct1 + i),
                            (R.drawable.level4_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel4);
                }
                break;
            case 5:

                // bg for level - 5
                levelBack.setBackgroundColor(0xfff05a23);
                scoreBack.setBackgroundColor(0xffff8715);
                timerBack.setBackgroundColor(0xffffa201);
                buttonLinear.setBackgroundColor(0xffffa201);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel5 = new GameQuestion(
                            (R.drawable.level5_1 + i),
                            (R.drawable.level5_correct1 + i),
                            (R.drawable.level5_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel5);
                }
                break;
            case 6:
                // bg for level - 6
                levelBack.setBackgroundColor(0xff9236a8);
                scoreBack.setBackgroundColor(0xffb941cf);
                timerBack.setBackgroundColor(0xffd748ee);
                buttonLinear.setBackgroundColor(0xffd748ee);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel6 = new GameQuestion(
                            (R.drawable.level6_1 + i),
                            (R.drawable.level6_correct1 + i),
                            (R.drawable.level6_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel6);
                }
                break;
            case 7:
                // bg for level - 7
                levelBack.setBackgroundColor(0xffbbaa00);
                scoreBack.setBackgroundColor(0xffdccb00);
                timerBack.setBackgroundColor(0xfff0dc00);
                buttonLinear.setBackgroundColor(0xfff0dc00);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel7 = new GameQuestion(
                            (R.drawable.level7_1 + i),
                            (R.drawable.level7_correct1 + i),
                            (R.drawable.level7_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel7);

                }

                break;
            case 8:
                // bg for level - 8
                levelBack.setBackgroundColor(0xffc1272c);
                scoreBack.setBackgroundColor(0xffd92a2f);
                timerBack.setBackgroundColor(0xfff12b30);
                buttonLinear.setBackgroundColor(0xfff12b30);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel8 = new GameQuestion(
                            (R.drawable.level8_1 + i),
                            (R.drawable.level8_correct1 + i),
                            (R.drawable.level8_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel8);

                }

                break;
            case 9:
                // bg for level - 9
                levelBack.setBackgroundColor(0xff1e2ac1);
                scoreBack.setBackgroundColor(0xff2133f2);
                timerBack.setBackgroundColor(0xff1864ff);
                buttonLinear.setBackgroundColor(0xff1864ff);

                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel9 = new GameQuestion(
                            (R.drawable.level9_1 + i),
                            (R.drawable.level9_correct1 + i),
                            (R.drawable.level9_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel9);

                }
                break;
            case 10:
                // bg for level - 10
                levelBack.setBackgroundColor(0xff8b6139);
                scoreBack.setBackgroundColor(0xffb17d45);
                timerBack.setBackgroundColor(0xffe2a156);
                buttonLinear.setBackgroundColor(0xffe2a156);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel10 = new GameQuestion(
                            (R.drawable.level10_1 + i),
                            (R.drawable.level10_correct1 + i),
                            (R.drawable.level10_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel10);

                }
                break;
            case 11:
                // bg for level - 11
                levelBack.setBackgroundColor(0xff39b549);
                scoreBack.setBackgroundColor(0xff45db58);
                timerBack.setBackgroundColor(0xff50f665);
                buttonLinear.setBackgroundColor(0xff50f665);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel11 = new GameQuestion(
                            (R.drawable.level11_1 + i),
                            (R.drawable.level11_correct1 + i),
                            (R.drawable.level11_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel11);

                }
                break;
            case 12:
                // bg for level - 12
                levelBack.setBackgroundColor(0xffe44e86);
                scoreBack.setBackgroundColor(0xffff64a4);
                timerBack.setBackgroundColor(0xffff86d4);
                buttonLinear.setBackgroundColor(0xffff86d4);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel12 = new GameQuestion(
                            (R.drawable.level12_1 + i),
                            (R.drawable.level12_correct1 + i),
                            (R.drawable.level12_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel12);

                }
                break;

            default:

                // same as level - 12
                levelBack.setBackgroundColor(0xffe44e86);
                scoreBack.setBackgroundColor(0xffff64a4);
                timerBack.setBackgroundColor(0xffff86d4);
                buttonLinear.setBackgroundColor(0xffff86d4);
                // create questions
                for (i = GameSetting.indexBegin; i <= GameSetting.indexEnd; i++) {
                    randomInt = randomGenerator.nextInt(2) + 1;
                    GameQuestion questionLevel12 = new GameQuestion(
                            (R.drawable.level12_1 + i),
                            (R.drawable.level12_correct1 + i),
                            (R.drawable.level12_wrong1 + i), randomInt);
                    // add question to the list
                    listOfQuestion.add(questionLevel12);

                }
                break;

        }

        // Shuffle the question
        Collections.shuffle(listOfQuestion);

    }

    /**
     * Shows the instruction dialog; the main 60-second timer starts only when OK is pressed. The
     * dialog image and the on-screen rollImage show the flip direction of the level: horizontal
     * for levels 1, 4, 6, 11 and 12, vertical for 2, 3, 5, 7, 8, 9 and 10. Any other level gets an
     * empty image with no animation.
     */
    public void openDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("Play Roll");

        // Setting Dialog Message
        alertDialog.setMessage("Choose correct rotated image");

        // Setting Positive "OK" Button
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        counter();
                        countDownTimer.start();
                        mainTimer = true;
                    }
                });

        // Created in code and animated directly, so the flip keeps running while the dialog is
        // open.
        ImageView image = new ImageView(this);

        alertDialog.setView(image);
        switch (Game.getLevel()) {
            case 1:
                image.setImageResource(R.drawable.flip_horizental);
                rollImage.setImageResource(R.drawable.flip_horizental);
                flipItHorizental(image);
                break;
            case 4:
                image.setImageResource(R.drawable.flip_horizental);
                rollImage.setImageResource(R.drawable.flip_horizental);
                flipItHorizental(image);
                break;
            case 6:
                image.setImageResource(R.drawable.flip_horizental);
                rollImage.setImageResource(R.drawable.flip_horizental);
                flipItHorizental(image);
                break;
            case 11:
                image.setImageResource(R.drawable.flip_horizental);
                rollImage.setImageResource(R.drawable.flip_horizental);
                flipItHorizental(image);
                break;
            case 12:
                image.setImageResource(R.drawable.flip_horizental);
                rollImage.setImageResource(R.drawable.flip_horizental);
                flipItHorizental(image);
                break;

            case 2:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;
            case 3:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;
            case 5:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;
            case 7:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;
            case 8:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;
            case 9:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;
            case 10:
                image.setImageResource(R.drawable.flip_vertical);
                rollImage.setImageResource(R.drawable.roll_vert);
                flipItVertical(image);
                break;

        }

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Called after the score is raised, so it colours the row matching the new score: a score of 3
     * lights tb3. Scores of 0 or above 15 change no row.
     */
    public void scoreLightBlue() {
        switch (Game.score) {
            case 1:
                tb1.setBackgroundColor(blueColor);
                break;
            case 2:
                tb2.setBackgroundColor(blueColor);
                break;
            case 3:
                tb3.setBackgroundColor(blueColor);
                break;
            case 4:
                tb4.setBackgroundColor(blueColor);
                break;
            case 5:
                tb5.setBackgroundColor(blueColor);
                break;
            case 6:
                tb6.setBackgroundColor(blueColor);
                break;
            case 7:
                tb7.setBackgroundColor(blueColor);
                break;
            case 8:
                tb8.setBackgroundColor(blueColor);
                break;
            case 9:
                tb9.setBackgroundColor(blueColor);
                break;
            case 10:
                tb10.setBackgroundColor(blueColor);
                break;
            case 11:
                tb11.setBackgroundColor(blueColor);
                break;
            case 12:
                tb12.setBackgroundColor(blueColor);
                break;
            case 13:
                tb13.setBackgroundColor(blueColor);
                break;
            case 14:
                tb14.setBackgroundColor(blueColor);
                break;
            case 15:
                tb15.setBackgroundColor(blueColor);
                break;

        }

    }

    /**
     * Called before a wrong answer changes anything, so it colours the row one past the current
     * score, the slot the answer would have filled: a score of 2 lights tb3. Scores of 15 or more
     * change no row.
     */
    public void scoreLightPurple() {
        switch (Game.score) {
            case 0:
                tb1.setBackgroundColor(purpleColor);
                break;
            case 1:
                tb2.setBackgroundColor(purpleColor);
                break;
            case 2:
                tb3.setBackgroundColor(purpleColor);
                break;
            case 3:
                tb4.setBackgroundColor(purpleColor);
                break;
            case 4:
                tb5.setBackgroundColor(purpleColor);
                break;
            case 5:
                tb6.setBackgroundColor(purpleColor);
                break;
            case 6:
                tb7.setBackgroundColor(purpleColor);
                break;
            case 7:
                tb8.setBackgroundColor(purpleColor);
                break;
            case 8:
                tb9.setBackgroundColor(purpleColor);
                break;
            case 9:
                tb10.setBackgroundColor(purpleColor);
                break;
            case 10:
                tb11.setBackgroundColor(purpleColor);
                break;
            case 11:
                tb12.setBackgroundColor(purpleColor);
                break;
            case 12:
                tb13.setBackgroundColor(purpleColor);
                break;
            case 13:
                tb14.setBackgroundColor(purpleColor);
                break;
            case 14:
                tb15.setBackgroundColor(purpleColor);
                break;

        }

    }

    // rotate image center horizontal
    private void flipItHorizental(final View viewToFlip) {
        // Rotates about the X axis from 0 to -180 degrees in 3 s. 19 repeats give 20 passes, 60 s
        // in all, each restarting from 0.
        ObjectAnimator flip = ObjectAnimator.ofFloat(viewToFlip, "rotationX",
                0f, -180f);
        flip.setDuration(3000);
        flip.setRepeatCount(19);
        flip.start();
    }

    // rotate image center vertical
    private void flipItVertical(final View viewToFlip) {
        // Same timing as flipItHorizental, but about the Y axis and toward +180 degrees.
        ObjectAnimator flip = ObjectAnimator.ofFloat(viewToFlip, "rotationY",
                0f, 180f);
        flip.setDuration(3000);
        flip.setRepeatCount(19);
        flip.start();
    }

    /**
     * Counts from the current score up to totalLevelScore inclusive and sends one Message per
     * value, 50 ms apart. The loop runs off the UI thread, so each value reaches scoreTextView
     * only through handler. An interrupted sleep or any other error ends the loop silently.
     */
    public void animateScore() {
        Thread background = new Thread(new Runnable() {
            public void run() {
                try {

                    for (int i = Game.getScore(); i <= totalLevelScore; i++) {

                        // "Thread.sleep" Stop the current thread for "FRAME_TIME_MS"
                        // milliseconds
                        Thread.sleep(FRAME_TIME_MS);

                        // Create a new Bundle
                        Bundle bundle = new Bundle();

                        // Put an integer "i" to the bundle
                        bundle.putInt(KEY, i);

                        // Create a new message
                        Message myMessage = handler.obtainMessage();

                        // Attach the bundle containing the integer "i" to the message
                        myMessage.setData(bundle);

                        // Send the message to the handler
                        handler.sendMessage(myMessage);

                    }
                } catch (Throwable t) {
                    // Just end the thread
                }
            }
        });
        // isRunning is only ever set to true, here and in animateTimer.
        isRunning = true;
        background.start();
    }

    // Handle the messages sent from the thread
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler, created in a field initializer, binds to the Looper of the
            // thread constructing the activity, the UI thread, so each step updates the score view
            // there.
            try {
                Bundle incomingMessage = msg.getData();

                // Retrieve the integer associated to the key "i"
                int shownScore = incomingMessage.getInt(MainActivity.KEY);

                // Show it in the score TextView
                scoreTextView.setText("" + shownScore);
                // Enlarges the score during the count; the plain setTextSize call is in scaled
                // pixels.
                scoreTextView.setTextSize(35);
            } catch (Exception e) {
                // Do nothing
            }
        }
    };

    // Handle the messages sent from the thread
    Handler handlerTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same pattern as handler, writing each received value to the timer text on the UI
            // thread.
            try {
                Bundle incomingMessage = msg.getData();

                // Retrieve the integer associated to the key "j"
                int shownSeconds = incomingMessage.getInt(MainActivity.KEY2);

                // Show it in the timer TextView
                counterTextView.setText("" + shownSeconds);
            } catch (Exception e) {
                // Do nothing
            }
        }
    };

    /**
     * Reads the seconds shown, counts them down to 0 at 50 ms per step through handlerTimer, then
     * plays the correct sound once. Example: "20" yields 21 messages, 20 through 0, then the
     * sound.
     */
    public void animateTimer() {
        Thread background = new Thread(new Runnable() {
            public void run() {
                try {

                    int secondsShown = Integer.parseInt(String
                            .valueOf(counterTextView.getText()));
                    for (int i = secondsShown; i >= 0; i--) {

                        // "Thread.sleep" Stop the current thread for "FRAME_TIME_MS"
                        // milliseconds
                        Thread.sleep(FRAME_TIME_MS);

                        // Create a new Bundle
                        Bundle bundle = new Bundle();

                        // Put an integer "i" to the bundle
                        bundle.putInt(KEY2, i);

                        // Create a new message
                        Message myMessage = handlerTimer.obtainMessage();

                        // Attach the bundle containing the integer "i" to the message
                        myMessage.setData(bundle);

                        // Send the message to the handler
                        handlerTimer.sendMessage(myMessage);

                    }

                    // Plays only after the countdown loop ends normally, and reuses the shared
                    // correctSound field.
                    correctSound = MediaPlayer.create(MainActivity.this,
                            R.raw.correct_answer);
                    correctSound.setOnCompletionListener(MediaPlayer::release);
                    correctSound.setVolume(0.3f, 0.3f);
                    correctSound.start();

                } catch (Throwable t) {
                    // Just end the thread
                }
            }
        });
        isRunning = true;
        background.start();
    }

    /**
     * Pauses the warning sound only once one has been created; it is used by counterEnd's ticks
     * and finish and by onPause.
     */
    private void pauseTenSecondPlayer() {

        if (play10SecondBol) {

            play10Second.pause();
        }

    }

    /**
     * Stops the warning sound and every countdown that has been started, then stores the displayed
     * seconds in counterRest for onResume. The counterRest >= 0 test holds for any count that has
     * been read from the display.
     */
    @Override
    protected void onPause() {

        super.onPause();
        // timer stops
        pauseTenSecondPlayer();
        if (secondTimerBol) {
            secondTimer.cancel();
        }

        if (mainTimer) {
            countDownTimer.cancel();
        }
        if (counterRest >= 0) {
            counterRest = Integer.parseInt(String.valueOf(counterTextView
                    .getText()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Appending "000" multiplies by 1000: a counterRest of 42 gives "42000", so 42000 ms; 0
        // gives "0000", so 0 ms.
        counterTime = Integer.parseInt(counterRest + "000");
        counter2();

        // A display of exactly 60 means the main timer has not yet changed the text, so nothing is
        // resumed and the dialog's OK button starts the main timer instead.
        if (Integer.parseInt(String.valueOf(counterTextView.getText())) != 60) {
            secondTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The warning-sound player is only paused on the way out, so it is released here.
        if (play10SecondBol) {
            play10Second.release();
        }
    }

}
