/*
 * Screen subclass that logs each callback as a string in call order, touch entries carrying
 * coordinates such as "press 3,4".
 */
package com.renrirex.framework2d.implementation;

import android.graphics.Canvas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A screen that records what the renderer hands it. */
public class TestScreen extends Screen {
	/**
	 * Copy-on-write, so a test can iterate a snapshot while entries are still appended.
	 */
	public final List<String> calls = new CopyOnWriteArrayList<String>();

	public TestScreen(Main main){
		super(main);
	}

	@Override
	public void update(){
		calls.add("update");
	}

	@Override
	public void onBackPressed(){
		calls.add("back");
	}

	@Override
	public void touchPress(int x, int y){
		calls.add("press " + x + "," + y);
	}

	@Override
	public void touchMove(int x, int y){
		calls.add("move " + x + "," + y);
	}

	@Override
	public void touchRelease(int x, int y){
		calls.add("release " + x + "," + y);
	}

	@Override
	public void draw(Canvas canvas){
		calls.add("draw");
		// Delegates so the base screen still draws after logging.
		super.draw(canvas);
	}
}
