/*
 * Tracks which input shows under the comment box, keyboard or emotion panel, as a byte state
 * mirrored into the activity's pendingState: 0 after a reset, 1 for the panel and 3 for the
 * keyboard. Showing the panel first hides the keyboard, then posts an EmotionPanelShowRunnable
 * that inflates or reveals the panel 200 ms later. Switching back to the keyboard or resetting
 * cancels that post, so a late panel cannot appear over the keyboard.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;
import android.view.ViewStub;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionPanel;

final class EmotionPanelController {
    final MovieReviewDetailActivity activity;
    private byte state;
    /**
     * The posted panel show, kept so it can be removed; null when nothing is pending.
     */
    private Runnable pendingPanelShow;

    EmotionPanelController(MovieReviewDetailActivity activity) {
        this.activity = activity;
        this.state = (byte) 0;
    }

    public byte getState() {
        return this.state;
    }

    void toggleEmotionPanel() {
        // From state 0 or 3 the toggle opens the panel; from state 1 it returns to the keyboard.
        if (this.state != 1) {
            showEmotionPanel();
        } else {
            showKeyboardInput();
        }
    }

    void showEmotionPanel() {
        // While already in state 1 nothing happens, so a second show is not posted.
        if (this.state != 1) {
            this.state = 1;
            this.activity.pendingState = 1;
            this.activity.toggleSoftInput(false, this.activity.editBlogView, this.activity.getWindow());
            this.activity.floatButton.setSelected(true);
            this.pendingPanelShow = new EmotionPanelShowRunnable(this);
            // The panel appears 200 ms after the keyboard is told to hide.
            this.activity.handler.postDelayed(this.pendingPanelShow, 200);
        }
    }

    private void cancelPendingPanelShow() {
        if (this.pendingPanelShow != null) {
            this.activity.handler.removeCallbacks(this.pendingPanelShow);
            this.pendingPanelShow = null;
        }
    }

    void showKeyboardInput() {
        // The cancel comes first so a panel show still waiting cannot fire after the keyboard
        // opens.
        cancelPendingPanelShow();
        this.state = 3;
        this.activity.pendingState = 3;
        this.activity.commentLayout.setVisibility(View.VISIBLE);
        this.activity.editBlogView.setFocusable(true);
        this.activity.editBlogView.requestFocus();
        this.activity.editBlogView.setFocusableInTouchMode(true);
        this.activity.floatButton.setSelected(false);
        this.activity.toggleSoftInput(true, this.activity.editBlogView, this.activity.getWindow());
        this.activity.bottomBar.setVisibility(View.GONE);
        if (this.activity.detailFragment != null) {
            this.activity.detailFragment.onInputFocusChanged(true);
        }
    }

    final void initEmotionPanel() {
        // The ViewStub is inflated only on the first show; later shows just make the same panel
        // visible.
        if (this.activity.emotionPanel == null) {
            View view = ((ViewStub) this.activity.findViewById(R.id.stub_emotion_panel)).inflate();
            this.activity.emotionPanel = (EmotionPanel) view.findViewById(R.id.emotion_panel);
            this.activity.emotionPanel.setOnEmotionClickedListener(this.activity.emotionListener);
            this.activity.emotionPanel.applyTheme();
        }
        this.activity.emotionPanel.setVisibility(View.VISIBLE);
    }

    public void resetInputState() {
        // Panel and keyboard are torn down only when something is showing; the bar reset below
        // runs on every call.
        if (this.state != 0) {
            cancelPendingPanelShow();
            this.state = 0;
            this.activity.pendingState = 0;
            this.activity.floatButton.setSelected(false);
            this.activity.toggleSoftInput(false, this.activity.editBlogView, this.activity.getWindow());
            if (this.activity.emotionPanel != null) {
                this.activity.emotionPanel.setVisibility(View.GONE);
            }
        }
        this.activity.commentLayout.setVisibility(View.GONE);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
        this.activity.detailFragment.onInputFocusChanged(false);
        // The flag makes the setText("") below skip the draft save, so the stored draft survives.
        this.activity.detailFragment.draftSuppressed = true;
        this.activity.editBlogView.setText("");
        this.activity.editBlogView.setHint("\u5199\u4e0b\u4f60\u7684\u60f3\u6cd5\u2026");
    }
}
