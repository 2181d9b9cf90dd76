/*
 * Each test checks the list after calling queueStep. That call applies queued removals, then
 * additions, and its first call adds Example.
 */
package com.renrirex.framework2d.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renrirex.framework2d.screens.Example;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Main's screen list, driven frame by frame without the game loop. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
	private Main main;
	private TestScreen a, b, c;

	@Before
	public void create(){
		main = Robolectric.buildActivity(Main.class).create().get();
		a = new TestScreen(main);
		b = new TestScreen(main);
		c = new TestScreen(main);
	}

	@Test
	public void addScreenQueuesUntilTheFrameEndsAndNeverAddsTwice(){
		assertTrue(main.getScreens().isEmpty());
		main.queueStep();
		assertTrue(main.getScreens().get(0) instanceof Example);
		main.removeScreens();
		// addScreen only queues. A screen queued twice, or queued while already listed, ends up
		// listed once.
		main.addScreen(a);
		main.addScreen(a);
		assertTrue(main.getScreens().isEmpty());
		main.queueStep();
		main.addScreen(a);
		main.queueStep();
		assertEquals(Arrays.asList(a), main.getScreens());
	}

	@Test
	public void addScreenAtInsertsAtOnceAndClampsTheIndex(){
		// Trace: 5 clamps to the end, giving [a]; -3 clamps to 0, giving [b, a]; c at 1 gives [b,
		// c, a]; a, already listed, is not moved.
		main.addScreenAt(5, a);
		main.addScreenAt(-3, b);
		main.addScreenAt(1, c);
		main.addScreenAt(0, a);
		assertEquals(Arrays.asList(b, c, a), main.getScreens());
		assertEquals(1, main.getScreenIndex(c));
		assertTrue(main.removeScreen(c));
		assertFalse(main.removeScreen(c));
		assertEquals(-1, main.getScreenIndex(c));
		assertSame(b, main.removeScreenAt(0));
		assertEquals(Arrays.asList(a), main.getScreens());
	}

	@Test
	public void queuedRemovalsIgnoreUnlistedScreensAndRunBeforeAdditions(){
		// Drops the queued Example addition so only these screens take part.
		main.clearQueueAdd();
		main.removeScreens();
		main.addScreenAt(0, a);
		main.addScreenAt(1, b);
		// c is queued for removal before it is listed, so the step leaves it in place; a is
		// removed, then re-added at the end.
		main.queueScreenRemoval(c);
		main.addScreenAt(2, c);
		main.queueScreenRemoval(a);
		main.queueScreenAddition(a);
		main.queueStep();
		assertEquals(Arrays.asList(b, c, a), main.getScreens());
	}

	@Test
	public void switchScreenReplacesEveryScreenAtTheEndOfTheFrame(){
		main.queueStep();
		main.addScreenAt(1, a);
		// The switch is queued: the list still holds Example and a until the step leaves only b.
		main.switchScreen(b);
		assertEquals(2, main.getScreens().size());
		main.queueStep();
		assertEquals(Arrays.asList(b), main.getScreens());
	}
}
