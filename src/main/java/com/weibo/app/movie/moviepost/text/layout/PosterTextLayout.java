/*
 * Lays out a large title with up to four subtitle lines in an inflated view. The text is cut by
 * character count: the first 8 characters form the title, and the rest fill four line views that
 * take 12, 11, 10 and 9 characters. setTextAndScale splits the text, updateViews fills each view
 * and shows or hides it, and then the base class is called. The title is always drawn white, and
 * colour and shadow changes reach only the subtitle lines.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.util.MovieUtils;

public class PosterTextLayout extends TextLayout {
	private TextView line1View;
	private TextView line2View;
	private TextView line3View;
	private TextView line4View;
	private TextView titleView;
	private Context context;
	private View rootView;
	private String text;
	private String[] lineTexts;
	private String[] textParts;
	private float titleSize;
	/**
	 * Index i holds subtitle line i + 1; updateViews and splitSubtitle both rely on exactly four
	 * entries.
	 */
	private TextView[] lineViews = new TextView[4];
	private final int splitLength = 8;

	public PosterTextLayout(Context context, String text) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(18.0F);
		titleSize = MovieUtils.dipToPx(32.0F);
		// spacing here is the full AppConfig.shortSide; nothing in this class reads it.
		spacing = AppConfig.shortSide;
		initViews();
	}

	@Override
	public void setText(String text) {
		setTextAndScale(text, getScale());
	}

	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		textParts = splitText(this.text);
		updateViews();
		super.setTextAndScale(text, scale);
	}

	private void initViews() {
		rootView = View.inflate(context, R.layout.layout_post_text_right, null);

		titleView = (TextView) rootView.findViewById(R.id.title);
		line1View = (TextView) rootView.findViewById(R.id.subtitle_line_1);
		line2View = (TextView) rootView.findViewById(R.id.subtitle_line_2);
		line3View = (TextView) rootView.findViewById(R.id.subtitle_line_3);
		line4View = (TextView) rootView.findViewById(R.id.subtitle_line_4);

		lineViews[0] = line1View;
		lineViews[1] = line2View;
		lineViews[2] = line3View;
		lineViews[3] = line4View;

		// The colour is applied before setText so that the views are coloured before their first
		// content.
		setTextColor(textColor);
		setText(text);
	}

	private void updateViews() {
		// An empty title hides the root, but the subtitle lines below are still updated.
		if (TextUtils.isEmpty(textParts[0])) {
			rootView.setVisibility(View.INVISIBLE);
		} else {
			rootView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * getScale());
			String title = TextUtil.toFullWidth(textParts[0]);
			titleView.setText(title);
		}

		lineTexts = splitSubtitle();
		for (int i = 0; i < lineTexts.length; i++) {
			// An empty line is cleared and set to GONE, so a short subtitle collapses to fewer
			// visible lines.
			if (TextUtils.isEmpty(lineTexts[i]))  {
				lineViews[i].setText("");
				lineViews[i].setVisibility(View.GONE);
			} else {
				lineViews[i].setText(TextUtil.toFullWidth(lineTexts[i]));
				lineViews[i].setVisibility(View.VISIBLE);
			}
		}
	}

	private String[] splitSubtitle()  {
		String[] text = new String[4];

		if (TextUtils.isEmpty(textParts[1])) {
			for (int i = 0; i < text.length; i++) {
				text[i] = "";
			}
			return text;
		}

		// Line i starts where the earlier lines end. A 30-character subtitle gives lines of 12, 11
		// and 7 characters and an empty fourth line; characters after the 42nd are dropped.
		int consumed = 0;// 已消耗
		for (int i = 0; i < 4; i++) {
			text[i] = substringSafe(textParts[1], consumed, 12 - i);
			consumed += 12 - i;
		}

		return text;
	}

	/**
	 * Returns "" when start is at or past the end, otherwise up to length characters: "abcdef"
	 * with start 4 and length 3 gives "ef".
	 */
	private String substringSafe(final String text, final int start, final int length) {
		int sStart = start;
		String result;
		if (text.length() <= sStart) {
			result = "";
		} else {
			result = text.substring(sStart);
			if (result.length() > length) {
				result  = text.substring(sStart, sStart + length);
			}
		}
		return result;
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		titleView.setTextColor(Color.WHITE);
		line1View.setTextColor(color);
		line2View.setTextColor(color);
		line3View.setTextColor(color);
		line4View.setTextColor(color);
	}

	private String[] splitText(String text) {
		String[] parts = new String[2];
		if (TextUtils.isEmpty(text)) {
			parts[0] = "";
			parts[1] = "";
		} else {
			if (text.length() > splitLength) {
				parts[0] = text.substring(0, splitLength);
				parts[1] = text.substring(splitLength);
			} else  {
				parts[0] = text;
				parts[1] = "";
			}
		}

		return parts;
	}

	@Override
	public void setSize(float textSize, float scale) {
		// Only sizes are applied here, no margins; all four line views are resized, including
		// hidden ones.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale);
		for (TextView lineView : lineViews) {
			lineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setShadowEnabled(boolean enabled) {
		for (TextView lineView : lineViews) {
			if (enabled) {
				lineView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
			} else {
				lineView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.TRANSPARENT);
			}
			lineView.invalidate();
		}
	}

	@Override
	public View getView() {
		return rootView;
	}
}
