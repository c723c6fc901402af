/*
 * Maps a click on one of the popup's target buttons, by view id, to a share action. Weibo goes
 * straight to the popup's callback with no info. The weixin, weixin timeline, qq and qq zone
 * buttons first check that a specific app package is installed, and otherwise show a not-installed
 * toast. SMS and mail request share info with no check, and unlisted ids are ignored.
 */
package com.weibo.app.movie.share;

import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.PackageChecker;

class ShareTargetClickListener implements View.OnClickListener {
    final SharePopupWindow popup;
    
    ShareTargetClickListener(final SharePopupWindow inPopup) {
        popup = inPopup;
    }
    
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_share_weibo:
                popup.callback.onShare(ShareTarget.weibo, null);
                break;
            case R.id.tv_share_weixin:
                // Both weixin buttons check one package and both qq buttons check another. For
                // example, with only the first package installed, weixin_timeline shares but
                // qqzone shows the qq not-installed toast.
                if (PackageChecker.isAppInstalled("com.tencent.mm")) {
                    popup.shareTo(ShareTarget.weixin);
                } else {
                    MovieUtils
                        .showToast(
                            popup.activity.getString(R.string.twitter_weixin_not_installed));
                }
                break;
            case R.id.tv_share_weixin_timeline:
                if (PackageChecker.isAppInstalled("com.tencent.mm")) {
                    popup.shareTo(ShareTarget.weixin_timeline);
                } else {
                    MovieUtils
                        .showToast(
                            popup.activity.getString(R.string.twitter_weixin_not_installed));
                }
                
                break;
            case R.id.tv_share_qq:
                if (PackageChecker.isAppInstalled("com.tencent.mobileqq")) {
                    popup.shareTo(ShareTarget.qq);
                } else {
                    MovieUtils
                        .showToast(
                            popup.activity.getString(R.string.twitter_qq_not_installed));
                }
                
                break;
            case R.id.tv_share_qq_quan:
                if (PackageChecker.isAppInstalled("com.tencent.mobileqq")) {
                    popup.shareTo(ShareTarget.qqzone);
                } else {
                    MovieUtils
                        .showToast(
                            popup.activity.getString(R.string.twitter_qq_not_installed));
                }
                break;
            // No install check here: these two go straight to shareTo.
            case R.id.tv_share_sms:
                popup.shareTo(ShareTarget.short_message);
                break;
            case R.id.tv_share_email:
                popup.shareTo(ShareTarget.mail);
                break;
        }
    }
}
