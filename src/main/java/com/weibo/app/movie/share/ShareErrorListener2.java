package com.weibo.app.movie.share;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class ShareErrorListener2 implements Response.ErrorListener {
    final ShareMovieCalendarActivity activity;

    ShareErrorListener2(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.showToast(activity.getString(2131296317));
        activity.finish();
        activity.overridePendingTransition(0, 2130968594);
    }
}
