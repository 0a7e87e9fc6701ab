/*
 * Shows the main menu full screen and sends the clicks from all six of its buttons to one handler.
 * Start opens a list dialog, and the position the user picks is passed to the game screen as the
 * game length. The how-to-play, settings, feedback and more-games buttons each start their own
 * activity. Exit asks for confirmation before finishing this activity.
 */
package ca.synovan.scallywagsrevenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Menu extends Activity implements View.OnClickListener {
	
	Resources res;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android only accepts window feature
		// requests before content is added.
		setFullscreen();
		
		setContentView(R.layout.menu);

		res = getResources();
		
		// Every button uses this activity as its listener, so onClick tells them apart by view id.
		View startButton = findViewById(R.id.start_button);
		startButton.setOnClickListener(this);
		
		View howToPlayButton = findViewById(R.id.howtoplay_button);
		howToPlayButton.setOnClickListener(this);
		
		View settingsButton = findViewById(R.id.settings_button);
		settingsButton.setOnClickListener(this);
		
		View feedbackButton = findViewById(R.id.feedback_button);
		feedbackButton.setOnClickListener(this);
		
		View moreGamesButton = findViewById(R.id.moregames_button);
		moreGamesButton.setOnClickListener(this);
		
		View exitButton = findViewById(R.id.exit_button);
		exitButton.setOnClickListener(this);

		
	}
	
	
	public void onClick(View v) {
		 
		switch (v.getId()) {
		case R.id.start_button: {
			new AlertDialog.Builder(Menu.this)
			.setTitle(R.string.new_game_title)
			.setItems(R.array.length, new DialogInterface.OnClickListener() {
	            // which is the zero-based position of the tapped item in the length array, so the
	            // first entry starts a game with length 0.
	            public void onClick(DialogInterface dialog, int which) {	
                	startGame(which);
	            }
	        })
			.show();
			
			break;
		}
		case R.id.howtoplay_button: {
			Intent HowToPlayIntent = new Intent(this, HowToPlay.class);
			this.startActivity(HowToPlayIntent);

			break;
		}
		case R.id.settings_button: {
			Intent settingsIntent = new Intent(this, Settings.class);
			this.startActivity(settingsIntent);

			break;
		}
		case R.id.feedback_button: {
			Intent feedbackIntent = new Intent(this, Feedback.class);
			this.startActivity(feedbackIntent);

			break;
		}
		case R.id.moregames_button: {
			Intent moreGamesIntent = new Intent(this, MoreGames.class);
			this.startActivity(moreGamesIntent);

			break;
		}
		case R.id.exit_button: {
			new AlertDialog.Builder(Menu.this)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle(R.string.quit_title)
            .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	// Yes ends the menu activity; the negative button below does nothing beyond
                	// letting the dialog close.
                	Menu.this.finish();
                }
            })
            .setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    /* User clicked Cancel */
                }
            })
            .show();
			
			break;
		}
	}
}
	
	/**
	 * The chosen length goes under the GAME_LENGTH extra, which the game screen reads back and
	 * treats as 0 when it is absent.
	 */
	public void startGame(int gameLength) {
		Intent startIntent = new Intent(this, ScallywagsRevenge.class);
		startIntent.putExtra("GAME_LENGTH", gameLength);
		this.startActivity(startIntent);
	}
	
	public void setFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

}
