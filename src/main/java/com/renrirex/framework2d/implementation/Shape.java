package com.renrirex.framework2d.implementation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renrirex.androidframework.framework.AndroidBasicShape;
import com.renrirex.androidframework.framework.AndroidScreen;
import com.renrirex.androidframework.framework.AndroidShape;

import java.util.ArrayList;

/*****
 * This class handles the multitude of {@link BasicShape}s
 * that are combined to represent more complex shapes and images.
 */
public class Shape implements AndroidShape {
    private Screen parent;
    // The shadow properties for any shape that the user adds.
    private boolean shadowsEnabled;
    private float shadowRadius, shadowOffsetX, shadowOffsetY;
    private int shadowColor;


    public Shape() {
        init();
        this.setDefaultPaint();
    }
    // Called by both constructors.
    public void init() {
        parent = null;
        shadowsEnabled = false;
        position = new Point();
        basicShapes = new ArrayList<BasicShape>(0);
    }

    /**
     * The given paint becomes the default as-is, without setDefaultPaint's settings. TEXT drawing
     * later changes its text size, so anyone sharing this Paint sees that change.
     */
    public Shape(Paint paint) {
        init();
        this.paint = paint;
    }



    public ArrayList<BasicShape> basicShapes;
    public Point position;
    private Paint paint; // This is the "default" paint that is applied unless a specific paint is given to
    // a given BasicShape.

    @Override
    public void setPosition(int x, int y) {
        position.x = x;
        position.y = y;
        for (BasicShape basicShape : basicShapes) {
            if (basicShape.path != null) {
                // Shapes that hold a path have the position built into it, because draw() renders
                // a path without adding position. Every other shape keeps relative points and is
                // offset when it is drawn.
                basicShape.buildPath(x, y);
            }
        }
    }

    @Override
    public void setDefaultPaint() {
        // A fresh Paint replaces the old one, and shapes with a null paint pick it up at the next
        // draw. Alpha 229 out of 255 is about 90% opaque.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(229);
        paint.setAntiAlias(Main.ALLOW_ANTI_ALIASING);
        paint.setDither(Main.ALLOW_DITHER);
        paint.setFilterBitmap(Main.ALLOW_ANTI_ALIASING || Main.ALLOW_DITHER);
    }

    /**
     * Enables the shadow properties for the shape.
     */
    @Override
    public void enableShadows(float radius, float offsetX, float offsetY, int color) {
        shadowsEnabled = true;
        shadowRadius = radius;
        shadowOffsetX = offsetX;
        shadowOffsetY = offsetY;
        shadowColor = color;
        // Only per-shape paints receive the shadow layer. Shapes with a null paint use the default
        // paint, which is never passed to checkShadow.
        for (BasicShape basicShape : basicShapes) { // Check the other BasicShapes for shadow properties.
            checkShadow(basicShape.paint);
        }
    }

