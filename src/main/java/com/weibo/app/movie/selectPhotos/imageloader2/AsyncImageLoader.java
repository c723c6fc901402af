/*
 * Loads local image files into ImageViews off the UI thread. displayImage first checks the shared
 * Volley ImageCache and, on a miss, queues a LoadImageTask. A PollingThread with its own Looper
 * gets one message per queued task, takes a task in LIFO or FIFO order, and hands it to a fixed
 * thread pool; the poolPermits semaphore makes that thread wait while every permit is taken.
 * Finished bitmaps return through ResultHandler, which sets each one only if the view's tag still
 * matches its path.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.image.ImageManager;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 使用方法：<br/>
 * 1、通过{@link #getInstance()} 获取单例<br/>
 * 2、{@link #displayImage(String, ImageView, int)} 进行加载
 *
 *
 */
public class AsyncImageLoader {

	/**
	 * Lazily created singleton; getInstance uses double-checked locking on the class.
	 */
	private static AsyncImageLoader instance;

	private int threadCount = 1;

    private ImageLoader.ImageCache cache;

	ExecutorService taskExecutor;
	/**
	 * One permit per pool thread. PollingHandler takes a permit after each dispatch, and
	 * LoadImageTask returns it when it finishes.
	 */
	volatile Semaphore poolPermits;

	/**
	 * Pending tasks, read and changed only inside the synchronized enqueueTask and takeTask.
	 */
	private LinkedList<Runnable> taskQueue;
	/**
	 * 任务队列的操作方式自定义, 目前有先进先出(FIFO)和后进先出(LIFO)两种
	 */
	private TaskOrder taskOrder = TaskOrder.LIFO;

	private Thread pollingThread;
	/**
	 * pollingHandler is set on the polling thread once its Looper is prepared. uiHandler is
	 * created by the first displayImage call and binds to that caller's Looper, so that first call
	 * must come from the UI thread.
	 */
	Handler pollingHandler, uiHandler;
	/**
	 * Starts with 0 permits and gets one release once the polling handler exists, which lets an
	 * early enqueueTask wait for it.
	 */
	volatile Semaphore handlerReady = new Semaphore(0);

	private AsyncImageLoader(int threadCount, TaskOrder order) {
		initialize(threadCount, order);
	}

	/**
	 * 以单例形式获得操作类
	 */
	public static AsyncImageLoader getInstance() {

		if(instance == null) {

			synchronized(AsyncImageLoader.class) {

				if(instance == null) {
					// One worker thread and LIFO order, so the most recently requested image loads
					// first.
					instance = new AsyncImageLoader(1, TaskOrder.LIFO);
				}
			}
		}

		return instance;
	}

	private void initialize(int size, TaskOrder order) {
		// 初始化任务控制线程
		pollingThread = new PollingThread(this);
		// The thread starts before the other fields are set, so pollingHandler can still be null
		// when the first task is queued; enqueueTask waits on handlerReady for it.
		pollingThread.start();

		// 初始化任务执行线程
		cache = ImageManager.getInstance().getImageCache();

        taskExecutor = Executors.newFixedThreadPool(size);

		poolPermits = new Semaphore(size);

		// 初始化任务队列和执行顺序
		taskQueue = new LinkedList<Runnable>();
		// A null order falls back to LIFO.
		taskOrder = null == order ? TaskOrder.LIFO : order;
	}

	public void release() {

	}

	/**
	 * 加载图片
	 */
	public void displayImage(final String path, final ImageView view, final int rotation) {
		// The tag records the latest requested path, so ResultHandler can drop a result meant for
		// a view that has since been reused.
		view.setTag(path);

		if (null == uiHandler) {
			uiHandler = new ResultHandler(this);
		}

		Bitmap bmp = getCachedBitmap(path);

		//先从缓存里面获取，如果没有则加入加载队列
		if (null != bmp) {
			ImageResult result = new ImageResult(this);
			result.bitmap = bmp;
			result.view = view;
			result.path = path;

			// Cache hits also go through the handler, so the bitmap is applied later on the
			// handler's thread, not inline.
			Message msg = Message.obtain();
			msg.obj = result;
			uiHandler.sendMessage(msg);
		} else {
			enqueueTask(new LoadImageTask(this, view, path, rotation));
		}
	}

