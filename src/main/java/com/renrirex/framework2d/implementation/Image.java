package com.renrirex.framework2d.implementation;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renrirex.androidframework.framework.AndroidAnimationData;
import com.renrirex.androidframework.framework.AndroidImage;
import com.renrirex.androidframework.framework.AndroidScreen;

/**
 * Shows one frame-sized region of a bitmap. Every setter that changes position, pivot, scale or
 * rotation also refreshes dstRect and, when allowMatrix is true, the matrix.
 */
public class Image implements AndroidImage {
	public Bitmap source;
	public Bitmap matrixFrame;
	public Matrix matrix;
	private Screen parent;
	public Rect srcRect;
	public RectF dstRect;
	public int alpha;
	public float rotationDegrees = 0f;
	public float rotationRadians = 0f;
	public PointF pivot;
	public PointF position;
	public PointF scale;
	public int currentFrame;
	public int frameWidth;
	public int frameHeight;
	public int totalFrames;
	public boolean animate;
	private AnimationData animation;
	public boolean allowMatrix;
	
	public static enum PivotPosition{
		LEFT_TOP(0.0f, 0.0f),
		CENTER_TOP(0.5f, 0.0f),
		RIGHT_TOP(1.0f, 0.0f),
		LEFT_MIDDLE(0.0f, 0.5f),
		CENTER_MIDDLE(0.5f, 0.5f),
		RIGHT_MIDDLE(1.0f, 0.5f),
		LEFT_BOTTOM(0.0f, 1.0f),
		CENTER_BOTTOM(0.5f, 1.0f),
		RIGHT_BOTTOM(1.0f, 1.0f)
		;
		
		private float x;
		private float y;
		
		PivotPosition(float x, float y){
			this.x = x;
			this.y = y;
		}
		
		/**
		 * Returns the relative pivot X-coordinate for this position (between 0 and 1 inclusive).
		 * @return relative pivot X-coordinate
		 */
		public float getX(){
			return x;
		}
		
		/**
		 * Returns the relative pivot Y-coordinate for this position (between 0 and 1 inclusive).
		 * @return relative pivot Y-coordinate
		 */
		public float getY(){
			return y;
		}
		
	}
	
	/**
	 * Creates a new, empty image.
	 */
	public Image(){
		init();
	}
	
	/**
	 * Creates a new image from a Bitmap source.
	 * @param source
	 * @param allowMatrix
	 */
	public Image(Bitmap source, boolean allowMatrix){
		// The source must be non-null because its width and height are read. The whole bitmap
		// becomes a single frame.
		init();
		set(source, 0, 0, source.getWidth(), source.getHeight(), null, allowMatrix);
	}
	
	public void init(){
		source = null;
		parent = null;
		animation = null;
		srcRect = new Rect();
		dstRect = new RectF();
		pivot = new PointF();
		position = new PointF();
		scale = new PointF();
	}
	
	/**
	 * Sets the source to a section within a Bitmap that is a specified width and height (in pixels).
	 * @param source
	 * @param xPosition
	 * @param yPosition
	 * @param width
	 * @param height
	 * @param animationData
	 */
	@Override
	public void set(Bitmap source, int xPosition, int yPosition, int width, int height, AndroidAnimationData animationData, boolean allowMatrix){
		// The order matters here. frameWidth, frameHeight and srcRect must be set before
		// setMatrix, which compares them to the bitmap size and sizes matrixFrame from them. The
		// source must be set before setPivot, which falls back to (0, 0) without one.
		this.allowMatrix = allowMatrix;
		currentFrame = 0;
		animate = true;
		// A matrix frame that is the old source is shared with other images, so it is let go
		// here, before setMatrix recycles what is no longer the source.
		if (matrixFrame == this.source)
			matrixFrame = null;
		this.source = source;
		frameWidth = width;
		frameHeight = height;
		animation = (AnimationData)animationData;
		totalFrames = (animation != null) ? animation.totalFrames : 1;
		scale.x = 1f;
		scale.y = 1f;
		// Right and bottom are exclusive. For example, x 32 and width 16 give left 32 and right
		// 48.
		srcRect.set(xPosition, yPosition, xPosition + width, yPosition + height);
		setMatrix(allowMatrix);
		setPivot(PivotPosition.LEFT_TOP);
		this.setPosition(0, 0);
		setRotationDegrees(0f);
		this.setAlpha(1.0f);
	}
	