    @Override
    public void disableShadows() {
        shadowsEnabled = false;
        for (BasicShape basicShape : basicShapes) { // Check the other BasicShapes for shadow properties.
            checkShadow(basicShape.paint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float x1, x2, y1, y2;
        for (BasicShape shape : basicShapes) {
            switch (shape.type) {
                case LINE:
                    // Points are stored relative to the shape, so moving the shape only needs
                    // position changed. For example, position (50, 20) and points[0] = 5 draw at x
                    // = 55.
                    x1 = position.x + shape.points[0]; y1 = position.y + shape.points[1];
                    x2 = position.x + shape.points[2]; y2 = position.y + shape.points[3];
                    canvas.drawLine(x1, y1, x2, y2, (shape.paint == null ? paint : shape.paint));
                    break;

                case CIRCLE:
                    x1 = position.x + shape.points[0]; y1 = position.y + shape.points[1];
                    canvas.drawCircle(x1, y1, shape.radius, (shape.paint == null ? paint : shape.paint));
                    break;

                case RECTANGLE:
                    x1 = position.x + shape.points[0]; y1 = position.y + shape.points[1];
                    x2 = position.x + shape.points[2]; y2 = position.y + shape.points[3];
                    canvas.drawRect(x1, y1, x2, y2, (shape.paint == null ? paint : shape.paint));
                    break;

                case TEXT:
                    // For TEXT the radius field carries the text size. Setting it on the Paint
                    // itself means the size stays on that Paint for later shapes using the same
                    // one, so it is reset before every text draw.
                    if (shape.paint == null) {
                        paint.setTextSize(shape.radius);
                    } else {
                        shape.paint.setTextSize(shape.radius);
                    }

                    x1 = position.x + shape.points[0]; y1 = position.y + shape.points[1];
                    canvas.drawText(shape.text, x1, y1, (shape.paint == null ? paint : shape.paint));
                    break;

                case POLY:
                    // No position offset is added here; the path already holds final coordinates
                    // from buildPath.
                    canvas.drawPath(shape.path, (shape.paint == null ? paint : shape.paint));
                    break;
            }
        }
    }

    @Override
    public void clear() {
        basicShapes.clear();
    }

    @Override
    public AndroidBasicShape addCircle(Point p, float radius) {
        return addCircle(p.x, p.y, radius, null);
    }
    @Override
    public AndroidBasicShape addCircle(PointF p, float radius) {
        // The (int) casts truncate toward zero: 2.7 becomes 2 and -2.7 becomes -2.
        return addCircle((int)p.x, (int)p.y, radius, null);
    }
    @Override
    public AndroidBasicShape addCircle(int x, int y, float radius) {
        return addCircle(x, y, radius, null);
    }
    @Override
    public AndroidBasicShape addCircle(int x, int y, float radius, Paint aPaint) {
        BasicShape circle = new BasicShape();
        // The shadow state is applied when the shape is added, so later shapes follow whatever
        // enable/disable call came last. A Paint shared between shapes or Shape objects is changed
        // for all of them.
        checkShadow(aPaint); // Since the user is adding a new BasicShape, check its paint for shadows.
        circle.setAsCircle(x, y, radius, aPaint);
        basicShapes.add(circle);
        return circle;
    }
    @Override
    public AndroidBasicShape addCircle(Point p, float radius, Paint aPaint) {
        return addCircle(p.x, p.y, radius, aPaint);
    }
    @Override
    public AndroidBasicShape addCircle(PointF p, float radius, Paint aPaint) {
        return addCircle((int)p.x, (int)p.y, radius, aPaint);
    }

    @Override
    public AndroidBasicShape addRect(Rect r) {
        // Width and height become right/bottom edges. For example, left 10 and width 20 give right
        // 30.
        return addRect(r.left, r.top, r.width(), r.height(), null);
    }
    @Override
    public AndroidBasicShape addRect(RectF r) {
        return addRect((int)r.left, (int)r.top, (int)r.width(), (int)r.height(), null);
    }
    @Override
    public AndroidBasicShape addRect(int x, int y, int width, int height) {
        return addRect(x, y, width, height, null);
    }
    @Override
    public AndroidBasicShape addRect(int x, int y, int width, int height, Paint aPaint) {
        BasicShape rect = new BasicShape();
        checkShadow(aPaint);
        rect.setAsRectangle(x, y, x + width, y + height, aPaint);
        basicShapes.add(rect);
        return rect;
    }
    @Override
    public AndroidBasicShape addRect(Rect r, Paint aPaint) {
        return addRect(r.left, r.top, r.width(), r.height(), aPaint);
    }
    @Override
    public AndroidBasicShape addRect(RectF r, Paint aPaint) {
        return addRect((int)r.left, (int)r.top, (int)r.width(), (int)r.height(), aPaint);
    }

    @Override
    public AndroidBasicShape addLine(Point p1, Point p2) {
        return addLine(p1.x, p1.y, p2.x, p2.y, null);
    }
    @Override
    public AndroidBasicShape addLine(PointF p1, PointF p2) {
        return addLine((int)p1.x, (int)p1.y, (int)p2.x, (int)p2.y, null);
    }
    @Override
    public AndroidBasicShape addLine(int x1, int y1, int x2, int y2) {
        return addLine(x1, y1, x2, y2, null);
    }
    @Override
    public AndroidBasicShape addLine(int x1, int y1, int x2, int y2, Paint aPaint) {
        BasicShape line = new BasicShape();
        checkShadow(aPaint);
        line.setAsLine(x1, y1, x2, y2, aPaint);
        basicShapes.add(line);
        return line;
    }
    @Override
    public AndroidBasicShape addLine(Point p1, Point p2, Paint aPaint) {
        return addLine(p1.x, p1.y, p2.x, p2.y, aPaint);
    }
    @Override
    public AndroidBasicShape addLine(PointF p1, PointF p2, Paint aPaint) {
        return addLine((int)p1.x, (int)p1.y, (int)p2.x, (int)p2.y, aPaint);
    }

    @Override
    public AndroidBasicShape addText(String text, float size, Point p) {
        return addText(text, size, p.x, p.y, null);
    }
    @Override
    public AndroidBasicShape addText(String text, float size, PointF p) {
        return addText(text, size, (int)p.x, (int)p.y, null);
    }
    @Override
    public AndroidBasicShape addText(String text, float size, int x, int y) {
        return addText(text, size, x, y, null);
    }
    @Override
    public AndroidBasicShape addText(String text, float size, int x, int y, Paint aPaint) {
        BasicShape textShape = new BasicShape();
        checkShadow(aPaint);
        textShape.setAsText(text, size, x, y, aPaint);
        basicShapes.add(textShape);
        return textShape;
    }
    @Override
    public AndroidBasicShape addText(String text, float size, Point p, Paint aPaint) {
        return addText(text, size, p.x, p.y, aPaint);
    }
    @Override
    public AndroidBasicShape addText(String text, float size, PointF p, Paint aPaint) {
        return addText(text, size, (int)p.x, (int)p.y, aPaint);
    }

    /**
     * Adds a regular polygon.
     * @param startingAngle the first point. Starts with {@code 0} at the rightmost point of the circle's direct center.
     *                      Precedes clockwise.
     */
    @Override
    public AndroidBasicShape addPoly(int x, int y, int numberPoints, float radius, float startingAngle) {
        return addPoly(x, y, numberPoints, radius, startingAngle, null);
    }
    /**
     * Add a poly using points that are derived from the {@code points} array. Each point is sequential in the
     * array, and the points must be given as coordinates already translated to the center of the object. That
     * is, you are not simply giving the absolute coordinates of the points, because
     * those coordinates would not move with the Shape if {@link #setPosition(int, int)} was to be used.
     * @param points example: {x1, y1, x2, y2, x3, y3...}
     */
    @Override
    public AndroidBasicShape addPoly(float[] points) {
        return addPoly(points, null);
    }
    @Override
    public AndroidBasicShape addPoly(float[] points, Paint aPaint) {
        BasicShape polygon = new BasicShape();
        checkShadow(aPaint);
        polygon.setAsPoly(points, aPaint);
        basicShapes.add(polygon);
        return polygon;
    }
    @Override
    public AndroidBasicShape addPoly(int x, int y, int numberPoints, float radius, float startingAngle, Paint aPaint) {
        // Zero points gives an empty array. A negative count throws NegativeArraySizeException.
        float[] points = new float[numberPoints*2]; // Need two coordinates for every point.
        for(int i = 0; i < numberPoints; i++) {
            // The theta represents the progress around a circle: {0, 1}
            // (0 = start of the circle, start of the right edge)
            // At 0.5 we will be at the left edge. We want a clockwise direction from 0 to 1. Complete circle.
            float theta = (float)(2.0f * Math.PI * ((float)i/numberPoints)); // Make the theta into the amount of radians needed to represent i.
            theta += startingAngle;

            // Now adjust for the new direct center.
            float newX = (float)(x + radius * Math.cos(theta)); // Adjust the new x position by adding the direct center.
            // Example: center (100, 100), radius 10, i = 1 of 4 and startingAngle 0 give (100,
            // 110), straight below the center.
            float newY = (float)(y + radius * Math.sin(theta));


            // These coordinates already include x and y.
            points[i*2] = newX;
            points[(i*2)+1] = newY;
        }
        return addPoly(points, aPaint);
    }

    @Override
    public boolean removeBasicShape(AndroidBasicShape basicShape) {
        // Returns false when the shape is not in this Shape's list.
        return basicShapes.remove(basicShape);
    }

    @Override
    public AndroidScreen getParent() {
        return parent;
    }

    @Override
    public void removeFromParent() {
        if(parent != null) {
            parent.removeShape(this);
        }
    }

    @Override
    public boolean hasParent() {
        return parent != null;
    }

    @Override // Added to screen.
    public void setParent(AndroidScreen parent) {
        // Throws ClassCastException for any AndroidScreen that is not a Screen. Passing null
        // clears the parent.
        this.parent = (Screen)parent;
    }

    /**
     * Applies or clears the shadow properties on the Paint object, depending on whether shadows are enabled.
     */
    private void checkShadow(Paint paint) {
        // A null paint means the shape uses the default paint, so there is nothing to update.
        if (paint != null) {
            if (!shadowsEnabled) {
                paint.clearShadowLayer();
            } else {
                paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
            }
        }
    }

    public static enum ShapeType {
        LINE, CIRCLE, RECTANGLE, POLY, TEXT;
    }
}
