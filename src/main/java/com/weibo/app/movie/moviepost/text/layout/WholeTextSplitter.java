/*
 * Returns the whole text as a single column, ignoring the size and the paint. This keeps the title
 * line as one column.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.graphics.Paint;

import com.weibo.app.movie.moviepost.text.VerticalTextExSplitter;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;

class WholeTextSplitter implements VerticalTextExSplitter {
	final TwoLineTextLayout layout;

	WholeTextSplitter(TwoLineTextLayout layout) {
		this.layout = layout;
	}

	@Override
	public String[] split(VerticalTextViewEx view,
			String text, int width, int height,
			Paint paint) {
		// A null text gives a one-element array holding null.
		return new String[] { text };
	}
}
