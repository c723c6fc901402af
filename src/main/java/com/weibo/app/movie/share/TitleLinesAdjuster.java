/*
 * Posted after the review card text is set, it gives the description one line when the name wraps
 * to two lines, otherwise up to two lines.
 */
package com.weibo.app.movie.share;

class TitleLinesAdjuster implements Runnable {
	final ShareMovieReivewActivity activity;
	TitleLinesAdjuster(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.nameView.getLineCount() == 2) {
			activity.descView.setSingleLine();
		} else {
			activity.descView.setMaxLines(2);
		}
	}
}
