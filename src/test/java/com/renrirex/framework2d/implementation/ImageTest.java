/*
 * Checks Image frame stepping and its pivot, scale, rotation and alpha rules. It also covers the
 * matrix copy of a frame, Screen's draw order and parent links, and Atlas loading. The screen and
 * atlas tests first create a Main activity.
 */
package com.renrirex.framework2d.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

	/**
	 * A 64×64 sheet split into 2×2 frames of 32×32 gives four frames, starting at frame 0.
	 */
	private static Image sheet(AnimationData.AnimationStyle style){
		Image image = new Image();
		image.set(Bitmap.createBitmap(64, 64, Main.CONFIG), 0, 0, 32, 32, new AnimationData(64, 64, 2, 2, style), false);
		return image;
	}

	@Test
	public void framesFollowTheAnimationOrderAndNextFrameReportsTheWrap(){
		Image across = sheet(AnimationData.AnimationStyle.HORIZONTAL);
		Image down = sheet(AnimationData.AnimationStyle.VERTICAL);
		// The first step reaches frame 1 without wrapping: HORIZONTAL moves right to x 32,
		// VERTICAL moves down to y 32.
		assertFalse(across.nextFrame());
		assertFalse(down.nextFrame());
		assertEquals(new Rect(32, 0, 64, 32), across.srcRect);
		assertEquals(new Rect(0, 32, 32, 64), down.srcRect);
		assertFalse(across.nextFrame());
		assertFalse(across.nextFrame());
		// The fourth step wraps from frame 3 back to 0 and is the first to return true.
		assertTrue(across.nextFrame());
		assertEquals(0, across.currentFrame);
		Image still = new Image(Bitmap.createBitmap(8, 8, Main.CONFIG), false);
		assertFalse(still.nextFrame());
		still.frame(2);
		assertEquals(0, still.currentFrame);

		// Frame 3 of a 2×2 horizontal sheet is row 1, column 1, so its region starts at 32,32.
		// Frame 4, one past the last, lands on frame 0.
		across.frame(3);
		assertEquals(new Rect(32, 32, 64, 64), across.srcRect);
		across.frame(4);
		assertEquals(0, across.currentFrame);
		assertEquals(new Rect(0, 0, 32, 32), across.srcRect);
	}

	@Test
	public void pivotScaleRotationAndAlphaRules(){
		Image image = new Image(Bitmap.createBitmap(64, 32, Main.CONFIG), true);
		// The centre pivot puts the 64×32 image's middle at 100,100: left 68, top 84, right 132,
		// bottom 116.
		image.setPivot(Image.PivotPosition.CENTER_MIDDLE);
		image.setPosition(100, 100);
		assertEquals(new RectF(68, 84, 132, 116), image.dstRect);
		image.setScale(-1f, 2f);
		assertEquals(0f, image.scale.x, 0f);
		assertEquals(2f, image.scale.y, 0f);
		// 725 degrees keeps 725 - 720 = 5, and the radians follow.
		image.setRotationDegrees(725f);
		assertEquals(5f, image.rotationDegrees, 0.001f);
		assertEquals(Math.toRadians(5), image.rotationRadians, 0.0001);
		// Negative radians are raised by 2π: -7 becomes about -0.717.
		image.setRotationRadians(-7f);
		assertEquals(-7 + 2 * Math.PI, image.rotationRadians, 0.0001);
		assertEquals(Math.toDegrees(-7 + 2 * Math.PI), image.rotationDegrees, 0.01);
		image.setAlpha(0.5f);
		assertEquals(127, image.alpha);

		Image flat = new Image(Bitmap.createBitmap(8, 8, Main.CONFIG), false);
		flat.setRotationDegrees(90f);
		assertEquals(0f, flat.rotationDegrees, 0f);
	}

	@Test
	public void matrixImageCopiesItsFrameOfALargerSheet(){
		Bitmap sheet = Bitmap.createBitmap(64, 32, Main.CONFIG);
		int[] blue = new int[32 * 32];
		java.util.Arrays.fill(blue, Color.BLUE);
		// Fills only the right 32×32 half, which is frame 1.
		sheet.setPixels(blue, 0, 32, 32, 0, 32, 32);
		Image image = new Image();
		image.set(sheet, 0, 0, 32, 32, new AnimationData(64, 32, 2, 1, AnimationData.AnimationStyle.HORIZONTAL), true);
		// matrixFrame is its own 32-wide bitmap holding frame 0, which stays transparent until
		// nextFrame copies the blue frame in.
		assertNotSame(sheet, image.matrixFrame);
		assertEquals(32, image.matrixFrame.getWidth());
		assertEquals(0, image.matrixFrame.getPixel(0, 0));
		image.nextFrame();
		assertEquals(Color.BLUE, image.matrixFrame.getPixel(0, 0));

		Bitmap shared = Bitmap.createBitmap(8, 8, Main.CONFIG);
		Image whole = new Image(shared, true);
		// Setting a new sheet must not recycle the bitmap the image held before.
		whole.set(sheet, 0, 0, 64, 32, null, true);
		assertFalse(shared.isRecycled());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void screenDrawsImagesThenShapesAndKeepsTheirParents(){
		Main main = Robolectric.buildActivity(Main.class).create().get();
		TestScreen screen = new TestScreen(main);
		Bitmap red = Bitmap.createBitmap(4, 4, Main.CONFIG);
		red.eraseColor(Color.RED);
		Image plain = new Image(red, false);
		plain.setPosition(2, 2);
		Image scaled = new Image(red, true);
		scaled.setScale(2f);
		scaled.setPosition(10, 10);
		scaled.setAlpha(0.5f);
		Shape shape = new Shape();
		Paint green = new Paint();
		green.setColor(Color.GREEN);
		shape.addRect(0, 0, 4, 4, green);
		// The shape is added first but drawn last, so green wins at 3,3 where it overlaps the
		// plain image.
		screen.addShape(shape);
		screen.addImage(plain);
		screen.addImage(scaled);
		Bitmap out = Bitmap.createBitmap(20, 20, Main.CONFIG);
		screen.draw(new Canvas(out));
		assertEquals(Color.GREEN, out.getPixel(3, 3));
		assertEquals(Color.RED, out.getPixel(5, 5));
		// The 4×4 image at scale 2 covers 10 to 17, so 17,17 carries half alpha and 9,9 stays
		// empty.
		assertEquals(127, Color.alpha(out.getPixel(17, 17)), 1);
		assertEquals(0, out.getPixel(9, 9));

		assertSame(screen, plain.getParent());
		plain.removeFromParent();
		shape.removeFromParent();
		assertFalse(plain.hasParent() || shape.hasParent());
		assertEquals(1, screen.numImages());
		assertEquals(0, screen.numShapes());
	}

	@Test
	public void atlasLoadsEverySpriteAndUnloadRecyclesThem(){
		Robolectric.buildActivity(Main.class).create();
		for (Atlas.SpriteID sprite: Atlas.SpriteID.values())
			assertNotNull(sprite.getMap());
		Image image = Atlas.SpriteID.EXAMPLE.getImage(false);
		assertEquals(new Rect(0, 0, 64, 64), image.srcRect);
		assertEquals(1, image.totalFrames);
		// unload recycles the maps the atlas loaded at create.
		Atlas.unload();
		assertTrue(Atlas.SpriteID.EXAMPLE.getMap().isRecycled());
	}
}
