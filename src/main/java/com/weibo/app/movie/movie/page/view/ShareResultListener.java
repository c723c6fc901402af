package com.weibo.app.movie.movie.page.view;

import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.ShareManager;

/**
 * Shares the dialogue poster to the picked target with the share info the popup fetched, the
 * poster's picture attached.
 */
class ShareResultListener implements ShareCallback {

    final PageWordPicCard card;

    ShareResultListener(PageWordPicCard card) {
        this.card = card;
    }

    @Override
    public void onShare(ShareTarget target, ShareInfoResponse.ShareInfo info) {
        if (info != null) {
            ShareManager.shareContent(card.context, target, ShareSource.dialogue, info, card.item.large_pic);
        }
    }
}
