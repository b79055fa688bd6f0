package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the result of a bitmap load: the loaded bitmap, or onLoadStart when the load failed.
 */
public interface BitmapCallback {

	public void onLoadStart();
    	
	public void onBitmapLoaded(Bitmap bitmap);
}
