package com.renrirex.androidframework.framework;

import android.graphics.Paint;

/** A collection of points that make up a specific shape.
 *  Use {@link AndroidShape AndroidShape} to add your shape to a {@link AndroidScreen screen}.
 */
public interface AndroidBasicShape {

    /** Sets the {@link AndroidBasicShape AndroidBasicShape} to a line.
     @param startX x coordinate of the start point
     @param startY y coordinate of the start point
     @param endX x coordinate of the end point
     @param endY y coordinate of the end point
     @param paint the {@link Paint Paint} for this basic shape
     */
    void setAsLine(float startX, float startY, float endX, float endY, Paint paint);

    /** Sets the {@link AndroidBasicShape AndroidBasicShape} to a rectangle.
     @param left x coordinate of the start point
     @param top y coordinate of the start point
     @param right x coordinate of the end point
     @param bottom y coordinate of the end point
     @param paint the {@link Paint Paint} for this basic shape
     */
    void setAsRectangle(float left, float top, float right, float bottom, Paint paint);

    /** Sets the {@link AndroidBasicShape AndroidBasicShape} to a circle shape.
     @param x x coordinate of the center point
     @param y y coordinate of the center point
     @param radius radius of the circle
     @param paint the {@link Paint Paint} for this basic shape
     */
    void setAsCircle(float x, float y, float radius, Paint paint);

    /** Sets the {@link AndroidBasicShape AndroidBasicShape} to a polyshape.
     @param points polyshape points
     @param paint the {@link Paint Paint} for this basic shape
     */
    void setAsPoly(float[] points, Paint paint);

    /** Sets the {@link AndroidBasicShape AndroidBasicShape} to a text shape.
     @param text text to display
     @param size size of text
     @param x x coordinate
     @param y y coordinate
     @param paint the {@link Paint Paint} for this basic shape
     */
    void setAsText(String text, float size, float x, float y, Paint paint);

    /** Builds the polygon {@link Path path}.
     */
    void buildPath();

    /** Builds the polygon {@link Path path}.
     @param x x coordinate to offset the path
     @param y y coordinate to offset the path
     */
    void buildPath(float x, float y);

    /** Returns the current {@link Paint Paint} for this {@link AndroidBasicShape AndroidBasicShape}.
     @return the {@link Paint Paint} for this {@link AndroidBasicShape AndroidBasicShape}
     */
    Paint getPaint();

    /** Sets a new {@link Paint Paint} for this {@link AndroidBasicShape AndroidBasicShape} and returns the old one.
     @param paint new {@link Paint Paint} for this {@link AndroidBasicShape AndroidBasicShape}
     @return old {@link Paint Paint} for this {@link AndroidBasicShape AndroidBasicShape}
     */
    Paint setPaint(Paint paint);

    /** Sets the {@link AndroidBasicShape AndroidBasicShape's} text to display.
     @param text the text to display
     */
    void setText(String text);
}
