/*
 * Needs native graphics so the saved PNG holds real pixels. It prints the audio state and the
 * screen size so a run can be judged without assertions.
 */
package com.renrirex.framework2d;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import com.renrirex.framework2d.implementation.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts Main as Android would, with Robolectric as the device, and writes what the screen shows
 * to target/screen.png. Taps come from -Dtaps="x,y;x,y". The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception{
		// Sends android.util.Log output to standard output.
		ShadowLog.stream = System.out;
		// The host's part: Robolectric's MediaPlayer plays only media it has been told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		// Gives the loop time to add its first screen before any tap.
		Thread.sleep(2000);
		// The empty default splits into one blank entry, which is skipped. "100,100; 300,100"
		// gives two taps, with trim absorbing the spaces. A malformed pair fails the run with a
		// parse or index exception.
		for (String tap: System.getProperty("taps", "").split(";")){
			if (tap.isBlank())
				continue;
			String[] xy = tap.split(",");
			System.out.println("tap " + tap);
			ExampleTest.tap(main, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
		}
		Thread.sleep(2000);
		// Runs what the main looper had queued during the waits.
		shadowOf(Looper.getMainLooper()).idle();

		SoundPool soundPool = ExampleTest.field(main.getSound(), "soundPool");
		MediaPlayer player = ExampleTest.field(main.getMusic(), "mediaPlayer");
		System.out.println("SoundPool played sfxexample: " + shadowOf(soundPool).wasResourcePlayed(R.raw.sfxexample));
		System.out.println("MediaPlayer playing hiphoppiano: " + (player != null && player.isPlaying()));

		// Stops the loop first, so the buffer holds still while the view is drawn.
		controller.pause();
		View view = (View)main.getRenderer();
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// view.draw reaches onDraw, which stretches the buffer to the view's size.
		view.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")){
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + view.getWidth() + "x" + view.getHeight() + " written to target/screen.png");
		controller.stop().destroy();
	}
}
