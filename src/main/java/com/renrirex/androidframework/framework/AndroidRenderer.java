package com.renrirex.androidframework.framework;

/** Continuously draws current {@link AndroidScreen screens} to the canvas.
 */
public interface AndroidRenderer {

    /** Pauses all {@link AndroidRenderer AndroidRenderer} calculations and canvas drawing.
     */
    void pause();

    /** Resumes all {@link AndroidRenderer AndroidRenderer} calculations and canvas drawing.
     */
    void resume();

    /**Sets the {@link AndroidInputter AndroidInputter} directly to this {@link AndroidRenderer AndroidRenderer}.
     @param inputter {@link AndroidInputter AndroidInputter} to use
     */
    void setInputter(AndroidInputter inputter);
}
