package ca.synovan.scallywagsrevenge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.admob.android.ads.AdView;

import java.util.Random;

/**
 * Board view for the coin game. coinGrid is indexed [column][row], and a taken coin is stored as
 * Integer.MIN_VALUE.
 */
public class GamePanel extends SurfaceView implements SurfaceHolder.Callback
{
    SurfaceHolder surfaceHolder;
    AdView ads;
    
    //Image data
    Resources res;
    Bitmap background;
    /**
     * Indexes 1..11 hold coin images for values of 1..11. Index 0 is never loaded.
     */
    Bitmap[] positiveCoins = new Bitmap[12];
    Bitmap[] negativeCoins = new Bitmap[12];
    Bitmap[] gleam = new Bitmap[4];
    /**
     * Indexes 0..9 are digit images and index 10 is the minus sign.
     */
    Bitmap[] numbers = new Bitmap[11];
    
    MediaPlayer music, soundfx;
    boolean soundEnabled, musicEnabled, vibrationEnabled;
    Vibrator vibrator;
    
    static final int VIBRATE_DURATION = 40;
	
    Paint paint = new Paint();
    /**
     * Rows are drawn this many pixels down, below the two score lines drawn at y=8 and y=60.
     */
    static final int Y_OFFSET = 112;
    static final int ANIMATION_DELAY = 400;
    
    //Animation variables!
    Canvas myCanvas;
    int[] animationFrame;
    int animationCycle;
    GameThread thread;
    long lastTimeMs = -1;
    boolean firstRun;
    
    //Define constants here for your small, medium, and big games
    //These include grid size, initial row, and the size of the coins.
    static final int SHORT_GRID = 8;
    static final int SHORT_START = 4;
    static final int SHORT_COIN = 40;
    
    static final int MEDIUM_GRID = 12;
    static final int MEDIUM_START = 6;
    static final int MEDIUM_COIN = 26;
    
    static final int LONG_GRID = 16;
    static final int LONG_START = 8;
    static final int LONG_COIN = 20;
    
    //The program must know how big to make the game, based on which length option was selected.
    static final int SHORT_LENGTH = 0;
    static final int MEDIUM_LENGTH = 1;
    static final int LONG_LENGTH = 2;
    
    //The game can be played either by human or computer
    static final int HUMAN_PLAYER = 0;
    static final int CPU_PLAYER = 1;
    
    //The grid is 2 dimensions
    int[][] coinGrid;
    int grid_size, coin_size, activeRow, activeColumn, activePlayer, cursorX, cursorY;
    int human_score, cpu_score;
    boolean gameOver;
    Handler myHandler;
    int gameLength;
    Random randomNumber = new Random();
    
