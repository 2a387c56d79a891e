/*
 * Home screen that opens the level list and holds static state that other screens can read: the
 * games client, one looping music player, the preferences handle and the thirteen best scores.
 * onCreate sets prefs before loadData reads them. It builds the player and the client only while
 * those statics are still null, so a later onCreate reuses them. Music pauses with this screen and
 * starts again on resume only while playMusic is set.
 */
package com.torderen.flifli;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;

/**
 * Home screen and launcher. It holds what every screen shares: the best scores, the background
 * music and the games client.
 */
public class FirstActivity extends Activity implements View.OnClickListener {
    public static GoogleApiClient mGoogleApiClient;
    public static MediaPlayer player;
    public static SharedPreferences prefs;
    /**
     * Index i holds the best score of level i, 0 to 12; loadData refills this same list in place,
     * so any code holding it sees the new values.
     */
    public static ArrayList<Integer> highScoreValue = new ArrayList<Integer>();
    /**
     * Read by onResume; while false, the music stays paused when this screen comes back.
     */
    public static boolean playMusic = true;
    Button btnPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Must run before loadData, since it sets the prefs that loadData reads.
        initialize();
        loadData();
        // Statics outlive the activity, so a second onCreate keeps the same player instead of
        // starting a second track over the first.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.music);
            player.setLooping(true);
        }
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
        }
    }

    private void initialize() {
        prefs = getPreferences(MODE_PRIVATE);
        btnPlay = (Button) findViewById(R.id.buttonPlay);
        btnPlay.setOnClickListener(this);
    }

    // best score of each level, BEST_SCORE0 to BEST_SCORE12
    public static void loadData() {
        // Cleared first, so repeated loads keep exactly 13 entries instead of appending; a key
        // never saved reads as 0, e.g. no BEST_SCORE7 gives 0 at index 7.
        highScoreValue.clear();
        for (int i = 0; i < 13; i++) {
            highScoreValue.add(prefs.getInt("BEST_SCORE" + i, 0));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonPlay:
                Intent i = new Intent(this, LevelsPage.class);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause rather than stop, so the start in onResume carries on from the same position.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playMusic) {
            player.start();
        }
    }
}
