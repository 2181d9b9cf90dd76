package com.renrirex.androidframework.framework;

/** Controls all main functions for the {@literal Android} framework.
 * Call {@link AndroidMain#constructGame() constructGame} to setup the {@link AndroidMain AndroidMain} and other framework resources for use.
 * Call {@link AndroidMain#stop() stop} when you are done with the framework.
 */
public interface AndroidMain {

    /** Must be called to setup the {@link #getRenderer() main threads} resources.
     */
    void constructGame();

    /** Stops all {@link #getRenderer() main thread} calculations.
     */
    void stop();

    /** Returns the current instance of the {@link AndroidRenderer main renderer}.
     @return current {@link AndroidRenderer main renderer}
     */
    AndroidRenderer getRenderer();

    /** Returns the main screen inputter that accumulates all the touch event inputs for the {@link AndroidRenderer main thread}.
     @return current {@link AndroidInputter main inputter}
     */
    AndroidInputter getInputter();

    /**Gets the current instance of the {@link AndroidMusicHandler music player}.
     @return {@link AndroidMusicHandler music player} handler
     */
    AndroidMusicHandler getMusic();

    /** Gets the current instance of the {@link AndroidSoundHandler sound player}.
     @return {@link AndroidSoundHandler sound player} handler
     */
    AndroidSoundHandler getSound();

    /** Gets the current framework {@link AndroidGameData save data} controller.
     @return {@link AndroidGameData save data} controller
     */
    AndroidGameData getGameData();

    /** Adds a screen to the main {@link #getRenderer() renderer}.
     @param screen to add
     */
    void addScreen(AndroidScreen screen);

    /** Adds a screen to the main {@link #getRenderer() renderer} at a specific index.
     @param screen to add
     @param index to add the screen
     */
    void addScreenAt(int index, AndroidScreen screen);

    /** Removes a screen from the main {@link #getRenderer() renderer}.
     @param screen to remove
     */
    boolean removeScreen(AndroidScreen screen);

    /** Removes a screen from the main {@link #getRenderer() renderer}.
     @param index of screen to remove
     */
    AndroidScreen removeScreenAt(int index);

    /** Returns the index of a specific screen.
     @return index of {@link AndroidScreen AndroidScreen} in main {@link #getRenderer() renderer} or {@code -1} if that screen isn't in the draw list
     */
    int getScreenIndex(AndroidScreen screen);

    /** Removes all {@link AndroidScreen screens} from the main {@link #getRenderer() renderer}.
     */
    void removeScreens();

    /** Clears the current removal queue of {@link AndroidScreen AndroidScreen}s.
     */
    void clearQueueRemoval();

    /**
     Use this method to queue a screen for addition to the main {@link #getRenderer() renderer}.
     @param screen to queue
     */
    void queueScreenAddition(AndroidScreen screen);

    /**
     Use this method to queue a screen for removal from the main {@link #getRenderer() renderer}.
     @param screen to queue
     */
    void queueScreenRemoval(AndroidScreen screen);
}
