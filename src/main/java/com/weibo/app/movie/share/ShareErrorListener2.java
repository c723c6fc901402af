/*
 * Volley error handler for the share screen. Any failed request shows the image-load failure toast
 * and then closes the activity with a slide-down exit.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class ShareErrorListener2 implements Response.ErrorListener {
    final ShareMovieCalendarActivity activity;

    ShareErrorListener2(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.showToast(activity.getString(R.string.share_image_load_failed));
        // overridePendingTransition must come after finish so that the out_to_down animation
        // applies to this close.
        activity.finish();
        // Zero means no enter animation for the screen underneath.
        activity.overridePendingTransition(0, R.anim.out_to_down);
    }
}
