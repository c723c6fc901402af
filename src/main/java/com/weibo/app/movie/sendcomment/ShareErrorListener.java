/*
 * On a failed share info request, closes the progress dialog if one exists and shows a
 * share-image-failed toast; the error details are not used.
 */
package com.weibo.app.movie.sendcomment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class ShareErrorListener implements Response.ErrorListener {
    final CommentShareActivity activity;

    ShareErrorListener(CommentShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        MovieUtils.showToast(activity.context.getString(R.string.share_image_load_failed));
    }
}
