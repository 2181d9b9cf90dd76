package com.renrirex.framework2d.implementation;

import android.media.MediaPlayer;
import android.util.Log;

import com.renrirex.androidframework.framework.AndroidMusicHandler;
import com.renrirex.framework2d.R;

public class MusicHandler implements AndroidMusicHandler{
	public static float DEFAULT_MUSIC_VOLUME = 1.0f;
	private float volume = DEFAULT_MUSIC_VOLUME; // [0, 1]
	private MediaPlayer mediaPlayer;
	public boolean musicEnabled = true;
	private boolean recreation = false;
	private final Main main;
	private Music musicID = null;
	private boolean looping = false;
	private int musicSeek = -1;
	
	public MusicHandler(Main main, boolean enabled){
		// This is safe before main is set because no player exists yet.
		musicVolume(DEFAULT_MUSIC_VOLUME);
		this.main = main;
		
		if (enabled)
			enableMusic();
		else
			disableMusic();
	}
	
	/**
	 * Disables Music
	 */
	@Override
	public void disableMusic(){
		musicEnabled = false;
		if (mediaPlayer != null && musicID != null){
			// recreation makes the next playMusic prepare without starting, so enableMusic can seek
			// first and then start through resumeMusic. It is set only when a track is released.
			recreation = true;
			// The position is saved only when a track is loaded. musicSeek keeps that value until
			// a track is played while music is disabled, which sets it to the start.
			musicSeek = mediaPlayer.getCurrentPosition();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	/**
	 * Enables Music
	 */
	@Override
	public void enableMusic(){
		musicEnabled = true;
		// Rebuilds the released player for the saved track and resumes from the saved position.
		if (musicID != null && musicSeek >= 0){
			this.playMusic(musicID, looping);
			mediaPlayer.seekTo(musicSeek);
		}
		resumeMusic();
	}
	
	/**
	 * Sets music volume from 0 (Silent) to 1 (Loudest)
	 * @param volume
	 */
	@Override
	public void musicVolume(float volume){
		this.volume = volume;
		if (mediaPlayer != null)
			mediaPlayer.setVolume(volume, volume);
	}
	
	/**
	 * Pauses music playback
	 */
	@Override
	public void pauseMusic(){
		if (mediaPlayer != null)
			mediaPlayer.pause();
	}
	
	
	/**
	 * Resumes music playback (if a music is loaded) and music is enabled
	 */
	@Override
	public void resumeMusic(){
		if (mediaPlayer != null && musicEnabled)
			mediaPlayer.start();
	}
	
	public void playMusic(Music music, boolean looping){
		this.looping = looping;
		int musicIndex = music.getMusicIndex();
		Log.d("logd", "Music index: " + Integer.toString(musicIndex));
		// A negative index loads nothing and leaves the current player as it is.
		if (musicIndex >= 0){
			if (mediaPlayer != null){
				mediaPlayer.release();
			}
			try{
				this.musicID = music;
				mediaPlayer = MediaPlayer.create(main, musicIndex);
				if (mediaPlayer == null){
					Log.d("logd", "media player creation failed");
				}
				else{
					mediaPlayer.setVolume(volume, volume);
					mediaPlayer.setLooping(looping);
					if (musicEnabled){
						// Playback starts here only when no seek is pending. recreation is cleared
						// only while music is enabled.
						if (!recreation)
							mediaPlayer.start();
						recreation = false;
					}
					else
						musicSeek = 0;
				}
			} catch (Exception e){
				throw new RuntimeException("Media Player couldn't load music.");
			}
		}
	}
	
	
	public enum Music{
		HIP_HOP_PIANO(R.raw.hiphoppiano);
		
		private int musicIndex = -1;

		Music(int musicIndex){
			this.musicIndex = musicIndex;
		}
		
		public int getMusicIndex(){
			return musicIndex;
		}
		
	}
	

}
