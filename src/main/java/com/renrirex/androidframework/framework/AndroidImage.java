package com.renrirex.androidframework.framework;

import android.graphics.Bitmap;

/** An image to draw on the {@link AndroidRenderer canvas}.
 *  Allows animation and matrix transformations;
 */
public interface AndroidImage {

    /** Sets this {@link AndroidImage AndroidImage} to a bitmap source.
     @param source map to set this animation to
     @param x source region x coordinate
     @param y source region y coordinate
     @param frameWidth width to make the image's source region
     @param frameHeight height to make the image's source region
     @param animationData {@link AndroidAnimationData AndroidAnimationData} for this image or {@code null} to use defaults
     @param useMatrix animate this image using matrices; appropriate matrices are automatically created if {@code true}
     */
    void set(Bitmap source, int x, int y, int frameWidth, int frameHeight, AndroidAnimationData animationData, boolean useMatrix);

    /** Plays the next frame of this {@link AndroidImage AndroidImage's} animation.
     @return {@code true} if the current animation has ended; returns {@code false} if the animation hasn't reached its end frame
     */
    boolean nextFrame();

    /** Sets the frame for this {@link AndroidImage AndroidImage}.
     @param frame image frame
     */
    void frame(int frame);

    /** Sets how to animate this {@link AndroidImage AndroidImage}. This also creates or destroys matrices for use with animating.
     @param useMatrix animate this image using matrices;  appropriate matrices are automatically created if {@code true}
     */
    void setMatrix(boolean useMatrix);

    /** Sets this image's transparency level.
     @param alpha image transparency level
     */
    void setAlpha(float alpha);

    /** Sets the scaling of this {@link AndroidImage AndroidImage's} width.
     @param scaleX image width scaling
     */
    void setScaleX(float scaleX);

    /** Sets the scaling of this {@link AndroidImage AndroidImage's} height.
     @param scaleY image height scaling
     */
    void setScaleY(float scaleY);

    /** Sets the scaling of this {@link AndroidImage AndroidImage's} width and height.
     @param scale image width and height scaling
     */
    void setScale(float scale);

    /** Sets the scaling of this {@link AndroidImage AndroidImage's} size.
     @param scaleX image width scaling
     @param scaleY image height scaling
     */
    void setScale(float scaleX, float scaleY);

    /** Sets the scaling of this {@link AndroidImage AndroidImage's} size.
     @param scale image width and height scaling
     */
    void setScale(double scale);

    /** Sets the x and y pivot for this {@link AndroidImage AndroidImage}.
     @param x image x pivot for rotation and scaling
     @param y image y pivot for rotation and scaling
     */
    void setPivot(float x, float y);

    /** Sets the rotation of this {@link AndroidImage AndroidImage} in degrees. Positive values are clockwise and negative values are counter-clockwise.
     @param degrees image rotation in degrees
     */
    void setRotationDegrees(float degrees);

    /** Sets the rotation of this {@link AndroidImage AndroidImage} in radians.Positive values are clockwise and negative values are counter-clockwise.
     @param radians image rotation in radians
     */
    void setRotationRadians(float radians);

    /** returns the parent {@link AndroidScreen AndroidScreen}.
     @return parent {@link AndroidScreen AndroidScreen} or {@code null} if no parent is set
     */
    AndroidScreen getParent();

    /** Checks if this image has a parent.
     @return {@code true} if this {@link AndroidImage AndroidImage} has a parent
     */
    boolean hasParent();

    /** Removes this image from its parent {@link AndroidScreen AndroidScreen}.
     */
    void removeFromParent();

    /** Sets the parent {@link AndroidScreen AndroidScreen} for this {@link AndroidImage AndroidImage}.
     @param parent new parent screen for this {@link AndroidImage AndroidImage}
     */
    void setParent(AndroidScreen parent);

    /** Sets the position offset of this image.
     @param x image x offset
     @param y image y offset
     */
    void setPosition(float x, float y);

    /** Sets the source of this image.
     @param x map source x coordinate
     @param y map source y coordinate
     */
    void setSource(int x, int y);
}
