/*
 * Starts the player held in PlayUtil once preparation finishes, so PlayUtil.mediaPlayer must
 * already be set when preparation completes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlayUtilPreparedListener implements
		MediaPlayer.OnPreparedListener {
	final PlayUtil playUtil;

	public PlayUtilPreparedListener(PlayUtil playUtil) {
		this.playUtil = playUtil;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		Log.d("PlayUtil", "setOnPreparedListener");
		playUtil.mediaPlayer.start();
	}
}
