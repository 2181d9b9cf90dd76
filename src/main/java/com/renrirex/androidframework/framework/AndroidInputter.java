package com.renrirex.androidframework.framework;

import java.util.ArrayList;

/** Handles user touch input.
 *  Touch events are stored in a pool and can be recycled.
 */
public interface AndroidInputter {

    /**
     * Informs the inputter that the application has been paused.
     * All events registered during a pause are made void.
     */
    void pause();

    /**
     * Informs the inputter that the application has been resumed.
     * The inputter has to initialize itself in order to work
     * properly.
     */
    void resume();

    /**
     * Clears the buffered events and stores them in a pool for reuse.
     */
    void clear();

    /**
     * Inserts an on back pressed event. This is used for unique instances of the system button to allow in-app usage.
     */
    void insertBackPressed();

    /**
     * Returns the buffered touch events.
     *
     * @return the buffered touch events.
     */
    ArrayList<AndroidTouchEvent> getEvents();

    /**
     * Puts the given touch event in a pool for reuse.
     *
     * @param event The event to recycle.
     */
    void recycle(AndroidTouchEvent event);

    /**
     * The touch event object.
     */
    public interface AndroidTouchEvent {

    }
}
