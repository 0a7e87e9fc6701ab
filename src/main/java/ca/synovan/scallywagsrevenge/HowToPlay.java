/*
 * Shows the how-to-play web page, following the same steps as Feedback: fullscreen first, then a
 * network check over mobile and Wi-Fi. With no connection, a non-cancelable alert is shown whose
 * close button finishes the activity. With one, the howtoplay layout is set and its WebView, with
 * JavaScript enabled, loads the URL from the howtoplay_url string resource.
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

public class HowToPlay extends Activity
{
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, since requestWindowFeature fails once content has been
        // added.
        setFullscreen();
        
        Resources res = getResources();
        
        //Check for internet connection.
  		ConnectivityManager connectionManager = 
  			(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

  		NetworkInfo mobNetInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
  		NetworkInfo wifiNetInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
  		// A device without a given network type reports null for it
  		if((mobNetInfo == null || !mobNetInfo.isConnectedOrConnecting())
  				&& (wifiNetInfo == null || !wifiNetInfo.isConnectedOrConnecting()))
  		{
  			// Back can't dismiss this dialog, so its close button is the only way out; it finishes
  			// the activity, which has no layout on this path.
  			new AlertDialog.Builder(this)
  			.setIcon(R.drawable.alert_dialog_icon)
  			.setTitle(R.string.noconnection_title)
  			.setCancelable(false)
  			.setMessage(R.string.noconnection_message)
  			.setNegativeButton(R.string.button_close,	new DialogInterface.OnClickListener() 
  			{
  	     	   public void onClick(DialogInterface dialog, int whichButton)
  	     	   {
  	     		  HowToPlay.this.finish();
  	     	   }
  	     	})
  			.show();
  		}
  		else
  		{
  	        setContentView(R.layout.howtoplay);
	        
  	        WebView wv1 = (WebView) findViewById(R.id.howToPlayWebView);
  	        WebSettings webSettings = wv1.getSettings();
  	        webSettings.setJavaScriptEnabled(true);
  	        wv1.loadUrl(res.getString(R.string.howtoplay_url));
  		}

    }
    
    /**
     * Drops the title bar and sets the fullscreen window flag, which only works before content is
     * set.
     */
    public void setFullscreen()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        					 WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
