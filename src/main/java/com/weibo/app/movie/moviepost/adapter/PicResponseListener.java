/*
 * Volley success handler for picture pages of PostImagesAdapter. Load mode 1 starts a fresh list:
 * picInfos is cleared and pageCallback gets the first batch. In every mode the batch is then
 * appended, and dataListener receives the whole accumulated list. A null reply or null list
 * changes nothing, and an empty list reaches only pageCallback, in mode 1 only, leaving picInfos
 * as it was.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.response.MoviePostPicResponse;
import com.weibo.app.movie.util.MovieUtils;

class PicResponseListener implements Response.Listener{
    final PostImagesAdapter adapter;
    final int loadMode;

    PicResponseListener(PostImagesAdapter adapter, int loadMode) {
        this.adapter = adapter;
        this.loadMode = loadMode;
    }

    @Override
    public void onResponse(Object response) {
        handlePicResponse((MoviePostPicResponse) response);
    }

    public void handlePicResponse(MoviePostPicResponse response) {
        if (response == null || null == response.list) {
            // loading failed
        } else if (response.list.size() > 0) {
            if (1 == loadMode) {
                adapter.picInfos.clear();
                if (null != adapter.pageCallback) {
                    adapter.pageCallback.onPicListLoaded(response.list);
                }
            }
            adapter.picInfos.addAll(response.list);
            if (null != adapter.dataListener) {
                // cardId is parsed with parseIntSafe to give the page id.
                adapter.dataListener.onPicsLoaded(MovieUtils.parseIntSafe(adapter.cardId), adapter.picInfos, loadMode);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (null != adapter.pageCallback) {
                if (1 == loadMode) {
                    adapter.pageCallback.onPicListLoaded(response.list);
                }
            }
        }
    }
}
