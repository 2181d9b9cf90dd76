/*
 * Checks the input path. It covers how the inputter turns device touches into canvas events. It
 * also checks that the running loop routes those events to, updates, animates and draws only the
 * screens whose flags are on.
 */
package com.renrirex.framework2d.implementation;

import static com.renrirex.framework2d.ExampleTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.renrirex.androidframework.framework.AndroidInputter.AndroidTouchEvent;
import com.renrirex.framework2d.ExampleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class InputTest {

	private static boolean touch(View view, int action){
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 400, 300, 0));
	}

	@Test
	public void inputterMapsDeviceTouchesToCanvasEventsUntilPaused(){
		Main main = Robolectric.buildActivity(Main.class).create().get();
		// Device coordinates are divided by the scale: 400 / 2 = 200 and 300 / 1.5 = 200. These
		// fields are static, so the new values outlast this test.
		Main.CANVAS_SCALE_X = 2f;
		Main.CANVAS_SCALE_Y = 1.5f;
		View view = (View)main.getRenderer();
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
		touch(view, MotionEvent.ACTION_CANCEL);
		touch(view, MotionEvent.ACTION_MOVE);
		// OUTSIDE is not handled; it returns false and adds no event.
		assertFalse(touch(view, MotionEvent.ACTION_OUTSIDE));
		// Touches after the inputter pauses are dropped, leaving four events.
		main.getInputter().pause();
		touch(view, MotionEvent.ACTION_DOWN);

		ArrayList<AndroidTouchEvent> events = main.getInputter().getEvents();
		int[] types = {Inputter.TouchEvent.TOUCH_PRESS, Inputter.TouchEvent.TOUCH_RELEASE, Inputter.TouchEvent.TOUCH_RELEASE, Inputter.TouchEvent.TOUCH_MOVE};
		assertEquals(types.length, events.size());
		for (int i = 0; i < types.length; i++){
			Inputter.TouchEvent event = (Inputter.TouchEvent)events.get(i);
			assertEquals(types[i], event.type);
			assertEquals(200, event.x);
			assertEquals(200, event.y);
		}
	}

	@Test
	public void gameLoopFeedsUpdatesAnimatesAndDrawsOnlyActiveScreens() throws Exception{
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
		Main main = controller.get();
		TestScreen on = new TestScreen(main);
		TestScreen off = new TestScreen(main);
		// off has all three flags cleared before the loop ever sees it.
		off.deactivate();
		AtomicInteger steps = new AtomicInteger();
		// Counts nextFrame calls. The image sits in both screens, so any step beyond on's updates
		// would come from off.
		Image animated = new Image(Bitmap.createBitmap(8, 8, Main.CONFIG), false){
			@Override
			public boolean nextFrame(){
				steps.incrementAndGet();
				return super.nextFrame();
			}
		};
		on.addImage(animated);
		off.addImage(animated);
		main.addScreen(on);
		main.addScreen(off);
		// The screens were queued before resume, so the loop's first queueStep lists them.
		controller.start().resume().visible();
		assertTrue(waitFor(() -> on.calls.contains("draw")));
		ExampleTest.tap(main, 5, 6);
		main.onBackPressed();
		// With these screens listed, back reaches them as an event and the activity stays open.
		assertFalse(main.isFinishing());
		assertTrue(waitFor(() -> on.calls.contains("back")));
		controller.pause();

		assertTrue(on.calls.contains("update"));
		assertTrue(on.calls.indexOf("press 5,6") < on.calls.indexOf("release 5,6"));
		assertTrue(off.calls.isEmpty());
		assertEquals(on.calls.stream().filter("update"::equals).count(), steps.get());
		// With animate off, updates go on but nextFrame is no longer called.
		animated.animate = false;
		int before = steps.get();
		int mark = on.calls.size();
		controller.resume();
		// Waits for an update recorded after the resume before comparing steps.
		assertTrue(waitFor(() -> on.calls.lastIndexOf("update") >= mark));
		assertEquals(before, steps.get());
		controller.pause().stop().destroy();
	}
}
