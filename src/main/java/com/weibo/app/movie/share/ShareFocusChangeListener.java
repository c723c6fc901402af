/*
 * Focus handler. When its view gains focus, the share activity's emotion panel is set to GONE,
 * freeing its layout space. Losing focus, or a null panel, changes nothing.
 */
package com.weibo.app.movie.share;

import android.view.View;

class ShareFocusChangeListener implements View.OnFocusChangeListener {
    final ShareMovieCalendarActivity activity;

    ShareFocusChangeListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused && activity.emotionPanel != null) {
            activity.emotionPanel.setVisibility(View.GONE);
        }
    }
}
