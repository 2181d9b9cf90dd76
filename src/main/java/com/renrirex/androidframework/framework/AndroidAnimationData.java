package com.renrirex.androidframework.framework;

/** Creates animation data for {@link AndroidImage AndroidImages}.
 */
public interface AndroidAnimationData {

    /** Sets an {@link AndroidImage AndroidImage's} animation data.
     @param dataWidth image data width
     @param dataHeight image data height
     @param columns number of frame columns
     @param rows number of frame rows
     */
    public void set(int dataWidth, int dataHeight, int columns, int rows);
}
