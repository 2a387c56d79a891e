/*
 * Shows the screen reached after the last levels. It submits Game.getSum() to the leaderboard when
 * the shared client is connected, opens the game's store page when its link text is tapped, and
 * closes when the back text is tapped.
 */
package com.torderen.flifli;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.torderen.flifli.Model.Game;

public class end_page extends AppCompatActivity implements View.OnClickListener {
	TextView webLink;
	TextView back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_end_page);

		initialize();
        if(FirstActivity.mGoogleApiClient.isConnected()){
            Games.Leaderboards.submitScore(FirstActivity.mGoogleApiClient, "YOUR_LEADERBOARD_ID", Game.getSum());
        }
	}
	
	private void initialize(){
		webLink = (TextView) findViewById(R.id.textViewGooglePlay);
		// The link label is set here in code rather than taken from the layout.
		webLink.setText("Google play");
		webLink.setOnClickListener(this);
		
		back = (TextView) findViewById(R.id.textBack);
		back.setOnClickListener(this);
		}

	public void checkGooglePlay(){
		String url = "https://play.google.com/store/apps/details?id=com.torderen.flifli";
		// ACTION_VIEW hands the address to whatever app the device picks for it, usually the store
		// app or a browser.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
	public void emailUs(){
		String url = "http://studio.example/braingame/index.php/forums/forum/speak-and-challenge/";
		Intent i2 = new Intent(Intent.ACTION_VIEW);
		i2.setData(Uri.parse(url));
		startActivity(i2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.textViewGooglePlay:
			checkGooglePlay();
			break;
		
		
		case R.id.textBack:
			// Closes only this screen, returning to whatever activity is below it in the task.
			super.finish();
			break;
		}
	}
}
