/*
 * Acts on the share target picked on the movie page. For weibo it asks the fragment to log in. For
 * add_lineposter it sets the film name and opens MoviePostActivity for the current film. Every
 * other target, when share info is present, expands the header description with a
 * ShareScreenshotCallback.
 */
package com.weibo.app.movie.movie.page;

import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareTarget;

class ShareCallbackListener implements ShareCallback {

    final MoviePageFragment fragment;

    ShareCallbackListener(MoviePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(ShareTarget target, ShareInfoResponse.ShareInfo info) {
        if (target == ShareTarget.weibo) {
            fragment.requestLogin();
        } else {
            if (target == ShareTarget.add_lineposter) {
                String filmName = "";
                // The name comes from rankFeed when it is set, otherwise from the loaded page's
                // base_info, and otherwise stays empty.
                if (fragment.rankFeed != null) {
                    filmName = fragment.rankFeed.name;
                } else {
                    if (fragment.pageResult != null && fragment.pageResult.base_info != null) {
                        filmName = fragment.pageResult.base_info.name;
                    }
                }
                MoviePostActivity.setFilmName(filmName);
                MoviePostActivity.startPost(fragment.hostActivity, fragment.currentFilmId, "");
            } else {
                // Without share info the remaining targets do nothing.
                if (info != null) {
                    fragment.headView.expandDesc(new ShareScreenshotCallback(this, target, info));
                }
            }
        }
    }
}
