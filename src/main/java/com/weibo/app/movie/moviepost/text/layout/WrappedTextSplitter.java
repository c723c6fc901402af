/*
 * Turns the second line into columns. Whitespace is removed, the text is split with
 * TextUtil.split, and each piece is wrapped with wrapByWidth to the view's width and height using
 * its paint. Non-empty lines are collected in the layout's shared pendingLines buffer. The buffer
 * is copied to an array and cleared, so each call starts empty.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.graphics.Paint;
import android.text.TextUtils;

import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.moviepost.text.VerticalTextExSplitter;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;

class WrappedTextSplitter implements VerticalTextExSplitter{
		final TwoLineTextLayout layout;
		
		WrappedTextSplitter(TwoLineTextLayout layout) {
			this.layout = layout;
		}
		@Override
		public String[] split(VerticalTextViewEx view,
				String text, int width, int height,
				Paint paint) {
			int i = 0;
			String content = TextUtil.removeWhitespace(text);
			String[] splits = TextUtil.split(content);
			while (i < splits.length) {
				String[] subSplits = TextUtil.wrapByWidth(width, height, splits[i], paint);
				for(String line : subSplits) {
					// Empty wrapped lines are skipped, so no blank columns are produced.
					if(!TextUtils.isEmpty(line)) {
						layout.pendingLines.add(line);
					}
				}
				i++;
			}
			splits = new String[layout.pendingLines.size()];
			layout.pendingLines.toArray(splits);
			// The buffer is cleared after the copy, so the next split starts empty.
			layout.pendingLines.clear();
			return splits;
		}
	}
