/*
 * Two-level bitmap cache: a byte-bounded LRU memory cache in front of one file per key in the
 * app's cache directory. saveBitmap puts the bitmap in memory and then writes it compressed to a
 * file named by CacheKeys.toCacheKey(key). getBitmap checks memory first and, on a miss, decodes
 * that file and puts the result back into memory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 图片缓存：10M左右的LRU内存缓存，同时将图片写入本地磁盘缓存
 */
public final class BitmapDiskCache implements 
		BitmapLoader.BitmapCache {
	
	/**
	 * 进行图片内存缓存LRUCache
	 */
	private LruCache<String, Bitmap> memoryCache = 
			new BitmapSizeCache(this);

	@Override
	public final Bitmap getBitmap(String key) {
		
		Bitmap bitmap = this.memoryCache.get(key);
		// A miss falls through to disk, and the disk read refills the memory cache, so the next
		// call for the same key is a memory hit.
		if(bitmap == null) {
			
			File cacheDir = getDiskCacheDir();
			bitmap = this.decodeFromDisk(key, cacheDir);
			return bitmap;
		}
		return bitmap;
	}

	@Override
	public final void saveBitmap(String key, Bitmap bitmap) {
		
		// Keeps null out of the LruCache, which rejects null keys and values.
		if(key == null || bitmap == null) {
			return;
		}
		
		this.memoryCache.put(key, bitmap);
		// 获取缓存目录失败时为null
		File cacheFile = getDiskCacheDir();
		if(cacheFile != null) {
			
			CacheKeys md5 = new CacheKeys();
			// Same file name that decodeFromDisk computes, so a saved bitmap is found again under
			// the same key.
			String name = CacheKeys.toCacheKey(key);
			try {
				// 不能识别格式，默认png
				CompressFormat mCompressFormat 
						= CompressFormat.PNG;
				// 按后缀选择压缩格式
				if(key.endsWith("png") || key.endsWith("PNG")){
					
					mCompressFormat = CompressFormat.PNG;
				} else if(key.endsWith("jpeg") || key.endsWith("jpg") 
						|| key.endsWith("JPEG") || key.endsWith("JPG")) {
					
					mCompressFormat = CompressFormat.JPEG;
				} else if (key.endsWith("WBMP") || key.endsWith("wbmp")) {
					
					mCompressFormat = CompressFormat.WEBP;
				}
				
				FileOutputStream out = new FileOutputStream(
						cacheFile.getAbsolutePath() + File.separator + name);
				try {
					// Quality is always 100 and the format follows the key's suffix; for example
					// "a.jpg" gives JPEG, a key ending in "wbmp" gives WEBP, and a key with no
					// known suffix gives PNG. A write failure is only printed, and the memory
					// entry stays.
					bitmap.compress(mCompressFormat, 100, out);
				} finally {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从磁盘缓存读取图片并放入内存缓存
	 * @param key 图片key
	 * @param cacheFile 缓存目录
	 * @return 读取失败时为null
	 */
	private Bitmap decodeFromDisk(String key, File cacheFile) {
		
		Bitmap bitmap = null;
		// Without a cache directory there is no disk level, so the result is null.
		if(cacheFile != null) {
			
			CacheKeys md5 = new CacheKeys();
			String cacheKey = CacheKeys.toCacheKey(key);
			
			try {
				// 读取缓存文件
				InputStream in = new FileInputStream(
						cacheFile.getAbsolutePath() 
						+ File.separator + cacheKey);
				
				ByteArrayOutputStream outStream = 
						new ByteArrayOutputStream();
			    // Reads the whole file into memory in 1 KB chunks before decoding.
			    byte[] buffer = new byte[1024];  
			    int len = 0;  
	
			    // 按块读取写入输出流
			    while( (len = in.read(buffer)) != -1 ){  
			    	
			        outStream.write(buffer, 0, len);  
			    }  
	
			    outStream.close();
			    in.close();
			    
			    byte[] data = outStream.toByteArray();
			    // 解析字节数组内容为图片
			    bitmap = BitmapFactory.decodeByteArray(
		    			data, 
		    			0, 
		    			data.length);
			
			    // If decoding gives null, LruCache.put throws, the empty catch swallows it, and
			    // the method returns null; a missing file ends the same way.
			    this.memoryCache.put(key, bitmap);
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	/**
	 * 默认使用内部缓存目录，外部存储可用时使用外部缓存目录
	 */
	private static File getDiskCacheDir() {
		
		File cachePath = null;
		try {
			cachePath = ImageLoader.getContext()
					.getCacheDir();
			
			// The external cache dir replaces the internal one when available. If anything throws,
			// the last value assigned is returned, which may be null.
			if(CacheDirUtils.isExternalStorageAvailable()){
	            cachePath = ImageLoader.getContext()
	  					.getExternalCacheDir();
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cachePath;
	}
}
