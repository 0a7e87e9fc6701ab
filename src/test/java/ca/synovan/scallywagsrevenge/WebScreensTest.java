/*
 * Checks the three menu screens that show a web page, how to play, feedback and more games, under
 * three network states. With the default connectivity each screen loads its URL string into its
 * web view with JavaScript on. With mobile and Wi-Fi both disconnected, or with no network left at
 * all, each screen shows the no-connection dialog and no web view, and Close finishes it. Network
 * state is set through the shadow of the application's ConnectivityManager before the screens are
 * opened.
 */
package ca.synovan.scallywagsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

	/** Each screen: its menu button, its activity, its web view and its URL string. */
	static final Object[][] SCREENS = {
		{R.id.howtoplay_button, HowToPlay.class, R.id.howToPlayWebView, R.string.howtoplay_url},
		{R.id.feedback_button, Feedback.class, R.id.feedbackWebView, R.string.feedback_url},
		{R.id.moregames_button, MoreGames.class, R.id.moreGamesWebView, R.string.moregames_url}};

	static ShadowConnectivityManager connectivity() {
		// The shadow of the application's connectivity service; each test sets network state
		// through it.
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
	}

	/** Opens a screen from the menu, sees the no-connection dialog, and closes it with Close. */
	static void assertOfflineDialogCloses(Menu menu, Object[] screen) {
		// The table's second entry is a Class, so the unchecked cast holds.
		Activity activity = MenuTest.open(menu, (int) screen[0], (Class<? extends Activity>) screen[1]);
		assertEquals(activity.getString(R.string.noconnection_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// An offline screen sets up no web view.
		assertNull(activity.findViewById((int) screen[2]));
		// Close is the negative button.
		MenuTest.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void connectedScreensLoadTheirPageWithJavaScript() throws Exception {
		Menu menu = MenuTest.launchMenu();
		for (Object[] screen : SCREENS) {
			Activity activity = MenuTest.open(menu, (int) screen[0], (Class<? extends Activity>) screen[1]);
			WebView view = (WebView) activity.findViewById((int) screen[2]);
			// The loaded URL must equal the screen's URL string resource.
			assertEquals(activity.getString((int) screen[3]), shadowOf(view).getLastLoadedUrl());
			// Each page needs JavaScript on.
			assertTrue(view.getSettings().getJavaScriptEnabled());
		}
	}

	@Test
	public void offlineScreensShowTheDialogAndCloseEndsThem() throws Exception {
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			// Mobile, then Wi-Fi, is marked available but disconnected, so a network exists yet
			// neither is connected.
			connectivity().setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		Menu menu = MenuTest.launchMenu();
		for (Object[] screen : SCREENS) {
			assertOfflineDialogCloses(menu, screen);
		}
	}

	@Test
	public void screensCountANetworkTypeTheDeviceLacksAsOffline() throws Exception {
		// A Wi-Fi-only device has no mobile network: the pages load over Wi-Fi.
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// Wi-Fi connected and available.
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Menu menu = MenuTest.launchMenu();
		for (Object[] screen : SCREENS) {
			Activity activity = MenuTest.open(menu, (int) screen[0], (Class<? extends Activity>) screen[1]);
			// The web view is present, so the screen counted itself online.
			assertNotNull(activity.findViewById((int) screen[2]));
		}
		// With Wi-Fi also removed no network is left, and each screen must take the offline path.
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		for (Object[] screen : SCREENS) {
			assertOfflineDialogCloses(menu, screen);
		}
	}
}
