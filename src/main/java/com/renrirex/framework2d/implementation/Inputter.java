/*
 * Collects touch and back-button input from the renderer view into one shared list of pooled event
 * objects for the game loop to read. onTouch turns press, release or cancel, and move actions into
 * event types, scales coordinates from device pixels to canvas units, and appends each event while
 * holding the list's lock. insertBackPressed appends a back event the same way. pause and resume
 * detach and reattach the listener; consumers read getEvents, return events through recycle and
 * empty the list with clear.
 */
package com.renrirex.framework2d.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.renrirex.androidframework.framework.AndroidInputter;
import com.renrirex.androidframework.framework.AndroidRenderer;

import java.util.ArrayList;

public class Inputter implements AndroidInputter, View.OnTouchListener{
	private ArrayList<AndroidTouchEvent> events;
	private Renderer frameRenderer;
	private Pool<AndroidTouchEvent> pool;
	
	public Inputter(AndroidRenderer renderer){
		this.frameRenderer = (Renderer)renderer;
		this.frameRenderer.setOnTouchListener(this);
		
		Pool.PoolFactory<AndroidTouchEvent> poolFactory = new Pool.PoolFactory<AndroidTouchEvent>(){
			@Override
			public AndroidTouchEvent createObject() {
				return new TouchEvent();
			}
		};
		// Keeps at most 30 spare events; when none are spare, a new TouchEvent is made.
		pool = new Pool<AndroidTouchEvent>(poolFactory, 30);
		events = new ArrayList<AndroidTouchEvent>();
	}
	
	/**
	 * Event listener called upon any possible touch/movement triggered event (press, release, move).
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		synchronized(events){
			int type;
			switch(motion.getAction()){
				case MotionEvent.ACTION_DOWN:
					type = TouchEvent.TOUCH_PRESS;
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					type = TouchEvent.TOUCH_RELEASE;
					break;
				case MotionEvent.ACTION_MOVE:
					type = TouchEvent.TOUCH_MOVE;
					break;
				default:
					// Any other action queues nothing and reports the touch as unhandled.
					return false;
			}
			TouchEvent t = (TouchEvent)pool.get();
			// CANVAS_SCALE_X is device width over canvas width, so with a 1600-pixel device and an
			// 800-wide canvas (scale 2) a touch at 1000 becomes 500; the int cast truncates.
			t.x = (int) (motion.getX() / Main.CANVAS_SCALE_X);
			t.y = (int) (motion.getY() / Main.CANVAS_SCALE_Y);
			t.type = type;
			events.add(t);
		}
		return true;
	}
	
	@Override
	public void pause(){
		frameRenderer.setOnTouchListener(null);
	}
	
	@Override
	public void resume(){
		frameRenderer.setOnTouchListener(this);
	}
	
	@Override
	public ArrayList<AndroidTouchEvent> getEvents(){
		return events;
	}
	
	@Override
	public void recycle(AndroidTouchEvent event) {
		if (event != null){
			// Once the pool holds its limit of 30, the event is not kept.
			this.pool.add(event);
		}
	}

	@Override
	public void clear(){
		synchronized(events){
			events.clear();
		}
	}
	
	/**
	 * Used to track touch events in the games frame loop
	 */
	public static class TouchEvent implements AndroidTouchEvent{
		public static final int TOUCH_PRESS = 0;
		public static final int TOUCH_RELEASE = 1;
		public static final int TOUCH_MOVE = 2;
		public static final int TOUCH_BACK = 3;
		public int x;
		public int y;
		public int type;
	}
	
	@Override
	public void insertBackPressed(){
		synchronized(events){
			TouchEvent te = (TouchEvent)pool.get();
			// Only the type is set, so x and y keep the values this pooled object last had.
			te.type = TouchEvent.TOUCH_BACK;
			events.add(te);
		}
	}

}