	/**
	 * Sets image's position's X & Y coordinates.
	 * @param x
	 * @param y
	 */
	@Override
	public void setPosition(float x, float y){
		position.x = x;
		position.y = y;
		// dstRect ignores scale and rotation. For example, position 100 with pivot 8 puts the left
		// edge at 92.
		float dx = (x - pivot.x);
		float dy = (y - pivot.y);
		dstRect.left = dx;
		dstRect.top = dy;
		dstRect.right = frameWidth + dx;
		dstRect.bottom = frameHeight + dy;
		calculateMatrix();
	}
	
	/**
	 * Sets the location for the source rectangle of the image (for translating).
	 * @param xSource
	 * @param ySource
	 */
	@Override
	public void setSource(int xSource, int ySource){
		srcRect.left = xSource;
		srcRect.right = xSource + frameWidth;
		srcRect.top = ySource;
		srcRect.bottom = ySource + frameHeight;
	}
	
	/**
	 * Sets image's X scale.
	 * @param x
	 */
	@Override
	public void setScaleX(float x){
		setScale(x, scale.y);
	}
	
	/**
	 * Sets image's Y scale.
	 * @param y
	 */
	@Override
	public void setScaleY(float y){
		setScale(scale.x, y);
	}
	
	/**
	 * Sets image's x and y scale (if below zero will be set to 0).
	 * @param x
	 * @param y
	 */
	@Override
	public void setScale(float x, float y){
		// Negative scales are clamped to 0, so an image can never be mirrored.
		if (x < 0)
			x = 0;
		if (y < 0)
			y = 0;
		scale.x = x;
		scale.y = y;
		calculateMatrix();
	}
	
	/**
	 * Sets image's x & y scale to the specified amount (if below zero will be set to 0).
	 * @param amount
	 */
	@Override
	public void setScale(float amount){
		setScale(amount, amount);
	}
	
	/**
	 * Sets image's x & y scale to the specified amount (if below zero will be set to 0).
	 * @param amount
	 */
	@Override
	public void setScale(double amount){
		setScale((float)amount);
	}
	
	/**
	 * Returns the image's parent.
	 * @return
	 */
	@Override
	public AndroidScreen getParent(){
		return this.parent;
	}
	
	/**
	 * Removes image from its parent.
	 */
	@Override
	public void removeFromParent(){
		if (parent != null)
			parent.removeImage(this);
	}
	
	/**
	 * Returns true if image is assigned to a parent.
	 * @return
	 */
	@Override
	public boolean hasParent(){
		return parent != null;
	}
	
	@Override
	public void setParent(AndroidScreen parent){
		this.parent = (Screen)parent;
	}
	
	/**
	 * Moves image to next frame if animating. Loops at end to first frame and returns true on that step. Returns false if image isn't animating (or only has one frame).
	 * @return
	 */
	@Override
	public boolean nextFrame(){
		// This returns true only on the step that wraps back to frame 0. With 4 frames, steps to
		// frames 1, 2 and 3 return false and the wrap returns true.
		boolean wrapped = false;
		if (animation != null && animation.totalFrames > 1){
			if (currentFrame >= animation.totalFrames - 1){
				currentFrame = 0;
				wrapped = true;
			} else
				currentFrame++;
			setSource(animation.frameX[currentFrame], animation.frameY[currentFrame]);
			updateMatrixFrame();
		}
		return wrapped;
	}
	
	/**
	 * Sets image to specified animation frame. If frame is not between 0 and animation total frames, the frame is set to 0.
	 * @param frame
	 */
	@Override
	public void frame(int frame){
		// Asking for the current frame does nothing. Any index outside 0 to totalFrames - 1 resets
		// the frame to 0.
		if (frame != currentFrame){
			if (animation != null && frame >= 0 && frame <= animation.totalFrames - 1)
				currentFrame = frame;
			else
				currentFrame = 0;
			if (animation != null)
				setSource(animation.frameX[currentFrame], animation.frameY[currentFrame]);
			updateMatrixFrame();
		}
	}
	
	@Override
	public void setPivot(float x, float y){
		pivot.x = x;
		pivot.y = y;
		setPosition(position.x, position.y);
	}
	
