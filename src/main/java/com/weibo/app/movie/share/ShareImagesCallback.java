/*
 * Reports a batch capture outcome: success flag and photo items, null on failure.
 */
package com.weibo.app.movie.share;

import com.weibo.app.movie.sendcomment.PhotoItem;

import java.util.List;

public interface ShareImagesCallback {
    public void onResult(Boolean success, List<PhotoItem> results);
}
