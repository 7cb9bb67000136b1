/*
 * Plays a short bundled sound and an optional 200 ms vibration as scan feedback, governed by two
 * stored preferences. loadPreferences reads both flags and turns the beep off unless the ringer is
 * in normal mode. It also builds the media player the first time the beep is on.
 * playBeepAndVibrate then acts only on the cached flags, so callers rerun loadPreferences after
 * the preferences change.
 */
package com.garsator.MooMa3G.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;

/**
 * 
 * @description 播放声音并震动
 */
final class BeepPlayer {

	private static final String TAG = BeepPlayer.class.getSimpleName();
	private final Activity activity;
	/**
	 * Stays null while the beep has never been enabled or when loading the sound failed;
	 * playBeepAndVibrate checks for this before starting playback.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Effective beep flag: the stored preference combined with the ringer mode seen at the last
	 * loadPreferences call.
	 */
	private boolean playBeep;
	private boolean vibrate;

	BeepPlayer(Activity paramActivity) {
		this.activity = paramActivity;
		this.mediaPlayer = null;
		loadPreferences();
	}

	/** 创建播放器 */
	private static MediaPlayer createPlayer(Context paramContext) {
		MediaPlayer localMediaPlayer = new MediaPlayer();
		// The music stream, the same one given to setVolumeControlStream, so the
		// volume keys adjust the beep.
		localMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		localMediaPlayer.setOnCompletionListener(new LoopCompletionListener());
		AssetFileDescriptor localAssetFileDescriptor = paramContext
				.getResources().openRawResourceFd(R.raw.beep);
		try {
			localMediaPlayer.setDataSource(
					localAssetFileDescriptor.getFileDescriptor(),
					localAssetFileDescriptor.getStartOffset(),
					localAssetFileDescriptor.getLength());
			localAssetFileDescriptor.close();
			// Plays at a tenth of full volume on both channels.
			localMediaPlayer.setVolume(0.1F, 0.1F);
			// Prepared synchronously, so later start() calls can play at once without waiting for
			// an async prepare.
			localMediaPlayer.prepare();
			return localMediaPlayer;
		} catch (IOException localIOException) {
			if (AppConfig.debug) {
				Log.w(TAG, localIOException);
			}
			// A null return leaves loadPreferences with no player, so the beep stays silent; a
			// later loadPreferences call with the beep on tries to create it again.
			localMediaPlayer = null;
		}
		return localMediaPlayer;
	}

	/* 初始化数据 */
	final void loadPreferences() {
		SharedPreferences localSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.activity);
		Context localContext = this.activity;
		boolean beepOn = localSharedPreferences.getBoolean(
				"preferences_play_beep", true);
		// 铃声模式不是普通模式时不播放提示音
		if (beepOn) {
			// Silent and vibrate ringer modes turn the beep off even
			// when the preference is on.
			if (((AudioManager) localContext.getSystemService("audio"))
					.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
				beepOn = false;
			else
				beepOn = true;
		}
		this.playBeep = beepOn;
		this.vibrate = localSharedPreferences.getBoolean("preferences_vibrate",
				false);

		// Creates a player only when none exists, so repeated calls keep a single instance;
		// turning the beep off later does not release it.
		if ((this.playBeep) && (this.mediaPlayer == null)) {
			this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			this.mediaPlayer = createPlayer(this.activity);
		}
	}

	/* 播放与震动 */
	final void playBeepAndVibrate() {
		if ((this.playBeep) && (this.mediaPlayer != null)) {
			this.mediaPlayer.start();
		}
		if (this.vibrate) {
			((Vibrator) this.activity.getSystemService("vibrator"))
					.vibrate(200L);
		}
	}
}
