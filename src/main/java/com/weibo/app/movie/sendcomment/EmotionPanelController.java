/*
 * Tracks whether the emotion panel or the soft keyboard is the chosen input and copies that value
 * into the activity's inputMode. It also drives the panel view, the emotion button and the
 * keyboard. Showing the panel hides the keyboard; 200 ms later, a task on the activity's delay
 * handler inflates the panel and inserts a space at the cursor. Switching to the keyboard hides
 * the panel and raises the keyboard 100 ms later. hidePanel closes both, adjusts the scroll margin
 * and posts a relayout.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;
import android.view.ViewStub;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionPanel;

final class EmotionPanelController {
    final SendCommentActivity activity;
    /**
     * Set to 0 by hidePanel, 1 while the emotion panel is chosen, and 3 while the keyboard is
     * chosen. Each setter copies it to activity.inputMode, which the layout and keyboard listeners
     * read.
     */
    private byte state;

    EmotionPanelController(SendCommentActivity activity) {
        this.activity = activity;
    }

    public void hidePanel() {
        state = 0;
        activity.inputMode = 0;
        activity.emotionButton.setBackgroundDrawable(activity.getResources()
                .getDrawable(R.drawable.drawable_012c));
        activity.toggleSoftInput(false);
        if (activity.emotionPanel != null
                && activity.emotionPanel.getVisibility() != View.GONE) {
            activity.emotionPanel.setVisibility(View.GONE);

            // The margin is adjusted as soon as the panel is gone, and a relayout of the scroll
            // view follows 50 ms later.
            activity.adjustScrollMargin();
            activity.delayHandler.postDelayed(new RelayoutRunnable(this), 50);
        }
    }

    /**
     * Returns true after closing everything only when state is 1 or 2. In state 0 or keyboard
     * state 3 it returns false and changes nothing.
     */
    public boolean dismissIfVisible() {
        boolean ret = false;
        if (state == 1
                || state == 2) {
            hidePanel();
            ret = true;
        }
        return ret;
    }

    void toggleEmotionPanel() {
        // Works as a toggle: any state other than 1 opens the panel, and state 1 switches back to
        // the keyboard.
        if (state != 1) {
            showEmotionPanel();
        } else {
            switchToKeyboard();
        }
    }

    void showEmotionPanel() {
        // Repeated calls while state is 1 do nothing, so only one delayed insert is posted until
        // the state changes.
        if (state != 1) {
            state = 1;
            activity.inputMode = 1;
            activity.emotionButton.setSelected(true);
            activity.toggleSoftInput(false);
            activity.delayHandler.postDelayed(new InsertSpaceRunnable(this), 200);
        }
    }

    void switchToKeyboard() {
        hideEmotionPanel();
        activity.delayHandler.postDelayed(new ShowInputRunnable(this), 100);
    }

    public void hideEmotionPanel() {
        state = 3;
        activity.inputMode = 3;
        activity.emotionButton.setSelected(false);
        if (activity.emotionPanel != null)
            activity.emotionPanel.setVisibility(View.GONE);
    }

    /**
     * The stub is inflated only on the first call, which also wires the click listener and theme.
     * Later calls just make the existing panel visible again.
     */
    final void inflatePanel() {
        if (activity.emotionPanel == null) {
            activity.emotionStub = (ViewStub) activity.findViewById(R.id.send_comment_emotion_stub);
            View inflated = activity.emotionStub.inflate();
            activity.emotionPanel = (EmotionPanel) inflated.findViewById(R.id.emotion_panel_layout);
            activity.emotionPanel.setOnEmotionClickedListener(activity.emotionListener);
            activity.emotionPanel.applyTheme();
        }
        activity.emotionPanel.setVisibility(View.VISIBLE);
    }
}
