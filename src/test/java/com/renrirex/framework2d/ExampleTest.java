/*
 * Drives the whole app under Robolectric with the real game loop running on its own thread. Taps
 * go to the renderer view, and the test waits until the loop has drained them. It then reads the
 * handlers' private SoundPool and MediaPlayer by reflection. The static helpers are reused by
 * Launch and the implementation tests.
 */
package com.renrirex.framework2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.renrirex.framework2d.implementation.Image;
import com.renrirex.framework2d.implementation.Main;
import com.renrirex.framework2d.screens.Example;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void start(){
		// Every data source reports 2000 ms of media and no preparation delay, so the shadow
		// MediaPlayer can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	@After
	public void end(){
		// Pausing first joins the loop thread, so no frame runs once the activity is destroyed.
		controller.pause().stop().destroy();
	}

	/** Reads a private field, such as the handlers' SoundPool and MediaPlayer. */
	public static <T> T field(Object owner, String name) throws Exception{
		// Looks only at the runtime class's own fields; an inherited one gives
		// NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		@SuppressWarnings("unchecked") T value = (T)f.get(owner);
		return value;
	}

	/** Waits on the test thread for the game loop, up to two seconds. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException{
		// 200 polls of 10 ms give about two seconds; the final check lets a condition met during
		// the last sleep still pass.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		return condition.getAsBoolean();
	}

	/** A finger down and up on the renderer view, as the device reports them. */
	public static void tap(Main main, int x, int y){
		View view = (View)main.getRenderer();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void tapAndWait(int x, int y) throws Exception{
		tap(main, x, y);
		// dispatchTouchEvent queues both events at once, so an empty list means a frame has taken
		// and dispatched them. The list is read under its own lock, as frame does.
		assertTrue(waitFor(() -> { synchronized(main.getInputter().getEvents()){ return main.getInputter().getEvents().isEmpty(); } }));
	}

	private SoundPool soundPool() throws Exception{
		return field(main.getSound(), "soundPool");
	}

	private MediaPlayer player() throws Exception{
		return field(main.getMusic(), "mediaPlayer");
	}

	@Test
	public void startsWithExampleWhoseImageMovesTurnsAndGrows() throws Exception{
		// Main starts with no screens and adds Example on the loop's first queueStep, hence the
		// wait.
		assertTrue(waitFor(() -> main.getScreens().size() == 1));
		assertTrue(main.getScreens().get(0) instanceof Example);
		Image image = (Image)main.getScreens().get(0).getImageAt(0);
		assertTrue(waitFor(() -> image.rotationDegrees >= 3f));
		assertTrue(image.position.x > 0f && image.position.y > 0f);
		assertTrue(image.scale.x > 1f);
	}

	@Test
	public void playSoundButtonPlaysTheEffect() throws Exception{
		tapAndWait(100, 100);
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.sfxexample));
		// A null player means no music was ever started.
		assertNull(player());
	}

	@Test
	public void playMusicButtonStartsTheTrack() throws Exception{
		tapAndWait(300, 100);
		assertTrue(player().isPlaying());
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.sfxexample));
	}

	@Test
	public void tapOutsideTheButtonsPlaysNothing() throws Exception{
		tapAndWait(260, 100);
		tapAndWait(100, 200);
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.sfxexample));
		assertNull(player());
	}

	@Test
	public void backLeavesTheExample() throws Exception{
		main.onBackPressed();
		assertTrue(waitFor(main::isFinishing));
	}

	@Test
	public void pauseStopsLoopAndMusicAndResumeRestartsBoth() throws Exception{
		tapAndWait(300, 100);
		// Advances the main looper by 500 ms, which moves the playing track to 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		controller.pause();
		assertNull(player());
		Image image = (Image)main.getScreens().get(0).getImageAt(0);
		float rotation = image.rotationDegrees;
		// With the loop joined, the rotation must not change during this sleep.
		Thread.sleep(150);
		assertEquals(rotation, image.rotationDegrees, 0f);

		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player().isPlaying());
		// The rebuilt player resumes at the position saved when the activity paused.
		assertEquals(500, player().getCurrentPosition());
		assertTrue(waitFor(() -> image.rotationDegrees > rotation));
	}
}
