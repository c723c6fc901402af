/*
 * Background thread that owns a Looper. It creates the loader's PollingHandler, releases
 * handlerReady so a waiting enqueueTask can continue, and then loops over task messages.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.os.Looper;

/**
 * 简单任务调度的实现线程
 *
 */
class PollingThread extends Thread {

	final AsyncImageLoader loader;

	PollingThread(AsyncImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		Looper.prepare();

		// 这里将创建的Handler()返回给AsyncImageLoader#pollingHandler
		loader.pollingHandler = new PollingHandler(this);

		// 发出handler创建完成的信号, 唤醒一个阻塞(acquire()方法)在handlerReady信号量的线程
		loader.handlerReady.release();

		Looper.loop();
	}

}
