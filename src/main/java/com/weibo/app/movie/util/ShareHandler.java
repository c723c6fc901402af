/*
 * Shows the toast for a share outcome posted by ShareListener. arg1 carries the code: 1 success, 2
 * failure, 3 cancel. Messages with other codes are ignored. Strings come from
 * ShareManager.appContext, so shareContent must have set it.
 */
package com.weibo.app.movie.util;

import android.os.Handler;
import android.os.Message;

import com.weibo.app.movie.R;

final class ShareHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1: {
                // 成功
                MovieUtils.showToast(ShareManager.appContext.getString(R.string.share_succeed));
                break;
            }
            // For code 2, msg.obj is the Throwable from onError. Its simple class name picks a
            // client-missing message or the generic failure text.
            case 2: {
                // 失败
                if ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())
                        || "WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()))
                    MovieUtils.showToast(ShareManager.appContext.getString(R.string.wx_not_install));
                else if ("QQClientNotExistException".equals(msg.obj.getClass().getSimpleName()))
                    MovieUtils.showToast(ShareManager.appContext.getString(R.string.qq_not_install));
                else
                    MovieUtils.showToast(ShareManager.appContext.getString(R.string.share_failed));
                break;
            }
            case 3: {
                // 取消
                MovieUtils.showToast(ShareManager.appContext.getString(R.string.share_cancel));
                break;
            }
            default:
                break;
        }
    }
}
