package com.renrirex.framework2d.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.renrirex.androidframework.framework.AndroidGameData;
import com.renrirex.androidframework.framework.AndroidInputter;
import com.renrirex.androidframework.framework.AndroidMain;
import com.renrirex.androidframework.framework.AndroidMusicHandler;
import com.renrirex.androidframework.framework.AndroidRenderer;
import com.renrirex.androidframework.framework.AndroidScreen;
import com.renrirex.androidframework.framework.AndroidSoundHandler;

import java.util.ArrayList;

/**
 * The activity owns the renderer, input, audio and game data. Screens added or removed during a
 * frame are queued and applied in queueStep.
 */
public class Main extends Activity implements AndroidMain {
	private GameData gameData;
	private Renderer frameRenderer;
	private Inputter inputter;
	public static int FPS_MAX = 30;
	private SoundHandler sound;
	private MusicHandler music;
	
	private ArrayList<Screen> screens; // Current Screens
	private ArrayList<Screen> removalQueue; // Screens Removed at End of Loop
	private ArrayList<Screen> addQueue; // Screens Added at End of Loop
	
	public static Typeface DEFAULT_TYPEFACE; // DEFAULT TYPEFACE to use for text rendering (put into fonts folder of assets folder)
	
	public static int DEVICE_WIDTH; // Width dimension of LCD in pixels
	public static int DEVICE_HEIGHT; // Height dimension of LCD in pixels
	public static int CANVAS_WIDTH;
	public static int CANVAS_HEIGHT;
	public static float CANVAS_SCALE_X;
	public static float CANVAS_SCALE_Y;
	
	public static Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888; // Bitmap config (Higher color preference) RGB_565 = 16 bit, Lower quality. Faster ARGB_8888 = 32 bit, Higher Quality, Slower
	public static boolean ALLOW_ANTI_ALIASING = true; // Text is smooth, edge of shapes etc. Slower
	public static boolean ALLOW_DITHER = true; // Better color transitioning on backgrounds, edges etc. Slower
	public static int DEVICE_VERSION; // Android Version
	public static int AUDIO_STREAM_MAX = 2; // Audio Streams for simultaneous SoundEffect play
	public static Paint PAINT_TEXT_SMALL;
	public static Paint PAINT_TEXT_MEDIUM;
	public static Paint PAINT_TEXT_LARGE;
	
	public static int DEFAULT_CANVAS_WIDTH = 800;
	public static int DEFAULT_CANVAS_HEIGHT = 480;
	public static boolean RUN_NATIVE_RESOLUTION = true;
	
	public static int MS_DELAY;
	static{
		// Computed once when the class loads, so changing FPS_MAX later does not change it. 1000 /
		// 30 gives 33 ms by integer division.
		MS_DELAY = 1000 / FPS_MAX;
	}
	
	@Override
	protected void onCreate(Bundle savedInstance){
		super.onCreate(savedInstance);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        DEVICE_VERSION = android.os.Build.VERSION.SDK_INT;
        // The typeface must be loaded before getTextPaints, which puts it into every paint.
        DEFAULT_TYPEFACE = Typeface.createFromAsset(getAssets(), "fonts/GermaniaOne.ttf");
        
        getTextPaints();
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        DEVICE_WIDTH = dm.widthPixels;
        DEVICE_HEIGHT = dm.heightPixels;
        // With native resolution both scales are 1. Otherwise a 1280x720 device on the 800x480
        // canvas gives 1.6 and 1.5.
        CANVAS_WIDTH = (RUN_NATIVE_RESOLUTION) ? DEVICE_WIDTH : DEFAULT_CANVAS_WIDTH;
        CANVAS_HEIGHT = (RUN_NATIVE_RESOLUTION) ? DEVICE_HEIGHT : DEFAULT_CANVAS_HEIGHT; 
        // Inputter divides every touch by these values, so they must be set before touches arrive.
        CANVAS_SCALE_X = (float)DEVICE_WIDTH / (float)CANVAS_WIDTH;
        CANVAS_SCALE_Y = (float)DEVICE_HEIGHT / (float)CANVAS_HEIGHT;
        
        sound = new SoundHandler(this, true);
        music = new MusicHandler(this, true);
        
        frameRenderer = new Renderer(this);
        setContentView(frameRenderer);
        inputter = new Inputter(frameRenderer);
        
        frameRenderer.setInputter(inputter); // Set inputter on renderer for back press
        
        // The lists must exist before constructGame, because addScreen reads them.
        screens = new ArrayList<Screen>();
        removalQueue = new ArrayList<Screen>();
        addQueue = new ArrayList<Screen>();
		constructGame();
	}
	
