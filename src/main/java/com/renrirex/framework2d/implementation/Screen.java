/*
 * Subclasses get Main and its sound and music handlers, cast to this package's types. The add and
 * remove methods for images and shapes keep each item's parent link in step with the lists.
 * Joining or leaving Main's screen list through add and remove goes through Main's queues rather
 * than the list itself. pause and resume switch only the updater flag, so a paused screen still
 * takes input and is still drawn while the loop runs.
 */
package com.renrirex.framework2d.implementation;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renrirex.androidframework.framework.AndroidImage;
import com.renrirex.androidframework.framework.AndroidMain;
import com.renrirex.androidframework.framework.AndroidMusicHandler;
import com.renrirex.androidframework.framework.AndroidScreen;
import com.renrirex.androidframework.framework.AndroidShape;
import com.renrirex.androidframework.framework.AndroidSoundHandler;
import com.renrirex.framework2d.screens.Example;

import java.util.ArrayList;

/**
 * A screen holds images and shapes and draws the images first, then the shapes. The renderer only
 * updates, feeds input to and draws screens whose matching flag is set; a new screen has all three.
 */
public abstract class Screen implements AndroidScreen {
	protected final Main main;
	protected final SoundHandler sound;
	protected final MusicHandler music;
	private final ArrayList<AndroidImage> images = new ArrayList<AndroidImage>();
	private final ArrayList<AndroidShape> shapes = new ArrayList<AndroidShape>();
	/**
	 * One paint serves all images, with bitmap filtering so scaled images are smoothed; draw
	 * rewrites its alpha for each image.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Read by the renderer's loop on every frame; the methods below set them.
	 */
	public boolean updaterActive;
	public boolean inputterActive;
	public boolean renderActive;
	
	/**
	 * Each constant overrides createScreen to build its own screen, so a new screen type needs a
	 * new constant.
	 */
	public static enum ScreenID{
		EXAMPLE{
			@Override
			public Screen createScreen(Main main){
				return new Example(main);
			}
		};
		
		public abstract Screen createScreen(Main main);
	}
	
	public Screen(Main main){
		this.main = main;
		this.sound = (SoundHandler)main.getSound();
		this.music = (MusicHandler)main.getMusic();
		activate();
	}
	
	@Override
	public void activate(){
		activateUpdater();
		activateInputter();
		activateRender();
	}
	
	@Override
	public void deactivate(){
		deactivateUpdater();
		deactivateInputter();
		deactivateRender();
	}
	
	@Override
	public void activateUpdater(){
		updaterActive = true;
	}
	
	@Override
	public void deactivateUpdater(){
		updaterActive = false;
	}
	
	@Override
	public void activateInputter(){
		inputterActive = true;
	}
	
	@Override
	public void deactivateInputter(){
		inputterActive = false;
	}
	
	@Override
	public void activateRender(){
		renderActive = true;
	}
	
	@Override
	public void deactivateRender(){
		renderActive = false;
	}
	
	/**
	 * Queued, so Main.switchScreen can call it while it walks the screen list.
	 */
	@Override
	public void add(){
		main.queueScreenAddition(this);
	}
	
	/**
	 * Also queued; nothing leaves the list until Main runs its queue.
	 */
	@Override
	public void remove(){
		main.queueScreenRemoval(this);
	}
	
	@Override
	public void pause(){
		deactivateUpdater();
	}
	
	@Override
	public void resume(){
		activateUpdater();
	}
	
	@Override
	public AndroidMain getMain(){
		return main;
	}
	
	@Override
	public AndroidMusicHandler getMusic(){
		return music;
	}
	
	@Override
	public AndroidSoundHandler getSound(){
		return sound;
	}
	
	@Override
	public void addImage(AndroidImage image){
		addImageAt(images.size(), image);
	}
	
	@Override
	public void addImageAt(int index, AndroidImage image){
		// The index must lie in 0..size; otherwise ArrayList throws before the parent is set.
		images.add(index, image);
		image.setParent(this);
	}
	
	@Override
	public boolean removeImage(AndroidImage image){
		// Removes the first equal element. The parent is cleared only when one was found, so an
		// image held by another screen keeps its parent.
		boolean removed = images.remove(image);
		if (removed)
			image.setParent(null);
		return removed;
	}
	
	@Override
	public AndroidImage removeImageAt(int index){
		// A bad index throws here, before any parent is touched.
		AndroidImage image = images.remove(index);
		image.setParent(null);
		return image;
	}
	
	@Override
	public void removeImages(){
		for (AndroidImage image: images)
			image.setParent(null);
		images.clear();
	}
	
	@Override
	public ArrayList<AndroidImage> getImages(){
		// The live list, not a copy; adding or removing through it skips the parent bookkeeping.
		return images;
	}
	
	@Override
	public int getImageIndex(AndroidImage image){
		return images.indexOf(image);
	}
	
	@Override
	public AndroidImage getImageAt(int index){
		return images.get(index);
	}
	
	@Override
	public int numImages(){
		return images.size();
	}
	
	@Override
	public void addShape(AndroidShape shape){
		addShapeAt(shapes.size(), shape);
	}
	
	@Override
	public void addShapeAt(int index, AndroidShape shape){
		shapes.add(index, shape);
		shape.setParent(this);
	}
	
	@Override
	public boolean removeShape(AndroidShape shape){
		boolean removed = shapes.remove(shape);
		if (removed)
			shape.setParent(null);
		return removed;
	}
	
	@Override
	public AndroidShape removeShapeAt(int index){
		AndroidShape shape = shapes.remove(index);
		shape.setParent(null);
		return shape;
	}
	
	@Override
	public void removeShapes(){
		for (AndroidShape shape: shapes)
			shape.setParent(null);
		shapes.clear();
	}
	
	@Override
	public ArrayList<AndroidShape> getShapes(){
		return shapes;
	}
	
	@Override
	public int getShapeIndex(AndroidShape shape){
		return shapes.indexOf(shape);
	}
	
	@Override
	public AndroidShape getShapeAt(int index){
		return shapes.get(index);
	}
	
	@Override
	public int numShapes(){
		return shapes.size();
	}
	
	/**
	 * Draws the images, then the shapes. An image with a matrix draws its frame copy through the
	 * matrix; any other draws its source region into dstRect.
	 */
	public void draw(Canvas canvas){
		for (AndroidImage i: images){
			Image image = (Image)i;
			// Alpha runs from 0 to 255; ImageTest shows setAlpha(0.5f) giving 127.
			paint.setAlpha(image.alpha);
			// The matrix path draws matrixFrame, a separate copy of the current frame as ImageTest
			// shows, so srcRect plays no part there.
			if (image.allowMatrix)
				canvas.drawBitmap(image.matrixFrame, image.matrix, paint);
			else
				canvas.drawBitmap(image.source, image.srcRect, image.dstRect, paint);
		}
		// Shapes are drawn without this paint, so the image alpha set above does not reach them.
		for (AndroidShape shape: shapes)
			shape.draw(canvas);
	}
}
