/*
 * Runs on PollingThread. Each message submits one queued task to the pool and then takes a pool
 * permit, blocking this thread until a task returns one if none are free.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.os.Handler;
import android.os.Message;

class PollingHandler extends Handler {
	final PollingThread pollingThread;
	PollingHandler(PollingThread pollingThread) {
		this.pollingThread = pollingThread;
	}

	@Override
	public void handleMessage(final Message msg) {
		// 调用方法takeTask()时，需要锁定taskQueue
		pollingThread.loader.taskExecutor.execute(pollingThread.loader.takeTask());

		// 每个请求处理发送一个消息到该队列后，就需要进行控制，获得一个许可
		try {
			pollingThread.loader.poolPermits.acquire();
		} catch (InterruptedException e) {}
	}
}
