/*
 * Lazily created, process-wide holder for one shared MediaPlayer that the listener classes start
 * and release.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayUtil {
	private static PlayUtil instance = null;
	public MediaPlayer mediaPlayer = null;

	private PlayUtil() {
	}

	public static PlayUtil getInstance() {
		if (instance == null)
			instance = new PlayUtil();
		return instance;
	}
}
