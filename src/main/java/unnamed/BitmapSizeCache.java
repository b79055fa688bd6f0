/*
 * LRU cache capped at 10 MB of bitmap pixel data.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 容量10M的LRU缓存，按位图字节数计算大小
 */
final class BitmapSizeCache extends LruCache {

	final BitmapDiskCache owner;
	
	BitmapSizeCache(BitmapDiskCache owner) {
		super(10 * 1024 * 1024);
		this.owner = owner;
	}

	/**
	 * 获取大小
	 */
	@Override
	protected final int sizeOf(Object key, Object value) {

		Bitmap bitmap = (Bitmap) value;
		// Size in bytes. For example, a 100×100 ARGB_8888 bitmap is 400 row bytes × 100 = 40,000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
