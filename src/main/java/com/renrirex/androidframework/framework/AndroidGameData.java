package com.renrirex.androidframework.framework;

/** Used to save and load game data. No set structure is defined. Feel free to use your own data handling preferences.
 */
public interface AndroidGameData {

    /** Saves all the game data. */
    void save();

    /** Loads all the game data. */
    void load();

    /** Clears out all the game data. */
    void clear();

    /** Resets all the game data. */
    void reset();
}
