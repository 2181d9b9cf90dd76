/*
 * Robolectric tests for Shape that add basic shapes through its add methods, then check what a
 * ShadowCanvas recorded on draw, the stored polygon points, or shadow settings on the Paint
 * objects passed in; kinds added without a Paint are expected to draw white.
 */
package com.renrirex.framework2d.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.renrirex.androidframework.framework.AndroidBasicShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest {

	@Test
	public void drawsEachKindAtThePositionWithItsOwnOrTheDefaultPaint(){
		Shape shape = new Shape();
		Paint own = new Paint();
		own.setColor(Color.BLUE);
		shape.addLine(0, 0, 5, 5);
		shape.addRect(1, 2, 3, 4, own);
		shape.addCircle(7, 8, 3f);
		shape.addText("hi", 12f, 4, 5, own);
		shape.addPoly(new float[]{0, 0, 10, 0, 0, 10});
		// The position is added at draw time, so line end (5,5) becomes (15,25) and circle centre
		// (7,8) becomes (17,28).
		shape.setPosition(10, 20);
		Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Main.CONFIG));
		shape.draw(canvas);

		ShadowCanvas drawn = shadowOf(canvas);
		ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(0);
		assertEquals(15f, line.stopX, 0f);
		assertEquals(25f, line.stopY, 0f);
		assertEquals(Color.WHITE, line.paint.getColor());
		// addRect takes x, y, width, height: (1,2) shifts to (11,22) and the far corner is 11+3,
		// 22+4 = (14,26).
		assertEquals(new RectF(11, 22, 14, 26), drawn.getDrawnRect(0).rect);
		assertEquals(Color.BLUE, drawn.getDrawnRect(0).paint.getColor());
		assertEquals(17f, drawn.getDrawnCircle(0).centerX, 0f);
		assertEquals(28f, drawn.getDrawnCircle(0).centerY, 0f);
		assertEquals(Color.WHITE, drawn.getDrawnCircle(0).paint.getColor());
		ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(0);
		assertEquals("hi", text.text);
		assertEquals(14f, text.x, 0f);
		// The text size is written into the caller's own Paint.
		assertEquals(12f, own.getTextSize(), 0f);
		RectF bounds = new RectF();
		drawn.getDrawnPath(0).computeBounds(bounds, true);
		// Polygon points span 0..10 on each axis, so after the offset its bounds are 10..20 by
		// 20..30.
		assertEquals(new RectF(10, 20, 20, 30), bounds);
	}

	@Test
	public void regularPolygonTakesRadiusThenAngle(){
		Shape shape = new Shape();
		BasicShape flat = (BasicShape)shape.addPoly(100, 100, 4, 40f, 0f);
		BasicShape turned = (BasicShape)shape.addPoly(100, 100, 4, 40f, (float)(Math.PI / 2));
		// With angle 0 the first vertex lies radius 40 right of centre at (140,100) and the next a
		// quarter turn on at (100,140); the angle is in radians.
		assertEquals(140f, flat.points[0], 0.01f);
		assertEquals(100f, flat.points[1], 0.01f);
		assertEquals(100f, flat.points[2], 0.01f);
		assertEquals(140f, flat.points[3], 0.01f);
		assertEquals(100f, turned.points[0], 0.01f);
		assertEquals(140f, turned.points[1], 0.01f);
	}

	@Test
	public void shadowsFollowOwnPaintsAndShapesCanBeRemoved(){
		Shape shape = new Shape();
		Paint first = new Paint();
		Paint later = new Paint();
		AndroidBasicShape line = shape.addLine(0, 0, 1, 1, first);
		// Shadow settings reach both the paint already held and one added afterwards.
		shape.enableShadows(2f, 1f, 1f, Color.RED);
		shape.addCircle(0, 0, 1f, later);
		assertEquals(2f, shadowOf(first).getShadowRadius(), 0f);
		assertEquals(Color.RED, shadowOf(later).getShadowColor());
		shape.disableShadows();
		assertEquals(0f, shadowOf(first).getShadowRadius(), 0f);
		assertEquals(0f, shadowOf(later).getShadowRadius(), 0f);

		assertTrue(shape.removeBasicShape(line));
		// Removing the same shape again finds nothing and returns false.
		assertFalse(shape.removeBasicShape(line));
		assertEquals(1, shape.basicShapes.size());
		shape.clear();
		assertTrue(shape.basicShapes.isEmpty());
	}
}
