package com.renrirex.androidframework.framework;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

/** A collection of shapes and points that make up a single drawable shape.
 */
public interface AndroidShape {

    /** Sets the {@link AndroidShape AndroidShape's} parent {@link AndroidScreen AndroidScreen}.
     @param parent new parent screen for this {@link AndroidShape AndroidShape}
     */
    void setParent(AndroidScreen parent);

    /** returns the parent {@link AndroidScreen AndroidScreen}.
     @return parent {@link AndroidScreen AndroidScreen} or {@code null} if no parent is set
     */
    AndroidScreen getParent();

    /** Checks if this {@link AndroidShape AndroidShape} has a parent set.
     @return {@code true} if this {@link AndroidShape AndroidShape} has a parent set
     */
    boolean hasParent();

    /** Removes this {@link AndroidShape AndroidShape} from its parent {@link AndroidScreen AndroidScreen}.
     */
    void removeFromParent();

    /** Sets the position of this {@link AndroidShape AndroidShape}.
     @param x new x coordinate
     @param y new y coordinate
     */
    void setPosition(int x, int y);

    /** Enables the shadow renderer. This is expensive and should be used sparingly.
     @param radius shadow radius
     @param dx x shadow offset
     @param dy y shadow offset
     @param shadowColor color to make the shadow
     */
    void enableShadows(float radius, float dx, float dy, int shadowColor);

    /** Removes existing shadows from this shape if needed and sets its rendering to default.
     */
    void disableShadows();

    /** A default paint to use for {@link AndroidBasicShape AndroidBasicShapes} when a custom paint isn't provided.
     */
    void setDefaultPaint();

