package unnamed;

import android.graphics.Bitmap;

/**
 * Receives bitmap loading events: load start and the loaded bitmap.
 */
public interface BitmapCallback {

	public void onLoadStart();
    	
	public void onBitmapLoaded(Bitmap bitmap);
}