	@Override
	public void constructGame(){
		gameData = new GameData(this);
		// addScreen only queues the screen. It joins the list at the next clearQueueAdd.
		Atlas.load(this);
		this.addScreen(Screen.ScreenID.EXAMPLE);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		frameRenderer.pause();
		inputter.pause();
		music.disableMusic();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		frameRenderer.resume();
		inputter.resume();
		music.enableMusic();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		gameData.save();
	}
	
	@Override
	public void stop(){
		this.finish();
	}
	
	@Override
	public void onBackPressed(){
		// The back event is only queued for the game loop, so the screens handle it in game.
		inputter.insertBackPressed();
	}
	
	/**
	 * Queues screen to be added to the end of the screen list at the end of the loop (if not already present).
	 * @param screen
	 */
	@Override
	public void addScreen(AndroidScreen screen) {
		// Only the live list is checked, so a screen can be queued twice. clearQueueAdd skips the
		// second copy.
		if (screens.indexOf(screen) == -1)
			addQueue.add((Screen)screen);
	}
	
	/**
	 * Adds screen at specified index of the screen list (if it wasn't previously added). Indices out of range are clamped to the list bounds.
	 * @param index
	 * @param screen
	 */
	@Override
	public void addScreenAt(int index, AndroidScreen screen) {
		// Inserts at once instead of queuing. Index -3 goes to the front and an index past the end
		// appends.
		if (screens.indexOf(screen) == -1){
			if (index < 0)
				screens.add(0, (Screen)screen);
			else if (index >= screens.size())
				screens.add((Screen)screen);
			else
				screens.add(index, (Screen)screen);
		}
	}
	
	/**
	 * Adds screen based on ScreenID at specified index of the screen list (if it wasn't previously added).
	 * @param index
	 * @param screenID
	 */
	public void addScreenAt(int index, Screen.ScreenID screenID) {
		AndroidScreen screen = createScreen(screenID);
		// A null screen from createScreen is ignored.
		if (screen != null)
			addScreenAt(index, screen);
	}
	
	/**
	 * Adds a Screen based on ScreenID and returns true upon success. False if screen reference is null.
	 * @param screenID
	 * @return
	 */
	public boolean addScreen(Screen.ScreenID screenID) {
		AndroidScreen screen = createScreen(screenID);
		if (screen == null)
			return false;
		this.addScreen(screen);
		return true;
	}
	
	/**
	 * Clears the current list of Screen objects
	 */
	@Override
	public void removeScreens(){
		screens.clear();
	}
	
	/**
	 * Creates a new Screen based on ScreenID and returns its reference
	 * @param screenID
	 * @return
	 */
	public AndroidScreen createScreen(Screen.ScreenID screenID){
		return screenID.createScreen(this);
	}
	
	/**
	 * Returns the index of the specified Screen reference within the ArrayList of screens or -1 if the screen does't exist within the ArrayList.
	 * @param screen
	 * @return
	 */
	@Override
	public int getScreenIndex(AndroidScreen screen){
		return screens.indexOf(screen);
	}
	
	/**
	 * Removes the first occurrence of a Screen reference from the ArrayList of screens
	 * @param screen
	 * @return
	 */
	@Override
	public boolean removeScreen(AndroidScreen screen){
		return screens.remove(screen);
	}
	
	/**
	 * Queues the removal of a Screen reference to the screens array at the end of the current frame loop. Screen must exists.
	 * @param screen
	 */
	@Override
	public void queueScreenRemoval(AndroidScreen screen){
		// A screen that is only in addQueue is not in the list yet, so this ignores it.
		if (screens.indexOf(screen) != -1)
			removalQueue.add((Screen)screen);
	}
	
