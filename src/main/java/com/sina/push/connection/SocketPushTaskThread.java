/*
 * Worker thread that keeps calling request() on the runner's task and uses each result code to
 * decide whether to loop, back off and retry, or stop. A network failure hands off to the task
 * manager's HTTP fallback and, from the fifth failure on, starts the reachability check before an
 * interruptible backoff sleep. An error result, an invalid gdid or any exception ends the loop.
 */
package com.sina.push.connection;

import com.sina.push.net.http.GdidRegister;
import com.sina.push.net.http.NetworkState.NetStatus;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;

class SocketPushTaskThread extends Thread {

	private String name;

	final SocketPushTaskRunner taskRunner;

	public SocketPushTaskThread(SocketPushTaskRunner runner, String name) {
		this.taskRunner = runner;
		this.name = name;
	}

	/**
	 * Leaving the loop runs resetThreadStatus, which marks the runner stopped so a later start
	 * builds a new thread. A thread that a later start replaced leaves its loop.
	 */
	public void run() {
		try {
			while (taskRunner.mIsRunning && taskRunner.runner == this) {
				if (taskRunner.mSocketPushTask != null) {
					// Each call runs one step of the current connection, login or data state.
					int result = taskRunner.mSocketPushTask.request();
					if (result == SocketPushTask.SWITCH_NORMAL) {
						taskRunner.attempts = 0;
					} else if (result == SocketPushTask.SWITCH_NETWORK) {
						LogUtil.debug("attempts ===" +taskRunner.attempts);
						PreferenceUtil p = PreferenceUtil.getInstance(taskRunner.task.getSinaPushService());
						// Stops when the network status is unknown or after 10 failed attempts;
						// for example, attempts 10 breaks, and resetThreadStatus then sets
						// attempts back to zero.
						if (p.getNetStatus() == NetStatus.UNKNOW || taskRunner.attempts >= 10) {

							LogUtil.info("无网络或者attempts>=10次 attempts="
											+ taskRunner.attempts);
							break;
						}
						sleepSometimeToConnect();
					} else if (result == SocketPushTask.SWITCH_LOCALERR
							|| result == SocketPushTask.SWITCH_APIERR
							|| result == SocketPushTask.SWITCH_DISCONNECT ) {
						LogUtil.warning("PushTaskRunner.stop result:" + result);
						break;
					} else if (result == SocketPushTask.SWITCH_BREAK) {
						LogUtil.info("因线程中断切换状态");
					} else if (result == SocketPushTask.GDID_INVALIDATE) {
						// Clears the stored gdid and registers again using the device serial
						// before the loop ends.
						SocketPushTask.mPref.setGdid("");
						GdidRegister gdidRegister = new GdidRegister(taskRunner.task.mSinaPushService,
								SocketPushTask.mPref.getDeviceSerial(), SocketPushTask.mPref.getChannelId());
						gdidRegister.request();
						break;
					} else if (result == SocketPushTask.SWITCH_PARSE_ERROR) {
						LogUtil.info("数据解析错误状态");
					}
				}

			}
		} catch (Exception e) {
			// Any exception also ends the loop; the finally block still marks the runner as
			// stopped.
			LogUtil.error("PushTaskRunner ex: " + LogUtil.parseException(e));
			taskRunner.task.mLogMgr.writeLog(
					String.valueOf(14),
					SocketPushTask.class.getName(), "startPush", e.getMessage());

		} finally {
			taskRunner.resetThreadStatus();
		}

	}


	/**
	 * The HTTP fallback receives the attempt count before it is raised. The sleep can be
	 * interrupted by checkSocketPush, restartPush or a successful HBThread check so the thread
	 * retries at once. In either case the finally block raises attempts, so an interrupted wait
	 * still counts.
	 */
	private void sleepSometimeToConnect() {
		try {
			if (taskRunner.task.pushTaskManager != null) {
				taskRunner.task.pushTaskManager
						.startHttpPushIfSocketIsNotWork(taskRunner.attempts);
			}
			taskRunner.mIsSleeping = true;
			// attempts ≥ 4 means four earlier backoffs have already passed.
			if(taskRunner.attempts >= 4){
				taskRunner.task.startHBThread();
			}
			Thread.sleep(taskRunner.retryWaitTime());
		} catch (InterruptedException e) {
			LogUtil.info("SocketPushTaskThread Wake up ");
		} finally {
			taskRunner.mIsSleeping = false;
			taskRunner.attempts++;
		}


	}

}
