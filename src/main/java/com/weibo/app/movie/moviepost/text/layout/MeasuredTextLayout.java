/*
 * Displays text as single characters separated by " / ", inside one TextView whose max width is
 * snapped to a whole number of character-plus-separator slots. setTextAndScale normalizes
 * brackets, removes punctuation and quotes, and converts the text to full width. wrapLines then
 * breaks it into slash-joined lines, and those lines are joined again with " / " into a single
 * string. wrapLines also stores the snapped width in the `width` field, and setSize later scales
 * that field.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class MeasuredTextLayout extends TextLayout {
	private Context context;
	private String text;
	private View view;
	private TextView textView;
	private String[] lines;
	/**
	 * Snapped max width from the last wrapLines call, in pixels at scale 1. It starts as spacing
	 * until the first wrap.
	 */
	private float width = 0;

	public MeasuredTextLayout(Context context, String text) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(20f);
		// Pixel budget for a line: 80% of the short screen side.
		spacing = AppConfig.shortSide * 0.8f;
		width = spacing;
		initViews();
	}

	@Override
	public void setText(String text) {
		setTextAndScale(text, getScale());
	}

	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		// The input goes through three steps in order: brackets are normalized, punctuation and
		// quotes are removed, then the text is converted to full width.
		lines = wrapLines(
				TextUtil.toFullWidth(TextUtil
						.removePunctuationAndQuotes(TextUtil
								.normalizeBrackets(text))),
				textView.getPaint(), spacing);
		StringBuilder sb = new StringBuilder();
		for (String s : lines) {
			// Lines are joined with " / " separators, and the max width set in wrapLines decides
			// where the shown text breaks.
			if (sb.length() > 0)
				sb.append(" / ");
			// Brackets are normalized again on each line before it joins the displayed string.
			sb.append(TextUtil.normalizeBrackets(s));
		}

		textView.setText(sb.toString());
		updateVisibility();
		super.setTextAndScale(text, scale);
	}

	// Joins the characters with " / " separators and breaks them into lines that fit the width
	private String[] wrapLines(String text, Paint paint, float width) {
		text = TextUtil.toFullWidth(text);

		List<String> result = new ArrayList<String>();
		char[] chars = text.toCharArray();
		StringBuilder sb = new StringBuilder();
		// A slot is estimated as the text size, truncated to int, plus the measured separator
		// width.
		int textSize = (int) textView.getPaint().getTextSize();
		float slashSize = TextUtil.measureWidth(" / ", textView.getPaint());

		float index = 0;
		int count = 0;
		// Example: text size 40, separator 20, width 200. The slots end at 60, 120 and 180, and a
		// fourth would reach 240 > 200, so this.width becomes 180.
		while (textSize + index + slashSize <= width) {
			index += textSize + slashSize;
			count++;
		}

		this.width = index;
		// The snapped width is written to the view here, so it takes effect before setText is
		// called.
		textView.setMaxWidth((int) this.width);

		// Separator width measured with the paint passed in. The only shown caller passes the text
		// view's own paint.
		float indexMax = paint.measureText(" / ");
		float usedWidthBuffer = 0;

		for (int i = 0; i < chars.length; i++) {
			// The test adds only the next character's width to the running total. The total
			// already includes every separator appended so far.
			if (usedWidthBuffer + paint.measureText(chars, i, 1) > width) {
				// The last three characters, the trailing " / ", are dropped: "A / B / " becomes
				// "A / B".
				result.add(sb.substring(0, sb.length() - (" / ").length()));
				sb = new StringBuilder();
				usedWidthBuffer = 0;
			}

			usedWidthBuffer += paint.measureText(chars, i, 1) + indexMax;
			sb.append(chars[i]);
			sb.append(" / ");

		}
		// Flushes the last line. Empty input yields an empty array, so the view receives "".
		if (!TextUtils.isEmpty(sb.toString()))
			result.add(sb.substring(0, sb.length() - (" / ").length()));
		String results[] = new String[result.size()];
		result.toArray(results);
		return results;
	}

	private void initViews() {
		view = View.inflate(context, R.layout.measured_text, null);
		textView = (TextView) view.findViewById(R.id.measuredText);
		// The size must be set before setText, because wrapLines reads the paint's text size to
		// build its slots.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
		setTextColor(textColor);
		setText(text);
	}

	private void updateVisibility() {
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		textView.setTextColor(color);
	}

	@Override
	public void setSize(float textSize, float scale) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// The max width scales the snapped width, not spacing, so the slot alignment is kept at
		// every scale.
		textView.setMaxWidth((int) (width * scale));
		if (TextUtils.isEmpty(text))
			return;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void setShadowEnabled(boolean enabled) {
		if (enabled) {
			// Disabling the shadow keeps the radius and offsets but uses a transparent colour.
			// invalidate then redraws the view.
			textView.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);
		} else {
			textView.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);
		}
		textView.invalidate();
	}

}
