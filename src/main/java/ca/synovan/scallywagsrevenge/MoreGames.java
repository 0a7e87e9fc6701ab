/*
 * Opens a full-screen web page of further games, but only while a mobile or Wi-Fi connection is up
 * or being set up. Without one it shows a dialog instead and never sets a layout, so that dialog
 * is all the screen holds until the user closes it.
 */
package ca.synovan.scallywagsrevenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MoreGames extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setFullscreen();
		Resources res = getResources(); 
		
	    ConnectivityManager connectionManager =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo mobNetInfo =
	        connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    NetworkInfo wifiNetInfo =
	        connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    // A device without a given network type reports null for it
	    if ((mobNetInfo == null || !mobNetInfo.isConnectedOrConnecting()) &&
	        (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting())) {
	    	// The dialog cannot be cancelled, so back does not dismiss it. The close button is the
	    	// only way out, and it finishes the activity instead of leaving an empty screen.
	    	new AlertDialog.Builder(this)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle(R.string.noconnection_title)
            .setCancelable(false)
            .setMessage(R.string.noconnection_message)
            .setNegativeButton(R.string.button_close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                	finish();
                }
            })
            .show();
	    }
	    else {
		
			setContentView(R.layout.moregames);
				
			WebView wv = (WebView) this.findViewById(R.id.moreGamesWebView); 
			WebSettings webSettings = wv.getSettings();
			// JavaScript is off by default in a WebView and is turned on here for the loaded page;
			// the page address comes from a string resource.
			webSettings.setJavaScriptEnabled(true);
			wv.loadUrl(res.getString(R.string.moregames_url));
	    }
	}
	
	public void setFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

}
