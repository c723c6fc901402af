package com.sina.push.service;

import com.sina.push.model.Command;
import com.sina.push.service.message.ServiceMsg;
import com.sina.push.service.message.UploadServiceMsg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 待上传的业务数据排队，依次交给通道以608指令发送
 */
public class MessageSendHandler {

	private final SinaPushService mService;
	private ExecutorService mExecutor;

	public MessageSendHandler(SinaPushService service) {
		mService = service;
	}

	public void startHandle() {
		mExecutor = Executors.newSingleThreadExecutor();
	}

	public void stopHandle() {
		if (mExecutor != null) {
			mExecutor.shutdown();
			mExecutor = null;
		}
	}

	public void insertMessage(final ServiceMsg msg) {
		if (mExecutor == null || !(msg instanceof UploadServiceMsg)) {
			return;
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				Command command = new Command();
				command.setChannelCode(0);
				command.setCmdCode(608);
				command.setExtra(((UploadServiceMsg) msg).getMessage());
				if (mService.getChannelManager() != null) {
					mService.getChannelManager().onChannelOperation(command);
				}
			}
		});
	}
}
