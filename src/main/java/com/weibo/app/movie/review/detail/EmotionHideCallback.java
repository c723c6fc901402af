/*
 * Runs when the emotion panel reports it has closed. It hides the keyboard, the panel and the
 * comment bar, and brings back the bottom bar; EmotionPanelController's state is left unchanged.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;

import com.weibo.app.movie.emotion.EmotionPanelClosedListener;

class EmotionHideCallback implements EmotionPanelClosedListener {
    final MovieReviewDetailActivity activity;

    EmotionHideCallback(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        this.activity.toggleSoftInput(false, this.activity.editBlogView, this.activity.getWindow());
        // The panel is inflated lazily from a ViewStub, so it may not exist yet.
        if (this.activity.emotionPanel != null) {
            this.activity.emotionPanel.setVisibility(View.GONE);
        }
        this.activity.commentLayout.setVisibility(View.GONE);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
