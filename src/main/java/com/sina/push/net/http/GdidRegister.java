/*
 * Registers this device with a push registration endpoint on a background thread and, on success,
 * stores the returned gdid and broadcasts it inside the app's own package. request() builds one
 * parameter set, then posts it through HttpManager.post with exponential backoff between failed
 * attempts. The attempt counter lives inside the thread's Runnable. A successful, non-null parse
 * hands the data to onCatchGdid. Exhausting the retries, or any other exception escaping the loop,
 * restarts the push service instead.
 */
package com.sina.push.net.http;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.push.exception.PushApiException;
import com.sina.push.exception.PushParseException;
import com.sina.push.parser.ResponseDataParser;
import com.sina.push.response.Result;
import com.sina.push.service.message.GdidServiceMsg;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;
import com.sina.push.utils.SinaPushUtil;

import java.io.IOException;
import java.util.UUID;

public class GdidRegister {

	/**
	 * Ceiling for the backoff computed by getSleepTime, so no single wait exceeds ten minutes.
	 */
	private static final long MAX_INTERVAL = 10 * 60 * 1000L;// 最大休眠间隔(10分钟)
	private static final int MAX_RETRY_TIMES = 10;// 最大失败尝试次数
	private static final long INTERVAL = 10 * 1000L;// 基础时间间隔10秒,实际间隔基数为2^次数*10秒(20,40,80,160...秒)

	private static final String mUrl = "https://api.weibo.cn/2/push/register";

	Context mContext;
	PreferenceUtil mPref;

	String device_key;
	String appid;

	public GdidRegister(Context cxt, String device_key, String appid) {
		mContext = cxt;
		mPref = PreferenceUtil.getInstance(mContext);
		this.device_key = device_key;
		this.appid = appid;
	}

	public void request() {
		// On the SAE variant no thread is started and nothing is registered.
		if (SinaPushUtil.isSAEVersion(mContext)) {
			return;
		}

		Thread t = new Thread(new Runnable() {
			// The counter belongs to this Runnable, so every call to request() starts again from
			// zero attempts.
			private int mRetryTimes = 0;

			@Override
			public void run() {
				try {
					LogUtil.debug("RegisterGdid Start");
					// The bundle is built once and reused unchanged for every retry, so the random
					// txt value stays the same across attempts of one request() call.
					Bundle params = new Bundle(); // 创建参数Bundle
					params.putString("app_id", appid);
					params.putString("device_serial",
							mPref.getDeviceSerial());
					params.putString("device_id",
							PreferenceUtil.getDeviceIdFormWeibo(mContext));
					params.putString("mac", mPref.getDevice_Mac());
					params.putString("txt", UUID.randomUUID().toString());
					params.putString("device_key", device_key);

					String canPush = String.valueOf(mPref.getCanPushFlag());
					params.putString("can_push", canPush);
					params.putString("lang", mPref.getLang());
					params.putString("ua", mPref.getClient_ua());

					while (mRetryTimes < MAX_RETRY_TIMES) {

						LogUtil.debug("RegisterGdid mRetryTimes :"
								+ mRetryTimes);
						try {
							// A configured API host replaces only the scheme-and-host prefix; the
							// path /2/push/register is kept.
							String url = mPref.getApiHost() == null ? mUrl
									: mUrl.replace("https://api.weibo.cn", mPref.getApiHost());
							String result = HttpManager.post(url, params,
									mContext);

							ResponseDataParser.checkResponse(result);

							Result res = ResponseDataParser
									.parseResult(result);

							LogUtil.debug("RegisterGdid result: "
									+ res);

							// A null parse result leaves the counter unchanged and falls through
							// to the sleep below.
							if (res != null) {
								String gdid = res.getData();
								PushLogMgr.getInstance(mContext).writeLog(
										String.valueOf(1), gdid);
								// The comparison only chooses the log message; the new value is
								// stored in every case by onCatchGdid.
								if (!mPref.getGdid().equals(gdid)) {
									LogUtil.warning("gdid changed!");
								} else {
									LogUtil.warning("gdid not changed!");
								}
								onCatchGdid(gdid, mContext);
								return;
							}

						} catch (IOException e) {
							// Each of the three failure kinds counts toward the same limit, and
							// the tenth failure rethrows to the outer catch instead of sleeping
							// again.
							mRetryTimes++;
							if (mRetryTimes >= MAX_RETRY_TIMES) {
								throw e;
							}

							PushLogMgr.getInstance(mContext).writeIOExLog(e,
									mUrl);

							LogUtil.error("get gdid err", e);

						} catch (PushParseException e) {
							mRetryTimes++;
							if (mRetryTimes >= MAX_RETRY_TIMES) {
								throw e;
							}

							PushLogMgr.getInstance(mContext).writeLog(
									String.valueOf(14),
									GdidRegister.class.getName(),
									"RegisterGdid", e.toString());

							LogUtil.error("get gdid err", e);
						} catch (PushApiException e) {
							mRetryTimes++;
							if (mRetryTimes >= MAX_RETRY_TIMES) {
								throw e;
							}

							PushLogMgr.getInstance(mContext).writeLog(
									String.valueOf(14),
									GdidRegister.class.getName(),
									"RegisterGdid", e.toString());

							LogUtil.error("get gdid err", e);
						}

						Thread.sleep(getSleepTime());
					}

				} catch (Exception e) {
					// Reached when retries run out or when the sleep is interrupted; command 603
					// with the current channel type asks the push service to restart.
					e.printStackTrace();

					// 注册失败,重新拉起Push服务
					LogUtil
							.warning("Gdid Register failed! ReStart Push!");
					Intent service = new Intent(mPref.getServiceAction());
					service.setPackage(mContext.getPackageName());
					service.putExtra("key.command.channel", mPref
							.getPushChannelType());
					service.putExtra("key.command", 603);// 特别指定命令-重新启动Push功能
					mContext.startService(service);
				}
			}

			// Backoff is INTERVAL times 2 to the number of failures so far: after one failure 20
			// s, after three 80 s, and after six 640 s, which is capped to 600 s.
			private long getSleepTime() {
				long sleepTime = (long) (INTERVAL * (Math.pow(2, mRetryTimes)));
				if (sleepTime > MAX_INTERVAL) {
					return MAX_INTERVAL;
				} else {
					return sleepTime;
				}
			}
		});

		t.setName("RegisterGdid thread");
		t.start();

	}

	/**
	 * Empty or null data is ignored. Otherwise the gdid is saved to preferences before the
	 * broadcast goes out, so receivers can also read it from there.
	 */
	final void onCatchGdid(String data, Context context) {

		if (data != null && data.length() > 0) {

			LogUtil.verbose("mpsChannel.operate:params=" + data);
			String gdid = data;
			LogUtil.info("onCatchGdid gdid:" + gdid);
			if (gdid != null && gdid.length() > 0) {
				mPref.setGdid(gdid);

				LogUtil.debug("onCatchGdid gdid config success");

				GdidServiceMsg gmsg = new GdidServiceMsg();
				gmsg.setAppId(mPref.getAppid());
				gmsg.setGdid(gdid);

				LogUtil.debug("onCatchGdid gdid config a service message");

				// The action string ends with the stored app id, and setPackage limits delivery to
				// this application's package.
				Intent i = new Intent();
				i.putExtra("action", 10003);
				i.putExtra("KEY_MSG_GDID", gmsg.getParams());
				i.setAction("com.sina.push.msg.broadcast." + mPref.getAppid());
				i.setPackage(context.getPackageName());

				context.sendBroadcast(i);
				LogUtil.debug("send gdid msg broadcast!");
			}
		}

	}

}
