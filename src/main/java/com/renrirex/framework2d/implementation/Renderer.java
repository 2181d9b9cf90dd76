/*
 * Runs frames on a thread that resume starts and pause joins. Each frame sends queued touches to
 * input-active screens, updates and animates update-active ones, and repaints render-active ones
 * into the buffer. It then lets Main apply queued screen changes and schedules a redraw, which
 * onDraw serves on the UI thread.
 */
package com.renrirex.framework2d.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.renrirex.androidframework.framework.AndroidImage;
import com.renrirex.androidframework.framework.AndroidInputter;
import com.renrirex.androidframework.framework.AndroidInputter.AndroidTouchEvent;
import com.renrirex.androidframework.framework.AndroidRenderer;
import com.renrirex.framework2d.BuildConfig;
import com.renrirex.framework2d.classes.FPS;

import java.util.ArrayList;

/**
 * The game loop runs on its own thread and draws each frame into a canvas-sized buffer. The view
 * shows that buffer scaled to its own size.
 */
public class Renderer extends View implements AndroidRenderer, Runnable {
	private final Main main;
	private final Bitmap frameBuffer;
	private final Canvas canvas;
	private final Rect dstRect = new Rect();
	private FPS fps;
	private Inputter inputter;
	private Thread thread;
	private volatile boolean running;
	
	public Renderer(Main main){
		super(main);
		this.main = main;
		frameBuffer = Bitmap.createBitmap(Main.CANVAS_WIDTH, Main.CANVAS_HEIGHT, Main.CONFIG);
		canvas = new Canvas(frameBuffer);
		// Only debug builds count frames; elsewhere fps stays null and frame skips the tick.
		if (BuildConfig.DEBUG)
			fps = new FPS();
	}
	
	@Override
	public void setInputter(AndroidInputter inputter){
		this.inputter = (Inputter)inputter;
	}
	
	@Override
	public void resume(){
		// Screens get their updater back before the thread starts, so the first frame already
		// updates them.
		for (Screen screen: main.getScreens())
			screen.resume();
		running = true;
		thread = new Thread(this);
		thread.start();
	}
	
	@Override
	public void pause(){
		// Cleared before the join so the loop ends after its current frame; screens are paused
		// only once it has ended.
		running = false;
		while (thread != null){
			try{
				thread.join();
				thread = null;
			} catch (InterruptedException e){
				// Waits again until the loop has ended.
			}
		}
		for (Screen screen: main.getScreens())
			screen.pause();
	}
	
	@Override
	public void run(){
		while (running){
			long start = System.currentTimeMillis();
			frame();
			// The step subtracts this frame's own time. If MS_DELAY were 16, a 10 ms frame sleeps
			// 6 ms, while a 20 ms frame gives -4, skips the sleep and starts the next frame at
			// once without catching up.
			long sleep = Main.MS_DELAY - (System.currentTimeMillis() - start);
			if (sleep > 0){
				try{
					Thread.sleep(sleep);
				} catch (InterruptedException e){
					// The loop checks running again.
				}
			}
		}
	}
	
	private void frame(){
		ArrayList<Screen> screens = main.getScreens();
		ArrayList<AndroidTouchEvent> events = inputter.getEvents();
		synchronized(events){
			for (AndroidTouchEvent e: events){
				Inputter.TouchEvent event = (Inputter.TouchEvent)e;
				for (Screen screen: screens){
					if (!screen.inputterActive)
						continue;
					switch(event.type){
						case Inputter.TouchEvent.TOUCH_PRESS:
							screen.touchPress(event.x, event.y);
							break;
						case Inputter.TouchEvent.TOUCH_RELEASE:
							screen.touchRelease(event.x, event.y);
							break;
						case Inputter.TouchEvent.TOUCH_MOVE:
							screen.touchMove(event.x, event.y);
							break;
						case Inputter.TouchEvent.TOUCH_BACK:
							screen.onBackPressed();
							break;
					}
				}
				// Each event goes back to the inputter once, after every screen has seen it, and
				// the list is then cleared so none is delivered twice.
				inputter.recycle(e);
			}
			events.clear();
		}
		for (Screen screen: screens){
			if (screen.updaterActive){
				screen.update();
				for (AndroidImage image: screen.getImages()){
					if (((Image)image).animate)
						image.nextFrame();
				}
			}
		}
		canvas.drawColor(Color.BLACK);
		for (Screen screen: screens){
			if (screen.renderActive)
				screen.draw(canvas);
		}
		if (fps != null)
			fps.tick(canvas);
		// Screen changes queued during this frame are applied only now, after the loops above have
		// stopped iterating the list.
		main.queueStep();
		// postInvalidate rather than invalidate, as this runs off the UI thread.
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas viewCanvas){
		dstRect.set(0, 0, getWidth(), getHeight());
		viewCanvas.drawBitmap(frameBuffer, null, dstRect, null);
	}
}
