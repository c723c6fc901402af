/*
 * Receives a chosen share target plus its share info, or null info when none was fetched.
 */
package com.weibo.app.movie.share;

import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;

public interface ShareCallback {
    public void onShare(ShareTarget target, ShareInfo info);
}
