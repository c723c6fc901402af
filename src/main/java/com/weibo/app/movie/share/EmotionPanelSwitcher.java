/*
 * Keeps a byte state for the bottom input area and moves between the soft keyboard and the emotion
 * panel. toggleEmotion picks the path: showEmotionSoon hides the keyboard, highlights the button
 * and posts an EmotionPanelShowTask 200 ms later, while showEmotion and hideEmotion cancel that
 * pending task and hide the panel. The panel itself comes from a ViewStub inflated on first show.
 */
package com.weibo.app.movie.share;

import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewStub;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionPanel;

final class EmotionPanelSwitcher {

	final ShareMovieCalendarActivity activity;
	private Handler handler;
	/**
	 * Set to 0 by the constructor and hideEmotion, 1 while the panel is pending or shown, and 3 by
	 * showEmotion; tryHideEmotion also treats 2 as open.
	 */
	private byte state;

	EmotionPanelSwitcher(ShareMovieCalendarActivity activity) {
		this.activity = activity;
		this.handler = new Handler();
		this.state = 0;
	}

	public void setState(byte state) {
		this.state = state;
	}

	/**
	 * 收起面板操作
	 */
	boolean tryHideEmotion() {
		if (state == 1 || state == 2) {
			hideEmotion();
			return true;
		}
		return false;
	}

	void toggleEmotion() {
		if (state != 1) {
			showEmotionSoon();
		} else {
			showEmotion();
		}
	}

	void showEmotionSoon() {
		if (state != 1) {
			state = 1;
			activity.emotionButton.setBackgroundDrawable(activity
					.getResources().getDrawable(
							R.drawable.public_bar_emotion_btn_highlighted));
			activity.setKeyboardVisible(false);
			// The panel is shown 200 ms after the keyboard hide request rather than in the same
			// step.
			handler.postDelayed(new EmotionPanelShowTask(this), 200);
		}
	}

	void showEmotion() {
		state = 3;
		// Drops a still-pending show task, so a panel scheduled by showEmotionSoon cannot appear
		// after the keyboard has been asked back.
		handler.removeCallbacksAndMessages(null);
		activity.emotionButton.setBackgroundDrawable(activity
				.getResources().getDrawable(
						R.drawable.public_bar_emotion_btn_normal));
		activity.setKeyboardVisible(true);
		if (activity.emotionPanel != null) {
			activity.emotionPanel.setVisibility(View.GONE);
		}
	}

	void hideEmotion() {
		if (state != 0) {
			state = 0;
			handler.removeCallbacksAndMessages(null);
			activity.emotionButton.setBackgroundDrawable(activity
					.getResources().getDrawable(
							R.drawable.public_bar_emotion_btn_normal));
			activity.setKeyboardVisible(false);
			if (activity.emotionPanel != null) {
				activity.emotionPanel.setVisibility(View.GONE);
			}
		}
	}

	final void inflateEmotionPanel() {
		// ViewStub.inflate replaces the stub in the view tree, so it runs only while no panel is
		// held; a second lookup of the stub would return null.
		if (activity.emotionPanel == null) {
			ViewStub stub = (ViewStub) activity
					.findViewById(R.id.bottomEmotionPanel);
			View panel = stub.inflate();
			activity.emotionPanel = (EmotionPanel) panel
					.findViewById(R.id.emotionpanelview);
			activity.emotionPanel
					.setOnEmotionClickedListener(activity.emotionListener);
			activity.emotionPanel.applyTheme();
		}
		if (!activity.editView.isFocused()) {
			int inputType = activity.editView.getInputType();
			// Focusing while the input type is TYPE_NULL keeps the soft keyboard from opening; the
			// original type is restored right after and the cursor moves to the end.
			activity.editView.setInputType(InputType.TYPE_NULL);
			activity.editView.requestFocus();
			activity.editView.setInputType(inputType);
			activity.editView.setSelection(activity.editView
					.getText().length());
		}
		activity.emotionPanel
				.setVisibility(View.VISIBLE);
	}

}
