/*
 * Holds one drawable primitive as a type tag, a flat coordinate array and a paint, all filled by
 * one of the setAs methods. Each setAs call overwrites the previous kind. Only setAsPoly builds a
 * closed Path from the points; the others clear path. Circle and text both use radius as their
 * size.
 */
package com.renrirex.framework2d.implementation;

import android.graphics.Paint;
import android.graphics.Path;

import com.renrirex.androidframework.framework.AndroidBasicShape;

public class BasicShape implements AndroidBasicShape {
    public Shape.ShapeType type;
    public Path path;
    public float radius;
    public String text;
    /**
     * Flat x, y pairs: a line or rectangle holds four values, a circle or text holds its anchor
     * point, and a poly holds its vertices.
     */
    public float[] points = new float[0];
    public Paint paint;

    public BasicShape() {

    }

    /**
     * @param startX x coordinate of the start point
     * @param startY y coordinate of the start point
     * @param endX   x coordinate of the end point
     * @param endY   y coordinate of the end point
     */
    @Override
    public void setAsLine(float startX, float startY, float endX, float endY, Paint paint) {
        type = Shape.ShapeType.LINE;
        this.paint = paint;
        text = null;
        path = null;
        registerPoints(new float[]{startX, startY, endX, endY});
    }

    @Override
    public void setAsRectangle(float left, float top, float right, float bottom, Paint paint) {
        type = Shape.ShapeType.RECTANGLE;
        this.paint = paint;
        text = null;
        path = null;
        registerPoints(new float[]{left, top, right, bottom});
    }

    @Override
    public void setAsCircle(float x, float y, float radius, Paint paint) {
        type = Shape.ShapeType.CIRCLE;
        this.radius = radius;
        this.paint = paint;
        text = null;
        path = null;
        registerPoints(new float[]{x, y});
    }

    @Override
    public void setAsPoly(float[] points, Paint paint) {
        type = Shape.ShapeType.POLY;
        this.paint = paint;
        text = null;
        registerPoints(points);
        buildPath();
    }

    @Override
    public void setAsText(String text, float charSize, float x, float y, Paint paint) {
        type = Shape.ShapeType.TEXT;
        this.text = text;
        // The text size is kept in radius, since there is no separate field for it.
        this.radius = charSize;
        this.paint = paint;
        path = null;
        registerPoints(new float[]{x, y});
    }

    @Override
    public void buildPath() {
        buildPath(0, 0);
    }

    /**
     * Needs at least one x, y pair, and an odd trailing value is ignored by points.length / 2. For
     * {0,0, 10,0, 10,10} with no offset, the path runs from (0,0) to (10,0) to (10,10) and back to
     * (0,0). An existing Path is reset and reused.
     */
    @Override
    public void buildPath(float offsetX, float offsetY) {
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        path.moveTo(points[0] + offsetX, points[1] + offsetY);
        // Draw Lines, assume we have at least one set.
        for (int i = 1; i < points.length / 2; i++) {
            path.lineTo(points[(i * 2) + 0] + offsetX, points[(i * 2) + 1] + offsetY);
        }
        // Go back to start.
        path.lineTo(points[0] + offsetX, points[1] + offsetY);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public Paint setPaint(Paint paint) {
        Paint oldPaint = this.paint;
        this.paint = paint;
        return oldPaint;
    }

    private void registerPoints(float[] points) {
        // Keeps the caller's array itself, so later edits to it change this shape; a poly path
        // picks them up only on the next buildPath.
        this.points = points;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
