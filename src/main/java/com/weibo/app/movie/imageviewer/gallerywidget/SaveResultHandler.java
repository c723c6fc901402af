/*
 * Main-thread handler for SaveRunnable's result message: arg1 of -1 means the folder could not be
 * made, 1 means success and anything else failure. Each case shows a toast and re-enables
 * postButton.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.os.Handler;
import android.os.Message;

import com.weibo.app.movie.util.MovieUtils;

class SaveResultHandler extends Handler {

		final ImageViewerActivity activity;

		SaveResultHandler(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case -1:
				MovieUtils.showToast("创建保存图片文件夹失败！");
				break;
			case 1:
				MovieUtils.showToast("图片保存成功！");
				break;
			default:
				MovieUtils.showToast("图片保存失败！");
				break;
			}

			activity.postButton.setEnabled(true);
		}
	}
