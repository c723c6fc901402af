/*
 * Sets up process-wide state when the Android application starts. onCreate records the instance
 * and application context, hands the context to several static holders, then initializes app
 * config, the image and request managers and Universal Image Loader. Any exception from that setup
 * is logged and swallowed, and an a_2 object is then created and exposed through getImageLoader.
 * The static helpers build DisplayImageOptions that share one set of scaling and bitmap settings
 * and differ only in placeholders and cache flags.
 */
package com.weibo.app.movie;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.weibo.app.movie.emotion.EmotionStorage;
import com.weibo.app.movie.image.CacheType;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.util.DownloadUtils;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.PackageChecker;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.util.ToastUtils;

public class MovieApplication extends Application  {
	public static String tag = "";
	/**
	 * Assigned in onCreate and null before it, so getAppContext and getCacheDirPath only work once
	 * the application has been created.
	 */
	private  static Context appContext;
	private static MovieApplication instance = null;
	/**
	 * A 10 MB disk cache size, passed to ImageManager together with PNG format at quality 100.
	 */
	private static int diskCacheSize = 10 * 1024 * 1024;
	private static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	private static int compressQuality = 100;
	
	private com.a.a.a_2 imageLoader;
	@Inject private TelephonyManager telephonyManager;
	
	public static Context getAppContext() {
		return appContext;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before initSdks, which passes this field to initImageLoader.
		instance = this;
		appContext = this.getApplicationContext();
		// Errors are logged instead of rethrown, so a failure partway through leaves later holders
		// or SDKs uninitialized while the application still starts.
		try {
			initContextHolders(this);
			initSdks();
		} catch (Exception e) {
			MovieLog.error("MovieApplication", "初始化application init异常", e);
		}
		// Created outside the try, so it exists even when setup above failed.
		imageLoader = new com.a.a.a_2(appContext);

	}
	
	public com.a.a.a_2 getImageLoader()
	{
		return imageLoader;
	}
	/**
	 * 初始化所有包含Context的类
	 */
	private void initContextHolders(Context ctx) {
		// Each holder receives the Application object itself, which lives as long as the process.
		ToastUtils.appContext = ctx;
		SettingsPrefs.context = ctx;
		DownloadUtils.context = ctx;
		PackageChecker.appContext = ctx;
		EmotionStorage.appContext = ctx;
	}
	
	private void initSdks() {
		AppConfig.initialize(this);
		ImageManager.getInstance().init(getApplicationContext(), getApplicationContext().getPackageCodePath(), diskCacheSize, compressFormat, compressQuality, CacheType.MEMORY); // 图片内容缓存
		RequestManager.getInstance().init(getApplicationContext());
		// Runs last, after AppConfig, ImageManager with a memory cache and RequestManager are
		// initialized.
		initImageLoader(instance);
	}
	
	public static void initImageLoader(Context ctx) {
		// Disk cache is capped at 50 MB with file names from ImageCacheAdapter, and LIFO order
		// loads the most recently requested images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx)
			.diskCacheFileNameGenerator(new ImageCacheAdapter())
			.diskCacheSize(50 * 1024 * 1024)
			.tasksProcessingOrder(QueueProcessingType.LIFO)

			.build();

		ImageLoader.getInstance().init(config);
		Log.e("cacheDir", StorageUtils.getCacheDirectory(ctx).getAbsolutePath());
	}
	
	
	public static DisplayImageOptions getDefaultDisplayOptions () {
		return buildDisplayOptions(true, true);
	}
	
	/**
	 * 使用默认占位图, 可指定是否使用内存/磁盘缓存
	 */
	public static DisplayImageOptions buildDisplayOptions (boolean cacheInMemory, boolean cacheOnDisc) {
		
		// The same placeholder covers loading, empty URI and failure; EXACTLY_STRETCHED scales to
		// the exact target size and RGB_565 uses two bytes per pixel.
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.background_default)
    	.showImageForEmptyUri(R.drawable.background_default)
    	.showImageOnFail(R.drawable.background_default)
    	.cacheOnDisk(cacheOnDisc)
    	.cacheInMemory(cacheInMemory)
    	.considerExifParams(true)
    	.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
    	.bitmapConfig(Bitmap.Config.RGB_565)
    	.considerExifParams(true)
    	.resetViewBeforeLoading(true)

    	.build();
	}
	
	/**
	 * failImageRes serves both the empty URI and the failed load case, and both caches are always
	 * on.
	 */
	public static DisplayImageOptions buildDisplayOptions (int loadingImageRes, int failImageRes) {
		return new DisplayImageOptions.Builder()
		.showImageOnLoading(loadingImageRes)
			.showImageForEmptyUri(failImageRes)
		.showImageOnFail(failImageRes)
    	.cacheOnDisk(true)
    	.cacheInMemory(true)
    	.considerExifParams(true)
    	.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
    	.bitmapConfig(Bitmap.Config.RGB_565)
    	.considerExifParams(true)
    	.resetViewBeforeLoading(true)

    	.build();
	}
	
	public static String getCacheDirPath() {
		// This is the app's internal cache directory, not the image loader cache directory logged
		// in initImageLoader.
		return getAppContext().getCacheDir().getAbsolutePath();
	}
}
