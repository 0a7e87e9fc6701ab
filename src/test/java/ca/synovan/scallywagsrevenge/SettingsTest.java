/*
 * Checks how the music, sound and vibration settings reach a game: with the defaults, a new game
 * loops its music, readies its coin sound and plays it with a vibration when a coin is taken; with
 * the three boxes unticked on the settings screen, the next game has no media players and does not
 * vibrate. Setup and teardown are borrowed from a GameTest instance, so media are described and
 * shown panels destroyed as in GameTest.
 */
package ca.synovan.scallywagsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Held only to run GameTest's instance setup and teardown; the panels list they use is static.
	 */
	GameTest games = new GameTest();

	@Before
	public void describeMedia() {
		games.describeMedia();
	}

	@After
	public void leaveGames() {
		games.leaveGames();
	}

	static ShadowMediaPlayer.State state(android.media.MediaPlayer player) {
		return shadowOf(player).getState();
	}

	@Test
	public void newGameWithEverythingOnPlaysMusicAndSoundAndVibrates() throws Exception {
		GamePanel panel = GameTest.newShortGame().gp;
		assertTrue(panel.music.isPlaying());
		assertTrue(panel.music.isLooping());
		// Ready but not started before any coin is taken.
		assertEquals(ShadowMediaPlayer.State.PREPARED, state(panel.soundfx));

		GameTest.tapCell(panel, 0, panel.activeRow);
		// A take starts the coin sound.
		assertEquals(ShadowMediaPlayer.State.STARTED, state(panel.soundfx));
		Vibrator vibrator = (Vibrator) panel.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The vibration lasts the panel's VIBRATE_DURATION.
		assertEquals(GamePanel.VIBRATE_DURATION, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void boxesUntickedOnTheScreenLastAndSilenceTheNextGame() throws Exception {
		Menu menu = MenuTest.launchMenu();
		Settings settings = MenuTest.open(menu, R.id.settings_button, Settings.class);
		ListView list = settings.getListView();
		for (String key : new String[] {"music_key", "sounds_key", "vibration_key"}) {
			// Finds the list row that shows each preference, by identity, and clicks it, which
			// unticks the box.
			for (int i = 0; i < list.getCount(); i++) {
				if (list.getItemAtPosition(i) == settings.findPreference(key)) {
					list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
				}
			}
		}
		// Read back through the menu's context, so the change outlasts the settings screen.
		assertFalse(Settings.getMusic(menu));
		assertFalse(Settings.getSounds(menu));
		assertFalse(Settings.getVibration(menu));

		// Started from the same menu after the settings changed.
		GamePanel panel = GameTest.startGame(menu, 0).gp;
		GameTest.showBoard(panel);
		assertNull(panel.music);
		assertNull(panel.soundfx);
		GameTest.tapCell(panel, 0, panel.activeRow);
		// The take still counts; a coin is never 0, so the score moves.
		assertTrue(panel.human_score != 0);
		Vibrator vibrator = (Vibrator) panel.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		assertFalse(shadowOf(vibrator).isVibrating());
	}
}
