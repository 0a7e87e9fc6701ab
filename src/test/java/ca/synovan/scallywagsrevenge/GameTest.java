/*
 * Drives the game under Robolectric: a test opens the menu, picks a length in the new game dialog,
 * builds the game activity from the intent that the pick started, and then hands the game panel a
 * Screen so that surfaceCreated starts play and its render thread. Every panel shown this way goes
 * into the static panels list, and leaveGames destroys each one's surface after the test. Tests
 * then act on the panel through touch events, key events or direct calls such as
 * checkWinningState, and check its grid, scores, cursor, dialogs, media players and the frame that
 * the Screen captured.
 */
package ca.synovan.scallywagsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Panels whose surface showBoard created. The list is static so the static helpers can add to
	 * it, and leaveGames empties it so no panel is torn down twice.
	 */
	static final List<GamePanel> panels = new ArrayList<>();

	/** Plays the display's part: the panel draws into a bitmap, and its first drawn frame is kept. */
	static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
		/**
		 * 320 pixels wide: the short game's 8 coins of 40 pixels fill it exactly, as do 16 coins
		 * of 20.
		 */
		final Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		/**
		 * The same canvas is handed out on every lock, so each frame is drawn over the last one in
		 * the same bitmap.
		 */
		final Canvas canvas = new Canvas(bitmap);
		/**
		 * Counts the first two posts; a test awaits it to know that the first real frame is in
		 * frame.
		 */
		final CountDownLatch posted = new CountDownLatch(2);
		/**
		 * Null until the second post; a copy, so later frames drawn into bitmap leave it as it
		 * was.
		 */
		Bitmap frame;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return canvas;
		}

		@Override
		public void unlockCanvasAndPost(Canvas c) {
			// The render thread draws nothing on its first pass, so the second one is the first frame.
			if (posted.getCount() == 1) {
				// The count is read before countDown, so the copy is made before the waiting test
				// is released; a count of 1 means one post came before.
				frame = bitmap.copy(Bitmap.Config.ARGB_8888, false);
			}
			// Once the count is 0, countDown does nothing, so later posts never touch frame.
			posted.countDown();
		}
	}

	/** Describes the raw sounds to the host, which plays no media that it is not told of. */
	@Before
	public void describeMedia() {
		// Any source gets a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void leaveGames() {
		// surfaceHolder is the Screen that showBoard set, so each panel is destroyed through the
		// holder it drew on.
		for (GamePanel panel : panels) {
			panel.surfaceDestroyed(panel.surfaceHolder);
		}
		panels.clear();
	}

	/** Picks an item of the menu's new game dialog and builds the game screen that it starts. */
	static ScallywagsRevenge startGame(Menu menu, int item) {
		menu.findViewById(R.id.start_button).performClick();
		// The item index is the game length: 0, 1 or 2.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		// Takes the intent that the dialog's pick queued on the menu's shadow.
		Intent started = shadowOf(menu).getNextStartedActivity();
		// setup runs the activity through create, start and resume; its panel has no surface yet.
		return Robolectric.buildActivity(ScallywagsRevenge.class, started).setup().get();
	}

	/** Creates the game panel's surface, which starts the game and its render thread. */
	static Screen showBoard(GamePanel panel) {
		return showBoard(panel, new Screen());
	}

	static Screen showBoard(GamePanel panel, Screen screen) {
		// Set before surfaceCreated, so the panel draws into this Screen and not its own holder.
		panel.surfaceHolder = screen;
		panel.surfaceCreated(screen);
		panels.add(panel);
		return screen;
	}

	static ScallywagsRevenge newShortGame() throws Exception {
		// Item 0 is the short game: an 8 by 8 board of 40-pixel coins, as
		// newGameOfEachLengthSizesTheBoard expects.
		ScallywagsRevenge game = startGame(MenuTest.launchMenu(), 0);
		showBoard(game.gp);
		return game;
	}

	static void tapCell(GamePanel panel, int column, int row) {
		// Aims 2 pixels inside the cell's top-left corner; for column 2, row 4 of the short game
		// that is x = 82, y = 162 + Y_OFFSET. Only ACTION_DOWN is sent.
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				column * panel.coin_size + 2, row * panel.coin_size + GamePanel.Y_OFFSET + 2, 0));
	}

	/**
	 * A deep copy: each column array is cloned, so later moves on the panel's grid leave the
	 * snapshot as it was.
	 */
	static int[][] copy(int[][] grid) {
		int[][] copy = new int[grid.length][];
		for (int i = 0; i < grid.length; i++) {
			copy[i] = grid[i].clone();
		}
		return copy;
	}

	@Test
	public void newGameOfEachLengthSizesTheBoard() throws Exception {
		// Per length: grid size, coin bitmap size and starting active row, which is half the grid
		// size (8/2 = 4, 12/2 = 6, 16/2 = 8).
		int[][] expected = {{8, 40, 4}, {12, 26, 6}, {16, 20, 8}};
		for (int length = 0; length < 3; length++) {
			ScallywagsRevenge game = startGame(MenuTest.launchMenu(), length);
			assertEquals(length, game.gameLength);
			showBoard(game.gp);
			assertEquals(expected[length][0], game.gp.coinGrid.length);
			assertEquals(expected[length][0], game.gp.grid_size);
			// Coin art is indexed by a coin's absolute value, 1 to 11, so this checks the highest
			// positive coin and the next line the lowest negative one.
			assertEquals(expected[length][1], game.gp.positiveCoins[11].getWidth());
			assertEquals(expected[length][1], game.gp.negativeCoins[1].getHeight());
			assertEquals(expected[length][2], game.gp.activeRow);
		}
	}

	@Test
	public void boardIsDealtAndDrawnByTheRenderThread() throws Exception {
		GamePanel panel = startGame(MenuTest.launchMenu(), 0).gp;
		Screen screen = showBoard(panel);
		for (int[] column : panel.coinGrid) {
			for (int coin : column) {
				// Every dealt coin lies in -11 to 11 and is never 0.
				assertTrue(coin >= -11 && coin <= 11 && coin != 0);
			}
		}
		// Waits for the second post, which holds the first drawn frame.
		assertTrue(screen.posted.await(10, TimeUnit.SECONDS));
		Bitmap frame = screen.frame;
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				int coin = panel.coinGrid[x][y];
				Bitmap art = coin > 0 ? panel.positiveCoins[coin] : panel.negativeCoins[-coin];
				// Cell x, y of the short game starts at x * 40 across and y * 40 + Y_OFFSET down;
				// e.g. cell 3, 2 at 120, 80 + Y_OFFSET.
				int left = x * 40, top = y * 40 + GamePanel.Y_OFFSET;
				if (y == panel.activeRow) {
					// The gleam shows at one of its four places on each coin of the active line.
					boolean gleams = false;
					// The four spots sit 10 pixels in from each corner of the 40-pixel coin.
					for (int[] spot : new int[][] {{10, 10}, {30, 10}, {30, 30}, {10, 30}}) {
						gleams |= frame.getPixel(left + spot[0], top + spot[1]) == Color.WHITE;
					}
					assertTrue(gleams);
				}
				else {
					// Other coins are compared at their centre pixel, 20, 20, with their art.
					assertEquals(art.getPixel(20, 20), frame.getPixel(left + 20, top + 20));
				}
			}
		}
		// Both scores are 0, drawn at y=8 and y=60 from x=120; the cursor is a green outline.
		assertEquals(panel.numbers[0].getPixel(14, 22), frame.getPixel(134, 30));
		// The 0 digit's pixel 14, 22 lands at 120 + 14 = 134 across and at 8 + 22 = 30 and 60 + 22
		// = 82 down.
		assertEquals(panel.numbers[0].getPixel(14, 22), frame.getPixel(134, 82));
		// The cursor's left edge, halfway down the cursor's cell in the active row.
		int cursor = frame.getPixel(panel.cursorX * 40, panel.activeRow * 40 + GamePanel.Y_OFFSET + 20);
		// A threshold, not an exact colour: the pixel only has to be mostly green.
		assertTrue(Color.green(cursor) > 120 && Color.red(cursor) < 60);
	}

	@Test
	public void tapTakesACoinOfTheActiveRowAndTheComputerReplies() throws Exception {
		GamePanel panel = newShortGame().gp;
		int row = panel.activeRow;
		int[][] before = copy(panel.coinGrid);

		// Taps off the active row are ignored.
		tapCell(panel, 2, row + 1);
		// The board and the score must be untouched by the tap off the active row.
		assertTrue(Arrays.deepEquals(before, panel.coinGrid));
		assertEquals(0, panel.human_score);

		tapCell(panel, 2, row);
		// Taken coins are marked Integer.MIN_VALUE, and the human score, from 0, grows by the
		// coin's value.
		assertEquals(before[2][row], panel.human_score);
		assertEquals(Integer.MIN_VALUE, panel.coinGrid[2][row]);
		// The computer answers in the column just tapped with its largest coin left; the strict
		// comparison gives a tie to the lowest row. E.g. with column 2 holding 3, 9, -1, 9 and row
		// 0 tapped, it takes row 1.
		int cpuRow = -1;
		for (int i = 0; i < 8; i++) {
			if (i != row && (cpuRow < 0 || before[2][i] > before[2][cpuRow])) {
				cpuRow = i;
			}
		}
		assertEquals(before[2][cpuRow], panel.cpu_score);
		assertEquals(Integer.MIN_VALUE, panel.coinGrid[2][cpuRow]);
		// The computer's row becomes the active row and the turn comes back to the player.
		assertEquals(cpuRow, panel.activeRow);
		assertEquals(GamePanel.HUMAN_PLAYER, panel.activePlayer);

		// The computer's coin is now taken in the player's line: a tap on it changes nothing.
		int[][] after = copy(panel.coinGrid);
		// The computer's coin is at column 2 of the new active row.
		tapCell(panel, 2, cpuRow);
		assertTrue(Arrays.deepEquals(after, panel.coinGrid));
		assertEquals(before[2][row], panel.human_score);
	}

	@Test
	public void dpadMovesTheCursorInsideTheGridAndCentreTakesTheCoin() throws Exception {
		// A D-pad device is not in touch mode, so its window gives the focusable panel the focus.
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(false);
		ScallywagsRevenge game = newShortGame();
		GamePanel panel = game.gp;
		int row = panel.activeRow;
		// The coin the centre press will take, read before any move.
		int coin = panel.coinGrid[7][row];
		// Nine presses each way, more than the grid is wide: the cursor stops at its edge.
		int[] moves = {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT,
				KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT};
		// Expected cursorX, cursorY after each run of presses; the cursor starts at column 4.
		int[][] stops = {{4, 0}, {0, 0}, {0, 7}, {7, 7}};
		for (int m = 0; m < moves.length; m++) {
			for (int i = 0; i < 9; i++) {
				// Sent through the activity, so it reaches the focused panel.
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, moves[m]));
			}
			assertEquals(stops[m][0], panel.cursorX);
			assertEquals(stops[m][1], panel.cursorY);
		}
		// From row 7, 7 - row presses up reach the active row, e.g. 3 when it is row 4.
		for (int i = 7; i > row; i--) {
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		}
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(coin, panel.human_score);
		assertEquals(Integer.MIN_VALUE, panel.coinGrid[7][row]);
	}

	static String gameOverMessage() {
		// Runs the main thread's queued work so the game over dialog is shown before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void emptyNextLineEndsTheGameAndYesDealsANewBoard() throws Exception {
		ScallywagsRevenge game = newShortGame();
		GamePanel panel = game.gp;
		int row = panel.activeRow;
		// Column 3 is emptied, then only its coin in the active row is left, worth 5.
		Arrays.fill(panel.coinGrid[3], Integer.MIN_VALUE);
		panel.coinGrid[3][row] = 5;
		// Taking the last coin leaves the computer no move in column 3, so the game ends with the
		// computer still at 0 and the player at 5.
		tapCell(panel, 3, row);
		assertTrue(panel.gameOver);
		assertEquals(0, panel.cpu_score);

		String message = gameOverMessage();
		// The message is the winner text, one game over line, one closing line and the play-again
		// question, the parts separated by spaces.
		assertTrue(message.startsWith(game.getString(R.string.winner_human) + " "));
		assertTrue(message.endsWith(" " + game.getString(R.string.playagain_message)));
		for (int array : new int[] {R.array.gameover_messages, R.array.gameover_post_messages}) {
			assertTrue(Arrays.stream(game.getResources().getStringArray(array)).anyMatch(message::contains));
		}

		// Yes resets the game in the same activity: scores to 0 and a fully dealt grid.
		MenuTest.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertFalse(panel.gameOver);
		assertEquals(0, panel.human_score);
		for (int[] column : panel.coinGrid) {
			for (int coin : column) {
				assertNotEquals(Integer.MIN_VALUE, coin);
			}
		}
		assertFalse(game.isFinishing());
	}

	@Test
	public void winnerFollowsTheScoresAndNoClosesTheGame() throws Exception {
		ScallywagsRevenge game = newShortGame();
		GamePanel panel = game.gp;
		// The last dialog shown so far is the menu's length dialog; it must stay the latest if no
		// game over dialog appears.
		AlertDialog lengthDialog = ShadowAlertDialog.getLatestAlertDialog();
		// On a fresh board the active row is full, so this check ends nothing.
		panel.checkWinningState(GamePanel.CPU_PLAYER);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(panel.gameOver);
		assertEquals(lengthDialog, ShadowAlertDialog.getLatestAlertDialog());

		// Empties the active row so that every following check ends the game.
		for (int i = 0; i < 8; i++) {
			panel.coinGrid[i][panel.activeRow] = Integer.MIN_VALUE;
		}
		// Each entry: human score, computer score, expected winner text; 3 > -2 the player, -4 < 7
		// the computer, 6 = 6 a tie.
		int[][] scores = {{3, -2, R.string.winner_human}, {-4, 7, R.string.winner_cpu}, {6, 6, R.string.winner_tie}};
		for (int[] score : scores) {
			panel.human_score = score[0];
			panel.cpu_score = score[1];
			panel.checkWinningState(GamePanel.CPU_PLAYER);
			assertTrue(panel.gameOver);
			assertTrue(gameOverMessage().startsWith(game.getString(score[2]) + " "));
		}
		// No finishes the game activity.
		MenuTest.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void renderThreadOutlivesASurfaceThatCannotBeLocked() throws Exception {
		// Five lock attempts, each of which fails.
		CountDownLatch locks = new CountDownLatch(5);
		GamePanel panel = startGame(MenuTest.launchMenu(), 0).gp;
		showBoard(panel, new Screen() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				locks.countDown();
				return null;
			}
		});
		// The thread keeps retrying after null canvases, so all five come.
		assertTrue(locks.await(10, TimeUnit.SECONDS));
		assertTrue(panel.thread.isAlive());
	}

	@Test
	public void leavingTheScreenStopsTheGameAndComingBackResumesIt() throws Exception {
		GamePanel panel = startGame(MenuTest.launchMenu(), 0).gp;
		// The display takes its time over each frame, so the render thread is mostly mid-frame.
		showBoard(panel, new Screen() {
			@Override
			public void unlockCanvasAndPost(Canvas c) {
				try {
					// Each post takes 100 ms, so surfaceDestroyed below is most likely called
					// mid-frame.
					Thread.sleep(100);
				}
				catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		});
		// One take first, so the kept state differs from a fresh deal.
		tapCell(panel, 2, panel.activeRow);
		int[][] board = copy(panel.coinGrid);
		int[] state = {panel.activeRow, panel.human_score, panel.cpu_score};
		Thread thread = panel.thread;
		MediaPlayer music = panel.music, coin = panel.soundfx;
		assertTrue(music.isPlaying());
		panel.surfaceDestroyed(panel.surfaceHolder);
		// surfaceDestroyed has returned only after the render thread ended.
		assertFalse(thread.isAlive());
		// Both players are released, so the later players are new ones.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(coin).getState());

		// Recreating the surface keeps the board, the active row and both scores, and starts a new
		// thread and new music.
		panel.surfaceCreated(panel.surfaceHolder);
		assertTrue(Arrays.deepEquals(board, panel.coinGrid));
		assertTrue(Arrays.equals(state, new int[] {panel.activeRow, panel.human_score, panel.cpu_score}));
		assertTrue(panel.thread.isAlive());
		assertTrue(panel.music.isPlaying());
	}
}
