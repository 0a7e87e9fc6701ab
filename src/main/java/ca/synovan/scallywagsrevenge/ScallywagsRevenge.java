/*
 * Hosts the game view and hands it the game length from the launching intent, plus a handler
 * through which the view reports the winner. Each winner message leads to a game-over dialog that
 * either resets the same view for another round or finishes the activity.
 */
package ca.synovan.scallywagsrevenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import java.util.Random;

public class ScallywagsRevenge extends Activity {

	GamePanel gp;	
	/**
	 * Used when the intent carries no GAME_LENGTH extra; it matches index 0, the first entry in
	 * the menu's length list.
	 */
	static final int SHORT_LENGTH = 0;
	Handler myHandler;
	Resources res;
	int gameLength;
	String[] gameOverMessages;
	String[] gameOverPostMessages;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
 		setFullscreen();
 		res = getResources();
 		
 			
	 	// The handler is created on the main thread in onCreate, so its messages are handled on
	 	// that thread, where showing a dialog is allowed. The winner strings "human" and "cpu"
	 	// pick their own texts, and any other value counts as a tie.
	 	myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
	          String winner = msg.getData().getString("winner");
	          if (winner.equals("human")) {
	        	  gameOver(res.getString(R.string.winner_human));
	          }
	          else if (winner.equals("cpu")) {
	        	  gameOver(res.getString(R.string.winner_cpu));
	          }
	          else {
	        	  gameOver(res.getString(R.string.winner_tie));
	          }
            }
	     };
		
		 
		Intent i = getIntent();
		gameLength = i.getIntExtra("GAME_LENGTH", SHORT_LENGTH);	
		

		setContentView(R.layout.main);	
		 
		gp = (GamePanel) findViewById(R.id.gamePanel);
  		gp.setGameLength(gameLength);
  		gp.setHandler(myHandler);
	}
	
	public void setFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	public void gameOver(String message) {
		Random randomNumber = new Random();
		
		gameOverMessages = res.getStringArray(R.array.gameover_messages);
		gameOverPostMessages = res.getStringArray(R.array.gameover_post_messages);
		
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle(R.string.gameover_title)
		.setCancelable(false)
		.setMessage(message + " " + gameOverMessages[(randomNumber.nextInt(gameOverMessages.length))] + " " + gameOverPostMessages[(randomNumber.nextInt(gameOverPostMessages.length))] + " " + res.getString(R.string.playagain_message))
		.setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	gp.reset();
            }
        })
        .setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	finish();
            }
        })
        .show();
	}
		
}
