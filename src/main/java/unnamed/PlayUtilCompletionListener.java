/*
 * When playback completes, stops and releases the player held in PlayUtil and clears that field,
 * so a new player must be set before the next playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlayUtilCompletionListener implements
		MediaPlayer.OnCompletionListener {
	final PlayUtil playUtil;

	public PlayUtilCompletionListener(PlayUtil playUtil) {
		this.playUtil = playUtil;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		Log.d("PlayUtil", "setOnCompletionListener");
		if (mediaPlayer != null) {
			playUtil.mediaPlayer.stop();
			playUtil.mediaPlayer.release();
			playUtil.mediaPlayer = null;
		}
	}
}