	/**
	 * 对{@link #taskQueue}的操作统一进行加锁处理
	 */
	private synchronized void enqueueTask(Runnable task) {
		try {
			// Until PollingThread publishes its handler, this blocks on handlerReady; an interrupt
			// is ignored.
			if (null == pollingHandler) {
				// 这里利用Semaphore的阻塞功能，使得未初始化时能阻塞任务处理的功能

				handlerReady.acquire();
			}
		} catch (InterruptedException e) {}

		taskQueue.add(task);

		// One message is sent per task, and each message makes PollingHandler take exactly one
		// task, which keeps messages and queued tasks in step.
		pollingHandler.sendEmptyMessage(272);
	}

	/**
	 * 取出一个待执行的任务 (根据 {@link #taskOrder} 的值返回任务队列的队首或队尾).
	 * 该方法处于<b>同步</b>方式
	 */
	final synchronized Runnable takeTask() {
		// FIFO removes the oldest task and LIFO the newest.
		return taskOrder == TaskOrder.FIFO ? taskQueue.removeFirst() : taskOrder == TaskOrder.LIFO
				? taskQueue.removeLast() : null;
	}

	/**
	 * 获取图像的理想尺寸
	 */
	ImageSize getImageSize(ImageView view) {
		ImageSize ret = new ImageSize(this);

		DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();

		ViewGroup.LayoutParams params = view.getLayoutParams();

		//初始尺寸
		int width = 0, height = 0;

		// 获得ImageView的理想宽高
		width = params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : view.getWidth();
		// Width fallbacks in order are measured width unless WRAP_CONTENT, then layout width, then
		// the view's mMaxWidth, then screen width. For example, a MATCH_PARENT view not yet laid
		// out gives 0, then -1, then its max width if set, else the screen width.
		width = width > 0 ? width : params.width;
		width = width > 0 ? width : getImageViewMaxSize(view, "mMaxWidth");
		width = width > 0 ? width : dm.widthPixels;

		// Height follows the same four-step fallback.
		height = params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : view.getHeight();
		height = height > 0 ? height : params.height;
		height = height > 0 ? height : getImageViewMaxSize(view, "mMaxHeight");
		height = height > 0 ? height : dm.heightPixels;

		ret.width = width;
		ret.height = height;

		return ret;
	}

	private synchronized Bitmap getCachedBitmap(String path) {
        return cache.getBitmap(path);
	}

	synchronized void cacheBitmap(String path, Bitmap bitmap) {
        // Null bitmaps, such as from a failed decode, are not cached.
        if(bitmap != null) {
            cache.putBitmap(path, bitmap);
        }
	}

	/**
	 * 计算图片的缩放比率.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 原始图片宽高
		final int width = options.outWidth;
		final int height = options.outHeight;
		int inSampleSize = 1;

		// Shrinks only when both sides exceed the request, and the larger rounded ratio wins. For
		// example, 4000x3000 requested at 1000x1000 gives max(3, 4) = 4.
		if (width > reqWidth && height > reqHeight) {
			// 按比率计算.
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// 选取两者的较大值
			inSampleSize = Math.max(heightRatio, widthRatio);

		}

		return inSampleSize;
	}

	/**
	 * Decode and sample down a bitmap from a file to the requested width and
	 * height.
	 *
	 * @param path the file to be decoded
	 * @param reqWidth The requested width of the resulting bitmap
	 * @param reqHeight The requested height of the resulting bitmap
	 * @return A bitmap sampled down according to the requested size.
	 */
	Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// The second pass decodes pixels at the computed sample size in RGB_565, which uses 2
		// bytes per pixel.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private static int getImageViewMaxSize(Object object, String fieldName) {

		int value = 0;

		try {
			// Reads the private field from ImageView by reflection. Any failure yields 0, so the
			// caller moves on to its next fallback.
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);

			int fieldValue = field.getInt(object);

			// Non-positive values and Integer.MAX_VALUE are both treated as unset.
			if ((fieldValue > 0) && (fieldValue < Integer.MAX_VALUE)) {

				value = fieldValue;

				Log.e("TAG", value + "");
			}
		} catch (Exception e) {}

		return value;
	}
}
