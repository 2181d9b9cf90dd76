/*
 * Checks the sound and music handlers on activities that are only created, so no game loop runs.
 * Results are read from the shadows of the handlers' private SoundPool and MediaPlayer. The last
 * test takes the activity through pause and resume first.
 */
package com.renrirex.framework2d.implementation;

import static com.renrirex.framework2d.ExampleTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import com.renrirex.framework2d.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	@Before
	public void media(){
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	@Test
	public void mutedSoundsPlayNothingAndEachSidesVolumeReachesThePlayCall() throws Exception{
		SoundHandler sound = (SoundHandler)Robolectric.buildActivity(Main.class).create().get().getSound();
		ShadowSoundPool pool = shadowOf((SoundPool)field(sound, "soundPool"));
		// A muted playSound must record no playback at all.
		sound.muteSounds();
		sound.playSound(SoundHandler.Sound.SFX_EXAMPLE);
		assertFalse(pool.wasResourcePlayed(R.raw.sfxexample));
		sound.unmuteSounds();
		sound.leftSoundVolume(0.2f);
		sound.rightSoundVolume(0.7f);
		sound.playSound(SoundHandler.Sound.SFX_EXAMPLE);
		// Index 0 is the unmuted play, because the muted call recorded nothing.
		ShadowSoundPool.Playback played = pool.getResourcePlaybacks(R.raw.sfxexample).get(0);
		assertEquals(0.2f, played.leftVolume, 0f);
		assertEquals(0.7f, played.rightVolume, 0f);
	}

	@Test
	public void musicPausesResumesTakesVolumeAndIsRebuiltWhereItWas() throws Exception{
		MusicHandler music = (MusicHandler)Robolectric.buildActivity(Main.class).create().get().getMusic();
		// The true flag asks for looping, which is checked again on the rebuilt player.
		music.playMusic(MusicHandler.Music.HIP_HOP_PIANO, true);
		MediaPlayer player = field(music, "mediaPlayer");
		music.musicVolume(0.3f);
		assertEquals(0.3f, shadowOf(player).getLeftVolume(), 0f);
		music.pauseMusic();
		assertFalse(player.isPlaying());
		music.resumeMusic();
		assertTrue(player.isPlaying());
		// Lets the track run to 300 ms, the position the rebuild must restore.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

		// Once disabled, the player is dropped and resumeMusic does not bring it back.
		music.disableMusic();
		music.resumeMusic();
		assertNull(field(music, "mediaPlayer"));
		// Enabling again rebuilds the player with the old track, looping, position and volume.
		music.enableMusic();
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer rebuilt = field(music, "mediaPlayer");
		assertTrue(rebuilt.isPlaying() && rebuilt.isLooping());
		assertEquals(300, rebuilt.getCurrentPosition());
		assertEquals(0.3f, shadowOf(rebuilt).getLeftVolume(), 0f);
	}

	@Test
	public void firstPlayAfterPauseAndResumeWithNoTrackStarts() throws Exception{
		// The pause and resume happen with no track loaded; playMusic afterwards must still start
		// playing.
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup().pause().resume();
		MusicHandler music = (MusicHandler)controller.get().getMusic();
		music.playMusic(MusicHandler.Music.HIP_HOP_PIANO, false);
		assertTrue(((MediaPlayer)field(music, "mediaPlayer")).isPlaying());
		controller.pause().stop().destroy();
	}
}
