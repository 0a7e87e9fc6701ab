/*
 * Shows the game's preference screen from an XML resource and provides static readers for its
 * music, sounds and vibration switches, taken from the default shared preferences.
 */
package ca.synovan.scallywagsrevenge;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
 
public class Settings extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called before the superclass onCreate so the no-title request is made before any content
		// is added to the window.
		setFullscreen();
		super.onCreate(savedInstanceState);	
		addPreferencesFromResource(R.xml.settings);

	}
	
	/**
	* Get the current value of music preference.
	*/
	public static boolean getMusic(Context context) {
		// Each getter returns true until a value has been stored under its key, so all three
		// switches start on.
		return PreferenceManager.getDefaultSharedPreferences(context)
		.getBoolean("music_key", true);
	}
	/**
	* Get the current value of sounds preference.
	*/
	public static boolean getSounds(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
		.getBoolean("sounds_key", true);
	}
	/**
	* Get the current value of vibration preference.
	*/
	public static boolean getVibration(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
		.getBoolean("vibration_key", true);
	}

	
	public void setFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
}