	/**
	 * Queues the adding of a Screen reference to the screens array at the end of the current frame loop. Screen must not currently exist.
	 * @param screen
	 */
	@Override
	public void queueScreenAddition(AndroidScreen screen){
		// Nothing is checked here. Screens already present are skipped when the queue is applied.
		addQueue.add((Screen)screen);
	}
	
	/**
	 * Clears the queued removal and addition lists if they contain Screen references (called at end of frame loop)
	 */
	public void queueStep(){
		// Removals run before additions, so a screen removed and re-added in the same frame ends
		// up last.
		clearQueueRemoval();
		clearQueueAdd();
	}
	
	/**
	 * Clears the queued removal list if it contains Screen references (called at end of frame loop)
	 */
	@Override
	public void clearQueueRemoval(){
		if (removalQueue.size() > 0){
			for(Screen screen: removalQueue){
				screens.remove(screen);
			}
			removalQueue.clear();
		}
	}
	
	/**
	 * Clears the queued addition list if it contains Screen references (called at end of frame loop)
	 */
	public void clearQueueAdd(){
		if (addQueue.size() > 0){
			for(Screen screen: addQueue){
				if (screens.indexOf(screen) == -1)
					screens.add(screen);
			}
			addQueue.clear();
		}
	}
	
	/**
	 * Removes a Screen reference at a specified index and returns the reference
	 * @param index
	 * @return
	 */
	@Override
	public AndroidScreen removeScreenAt(int index){
		// An invalid index throws IndexOutOfBoundsException.
		return screens.remove(index);
	}
	
	/**
	 * Returns the current Screen list/array
	 * @return
	 */
	public ArrayList<Screen> getScreens(){
		return screens;
	}
	
	/**
	 * Returns the current Inputter instance
	 * @return
	 */
	@Override
	public AndroidInputter getInputter(){
		return inputter;
	}
	
	/**
	 * Returns the current Music Player instance
	 * @return
	 */
	@Override
	public AndroidMusicHandler getMusic(){
		return music;
	}
	
	/**
	 * Returns the current Sound instance
	 * @return
	 */
	@Override
	public AndroidSoundHandler getSound(){
		return sound;
	}
	
	/**
	 * Returns the current GameData instance
	 * @return
	 */
	@Override
	public AndroidGameData getGameData(){
		return gameData;
	}
	
	@Override
	public AndroidRenderer getRenderer(){
		return frameRenderer;
	}
	
	/**
	 * Switches all current screens with a new screen.
	 * @param screen
	 */
	public void switchScreen(Screen.ScreenID screen){
		switchScreen(screen.createScreen(this));
	}
	
	/**
	 * Switches all current screens with a new screen.
	 * @param screen
	 */
	public void switchScreen(Screen screen){
		for(Screen s: screens){
			s.remove();
		}
		screen.add();
	}
	
	private void getTextPaints(){
		Paint smallPaint = new Paint();
		smallPaint.setAntiAlias(ALLOW_ANTI_ALIASING);
		// Dither is on if either flag is set.
		smallPaint.setDither((ALLOW_DITHER) || (ALLOW_ANTI_ALIASING));
		smallPaint.setTextAlign(Paint.Align.CENTER);
		smallPaint.setTypeface(DEFAULT_TYPEFACE);
		smallPaint.setColor(Color.WHITE);
		smallPaint.setAlpha(225);
		smallPaint.setTextSize(28f);
		// Copies keep every setting of smallPaint. Only the text size differs: 28, 34 and 40.
		Paint mediumPaint = new Paint(smallPaint);
		mediumPaint.setTextSize(34f);
		Paint largePaint = new Paint(smallPaint);
		largePaint.setTextSize(40f);
		PAINT_TEXT_SMALL = smallPaint;
		PAINT_TEXT_MEDIUM = mediumPaint;
		PAINT_TEXT_LARGE = largePaint;
	}
	
}
