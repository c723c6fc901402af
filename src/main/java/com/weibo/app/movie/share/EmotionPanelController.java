/*
 * Keeps the review screen's emotion panel and soft keyboard from showing at the same time,
 * recording which one is up in a single state byte. Showing the panel hides the keyboard and posts
 * EmotionPanelShowTask2 to inflate or reveal the panel 200 ms later. Hiding and resetting clear
 * pending posts on the Handler, which is created on the constructing thread, so a late task cannot
 * reopen a panel that has been closed.
 */
package com.weibo.app.movie.share;

import android.os.Handler;
import android.view.View;
import android.view.ViewStub;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionPanel;

final class EmotionPanelController {
    final ShareMovieReivewActivity activity;
    private Handler handler;
    // 0 = nothing shown, 1 = emotion panel shown, 3 = keyboard shown
    private byte state;
    
    public byte getState() {
        return state;
    }
    
    public void setState(byte state) {
        this.state = state;
    }
    
    EmotionPanelController(final ShareMovieReivewActivity inActivity) {
        activity = inActivity;
        this.handler = new Handler();
        this.state = 0;
    }
    
    /**
     * States 0 and 3 both open the panel; only state 1 closes it.
     */
    void toggleEmotionPanel() {
        if (this.state != 1) {
            showEmotionPanel();
        } else {
            hideEmotionPanel();
        }
    }
    
    void showEmotionPanel() {
        if (this.state != 1) {
            this.state = 1;
            activity.emotionButton.setBackgroundDrawable(activity
                .getResources()
                .getDrawable(R.drawable.publisher_icon_emoji_focus));
            activity.toggleKeyboard(false);
            this.handler.postDelayed(new EmotionPanelShowTask2(this), 200);
        }
    }
    
    /**
     * Runs unconditionally, unlike resetEmotionPanel: it always asks for the keyboard and records
     * state 3.
     */
    void hideEmotionPanel() {
        this.state = 3;
        this.handler.removeCallbacksAndMessages(null);
        activity.emotionButton.setBackgroundDrawable(activity
            .getResources()
            .getDrawable(R.drawable.publisher_icon_emoji));
        activity.toggleKeyboard(true);
        if (activity.emotionPanel != null) {
            activity.emotionPanel.setVisibility(View.GONE);
        }
    }
    
    /**
     * Inflates the ViewStub and wires up the emotion listener and theme only on first use; later
     * calls just make the existing panel visible.
     */
    final void inflateEmotionPanel() {
        if (activity.emotionPanel == null) {
            View sv =
                ((ViewStub) this.activity.findViewById(R.id.vs_emotion)).inflate();
            activity.emotionPanel =
                (EmotionPanel) sv.findViewById(R.id.emotion_panel);
            activity.emotionPanel
                .setOnEmotionClickedListener(activity.emotionListener);
            activity.emotionPanel.applyTheme();
        }
        activity.emotionPanel.setVisibility(View.VISIBLE);
    }
    
    /**
     * Hides both the panel and the keyboard and returns the state to 0; it does nothing when the
     * state is already 0.
     */
    void resetEmotionPanel() {
        if (this.state != 0) {
            this.state = 0;
            this.handler.removeCallbacksAndMessages(null);
            activity.emotionButton.setBackgroundDrawable(activity
                .getResources()
                .getDrawable(R.drawable.publisher_icon_emoji));
            activity.toggleKeyboard(false);
            if (activity.emotionPanel != null) {
                activity.emotionPanel.setVisibility(View.GONE);
            }
        }
    }
}
