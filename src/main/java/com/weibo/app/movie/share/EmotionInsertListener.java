/*
 * Applies emotion panel clicks to the edit view: type 4 acts as a delete key, removing the
 * selected range or the item before the cursor, and any other type inserts the emotion's name at
 * the selection start.
 */
package com.weibo.app.movie.share;

import android.text.Editable;

import com.weibo.app.movie.util.MovieUtils;

class EmotionInsertListener implements com.weibo.app.movie.emotion.EmotionInsertListener {
	final ShareMovieReivewActivity activity;
	EmotionInsertListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEmotionInserted(int id, String name, byte type) {
		// 选区起点，表情插入到此处
		int start = activity.editView.adjustPosition(activity.editView.getSelectionStart());
		// 选区终点
		int end = activity.editView.adjustPosition(activity.editView.getSelectionEnd());
		if (type == 4) {
			// With an empty text, or the cursor at position 0, there is nothing before the cursor
			// to delete, so nothing happens.
			Editable edit = activity.editView.getText();
			// 删除
			if (edit.length() > 0 && end > 0) {
				if (start != end) {
					edit.delete(start, end);
				} else {
					// 没有选中内容时，删除光标前的内容
					MovieUtils.deleteEmotion(edit, end);
				}
			}
		} else {
			// Inserts at the selection start and leaves any selected range in place.
			activity.editView.getText().insert(start, name);
		}
	}
}
