/*
 * Switches the input area between the emotion panel (state 1) and the soft keyboard (state 3).
 * Each switch copies the state into activity.pendingMode and swaps the toggle button's image.
 * Opening calls toggleSoftInput(false) and, 200 ms later on the activity's handler, runs
 * InflatePanelTask, which inflates the panel on first use and shows it. Closing calls
 * toggleSoftInput(true) and hides the panel.
 */
package com.weibo.app.movie.emotion;

import android.view.View;
import android.view.ViewStub;

import com.weibo.app.movie.R;

/**
 * Toggles between the emotion panel (state 1) and the soft keyboard (state 3).
 */
final class EmotionToggleController {

    /**
     * The state starts at 0, so the first toggle opens the panel.
     */
    private byte state;
    final EmotionTestActivity activity;

    EmotionToggleController(EmotionTestActivity activity) {
        this.activity = activity;
    }

    void toggle() {
        if (state != 1) {
            openPanel();
        } else {
            closePanel();
        }
    }

    void openPanel() {
        // Opening while already open does nothing, whereas closePanel always reapplies its
        // changes.
        if (state != 1) {
            state = 1;
            activity.pendingMode = 1;
            activity.emotionButton.setBackgroundDrawable(
                    activity.getResources().getDrawable(R.drawable.btn_keyboard));
            activity.toggleSoftInput(false);

            // Inflation is deferred, so emotionPanel can still be null right after openPanel
            // returns.
            activity.handler.postDelayed(new InflatePanelTask(this), 200);
        }
    }

    void closePanel() {
        state = 3;
        activity.pendingMode = 3;
        activity.emotionButton.setBackgroundDrawable(
                activity.getResources().getDrawable(R.drawable.btn_emoticon_image));
        activity.toggleSoftInput(true);
        // The panel stays null until it is first inflated.
        if (activity.emotionPanel != null) {
            activity.emotionPanel.setVisibility(View.GONE);
        }
    }

    final void inflatePanel() {
        // A ViewStub can be inflated only once, so the panel is kept in activity.emotionPanel and
        // later calls only make it visible.
        if (activity.emotionPanel == null) {
            View toInflate = ((ViewStub) activity.findViewById(R.id.emotion_stub)).inflate();
            activity.emotionPanel = (EmotionPanel) toInflate
                    .findViewById(R.id.emotion_panel_layout);
            activity.emotionPanel.setOnEmotionClickedListener(activity.emotionInsertListener);
            activity.emotionPanel.applyTheme();
        }
        activity.emotionPanel.setVisibility(View.VISIBLE);
    }
}
