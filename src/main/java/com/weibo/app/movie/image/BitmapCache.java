/*
 * Keeps bitmaps in an LRU memory cache bounded in kilobytes and serves as Volley ImageLoader's
 * ImageCache, with getBitmap and putBitmap passing straight to getMemory and putMemory. The
 * factory methods chain from a heap percentage to a kilobyte size to getInstanceNamed. That method
 * looks up a CacheFragment by tag and reuses the cache it retains, so one instance outlives
 * activity recreation. With a null FragmentManager every call builds a new cache. MemoryLruCache
 * charges each entry getBitmapSize divided by 1024, with a minimum of 1.
 */
package com.weibo.app.movie.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;

public class BitmapCache implements ImageLoader.ImageCache {
	private LruCache<String, Bitmap> memoryCache;

	private BitmapCache(int memCacheSize) {
		initMemoryCache(memCacheSize);
	}

	/**
	 * memCacheSize only matters when a new cache is built; a cache already retained under
	 * cacheName comes back at the size it was first given.
	 */
	public static BitmapCache getInstanceNamed(FragmentManager fragmentManager,
			final String cacheName, final int memCacheSize) {
		final CacheFragment retainFragment;
		BitmapCache needCache = null;

		if (fragmentManager != null) {
			retainFragment = getRetainFragment(fragmentManager,cacheName);
			// Null when the fragment was just created, which leads to a new cache below.
			needCache = (BitmapCache) retainFragment.getRetainedObject();
		}else{
			retainFragment=null;
		}

		// Create new cache if one was not found
		if (needCache == null) {
			needCache = new BitmapCache(memCacheSize);
			if (retainFragment != null) {
				// Storing the cache in the retained fragment is what lets a later call with the
				// same FragmentManager and name get this same instance.
				retainFragment.setRetainedObject(needCache);
			}
		}

		return needCache;
	}
	
	public static BitmapCache getInstanceWithSize(
			FragmentManager fragmentManager, final int memCacheSize) {
		return getInstanceNamed(fragmentManager, "BitmapCache", memCacheSize);
	}

	public static BitmapCache getInstanceWithPercent(
			FragmentManager fragmentManager, final float memCacheSizePercent) {
		return getInstanceWithSize(fragmentManager,
				calculateCacheSize(memCacheSizePercent));
	}
	
	public static BitmapCache getInstance(FragmentManager fragmentManager) {
		// 15% of the max heap; for a 64 MB heap, 0.15 * 67108864 / 1024 = 9830.4, rounded to 9830
		// KB.
		return getInstanceWithPercent(fragmentManager, 0.15f);
	}

	private void initMemoryCache(int memCacheSize) {
		VolleyLog.d("BitmapCache",
				"Memory cache created (size = " + memCacheSize + "KB)"); // KB
		memoryCache = new MemoryLruCache(this,memCacheSize);
	}

	public void putMemory(String data, Bitmap bitmap) {
		if (data == null || bitmap == null) {
			return;
		}

		// Add to memory cache
		synchronized (memoryCache) {
			// Put only if absent: a second bitmap under an existing key is dropped and the first
			// one kept.
			if (memoryCache.get(data) == null) {
				VolleyLog.d("BitmapCache", "Memory cache put - " + data);
				memoryCache.put(data, bitmap);
			}
		}
	}

	public Bitmap getMemory(String data) {
		if (data != null) {
			// Check the memory cache
			synchronized (memoryCache) {
				final Bitmap memBitmap = memoryCache.get(data);
				if (memBitmap != null) {
					VolleyLog.d("BitmapCache", "Memory cache hit - " + data);
					return memBitmap;
				}
			}

			VolleyLog.d("BitmapCache", "Memory cache miss - " + data);
		}
		return null;
	}

	public static int calculateCacheSize(final float percent){
		// Out-of-range percents throw, so getInstanceWithPercent passes an
		// IllegalArgumentException on to its caller for such values.
		if (percent < 0.05f || percent > 0.8f) {
			throw new IllegalArgumentException(
					"setMemCacheSizePercent - percent must be "
							+ "between 0.05 and 0.8 (inclusive)");
		}
		final int lruCacheSize = Math.round(percent
				* Runtime.getRuntime().maxMemory() / 1024);
		return lruCacheSize;
	} 
	
	@TargetApi(12)
	public static int getBitmapSize(Bitmap bitmap) {
		// getByteCount exists only from API 12; older releases multiply bytes per row by height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}
		// Pre HC-MR1
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
	
	private static CacheFragment getRetainFragment(FragmentManager fm,String tag) {
		CacheFragment fragment = (CacheFragment) fm.findFragmentByTag(tag);
		if (fragment == null) {
			fragment = new CacheFragment();
			// commitAllowingStateLoss lets this run even after the activity has saved its state;
			// the add is applied later, not at once.
			fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
		}
		return fragment;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return getMemory(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		putMemory(url, bitmap);
	}
}
