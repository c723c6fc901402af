/*
 * Checks whether the push gateway can be reached by opening a new socket to the task's gateway
 * host and port and sending one urgent byte, then broadcasting the outcome through the task. On
 * success it wakes the push runner, so a sleeping reconnect retries at once, and the loop ends. A
 * failure sleeps 30 seconds and tries again, and the loop gives up after about 72 consecutive
 * failures. Leaving the loop clears task.mHbThread, so startHBThread can launch a new check later.
 */
package com.sina.push.connection;

import com.sina.push.utils.LogUtil;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

class HBThread extends Thread {

	private long sleepTime = 30 * 1000;
	private Socket mSocket;
	final SocketPushTask task;

	HBThread(SocketPushTask task) {
		this.task = task;
	}

	public void run() {
		try {
			// Counts consecutive failures of both the connect and the send steps; only a
			// successful send sets it back to zero.
			int retry = 0;
			while (true) {
				// 创建socket
				if (mSocket == null) {
					try {
						mSocket = new Socket(this.task.getGateway(), this.task
								.getGatewayPort());
						mSocket.setKeepAlive(true);
						// 20 秒
						mSocket.setSoTimeout(20 * 1000);

					} catch (UnknownHostException e1) {
						LogUtil.error("create socket failed");
						break;
					} catch (IOException e1) {
						LogUtil.info("establish socket failed");
						retry++;
						// Connect failures stop at 72 tries, which is roughly 72 × 30 s, or 36
						// minutes, of waiting.
						if (retry >= 72) {
							LogUtil.info("bad network and break");
							break;
						} else {
							// The broadcast code is -2 for a connect failure, -1 for a send
							// failure and 0 for success.
							task.sendBroadCast(-2);
							sleep();
							continue;
						}

					}
				}

				try {
					mSocket.sendUrgentData(255);
					retry = 0;
					LogUtil.info("send HB sussess");
					task.sendBroadCast(0);
					task.mPushTaskRunner.interruptRunner();
					break;
				} catch (IOException e) {
					retry++;
					// Send failures stop once retry is above 72.
					if (retry > 72) {
						LogUtil.info("not retry send HB");
						break;
					}
					LogUtil.info("bad network---->send HB failed");
					task.sendBroadCast(-1);
					sleep();
				} finally {
					// Runs after every send attempt, whether it succeeded or failed, so each pass
					// of the loop opens a new socket.
					if (mSocket != null) {
						try {
							mSocket.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						mSocket = null;
					}
				}

			}
			task.mHbThread = null;
		} catch (Exception e) {
			LogUtil.info("HB Thread error",e);
		}

	}

	private void sleep() {
		try {
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
