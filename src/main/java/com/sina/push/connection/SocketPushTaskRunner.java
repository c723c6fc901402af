/*
 * Owns the background thread that loops on SocketPushTask.request(). It shares running and
 * sleeping flags and a retry-attempt counter with that thread and with SocketPushTask. startPush
 * creates a new SocketPushTaskThread, while stop and restart interrupt it and drop the connection;
 * the thread clears the shared state itself through resetThreadStatus when it exits.
 */
package com.sina.push.connection;

import com.sina.push.utils.LogUtil;

import java.util.Random;

class SocketPushTaskRunner {

	volatile boolean mIsRunning;

	volatile boolean mIsSleeping;

	volatile Thread runner;

	/**
	 * Count of consecutive network failures: the worker raises it after each backoff sleep, and it
	 * is set to zero on a normal result or by resetAttemps.
	 */
	long attempts;

	final SocketPushTask task;

	SocketPushTask mSocketPushTask;

	public SocketPushTaskRunner(SocketPushTask task, SocketPushTask mSocketPushTask) {
		this.task = task;
		this.mIsRunning = false;
		this.mIsSleeping = false;
		this.runner = null;
		this.mSocketPushTask = mSocketPushTask;
	}

	/**
	 * Moving back to the connection state first makes the new thread begin by connecting;
	 * replacing runner makes any older thread leave its loop.
	 */
	public synchronized void startPush() {
		mIsRunning = true;
		mSocketPushTask.mCurrentState = mSocketPushTask.mConnectionState;
		runner = new SocketPushTaskThread(this, "SocketPushTask-Runner");
		runner.start();
	}

	public void stopPush() {
		mIsRunning = false;
		if (runner != null) {
			runner.interrupt();
			if (mSocketPushTask != null) {
				mSocketPushTask.interrupt();
			}
		}
	}

	/**
	 * A running thread is interrupted, not replaced: mIsRunning stays true, so its loop goes on
	 * from the connection state that interrupt() restores.
	 */
	public void restartPush() {
		if (runner != null) {
			runner.interrupt();
			if (mSocketPushTask != null) {
				mSocketPushTask.interrupt();
			}
		} else {
			startPush();
		}
	}


	public void interruptRunner() {
		if (runner != null) {
			runner.interrupt();
		}
	}


	boolean isRunning() {
		return mIsRunning;
	}


	boolean isSleeping() {
		return mIsSleeping;
	}

	final long getRetryAttempts() {
		return attempts;
	}


	public void resetAttemps() {
		attempts = 0;
	}

	/**
	 * Only the current runner's thread clears the state; an older thread that a later start
	 * replaced leaves the new run alone.
	 */
	final synchronized void resetThreadStatus() {
		if (runner != Thread.currentThread()) {
			return;
		}
		mIsRunning = false;
		mIsSleeping = false;
		runner = null;
		attempts = 0;
	}


	/**
	 * The backoff depends on attempts: 0 gives 0–5 s, 1–2 give 10–20 s, 3–6 give 2 to 2.5 min, and
	 * more gives 10–11 min, with a random part added. For example, attempts 4 gives 120000 ms plus
	 * up to 30000 ms.
	 */
	final long retryWaitTime() {
		long waitTime = 0;
		if (attempts == 0) {
			waitTime = new Random().nextInt(5 * 1000);
		} else if (attempts <= 2) {// 1 2
			waitTime = 10 * 1000 + new Random().nextInt(10 * 1000);
		} else if (attempts <= 6) {// 3 4 5 6
			waitTime = 2 * 60 * 1000 + new Random().nextInt(30 * 1000);
		} else {// >6
			waitTime = 10 * 60 * 1000 + new Random().nextInt(60 * 1000);
		}
		LogUtil.debug("socket will retry after " + waitTime + "ms");
		return waitTime;
	}

}
