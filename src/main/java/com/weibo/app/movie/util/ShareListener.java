/*
 * Turns ShareSDK callbacks into messages on ShareManager.handler, so toasts are shown from the
 * handler's thread. Cancel and error also report a "share_failure" event with the stored channel
 * and content type. Success reports nothing here, because shareContent already reported "share".
 * arg2 carries the platform action but ShareHandler does not read it.
 */
package com.weibo.app.movie.util;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;

import java.util.HashMap;

final class ShareListener implements PlatformActionListener {
    final ShareTarget channel;
    final ShareSource contentType;

    ShareListener(ShareTarget channel, ShareSource contentType) {
        this.channel = channel;
        this.contentType = contentType;
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // 成功
        Message msg = ShareManager.handler.obtainMessage();
        msg.arg1 = 1;
        msg.arg2 = action;
        // obj is the Platform for success and cancel; ShareHandler inspects obj only for failures.
        msg.obj = plat;
        ShareManager.handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 取消
        Message msg = ShareManager.handler.obtainMessage();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        ShareManager.handler.sendMessage(msg);

        ShareManager.reportShare("share_failure", channel, contentType);
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        // 失败
        Message msg = ShareManager.handler.obtainMessage();
        msg.arg1 = 2;
        msg.arg2 = action;
        // The error itself goes in obj so ShareHandler can read its class name.
        msg.obj = error;
        ShareManager.handler.sendMessage(msg);

        ShareManager.reportShare("share_failure", channel, contentType);
    }
}
