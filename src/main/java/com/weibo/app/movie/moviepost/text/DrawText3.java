/*
 * Centred horizontal poster text that wraps by inserting a slash after every character before
 * measuring, then removes one slash from each end of every line. The slashes between characters
 * stay in the drawn lines. init sets style 3 and CENTER gravity, which the base onDraw uses to
 * centre each line.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

public class DrawText3 extends BaseHorizontalText {

	private Rect bounds = new Rect();
	private Paint textPaint;
	private int charLimit = 12;

	public DrawText3(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DrawText3(Context context) {
		super(context);
		init();
	}

	private void init() {

		setStyle(3);
		textPaint = getPaint();
		setGravity(Gravity.CENTER);
	}

	@Override
	protected String[] splitLines(String str, Paint textPain, float maxWidth) {
		// 每个字符后插入斜线，分行后再去掉行首尾的斜线
		str = str + "";
		// For example, "abc" becomes "a/b/c/", and the slashes count toward maxWidth. Text that
		// fits on one line is returned with its edge slashes removed.
		str = insertSlashes(str);

		// This is the slashed length, twice the original character count.
		int l = str.length();
		if (textPain.measureText(str) <= maxWidth) {
			return new String[] { stripSlashes(str) };
		}
		List<String> lineList = new ArrayList<String>();

		int lastIndex = 0;
		int measureIndex = 1;
		// The loop matches the base split; if the paint fits five characters, "a/b/c/d/" splits
		// into "a/b/c" and "/d/", which is stripped to "d".
		while (lastIndex < l) {
			Float w = textPain.measureText(str, lastIndex, measureIndex);
			if (w > maxWidth) {
				CharSequence subLine = str.subSequence(lastIndex,
						measureIndex - 1);
				subLine = stripSlashes((String) subLine);
				lineList.add((String) subLine);
				lastIndex = measureIndex - 1;
			}
			if (measureIndex == l) {
				CharSequence subLine = str.subSequence(lastIndex, measureIndex);
				subLine = stripSlashes((String) subLine);
				lineList.add((String) subLine);
				break;
			}
			measureIndex++;
		}
		String[] lines = new String[lineList.size()];
		lineList.toArray(lines);

		return lines;
	}

	/**
	 * Removes at most one slash from each end; a slash in the user's own text at a line edge is
	 * removed the same way.
	 */
	private String stripSlashes(String str) {
		if (str.startsWith("/"))
			str = str.substring(1, str.length());
		if (str.endsWith("/"))
			str = str.substring(0, str.length() - 1);
		return str;
	}

	private String insertSlashes(String str) {
		StringBuilder builder = new StringBuilder();
		char[] cs = str.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			// Appending "/" to a char here is string concatenation, not numeric addition, because
			// "/" is a String.
			builder.append(cs[i] + "/");
		}
		str = builder.toString();
		return str;
	}

}