    /** Adds a {@link AndroidBasicShape basic line} to this {@link AndroidShape AndroidShape} from the given points.
     @param startX x coordinate on screen
     @param startY y coordinate on screen
     @param endX x coordinate on screen
     @param endY y coordinate on screen
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addLine(int startX, int startY, int endX, int endY);

    /** Adds a {@link AndroidBasicShape basic line} to this {@link AndroidShape AndroidShape} from the given points.
     @param startX x coordinate on screen
     @param startY y coordinate on screen
     @param endX x coordinate on screen
     @param endY y coordinate on screen
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addLine(int startX, int startY, int endX, int endY, Paint paint);

    /** Adds a {@link AndroidBasicShape basic line} to this {@link AndroidShape AndroidShape} from the given points.
     @param startPoint {@link PointF PointF} start point for line
     @param endPoint {@link PointF PointF} end point for line
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addLine(PointF startPoint, PointF endPoint);

    /** Adds a {@link AndroidBasicShape basic line} to this {@link AndroidShape AndroidShape} from the given points.
     @param startPoint {@link PointF PointF} start point for line
     @param endPoint {@link PointF PointF} end point for line
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addLine(PointF startPoint, PointF endPoint, Paint paint);

    /** Adds a {@link AndroidBasicShape basic line} to this {@link AndroidShape AndroidShape} from the given points.
     @param startPoint {@link Point Point} start point for line
     @param endPoint {@link Point Point} end point for line
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addLine(Point startPoint, Point endPoint);

    /** Adds a {@link AndroidBasicShape basic line} to this {@link AndroidShape AndroidShape} from the given points.
     @param startPoint {@link Point Point} start point for line
     @param endPoint {@link Point Point} end point for line
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addLine(Point startPoint, Point endPoint, Paint paint);

    /** Adds a {@link AndroidBasicShape basic poly shape} to this {@link AndroidShape AndroidShape} from the given points.
     @param centerX x coordinate on screen
     @param centerY y coordinate on screen
     @param sides poly shape number of sides
     @param radius total radius for the poly shape
     @param angle angle to rotate for the poly shape
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addPoly(int centerX, int centerY, int sides, float radius, float angle);

    /** Adds a {@link AndroidBasicShape basic poly shape} to this {@link AndroidShape AndroidShape} from the given points.
     @param centerX x coordinate on screen
     @param centerY y coordinate on screen
     @param sides poly shape number of sides
     @param radius total radius for the poly shape
     @param angle angle to rotate for the poly shape
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addPoly(int centerX, int centerY, int sides, float radius, float angle, Paint paint);

    /** Adds a {@link AndroidBasicShape basic poly shape} to this {@link AndroidShape AndroidShape} from the given points.
     @param points float[] of poly shape points CAUTION: sides are not required for this creation method
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addPoly(float[] points);

    /** Adds a {@link AndroidBasicShape basic poly shape} to this {@link AndroidShape AndroidShape} from the given points.
     @param points float[] of poly shape points CAUTION: sides are not required for this creation method
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addPoly(float[] points, Paint paint);

    /** Adds a {@link AndroidBasicShape basic rectangle} to this {@link AndroidShape AndroidShape} from the given points.
     @param left x coordinate on screen
     @param top y coordinate on screen
     @param width distance from point
     @param height distance from point
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addRect(int left, int top, int width, int height);

    /** Adds a {@link AndroidBasicShape basic rectangle} to this {@link AndroidShape AndroidShape} from the given points.
     @param left x coordinate on screen
     @param top y coordinate on screen
     @param width distance from point
     @param height distance from point
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addRect(int left, int top, int width, int height, Paint paint);

    /** Adds a {@link AndroidBasicShape basic rectangle} to this {@link AndroidShape AndroidShape} from the given points.
     @param rect rectangle containing the start and end points of this shape
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addRect(RectF rect);

    /** Adds a {@link AndroidBasicShape basic rectangle} to this {@link AndroidShape AndroidShape} from the given points.
     @param rect rectangle containing the start and end points of this shape
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addRect(RectF rect, Paint paint);

    /** Adds a {@link AndroidBasicShape basic rectangle} to this {@link AndroidShape AndroidShape} from the given points.
     @param rect rectangle containing the start and end points of this shape
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addRect(Rect rect);

    /** Adds a {@link AndroidBasicShape basic rectangle} to this {@link AndroidShape AndroidShape} from the given points.
     @param rect rectangle containing the start and end points of this shape
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addRect(Rect rect, Paint paint);

    /** Adds a {@link AndroidBasicShape basic circle} to this {@link AndroidShape AndroidShape} from the given points.
     @param centerX x coordinate on screen
     @param centerY y coordinate on screen
     @param radius radius of the circle to draw
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addCircle(int centerX, int centerY, float radius);

    /** Adds a {@link AndroidBasicShape basic circle} to this {@link AndroidShape AndroidShape} from the given points.
     @param centerX x coordinate on screen
     @param centerY y coordinate on screen
     @param radius radius of the circle to draw
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addCircle(int centerX, int centerY, float radius, Paint paint);

    /** Adds a {@link AndroidBasicShape basic circle} to this {@link AndroidShape AndroidShape} from the given points.
     @param center {@link PointF PointF} center point for circle shape
     @param radius radius of the circle to draw
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addCircle(PointF center, float radius);

    /** Adds a {@link AndroidBasicShape basic circle} to this {@link AndroidShape AndroidShape} from the given points.
     @param center {@link PointF PointF} center point for circle shape
     @param radius radius of the circle to draw
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addCircle(PointF center, float radius, Paint paint);

    /** Adds a {@link AndroidBasicShape basic circle} to this {@link AndroidShape AndroidShape} from the given points.
     @param center {@link Point Point} center point for circle shape
     @param radius radius of the circle to draw
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addCircle(Point center, float radius);

    /** Adds a {@link AndroidBasicShape basic circle} to this {@link AndroidShape AndroidShape} from the given points.
     @param center {@link Point Point} center point for circle shape
     @param radius radius of the circle to draw
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addCircle(Point center, float radius, Paint paint);

    /** Adds a {@link AndroidBasicShape basic text} to this {@link AndroidShape AndroidShape} from the given points.
     Size and text are stored inside the {@link AndroidBasicShape AndroidBasicShape} object.
     @param text text to display on screen
     @param textSize text size
     @param x x coordinate on screen
     @param y y coordinate on screen
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addText(String text, float textSize, int x, int y);

    /** Adds a {@link AndroidBasicShape basic text} to this {@link AndroidShape AndroidShape} from the given points.
     Size and text are stored inside the {@link AndroidBasicShape AndroidBasicShape} object.
     @param text text to display on screen
     @param textSize text size
     @param x x coordinate on screen
     @param y y coordinate on screen
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addText(String text, float textSize, int x, int y, Paint paint);

    /** Adds a {@link AndroidBasicShape basic text} to this {@link AndroidShape AndroidShape} from the given points.
     Size and text are stored inside the {@link AndroidBasicShape AndroidBasicShape} object.
     @param text text to display on screen
     @param textSize text size
     @param point center point of the text to draw on screen
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addText(String text, float textSize, PointF point);

    /** Adds a {@link AndroidBasicShape basic text} to this {@link AndroidShape AndroidShape} from the given points.
     Size and text are stored inside the {@link AndroidBasicShape AndroidBasicShape} object.
     @param text text to display on screen
     @param textSize text size
     @param point center point of the text to draw on screen
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addText(String text, float textSize, PointF point, Paint paint);

    /** Adds a {@link AndroidBasicShape basic text} to this {@link AndroidShape AndroidShape} from the given points.
     Size and text are stored inside the {@link AndroidBasicShape AndroidBasicShape} object.
     @param text text to display on screen
     @param textSize text size
     @param point center point of the text to draw on screen
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addText(String text, float textSize, Point point);

    /** Adds a {@link AndroidBasicShape basic text} to this {@link AndroidShape AndroidShape} from the given points.
     Size and text are stored inside the {@link AndroidBasicShape AndroidBasicShape} object.
     @param text text to display on screen
     @param textSize text size
     @param point center point of the text to draw on screen
     @param paint custom {@link Paint Paint} to set to the {@link AndroidBasicShape AndroidBasicShape}
     @return new instance of the {@link AndroidBasicShape AndroidBasicShape} created
     */
    AndroidBasicShape addText(String text, float textSize, Point point, Paint paint);

    /** Removes a {@link AndroidBasicShape basic shape} from this {@link AndroidShape AndroidShape}.
     Only removes the {@link AndroidBasicShape AndroidBasicShape} instance that was created.
     This will not remove any shape that matches the parameters.
     @param basicShape {@link AndroidBasicShape basic shape} to remove
     @return {@code true} if {@link AndroidBasicShape basic shape} was removed
     */
    boolean removeBasicShape(AndroidBasicShape basicShape);

    /** Clears all {@link AndroidBasicShape basic shapes} from this {@link AndroidShape AndroidShape}.
     */
    void clear();

    /** Draws this {@link AndroidShape AndroidShape} directly to the {@link Canvas Canvas}.
     @param canvas {@link Canvas Canvas} to draw on
     */
    void draw(Canvas canvas);
}