    //Fake touch event built from the dpad cursor position
    MotionEvent dpadEvent;

	
    public GamePanel(Context context) 
    {
        super(context);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true);
    }
    
    public GamePanel(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true);
    }
    
    public GamePanel(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true);
    }
    
    public void setGameLength(int length)
    {
    	gameLength = length;
    }
    
    public void setHandler(Handler h)
    {
    	myHandler = h;
    }
    
    /**
     * Fills the grid, puts the cursor in the middle of the start row, and zeroes the scores.
     * init() must have set grid_size, coinGrid and activeRow first.
     */
    public void reset()
    {
        //Instantiate a random grid of values
    	//Instantiating the grid happens in init() but resetting the values happens here.
    	for(int y = 0; y < grid_size; y++)
    	{
    		for(int x = 0; x < grid_size; x++)
    		{
    			//The value is positive or negative
    			if(randomNumber.nextInt(2) == 0)
        		{
    				// nextInt(11)-11 gives -11..-1. Zero is never produced, so every cell is a
    				// drawable coin.
    				coinGrid[x][y] = randomNumber.nextInt(11) - 11;
        		}
    			else
    			{
    				// nextInt(11)+1 gives 1..11, which matches positiveCoins indexes.
    				coinGrid[x][y] = randomNumber.nextInt(11) + 1;
    			}
    		}
    	}
	
    	//Instantiate the cursor
    	cursorX = grid_size / 2;
    	// Example: a grid of 8 puts the cursor at column 4 of row 4.
    	cursorY = activeRow;

    	activeColumn = 0;
    	activePlayer = HUMAN_PLAYER;
    	human_score = 0;
    	cpu_score = 0;
    	gameOver = false;
    }
  
    /**
     * Sizes the board for gameLength and reads the user settings. The switch has no default, so
     * gameLength must be one of the three *_LENGTH values or coinGrid stays null. Once a board is
     * dealt, a new surface only gets a new render thread, and the game under way is kept.
     */
    public void init()
    {
    	thread = new GameThread(surfaceHolder, this);
    	firstRun = true;
    	
    	if(coinGrid != null)
    	{
    		thread.setRunning(true);
    		return;
    	}
    	
    	//Set up the grid, coin size, and active row according to the length selection
    	switch(gameLength)
    	{
			case SHORT_LENGTH:
				
				coinGrid = new int[SHORT_GRID][SHORT_GRID];
				grid_size = SHORT_GRID;
				coin_size = SHORT_COIN;
				activeRow = SHORT_START;

				break;
		
			case MEDIUM_LENGTH:

				coinGrid = new int[MEDIUM_GRID][MEDIUM_GRID];
				grid_size = MEDIUM_GRID;
				coin_size = MEDIUM_COIN;
				activeRow = MEDIUM_START;

				break;
			
			case LONG_LENGTH:
			
				coinGrid = new int[LONG_GRID][LONG_GRID];
				grid_size = LONG_GRID;
				coin_size = LONG_COIN;
				activeRow = LONG_START;
				
				break;
    	}
		
    	//Determine what settings the user has selected for sound, music, and vibration
    	soundEnabled = Settings.getSounds(this.getContext());
    	musicEnabled = Settings.getMusic(this.getContext());
    	vibrationEnabled = Settings.getVibration(this.getContext());
    	
    	//Sets up the paint for the cursor outline
    	paint.setARGB(255, 0, 255, 0);
    	paint.setStyle(Paint.Style.STROKE);
    	
    	//Setup the vibrator to vibrate if vibrate is on
    	if(vibrationEnabled){vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);}
    	
        //Instantiate the array holding the current animation frame
    	animationFrame = new int[grid_size];
    	for(int i = 0; i < grid_size; i++)
    	{
    		animationFrame[i] = randomNumber.nextInt(4);
    	}
    	animationCycle = 0;
    	
    	reset();
    	
        //start the thread
        thread.setRunning(true);
    }
	
    //This function loads all the sounds (music and soundfx)
    private void loadSounds()
    {
    	//Setup music and sound
    	if(musicEnabled){music = MediaPlayer.create(this.getContext(), R.raw.music);}
    	if(soundEnabled){soundfx = MediaPlayer.create(this.getContext(), R.raw.coin);}
    }
    
    //This function loads all the images used in this game
    //When displayed, the game simply chooses which bitmaps to draw and in what places
    private void loadImages()
    {
    	//Now, load all the images.
    	res = getResources();
        background = BitmapFactory.decodeResource(res, R.drawable.background);
        gleam[0] = BitmapFactory.decodeResource(res, R.drawable.gleam01);
        gleam[1] = BitmapFactory.decodeResource(res, R.drawable.gleam02);
        gleam[2] = BitmapFactory.decodeResource(res, R.drawable.gleam03);
        gleam[3] = BitmapFactory.decodeResource(res, R.drawable.gleam04);
        positiveCoins[1] = BitmapFactory.decodeResource(res, R.drawable.positivecoin01);
        positiveCoins[2] = BitmapFactory.decodeResource(res, R.drawable.positivecoin02);
        positiveCoins[3] = BitmapFactory.decodeResource(res, R.drawable.positivecoin03);
        positiveCoins[4] = BitmapFactory.decodeResource(res, R.drawable.positivecoin04);
        positiveCoins[5] = BitmapFactory.decodeResource(res, R.drawable.positivecoin05);
        positiveCoins[6] = BitmapFactory.decodeResource(res, R.drawable.positivecoin06);
        positiveCoins[7] = BitmapFactory.decodeResource(res, R.drawable.positivecoin07);
        positiveCoins[8] = BitmapFactory.decodeResource(res, R.drawable.positivecoin08);
        positiveCoins[9] = BitmapFactory.decodeResource(res, R.drawable.positivecoin09);
        positiveCoins[10] = BitmapFactory.decodeResource(res, R.drawable.positivecoin10);
        positiveCoins[11] = BitmapFactory.decodeResource(res, R.drawable.positivecoin11);
        
        negativeCoins[1] = BitmapFactory.decodeResource(res, R.drawable.negativecoin01);
        negativeCoins[2] = BitmapFactory.decodeResource(res, R.drawable.negativecoin02);
        negativeCoins[3] = BitmapFactory.decodeResource(res, R.drawable.negativecoin03);
        negativeCoins[4] = BitmapFactory.decodeResource(res, R.drawable.negativecoin04);
        negativeCoins[5] = BitmapFactory.decodeResource(res, R.drawable.negativecoin05);
        negativeCoins[6] = BitmapFactory.decodeResource(res, R.drawable.negativecoin06);
        negativeCoins[7] = BitmapFactory.decodeResource(res, R.drawable.negativecoin07);
        negativeCoins[8] = BitmapFactory.decodeResource(res, R.drawable.negativecoin08);
        negativeCoins[9] = BitmapFactory.decodeResource(res, R.drawable.negativecoin09);
        negativeCoins[10] = BitmapFactory.decodeResource(res, R.drawable.negativecoin10);
        negativeCoins[11] = BitmapFactory.decodeResource(res, R.drawable.negativecoin11);
        
        numbers[0] = BitmapFactory.decodeResource(res, R.drawable.n0);
        numbers[1] = BitmapFactory.decodeResource(res, R.drawable.n1);
        numbers[2] = BitmapFactory.decodeResource(res, R.drawable.n2);
        numbers[3] = BitmapFactory.decodeResource(res, R.drawable.n3);
        numbers[4] = BitmapFactory.decodeResource(res, R.drawable.n4);
        numbers[5] = BitmapFactory.decodeResource(res, R.drawable.n5);
        numbers[6] = BitmapFactory.decodeResource(res, R.drawable.n6);
        numbers[7] = BitmapFactory.decodeResource(res, R.drawable.n7);
        numbers[8] = BitmapFactory.decodeResource(res, R.drawable.n8);
        numbers[9] = BitmapFactory.decodeResource(res, R.drawable.n9);
        numbers[10] = BitmapFactory.decodeResource(res, R.drawable.negative);
        
        //All bitmaps are technically created at full size, so if you're on small board, no scaling
        if(gameLength != SHORT_LENGTH)
    	{
    		Matrix matrix = new Matrix();
    		// Example: medium scales by 26/40 = 0.65 and long by 20/40 = 0.5.
    		matrix.postScale((float)coin_size/SHORT_COIN, (float)coin_size/SHORT_COIN);
            
    		positiveCoins[1] = Bitmap.createBitmap(positiveCoins[1], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[2] = Bitmap.createBitmap(positiveCoins[2], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[3] = Bitmap.createBitmap(positiveCoins[3], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[4] = Bitmap.createBitmap(positiveCoins[4], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[5] = Bitmap.createBitmap(positiveCoins[5], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[6] = Bitmap.createBitmap(positiveCoins[6], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[7] = Bitmap.createBitmap(positiveCoins[7], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[8] = Bitmap.createBitmap(positiveCoins[8], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[9] = Bitmap.createBitmap(positiveCoins[9], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[10] = Bitmap.createBitmap(positiveCoins[10], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            positiveCoins[11] = Bitmap.createBitmap(positiveCoins[11], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            
            negativeCoins[1] = Bitmap.createBitmap(negativeCoins[1], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[2] = Bitmap.createBitmap(negativeCoins[2], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[3] = Bitmap.createBitmap(negativeCoins[3], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[4] = Bitmap.createBitmap(negativeCoins[4], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[5] = Bitmap.createBitmap(negativeCoins[5], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[6] = Bitmap.createBitmap(negativeCoins[6], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[7] = Bitmap.createBitmap(negativeCoins[7], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[8] = Bitmap.createBitmap(negativeCoins[8], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[9] = Bitmap.createBitmap(negativeCoins[9], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[10] = Bitmap.createBitmap(negativeCoins[10], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            negativeCoins[11] = Bitmap.createBitmap(negativeCoins[11], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            
            gleam[0] = Bitmap.createBitmap(gleam[0], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            gleam[1] = Bitmap.createBitmap(gleam[1], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            gleam[2] = Bitmap.createBitmap(gleam[2], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);
            gleam[3] = Bitmap.createBitmap(gleam[3], 0,0, SHORT_COIN, SHORT_COIN, matrix, true);

    	}
    	
    }
    
    /**
     * Render loop: locks the surface canvas, advances the animation and draws, until
     * setRunning(false).
     */
    class GameThread extends Thread
    {
        private SurfaceHolder _surfaceHolder;
        private GamePanel _panel;
        private volatile boolean _run = false;

        public GameThread(SurfaceHolder surfaceHolder, GamePanel panel)
        {
                _surfaceHolder = surfaceHolder;
                _panel = panel;
        }

        public void setRunning(boolean run) 
        {
                _run = run;
        }
        
        public boolean isRunning() 
        {
                return _run;
        }

        @Override
        public void run() 
        {
        	Canvas c;
                while (_run) 
                {
                        c = null;
                        try 
                        {
                                c = _surfaceHolder.lockCanvas(null);
                                updateGame(c);
                        } 
                        finally 
                        {
                                // do this in a finally so the canvas is always posted, even if drawing throws
                                if (c != null) 
                                {
                                        _surfaceHolder.unlockCanvasAndPost(c);
                                }
                        }
                }
        }

        /**
         * The first call only records the time and draws nothing.
         */
        public void updateGame(Canvas c)
        {
        	long curTime = System.currentTimeMillis();

    		if (lastTimeMs < 0)
    		{
    			lastTimeMs = curTime;
    		}
    		else
    		{
    			int elapsedTimeMs = (int)(curTime - lastTimeMs);
    			lastTimeMs = curTime;

    			animationCycle += elapsedTimeMs;
    			
    			// At most one frame step per call, even if more than ANIMATION_DELAY ms have
    			// passed. The leftover time carries into the next cycle.
    			if (animationCycle > ANIMATION_DELAY)
    			{
    				animationCycle -= ANIMATION_DELAY;

    				for(int i = 0; i < grid_size; i++)
    				{
    					animationFrame[i]++;
    					// Frames wrap 0..3 to match the four gleam images.
    					if (animationFrame[i] > 3)
    					{
    						animationFrame[i] = 0;
    					}
    				}
    			}
    			
    			// The canvas is null while the surface is gone or not ready; nothing is drawn then.
    			if (c != null)
    			{
    				_panel.onDraw(c);
    			}
    		}

        }
    }

    protected void onDraw(Canvas canvas) 
    {
        int i, x, y;
        String h_score, c_score;
        
        canvas.drawBitmap(background, 0, 0, null);
        
        //Draw the coins in the grid
        for(y = 0; y < grid_size; y++)
    	{
    		for(x = 0; x < grid_size; x++)
    		{
    			//All coins with value greater than 0 are positive
    			if(coinGrid[x][y] > 0)
        		{
    				canvas.drawBitmap(positiveCoins[coinGrid[x][y]], x * coin_size, (y * coin_size) + Y_OFFSET, null);
        		}
    			else if(coinGrid[x][y] < 0 && coinGrid[x][y] != Integer.MIN_VALUE)
    			{
    				canvas.drawBitmap(negativeCoins[-coinGrid[x][y]], x * coin_size, (y * coin_size) + Y_OFFSET, null);
    			}
    		}
    	}
        
        //Draw the gleam on each of the active coins
        if(activePlayer == HUMAN_PLAYER)
        {
        	for(i = 0; i < grid_size; i++)
        	{
        		if(coinGrid[i][activeRow] != Integer.MIN_VALUE)
        		{
        			canvas.drawBitmap(gleam[animationFrame[i]], i * coin_size, (activeRow * coin_size) + Y_OFFSET, null);
        		}
        	}
        }
        else
        {
        	for(i = 0; i < grid_size; i++)
        	{
        		if(coinGrid[activeColumn][i] != Integer.MIN_VALUE)
        		{
        			canvas.drawBitmap(gleam[animationFrame[i]], activeColumn * coin_size, (i * coin_size) + Y_OFFSET, null);
        		}
        	}
        }
        
        //This is where score drawing begins
        //It is tricky because the scores must be drawn as their  number images which can only be done one char at a time
        //Convert the ints to Strings so they can be translated to images char by char
        h_score = Integer.toString(human_score);
        c_score = Integer.toString(cpu_score);

        // Each character is 30 pixels apart from x=120. Example: -12 draws minus, 1 and 2 at
        // x=120, 150 and 180.
        for(i = 0; i<h_score.length(); i++)
        {
        	if(h_score.charAt(i) == '-')
        	{
        		canvas.drawBitmap(numbers[10], (i * 30) + 120, 8, null);
        	}
        	else
        	{
        		canvas.drawBitmap(numbers[Integer.parseInt(String.valueOf(h_score.charAt(i)))], 
        						(i * 30) + 120, 8, null);
        	}
        }
        
        for(i = 0; i<c_score.length(); i++)
        {
        	if(c_score.charAt(i) == '-')
        	{
        		canvas.drawBitmap(numbers[10], (i * 30) + 120, 60, null);
        	}
        	else
        	{
        		canvas.drawBitmap(numbers[Integer.parseInt(String.valueOf(c_score.charAt(i)))], 
        						(i * 30) + 120, 60, null);
        	}
        }

        //Outline the human's current selection with a green rectangle
        canvas.drawRect(cursorX * coin_size, 
        				(cursorY * coin_size) + Y_OFFSET, 
        				(cursorX * coin_size) + coin_size - 1, 
        				(cursorY * coin_size) + coin_size - 1 + Y_OFFSET, 
        				paint);
        
    }
    
    /**
     * A human move takes the tapped coin from activeRow, adds its value to the human score, and
     * makes its column the CPU's line. The CPU then replies in the same call.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
    	int tapped_column, tapped_row;
    	
    	//If the game is over, ignore input here
    	if(gameOver)
    	{
    		return super.onTouchEvent(event);
    	}
    	//Take user input only if they are pushing the screen
    	if(event.getAction() != MotionEvent.ACTION_DOWN)
    	{
    		return super.onTouchEvent(event);
    	}
    	//Take user input only if they are human. CPU activity is triggered by human events.
    	if(activePlayer != HUMAN_PLAYER)
    	{
    		return super.onTouchEvent(event);
    	}
		//Determine the coins tapped
		tapped_column = (int)(event.getX() / coin_size);
		// Maps pixels to a cell. Example: with coin_size 40, a tap at (90, 200) gives column 2,
		// row 2.
		tapped_row = (int)((event.getY() - Y_OFFSET) / coin_size);
		//Take human input if it is valid according to the game rules
		if(tapped_row != activeRow || tapped_column >= grid_size
				|| coinGrid[tapped_column][tapped_row] == Integer.MIN_VALUE)
		{
			// The tap is consumed but the CPU does not move.
			return true;
		}
		else
		{
			cursorX = tapped_column;
			cursorY = tapped_row;
			human_score += coinGrid[tapped_column][tapped_row];
			coinGrid[tapped_column][tapped_row] = Integer.MIN_VALUE;
			activeColumn = tapped_column;
			activePlayer = CPU_PLAYER;
			if(vibrationEnabled){vibrator.vibrate(VIBRATE_DURATION);}
			if(soundEnabled){soundfx.seekTo(0);soundfx.start();}
			
			// Checks whether the CPU's column still has a coin. If not, gameOver is set and
			// cpuNextMove() does nothing.
			checkWinningState(HUMAN_PLAYER);
			
			// This pause runs before the CPU reply, so the human's pick is on screen before the
			// CPU's.
			try {Thread.sleep(500);} catch (InterruptedException e) { e.printStackTrace(); }
		}
		
		cpuNextMove();
    	
		return true;
    }
    
    //Proceeds to greedyMove() and then checks winning state
    public void cpuNextMove()
    {
    	//Currently this always takes the greedy move
    	if(!gameOver)
    	{
			greedyMove();
			activePlayer = HUMAN_PLAYER;
			if(soundEnabled){soundfx.seekTo(0);soundfx.start();}
			
			//Move the cursor back to the center to avoid confusing the user when the coin selections
			//move from one row/column to the next
			cursorX = grid_size / 2;
			cursorY = activeRow;
			
			checkWinningState(CPU_PLAYER);
    	}
    }
    
	//The player is a parameter because it is also possible for the game to implicitly
    //check if the current player just made the last move in the row or column which will decide a winner
	public void checkWinningState(int player)
	{
		int i;
		
		//This flag is only false if it is not a winning state
		gameOver = true;
		
		//Loop through the coinGrid. If we never hit a valid coin, game over.
		if(player == HUMAN_PLAYER)
		{
			//Search vertically in the active column
			for(i = 0; i < grid_size; i++)
			{
				if(coinGrid[activeColumn][i] != Integer.MIN_VALUE)
				{
					gameOver = false;
					break;
				}
			}
		}
		else // player == CPU_PLAYER
		{
			//Search horizontally in the active row
			for(i = 0; i < grid_size; i++)
			{
				if(coinGrid[i][activeRow] != Integer.MIN_VALUE)
				{
					gameOver = false;
					break;
				}
			}	
		}
		
		if(gameOver)
		{
	        String winner;
	        
	        //Determine a winner
	        if(human_score > cpu_score)
	        {
	        	winner = "human";
	        }
	        else if(human_score < cpu_score)
	        {
	        	winner = "cpu";
	        }
	        else // human_score == cpu_score
	        {
	        	winner = "draw";
	        }
	        
	        //Send the name of the winner to the handler in the message bundle
            Bundle bundle = new Bundle();
            bundle.putString("winner", winner);
            Message msg = myHandler.obtainMessage();
            msg.setData(bundle);
            myHandler.sendMessage(msg);
		}
		
	}
	
	//This is the greedy strategy which will always take the most valuable coin in the active column
	public void greedyMove()
	{
		int highestValue = coinGrid[activeColumn][0];
		
		//Determine the highest value coin in the vertical direction of the active column
		for(int i = 1; i < grid_size; i++)
		{
			if(coinGrid[activeColumn][i] > highestValue)
			{
				highestValue = coinGrid[activeColumn][i];
			}
		}
		//Remove the highest valued coin from the grid
		for(int i = 0; i < grid_size; i++)
		{
			if(coinGrid[activeColumn][i] == highestValue)
			{
				coinGrid[activeColumn][i] = Integer.MIN_VALUE;
				// The CPU's chosen row becomes the human's next row.
				activeRow = i;
				break;
			}
		}
		//Update cpu score with taken coin
		cpu_score += highestValue;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(gameOver)
		{
			return true;
		}
		
        switch (keyCode) 
        {
        	//Cursor movement up
            case KeyEvent.KEYCODE_DPAD_UP:
                if (cursorY > 0) 
                {
                    cursorY -= 1;
                }
                return true;
                
            //Cursor movement down
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (cursorY < (grid_size - 1)) 
                {
                	cursorY += 1;
                }
                return true;
                
            //Cursor movement right
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (cursorX < (grid_size - 1)) 
                {
                    cursorX += 1;
                }
                return true;
                
            //Cursor movement left
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (cursorX > 0) 
                {
                    cursorX -= 1;
                }
                return true;
                
            //Dpad down, create a fake MotionEvent and pass it to onTouchEvent() for a selection
            case KeyEvent.KEYCODE_DPAD_CENTER:
            	// Builds a tap at the top-left pixel of the cursor cell, which maps back to
            	// cursorX and cursorY in onTouchEvent().
            	dpadEvent = MotionEvent.obtain(1,1,MotionEvent.ACTION_DOWN,cursorX * coin_size, 
            								  (cursorY * coin_size) + Y_OFFSET, 0);
            	onTouchEvent(dpadEvent);
                // Unlike the arrow keys, this also passes the key on to the superclass.
                break;
                
        }
        return super.onKeyDown(keyCode, event);
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		
	}

	/**
	 * init() runs first because loadSounds() and loadImages() use the settings and sizes it sets.
	 * init() also resets firstRun to true, so the thread it just made is started here.
	 */
	public void surfaceCreated(SurfaceHolder holder)
	{
		init();
		loadSounds();
		loadImages();
		if (firstRun) 
        {
            thread.start();
            firstRun = false;
        }
        if(musicEnabled){music.setLooping(true); music.start();}
	}

	public void surfaceDestroyed(SurfaceHolder holder) 
	{
        // Ends the render loop and waits for its current pass, so nothing draws on the surface
        // once it is gone. The players are released here, as surfaceCreated() makes new ones.
        thread.setRunning(false);
        try {thread.join();} catch (InterruptedException e) { e.printStackTrace(); }
        if(musicEnabled){music.stop(); music.release();}
        if(soundEnabled){soundfx.release();}
	}

}
