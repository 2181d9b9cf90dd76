package com.renrirex.androidframework.framework;

/** Plays specific sounds during the {@link AndroidMain AndroidMain} game.
 */
public interface AndroidSoundHandler {

    /** Mutes all game sounds.
     */
    void muteSounds();

    /** Unmutes all game sounds.
     */
    void unmuteSounds();

    /** Adjusts all game sounds volume.
     @param volume value between 0.0f and 1.0f
     */
    void soundVolume(float volume);

    /** Adjusts the left side of all game sounds.
     @param volume how much to adjust the volume between 0.0f and 1.0f silent to loud.
     */
    void leftSoundVolume(float volume);

    /** Adjusts the right side of all game sounds.
     @param volume how much to adjust the volume between 0.0f and 1.0f silent to loud.
     */
    void rightSoundVolume(float volume);
}
