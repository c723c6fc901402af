/*
 * Split callback that VerticalTextLayout installs on its VerticalTextViewEx. It cuts the content
 * at punctuation, then cuts any piece longer than host.maxWords into maxWords-sized chunks, so 32
 * characters with maxWords 15 become 15, 15 and 2.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.graphics.Paint;

import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.moviepost.text.VerticalTextExSplitter;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;

class VerticalSplitListener implements VerticalTextExSplitter {
	final VerticalTextLayout host;

	VerticalSplitListener(VerticalTextLayout host) {
		this.host = host;
	}

	@Override
	public String[] split(VerticalTextViewEx textView, String textContent,
			int width, int height, Paint paint) {
		host.verticalText.setMaxHeightFromWord(
				TextUtil.removePunctuation(textContent), host.maxWords);
		String[] texts = TextUtil.split(textContent);// 以标点分裂
		for (int i = 0; i < texts.length; i++) {

			if (texts[i].length() > host.maxWords) {
				// 超过最大字数的再按字数切分
				String[] texts2 = TextUtil.splitByCharCount(texts[i],
						host.maxWords);
				for (String s2 : texts2) {
					host.lines.add(s2);
				}
			} else {
				host.lines.add(texts[i]);
			}
		}
		String[] rst = new String[host.lines.size()];
		host.lines.toArray(rst);
		// host.lines is only scratch; clearing it keeps the next split from repeating these lines.
		host.lines.clear();
		return TextUtil.filterEmpty(rst);
	}

}
