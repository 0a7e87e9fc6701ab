/*
 * Opens the game's menu the way a launcher does, by asking the package manager for the package's
 * launch intent and building the activity it names, and gives the other tests their shared steps:
 * launchMenu, open for a button that starts another screen, and clickDialogButton for the latest
 * dialog. Its tests check that the menu shows its six buttons with their titles, and that No in
 * the quit dialog keeps the menu while Yes finishes it.
 */
package ca.synovan.scallywagsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game as Android does, from the launcher intent of the packaged manifest. Running this
 * test alone (mvn -B test -Dtest=MenuTest#launcherOpensTheMenu) is how the game is started here.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** Builds the activity that the package's launcher intent names. */
	static Menu launchMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the packaged manifest, so the test follows the manifest's
		// choice of activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass fails at once if the named class is not an Activity.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// The cast fails unless the launcher is Menu.
		return (Menu) Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** Clicks a view of an activity and returns the activity that the click started, built. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		Intent started = shadowOf(from).getNextStartedActivity();
		// Checks the click started the expected screen before building it.
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	static void clickDialogButton(int which) {
		// which is a DialogInterface button constant, such as BUTTON_POSITIVE.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Runs the work the click queued on the main thread, such as finishing an activity or
		// dealing a new game.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherOpensTheMenu() throws Exception {
		Menu menu = launchMenu();
		// Buttons and title strings are paired by index.
		int[] buttons = {R.id.start_button, R.id.howtoplay_button, R.id.settings_button,
				R.id.feedback_button, R.id.moregames_button, R.id.exit_button};
		int[] words = {R.string.new_game_title, R.string.howtoplay_title, R.string.settings_title,
				R.string.feedback_title, R.string.moregames_title, R.string.quit_title};
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) menu.findViewById(buttons[i]);
			assertTrue(button.isShown());
			assertEquals(menu.getString(words[i]), button.getText().toString());
		}
	}

	@Test
	public void quitYesClosesTheMenuAndNoKeepsIt() throws Exception {
		Menu menu = launchMenu();
		menu.findViewById(R.id.exit_button).performClick();
		// No leaves the menu running.
		clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		// The dialog can be opened again after No.
		menu.findViewById(R.id.exit_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.quit_title), shadowOf(dialog).getTitle().toString());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
