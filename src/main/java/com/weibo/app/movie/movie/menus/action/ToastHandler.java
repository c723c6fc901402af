/*
 * Clears MovieMenuEditor.toastShowing when the delayed TOAST_DISMISS message arrives, letting the
 * next toast show; it ignores any other message code.
 */
package com.weibo.app.movie.movie.menus.action;

import android.os.Handler;
import android.os.Message;

class ToastHandler extends Handler{

	public static final int TOAST_DISMISS = 10001;
	final MovieMenuEditor owner;
	ToastHandler(MovieMenuEditor editor) {
		owner = editor;
	}

	@Override  
	public void handleMessage(Message msg) {
		switch(msg.what){
		case TOAST_DISMISS:
			owner.toastShowing = false;
			break;
		}
	}

}
