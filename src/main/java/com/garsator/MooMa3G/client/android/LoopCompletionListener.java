/*
 * When playback completes, seeks the media player back to position zero so the sound can be played
 * again.
 */
package com.garsator.MooMa3G.client.android;

import android.media.MediaPlayer;

/**
 * MediaPlayer类事件循环完成监听
 */
final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
	public final void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}
}
