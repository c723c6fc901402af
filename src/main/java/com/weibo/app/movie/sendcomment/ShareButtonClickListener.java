/*
 * Routes the four share buttons of the comment share screen. Each button first checks that the
 * needed messaging app package is installed, then shares to its channel; if the package is
 * missing, it shows that channel's not-installed toast. Two buttons share to ShareTarget.weixin
 * and weixin_timeline under one package check. The other two share to qq and qqzone under a second
 * package check.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.PackageChecker;
import com.weibo.app.movie.util.MovieUtils;

class ShareButtonClickListener implements View.OnClickListener {
    final CommentShareActivity activity;

    ShareButtonClickListener(CommentShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with other ids match no case and do nothing.
        switch (v.getId()) {
            // The commentshare_weibo button shares to ShareTarget.weixin.
            case R.id.commentshare_weibo:
                if (PackageChecker.isAppInstalled("com.tencent.mm")) {
                    activity.share(ShareTarget.weixin);
                } else {
                    MovieUtils.showToast(activity.context.getString(R.string.weixin_not_installed));
                }
                break;
            case R.id.commentshare_friends:
                // The timeline button depends on the same package as the chat button above.
                if (PackageChecker.isAppInstalled("com.tencent.mm")) {
                    activity.share(ShareTarget.weixin_timeline);
                } else {
                    MovieUtils.showToast(activity.context.getString(R.string.weixin_not_installed));
                }
                break;
            case R.id.commentshare_qq:
                // QQ and QZone both depend on the same second package.
                if (PackageChecker.isAppInstalled("com.tencent.mobileqq")) {
                    activity.share(ShareTarget.qq);
                } else {
                    MovieUtils.showToast(activity.context.getString(R.string.qq_not_installed));
                }
                break;
            case R.id.commentshare_qzone:
                if (PackageChecker.isAppInstalled("com.tencent.mobileqq")) {
                    activity.share(ShareTarget.qqzone);
                } else {
                    MovieUtils.showToast(activity.context.getString(R.string.qq_not_installed));
                }
                break;
        }
    }
}
