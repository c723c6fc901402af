/*
 * Splits a vertical layout's text into columns. The text is first divided with TextUtil.split.
 * Each piece longer than the layout's maxWords is cut with splitByCharCount, and the results are
 * collected in the layout's pendingLines, copied out and filtered for empties. The buffer is
 * cleared before returning, so each call starts empty.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.graphics.Paint;

import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.moviepost.text.VerticalTextExSplitter;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;

class VerticalTextSplitter implements VerticalTextExSplitter{
		final VerticalTextLayout2 layout;
		
		VerticalTextSplitter(VerticalTextLayout2 layout) {
			this.layout = layout;
		}

		@Override
		public String[] split(VerticalTextViewEx view,
				String text, int width, int height,
				Paint paint) {
			int i = 0;
			String[] splits = TextUtil.split(text);
			// Pieces longer than the word limit are cut into several columns
			while (i < splits.length) {
				// A piece exactly maxWords long, for example 12 characters, is kept whole. Only a
				// piece of 13 or more is cut.
				if(splits[i].length() > layout.maxWords) {
					String[] twoSplits = TextUtil.splitByCharCount(splits[i], layout.maxWords);
					for(String s : twoSplits) {
						layout.pendingLines.add(s);
					}
				} else {
					layout.pendingLines.add(splits[i]);
				}
				i++;
			}
			splits = new String[layout.pendingLines.size()];
			layout.pendingLines.toArray(splits);
			// The shared buffer is cleared so the next split does not carry over columns.
			layout.pendingLines.clear();
			return TextUtil.filterEmpty(splits);
		}
	}
