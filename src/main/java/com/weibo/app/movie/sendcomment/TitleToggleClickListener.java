/*
 * Toggles the optional title field. titleVisible, the field and its container always change
 * together, and the toggle button's selected state follows titleVisible.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class TitleToggleClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    TitleToggleClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.titleVisible) {
            activity.titleEdit.setVisibility(View.VISIBLE);
            activity.titleContainer.setVisibility(View.VISIBLE);
            activity.titleVisible = true;
            // Showing the title moves focus to it. Hiding it only marks the comment field as
            // selected and keeps the title text, which submitComment still sends.
            activity.titleEdit.requestFocus();
        } else {
            activity.titleEdit.setVisibility(View.GONE);
            activity.titleContainer.setVisibility(View.GONE);
            activity.titleVisible = false;
            activity.commentEdit.setSelected(true);
        }
        activity.titleToggleButton.setSelected(activity.titleVisible);
    }
}
