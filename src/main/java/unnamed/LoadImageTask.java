/*
 * Runnable that asks ImageLoader to load one URL with a null BitmapCallback, so nothing is told
 * when the load ends; the advertisement is only kept.
 */
package unnamed;

import com.lorvalix.base.biz.advertise.LoadImageAdvertisment;

public final class LoadImageTask implements Runnable {
    final LoadImageAdvertisment advertisement;
    final String url;

    public LoadImageTask(LoadImageAdvertisment loadImageAdvertisment, String str) {
        this.advertisement = loadImageAdvertisment;
        this.url = str;
    }

    @Override
    public final void run() {
        ImageLoader.getInstance().loadImage(this.url, (BitmapCallback) null);
    }
}
