/*
 * Covers the object pool's limit and release, the clearing of saved game data, and the FPS text
 * drawn on a canvas.
 */
package com.renrirex.framework2d.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renrirex.framework2d.classes.FPS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PoolDataFpsTest {

	@Test
	public void poolReusesUpToItsLimitAndReleaseEmptiesIt(){
		Pool<Object> pool = new Pool<Object>(Object::new, 2);
		Object first = pool.get();
		Object second = pool.get();
		assertNotSame(first, second);
		assertTrue(pool.add(first));
		// null is refused, and once two objects are held a third add is refused.
		assertFalse(pool.add(null));
		assertTrue(pool.add(second));
		assertFalse(pool.add(new Object()));
		// get hands back pooled objects before making new ones; here the first one added comes out
		// first.
		assertSame(first, pool.get());
		assertEquals(Arrays.asList(second), new ArrayList<Object>(pool.release()));
		assertEquals(0, pool.size());
	}

	@Test
	public void gameDataClearAndResetEmptyTheSaveFile(){
		Main main = Robolectric.buildActivity(Main.class).create().get();
		SharedPreferences prefs = main.getSharedPreferences(GameData.SAVE_PATH, Context.MODE_PRIVATE);
		// commit writes at once, so the file really holds a value before each clear.
		prefs.edit().putInt("level", 3).commit();
		main.getGameData().clear();
		assertTrue(prefs.getAll().isEmpty());
		prefs.edit().putInt("level", 4).commit();
		main.getGameData().reset();
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void fpsShowsTheCountOfTheLastFullSecond() throws Exception{
		// Starts in the first half of a second so both ticks below fall within the same second.
		while (System.currentTimeMillis() % 1000 > 500)
			Thread.sleep(5);
		long second = System.currentTimeMillis() / 1000;
		Main.CANVAS_WIDTH = 100;
		FPS fps = new FPS();
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 30, Main.CONFIG));
		fps.tick(canvas);
		fps.tick(canvas);
		while (System.currentTimeMillis() / 1000 == second)
			Thread.sleep(5);
		fps.tick(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// Event 1 is the second tick, still showing 0 as no full second has passed. Event 2, after
		// the boundary, shows 3, counting all three ticks.
		assertEquals("FPS:0", drawn.getDrawnTextEvent(1).text);
		assertEquals("FPS:3", drawn.getDrawnTextEvent(2).text);
	}
}
