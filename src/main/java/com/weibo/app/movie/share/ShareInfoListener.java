/*
 * Volley success handler for the share-info request. It stores the share text and share URL on the
 * activity, then passes the picture list to loadSharePicsOf.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.MovieListShareInfoResponse;

class ShareInfoListener implements Response.Listener {
    final ShareMovieCalendarActivity activity;

    ShareInfoListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onResponse(Object response) {
        handleShareInfo((MovieListShareInfoResponse) response);
    }

    public void handleShareInfo(MovieListShareInfoResponse response) {
        // A null response, or one without pagelist_share_info, is ignored. The activity's prompt
        // and URL stay unchanged and no pictures load.
        if (response != null && response.pagelist_share_info != null) {
            activity.promptText = response.pagelist_share_info.share_text;
            activity.h5Url = response.pagelist_share_info.share_url;
            com.weibo.app.movie.share.ShareMovieCalendarActivity.loadSharePicsOf(activity, response.pagelist_share_info.share_pic);
        }
    }
}