	/**
	 * Converts the relative position into pixels of one frame. For example, CENTER_MIDDLE on a
	 * 64x32 frame gives (32, 16).
	 */
	public void setPivot(PivotPosition pivotPosition){
		if (source == null)
			setPivot(0f, 0f);
		else
			setPivot(pivotPosition.getX() * frameWidth, pivotPosition.getY() * frameHeight);
	}
	
	/**
	 * Sets image's rotation around its position (pivot point).
	 * @param degrees
	 */
	@Override
	public void setRotationDegrees(float degrees){
		if (allowMatrix){
			// Brings the angle into [-360, 360], keeping the exact ends. For example, 725 becomes
			// 5. Nothing changes while allowMatrix is false.
			while (degrees > 360f){
				degrees -= 360f;
			}
			while (degrees < -360f){
				degrees += 360f;
			}
			rotationDegrees = degrees;
			// The constant is pi / 180.
			rotationRadians = (float) (degrees * 0.017453292519943295);
			calculateMatrix();
		}
	}
	
	/**
	 * Sets image's rotation around its position (pivot point).
	 * @param radians
	 */
	@Override
	public void setRotationRadians(float radians){
		if (allowMatrix){
			while (radians > Math.PI * 2.0){
				radians -= Math.PI * 2.0;
			}
			while (radians < -(Math.PI * 2.0)){
				radians += Math.PI * 2.0;
			}
			// The constant is 180 / pi.
			rotationDegrees = (float)(radians * 57.29577951308232);
			rotationRadians = radians;
			calculateMatrix();
		}
	}
	
	/**
	 * Sets image's alpha (% where 0-1 used as opacity).
	 * @param percent
	 */
	@Override
	public void setAlpha(float percent){
		// The value is truncated and not clamped. 1.0 gives 255 and 0.5 gives 127.
		alpha = (int)(percent * 255);
	}
	
	/**
	 * Enables image to use a Matrix. Any previously created matrix frame bitmap is recycled.
	 * @param useMatrix
	 */
	@Override
	public void setMatrix(boolean useMatrix){
		allowMatrix = useMatrix;
		if (this.matrixFrame != null){
			// The matrix frame may be the shared source bitmap itself, which must not be recycled
			if (this.matrixFrame != source)
				this.matrixFrame.recycle();
			this.matrixFrame = null;
		}
		if (useMatrix){
			if (source == null)
				throw new RuntimeException("Source is not set on image!");
			// A frame covering the whole bitmap uses the source directly and needs no copy. Any
			// other frame gets its own bitmap of frame size in Main.CONFIG.
			if (srcRect.left == 0 && srcRect.top == 0 && frameWidth == source.getWidth() && frameHeight == source.getHeight()){
				matrixFrame = source;
			} else{
				matrixFrame = Bitmap.createBitmap(frameWidth, frameHeight, Main.CONFIG);
			}
			if (this.matrix == null)
				this.matrix = new Matrix();
			// Pixels are copied before the transform is built, so the first draw already shows the
			// current frame.
			updateMatrixFrame();
			calculateMatrix();
		}
	}
	
	/**
	 * Applies scale, position and rotation to matrix. Call after every position, scale or rotation change.
	 */
	private void calculateMatrix(){
		if (allowMatrix){
			// Scales first, then moves the scaled pivot onto position, then rotates about
			// position. For example, pivot (10, 10), scale 2 and position (100, 100) translate by
			// (80, 80).
			matrix.reset();
			matrix.setScale(scale.x, scale.y);
			matrix.postTranslate(position.x - (pivot.x * scale.x), position.y - (pivot.y * scale.y));
			matrix.postRotate(rotationDegrees, position.x, position.y);
		}
	}
	
	/**
	 * Copies the image's current source frame into the Matrix's frame bitmap. Used when animating.
	 */
	private void updateMatrixFrame(){
		if (allowMatrix && matrixFrame != null && matrixFrame != source){
			// A new pixel buffer of frameWidth * frameHeight ints is allocated on every frame
			// change. When matrixFrame is the source itself, nothing is copied.
			int[] pixels = new int[frameWidth * frameHeight];
			source.getPixels(pixels, 0, frameWidth, srcRect.left, srcRect.top, frameWidth, frameHeight);
			matrixFrame.setPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight);
		}
	}

}
