package com.weibo.app.movie.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LruCache whose size unit is kilobytes, so maxSize must also be given in KB.
 */
class MemoryLruCache extends LruCache{

	final BitmapCache outerCache;
	
	MemoryLruCache(BitmapCache outer, int maxSize) {
		super(maxSize);
		outerCache = outer;
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfBitmap((String)key,(Bitmap)value);
	}
	
	/**
	 * Integer division truncates. A 100×100 ARGB_8888 bitmap is 40,000 bytes, which counts as 39
	 * KB.
	 */
	protected int sizeOfBitmap(String imageKey, Bitmap bitmap){
		// The cache size will be measured in kilobytes rather than
		// number of items.
		final int bitmapSize = BitmapCache.getBitmapSize(bitmap) / 1024;
		// Bitmaps under 1 KB count as 1, so every entry uses some of the budget.
		return bitmapSize == 0 ? 1 : bitmapSize;
	}

}
