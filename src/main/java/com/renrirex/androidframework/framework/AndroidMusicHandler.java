package com.renrirex.androidframework.framework;

/** Plays a background track during the game.
 */
public interface AndroidMusicHandler {

    /** Pauses the background {@link android.media.MediaPlayer MediaPlayer}(s).
     */
    void pauseMusic();

    /** Resumes the background {@link android.media.MediaPlayer MediaPlayer}(s).
     */
    void resumeMusic();

    /** Disables the {@link AndroidMusicHandler AndroidMusicHandler}.
     */
    void disableMusic();

    /** Enables the {@link AndroidMusicHandler AndroidMusicHandler}.
     */
    void enableMusic();

    /** Adjusts the background {@link android.media.MediaPlayer MediaPlayer}(s) volume(s).
     @param volume how much to adjust the volume between 0.0f and 1.0f silent to loud.
     */
    void musicVolume(float volume);
}
