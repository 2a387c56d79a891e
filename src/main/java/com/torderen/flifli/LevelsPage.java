/*
 * Shows the level-select screen and decides which levels the player may open. It reads the
 * furthest reached level from this activity's preferences and labels each level with its best
 * score from FirstActivity.highScoreValue. It also awards one, two or three brains per level by
 * score band. onCreate runs initialize, then playSound, then giveBrain, then enableButton. That
 * order matters because giveBrain builds countbrain, which enableButton needs to decide whether
 * the three star buttons open. Tapping an open level records it in Game, raises the saved high
 * level when needed, and starts MainActivity while this screen finishes.
 */
package com.torderen.flifli;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.torderen.flifli.Model.Game;

/**
 * The activity is the click listener for all twelve level buttons, so onClick tells them apart by
 * view id.
 */
public class LevelsPage extends Activity implements View.OnClickListener {

	/**
	 * imageId is the level slot that giveBrain is scoring and setBrainImage draws into. indexBrain
	 * is the offset from brain1 for that slot, 0 to 2. countbrain totals the brains awarded and
	 * starts at 0 for each new instance.
	 */
	int imageId, indexBrain = 0, countbrain = 0;
	/**
	 * Preference key for the highest level reached; a missing key reads as 1.
	 */
	static final String HIGH_LEVEL = "HIGH_LEVEL";
	/**
	 * Sum of every entry in FirstActivity.highScoreValue, rebuilt by calculateTotalScore and also
	 * handed to Game.setSum.
	 */
	public static int sum;
	/**
	 * Static so the static saveHighLevel can reach it. It stays null until a LevelsPage has run
	 * initialize.
	 */
	static SharedPreferences prefs;
	/**
	 * btnLevel15Stars, btnLevel20Stars and btnLevel25Stars start levels 10, 11 and 12, and they
	 * open only when countbrain reaches 18, 23 and 28.
	 */
	Button btnLevel1, btnLevel2, btnLevel3, btnLevel4, btnLevel5, btnLevel6,
			btnLevel7, btnLevel8, btnLevel9, btnLevel15Stars, btnLevel20Stars,
			btnLevel25Stars;
	/**
	 * txtViewl1 to txtViewl12 show the best scores of levels 1 to 12; txtViewBrainNum shows
	 * countbrain.
	 */
	TextView txtViewl1, txtViewl2, txtViewl3, txtViewl4, txtViewl5, txtViewl6,
			txtViewl7, txtViewl8, txtViewl9, txtViewl10, txtViewl11,
			txtViewl12, txtViewBrainNum, totalScore;
	/**
	 * imgLev1 to imgLev12 receive the brain art that setBrainImage picks for levels 1 to 12.
	 */
	ImageView imgLev1, imgLev2, imgLev3, imgLev4, imgLev5, imgLev6, imgLev7,
			imgLev8, imgLev9, imgLev10, imgLev11, imgLev12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levels_page2);
		// initialize must run first, because it finds every view and loads the high level and
		// total score that the later steps read.
		initialize();
		playSound();
		// giveBrain has to come before enableButton, since enableButton compares countbrain
		// against 18, 23 and 28 and countbrain is still 0 until giveBrain runs.
		giveBrain();
		enableButton();
		// The score is submitted only while the shared client is connected; otherwise nothing is
		// sent from this screen. Game.getSum holds the total that calculateTotalScore stored
		// during initialize.
		if (FirstActivity.mGoogleApiClient.isConnected()) {
			Games.Leaderboards.submitScore(FirstActivity.mGoogleApiClient,
					"YOUR_LEADERBOARD_ID",
					Game.getSum());
			
		}
		// Loads a banner ad into the layout's adView with a default request.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate on first launch and again whenever the screen returns from
		// being stopped, so music paused in onPause resumes here.
		playSound();
	}

	private void initialize() {
		// getPreferences(MODE_PRIVATE) opens a private file keyed to this activity's class, so
		// HIGH_LEVEL is only visible through LevelsPage.
		prefs = getPreferences(MODE_PRIVATE);
		// Copies the saved high level into Game, which enableButton reads. On a first run the
		// default 1 leaves only level 1 open.
		Game.setHighLevel(prefs.getInt(HIGH_LEVEL, 1));
		totalScore = (TextView) findViewById(R.id.textViewTotalScore);
		// Needs totalScore to be found first, because it writes the text into that view.
		calculateTotalScore();
		txtViewl1 = (TextView) findViewById(R.id.textViewScorel1);
		// The labels read entries 1 through 12 of highScoreValue. Entry 0 gets no label but is
		// still counted in the total score.
		txtViewl1.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(1)));
		txtViewl2 = (TextView) findViewById(R.id.textViewScorel2);
		txtViewl2.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(2)));
		txtViewl3 = (TextView) findViewById(R.id.textViewScorel3);
		txtViewl3.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(3)));
		txtViewl4 = (TextView) findViewById(R.id.textViewScorel4);
		txtViewl4.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(4)));
		txtViewl5 = (TextView) findViewById(R.id.textViewScorel5);
		txtViewl5.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(5)));
		txtViewl6 = (TextView) findViewById(R.id.textViewScorel6);
		txtViewl6.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(6)));
		txtViewl7 = (TextView) findViewById(R.id.textViewScorel7);
		txtViewl7.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(7)));
		txtViewl8 = (TextView) findViewById(R.id.textViewScorel8);
		txtViewl8.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(8)));
		txtViewl9 = (TextView) findViewById(R.id.textViewScorel9);
		txtViewl9.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(9)));
		txtViewl10 = (TextView) findViewById(R.id.textViewScorel10);
		txtViewl10.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(10)));
		txtViewl11 = (TextView) findViewById(R.id.textViewScorel11);
		txtViewl11.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(11)));
		txtViewl12 = (TextView) findViewById(R.id.textViewScorel12);
		txtViewl12.setText("Best Score: "
				+ String.valueOf(FirstActivity.highScoreValue.get(12)));
		txtViewBrainNum = (TextView) findViewById(R.id.textViewBrainNum);
		imgLev1 = (ImageView) findViewById(R.id.imageViewlev1);
		imgLev2 = (ImageView) findViewById(R.id.imageViewlev2);
		imgLev3 = (ImageView) findViewById(R.id.imageViewlev3);
		imgLev4 = (ImageView) findViewById(R.id.imageViewlev4);
		imgLev5 = (ImageView) findViewById(R.id.imageViewlev5);
		imgLev6 = (ImageView) findViewById(R.id.imageViewlev6);
		imgLev7 = (ImageView) findViewById(R.id.imageViewlev7);
		imgLev8 = (ImageView) findViewById(R.id.imageViewlev8);
		imgLev9 = (ImageView) findViewById(R.id.imageViewlev9);
		imgLev10 = (ImageView) findViewById(R.id.imageViewlev10);
		imgLev11 = (ImageView) findViewById(R.id.imageViewlev11);
		imgLev12 = (ImageView) findViewById(R.id.imageViewlev12);
		// Level 1 stays enabled. Every other button below starts disabled with its locked
		// background, and enableButton later swaps the background and enables the button.
		btnLevel1 = (Button) findViewById(R.id.buttonLev1);
		btnLevel1.setBackgroundResource(R.drawable.btn_level01);
		btnLevel1.setOnClickListener(this);

		btnLevel2 = (Button) findViewById(R.id.buttonLev2);
		btnLevel2.setEnabled(false);
		btnLevel2.setBackgroundResource(R.drawable.btn_level02);
		btnLevel2.setOnClickListener(this);

		btnLevel3 = (Button) findViewById(R.id.buttonLev3);
		btnLevel3.setEnabled(false);
		btnLevel3.setBackgroundResource(R.drawable.btn_level03);
		btnLevel3.setOnClickListener(this);

		btnLevel4 = (Button) findViewById(R.id.buttonLev4);
		btnLevel4.setEnabled(false);
		btnLevel4.setBackgroundResource(R.drawable.btn_level04);
		btnLevel4.setOnClickListener(this);

		btnLevel5 = (Button) findViewById(R.id.buttonLev5);
		btnLevel5.setEnabled(false);
		btnLevel5.setBackgroundResource(R.drawable.btn_level05);
		btnLevel5.setOnClickListener(this);

		btnLevel6 = (Button) findViewById(R.id.buttonLev6);
		btnLevel6.setEnabled(false);
		btnLevel6.setBackgroundResource(R.drawable.btn_level06);
		btnLevel6.setOnClickListener(this);

		btnLevel7 = (Button) findViewById(R.id.buttonLev7);
		btnLevel7.setEnabled(false);
		btnLevel7.setBackgroundResource(R.drawable.btn_level07);
		btnLevel7.setOnClickListener(this);

		btnLevel8 = (Button) findViewById(R.id.buttonLev8);
		btnLevel8.setEnabled(false);
		btnLevel8.setBackgroundResource(R.drawable.btn_level08);
		btnLevel8.setOnClickListener(this);

		btnLevel9 = (Button) findViewById(R.id.buttonLev9);
		btnLevel9.setEnabled(false);
		btnLevel9.setBackgroundResource(R.drawable.btn_level09);
		btnLevel9.setOnClickListener(this);
		// The three star buttons begin locked like the others; onClick maps them to levels 10, 11
		// and 12.
		btnLevel15Stars = (Button) findViewById(R.id.buttonlev15Star);
		btnLevel15Stars.setEnabled(false);
		btnLevel15Stars.setBackgroundResource(R.drawable.btn_15brain);
		btnLevel15Stars.setOnClickListener(this);

		btnLevel20Stars = (Button) findViewById(R.id.buttonlev20Star);
		btnLevel20Stars.setEnabled(false);
		btnLevel20Stars.setBackgroundResource(R.drawable.btn_20brain);
		btnLevel20Stars.setOnClickListener(this);

		btnLevel25Stars = (Button) findViewById(R.id.buttonlev25Star);
		btnLevel25Stars.setEnabled(false);
		btnLevel25Stars.setBackgroundResource(R.drawable.btn_25brain);
		btnLevel25Stars.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Every case follows the same pattern: set Game's level, save it as the high level if it
		// is higher, start MainActivity and close this screen.
		switch (v.getId()) {
		case R.id.buttonLev1:
			Intent StartIntentlevel1 = new Intent(this, MainActivity.class);
			// Must precede saveHighLevel, which reads Game.getLevel().
			Game.setLevel(1);
			saveHighLevel();
			// setResult hands the intent back only to a caller that opened this screen for a
			// result.
			setResult(RESULT_OK, StartIntentlevel1);
			startActivity(StartIntentlevel1);
			// Finishing means the next visit builds a new LevelsPage, so scores, brains and
			// unlocked buttons are recomputed from scratch.
			finish();
			break;

		case R.id.buttonLev2:
			Intent StartIntentlevel2 = new Intent(this, MainActivity.class);
			Game.setLevel(2);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel2);
			startActivity(StartIntentlevel2);
			finish();
			break;

		case R.id.buttonLev3:
			Intent StartIntentlevel3 = new Intent(this, MainActivity.class);
			Game.setLevel(3);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel3);
			startActivity(StartIntentlevel3);
			finish();
			break;

		case R.id.buttonLev4:
			Intent StartIntentlevel4 = new Intent(this, MainActivity.class);
			Game.setLevel(4);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel4);
			startActivity(StartIntentlevel4);
			finish();
			break;

		case R.id.buttonLev5:
			Intent StartIntentlevel5 = new Intent(this, MainActivity.class);
			Game.setLevel(5);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel5);
			startActivity(StartIntentlevel5);
			finish();
			break;

		case R.id.buttonLev6:
			Intent StartIntentlevel6 = new Intent(this, MainActivity.class);
			Game.setLevel(6);
			saveHighLevel();
			startActivity(StartIntentlevel6);
			finish();
			break;

		case R.id.buttonLev7:
			Intent StartIntentlevel7 = new Intent(this, MainActivity.class);
			Game.setLevel(7);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel7);
			startActivity(StartIntentlevel7);
			finish();
			break;

		case R.id.buttonLev8:
			Intent StartIntentlevel8 = new Intent(this, MainActivity.class);
			Game.setLevel(8);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel8);
			startActivity(StartIntentlevel8);
			finish();
			break;

		case R.id.buttonLev9:
			Intent StartIntentlevel9 = new Intent(this, MainActivity.class);
			Game.setLevel(9);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel9);
			startActivity(StartIntentlevel9);
			finish();
			break;

		// The star buttons carry level numbers 10 to 12, so saveHighLevel can raise HIGH_LEVEL
		// past 9 through them.
		case R.id.buttonlev15Star:
			Intent StartIntentlevel10 = new Intent(this, MainActivity.class);
			Game.setLevel(10);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel10);
			startActivity(StartIntentlevel10);
			finish();
			break;

		case R.id.buttonlev20Star:
			Intent StartIntentlevel11 = new Intent(this, MainActivity.class);
			Game.setLevel(11);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel11);
			startActivity(StartIntentlevel11);
			finish();
			break;

		case R.id.buttonlev25Star:
			Intent StartIntentlevel12 = new Intent(this, MainActivity.class);
			Game.setLevel(12);
			saveHighLevel();
			setResult(RESULT_OK, StartIntentlevel12);
			startActivity(StartIntentlevel12);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Unlocks buttons according to Game.getHighLevel, and for levels 10 to 13 also according to
	 * countbrain. High level n from 2 to 9 enables buttons 2 through n. Levels 10 and up also
	 * enable buttons 2 to 9, then add star buttons by brain count. For example, high level 12 with
	 * countbrain 25 opens the 15- and 20-star buttons but not the 25-star one. Case 14 opens
	 * everything.
	 */
	public void enableButton() {

		// A high level of 1, or any value outside 2 to 14, matches no case, so the disabled state
		// set in initialize stays as it is.
		switch (Game.getHighLevel()) {
		case 2:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel2.setEnabled(true);
			break;

		case 3:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			break;

		case 4:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			break;

		case 5:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			break;

		case 6:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			break;

		case 7:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			break;

		case 8:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			break;

		case 9:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel9.setBackgroundResource(R.drawable.op_lev9);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			btnLevel9.setEnabled(true);
			break;
		case 10:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel9.setBackgroundResource(R.drawable.op_lev9);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			btnLevel9.setEnabled(true);
			// At high level 10 only the first star button can open, and it needs at least 18
			// brains.
			if ((countbrain == 18) || (countbrain >= 18)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel15Stars.setEnabled(true);
			}
			break;
		case 11:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel9.setBackgroundResource(R.drawable.op_lev9);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			btnLevel9.setEnabled(true);
			if ((countbrain == 18) || (countbrain >= 18)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel15Stars.setEnabled(true);
			}
			// At high level 11 the second star button needs at least 23 brains. Meeting that also
			// opens the first star button, because 23 is above 18.
			if ((countbrain == 23) || (countbrain > 23)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel20Stars.setBackgroundResource(R.drawable.op_lev11);
				btnLevel15Stars.setEnabled(true);
				btnLevel20Stars.setEnabled(true);
			}
			break;

		case 12:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel9.setBackgroundResource(R.drawable.op_lev9);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			btnLevel9.setEnabled(true);
			if ((countbrain == 18) || (countbrain > 18)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel15Stars.setEnabled(true);
			}
			if ((countbrain == 23) || (countbrain > 23)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel20Stars.setBackgroundResource(R.drawable.op_lev11);
				btnLevel15Stars.setEnabled(true);
				btnLevel20Stars.setEnabled(true);
			}
			// The third star button needs at least 28 brains and a high level of 12 or 13.
			if ((countbrain == 28) || (countbrain > 28)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel20Stars.setBackgroundResource(R.drawable.op_lev11);
				btnLevel25Stars.setBackgroundResource(R.drawable.op_lev12);
				btnLevel15Stars.setEnabled(true);
				btnLevel20Stars.setEnabled(true);
				btnLevel25Stars.setEnabled(true);
			}
			break;

		case 13:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel9.setBackgroundResource(R.drawable.op_lev9);
			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			btnLevel9.setEnabled(true);
			if ((countbrain == 18) || (countbrain > 18)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel15Stars.setEnabled(true);
			}
			if ((countbrain == 23) || (countbrain > 23)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel20Stars.setBackgroundResource(R.drawable.op_lev11);
				btnLevel15Stars.setEnabled(true);
				btnLevel20Stars.setEnabled(true);
			}
			if ((countbrain == 28) || (countbrain > 28)) {
				btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
				btnLevel20Stars.setBackgroundResource(R.drawable.op_lev11);
				btnLevel25Stars.setBackgroundResource(R.drawable.op_lev12);
				btnLevel15Stars.setEnabled(true);
				btnLevel20Stars.setEnabled(true);
				btnLevel25Stars.setEnabled(true);
			}
			break;

		// At high level 14 all star buttons open without checking countbrain.
		case 14:
			btnLevel2.setBackgroundResource(R.drawable.op_lev2);
			btnLevel3.setBackgroundResource(R.drawable.op_lev3);
			btnLevel4.setBackgroundResource(R.drawable.op_lev4);
			btnLevel5.setBackgroundResource(R.drawable.op_lev5);
			btnLevel6.setBackgroundResource(R.drawable.op_lev6);
			btnLevel7.setBackgroundResource(R.drawable.op_lev7);
			btnLevel8.setBackgroundResource(R.drawable.op_lev8);
			btnLevel9.setBackgroundResource(R.drawable.op_lev9);
			btnLevel15Stars.setBackgroundResource(R.drawable.op_lev10);
			btnLevel20Stars.setBackgroundResource(R.drawable.op_lev11);
			btnLevel25Stars.setBackgroundResource(R.drawable.op_lev12);

			btnLevel2.setEnabled(true);
			btnLevel3.setEnabled(true);
			btnLevel4.setEnabled(true);
			btnLevel5.setEnabled(true);
			btnLevel6.setEnabled(true);
			btnLevel7.setEnabled(true);
			btnLevel8.setEnabled(true);
			btnLevel9.setEnabled(true);
			btnLevel15Stars.setEnabled(true);
			btnLevel20Stars.setEnabled(true);
			btnLevel25Stars.setEnabled(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps the shared player in line with the music setting: it starts playback when playMusic is
	 * on and pauses it when off.
	 */
	public void playSound() {
		if (FirstActivity.playMusic) {
			FirstActivity.player.start();
		} else {
			FirstActivity.player.pause();
		}
	}

	/**
	 * Writes Game.getLevel under HIGH_LEVEL only when it is greater than the stored value. For
	 * example, stored 5 and level 7 writes 7, while stored 7 and level 3 leaves 7. commit writes
	 * the preference synchronously before returning.
	 */
	public static void saveHighLevel() {
		if (Game.getLevel() > prefs.getInt(HIGH_LEVEL, 1)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(HIGH_LEVEL, Game.getLevel());
			editor.commit();
		}
	}

	/**
	 * Stores 0 under HIGH_LEVEL and sets Game's high level back to 1. After this, a level of 1 or
	 * more is greater than the stored 0, so the next saveHighLevel writes it.
	 */
	@SuppressWarnings("unused")
	private void resetLevel() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(HIGH_LEVEL, 0);
		editor.commit();
		Game.setHighLevel(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses only when music is on; with music off, playSound has already paused the player.
		if (FirstActivity.playMusic) {
			FirstActivity.player.pause();
		}
	}

	/**
	 * Sums every score, entry 0 included. For example, scores 0, 20 and 40 give "Total Score:60",
	 * and Game.setSum receives 60.
	 */
	private void calculateTotalScore() {
		sum = 0;
		for (int i : FirstActivity.highScoreValue) {
			sum += i;
		}
		totalScore.setText("Total Score:" + sum);
		Game.setSum(sum);

	}

	// indexBrain selects the brain drawable that follows brain1 in resource order
	private void setBrainImage() {

		// imageId must already be set by giveBrain. A value outside 1 to 12 matches no case, so no
		// image changes.
		switch (imageId) {
		case 1:
			imgLev1.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 2:
			imgLev2.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 3:
			imgLev3.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 4:
			imgLev4.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 5:
			imgLev5.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 6:
			imgLev6.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 7:
			imgLev7.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 8:
			imgLev8.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 9:
			imgLev9.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 10:
			imgLev10.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 11:
			imgLev11.setImageResource(R.drawable.brain1 + indexBrain);
			break;
		case 12:
			imgLev12.setImageResource(R.drawable.brain1 + indexBrain);
			break;

		default:
			break;
		}
	}

	/**
	 * Walks the best scores from entry 1 onward and awards brains by band. A score of 15 to 35
	 * shows brain1 and counts 1. A score of 36 to 47 shows the next image and counts 2. A score of
	 * 48 or more shows the one after that and counts 3. Below 15 shows nothing and counts nothing.
	 * For example, scores 20, 40 and 50 give 1 + 2 + 3 = 6.
	 */
	public void giveBrain() {
		imageId = 1;
		// Entry 0 is skipped because imageId starts at 1, and the loop stops one short of size so
		// every get stays in range.
		while (imageId < FirstActivity.highScoreValue.size()) {
			if ((FirstActivity.highScoreValue.get(imageId) >= 15)
					&& (FirstActivity.highScoreValue.get(imageId) <= 35)) {
				setBrainImage();
				countbrain += 1;
			} else if ((FirstActivity.highScoreValue.get(imageId) >= 36)
					&& (FirstActivity.highScoreValue.get(imageId) <= 47)) {
				indexBrain += 1;
				setBrainImage();
				// indexBrain is reset after each draw, so the next level starts again from brain1
				// instead of carrying over the offset.
				indexBrain = 0;
				countbrain += 2;
			} else if ((FirstActivity.highScoreValue.get(imageId) >= 48)) {
				indexBrain += 2;
				setBrainImage();
				indexBrain = 0;
				countbrain += 3;
			}
			imageId += 1;
		}
		// Shows the final countbrain after all levels are scored; enableButton reads the same
		// value next.
		txtViewBrainNum.setText(":" + countbrain);
	}

}
