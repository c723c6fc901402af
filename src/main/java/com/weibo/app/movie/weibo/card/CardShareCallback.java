package com.weibo.app.movie.weibo.card;

import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareTarget;

class CardShareCallback implements ShareCallback {
    final BaseWeiboCard card;

    CardShareCallback(BaseWeiboCard card) {
        this.card = card;
    }

    @Override
    public void onShare(ShareTarget target, ShareInfo shareInfo) {
        // Only the weibo target goes on to the login check and the share screen; other targets are
        // ignored here.
        if (target == ShareTarget.weibo) {
            card.checkLoginThenAction();
        }
    }
}
