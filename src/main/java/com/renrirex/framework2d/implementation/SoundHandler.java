package com.renrirex.framework2d.implementation;

import android.media.AudioManager;
import android.media.SoundPool;

import com.renrirex.androidframework.framework.AndroidSoundHandler;
import com.renrirex.framework2d.R;

public class SoundHandler implements AndroidSoundHandler{
    // This is the default value that sounds will be set to upon application startup.
    public static float DEFAULT_SOUND_VOLUME = 1.0f;

    /**
     * This is the main object used to play all sound effects in the game.
     */
    private final SoundPool soundPool;

    private float soundVolumeLeft, soundVolumeRight;
    private final Main main;
    /**
     * Flag set/managed by the application owner. If set to {@code true},
     * the application will play sound effects. If not, the application will not play sound effects.
     */
    public boolean soundsEnabled = true;

    public SoundHandler(Main main, boolean enableSound) {
        this.main = main;
        soundVolume(DEFAULT_SOUND_VOLUME);
        // A source quality of 0 is the default.
        soundPool = new SoundPool(Main.AUDIO_STREAM_MAX, AudioManager.STREAM_MUSIC, 0);
        loadSounds();
        // Sounds are loaded even when muted, so unmuteSounds can play them at once.
        if (enableSound) {
            unmuteSounds();
        } else {
            muteSounds();
        }
    }

    @Override
    public void muteSounds() {
        soundsEnabled = false;
    }

    @Override
    public void unmuteSounds() {
        soundsEnabled = true;
    }

    public void playSound(Sound aSound) {
        if (soundsEnabled) {
            int poolID = aSound.getPoolIndex();
            // Loading is asynchronous, so a play call made before loading finishes may produce no
            // sound. The play arguments are priority 0, no looping and normal rate.
            if (poolID >= 0) { // We don't want to try and play it if it wasn't loaded.
                soundPool.play(poolID, soundVolumeLeft, soundVolumeRight, 0, 0, 1);
            }
        }
    }

    /**
     * Used to change the default sound volume for all sound effects.
     * @param value in range $[0, 1]$.
     */
    @Override
    public void soundVolume(float value) {
        leftSoundVolume(value);
        rightSoundVolume(value);
    }

    @Override
    public void leftSoundVolume(float value) {
        // The value is not clamped; it goes straight to SoundPool.play, which expects 0 to 1.
        soundVolumeLeft = value;
    }

    @Override
    public void rightSoundVolume(float value) {
        soundVolumeRight = value;
    }

    /**
     * Loads every Sound object into the sound pool and stores its pool index.
     */
    private void loadSounds() {
        for (Sound sound : Sound.values()) {
            // Pool IDs live in the enum constants, which are shared by every SoundHandler. A
            // second handler overwrites them with IDs from its own pool.
            int poolID = soundPool.load(main, sound.getResourceIndex(), 1);
            sound.setPoolIndex(poolID);
        }
    }

    public enum Sound {
        SFX_EXAMPLE(R.raw.sfxexample); // All Sound objects


        /** These values need to be set manually as they are encountered/loaded. */
        private int poolIndex = -1, resourceIndex = -1;


        private Sound(int index) {
            resourceIndex = index;
        }

        public void setPoolIndex(int index) {
            poolIndex = index;
        }

        public int getPoolIndex() {
            return poolIndex;
        }

        public int getResourceIndex() {
            return resourceIndex;
        }
    }
}
