/*
 * Lays out a bracketed title above a subtitle block inside an inflated view, and sizes both from
 * the scale held by the base TextLayout. The constructor sets the base sizes and the width limit
 * spacing. initViews then inflates the layout and goes through setText into setTextAndScale, which
 * splits the text, fits the title, sets the margins and text, toggles visibility and finally calls
 * the base class. setTextAndScale fills the shared textParts and lineTexts before updateVisibility
 * and setSize read them. Colour and shadow changes are applied to both text views directly.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.util.MovieUtils;

public class BracketTextLayout extends TextLayout {
	private Context context;
	private TextView titleView;
	private TextView subtitleView;
	private View rootView;
	private String text;
	private String[] lineTexts;
	private float titleSize;
	private String[] textParts;
	private String fallbackText;
	private final int spacing2 = 5;
	private final float topMarginScale = 1f;
	private final float bottomMarginScale = 0.3f;
	private View dividerTop;
	private View dividerBottom;

	public BracketTextLayout(Context context, String text, String fallbackText) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(14.0F);
		titleSize = MovieUtils.dipToPx(36.0F);
		// spacing is AppConfig.shortSide times 0.813 and serves as the maximum width for both the
		// title and the subtitle.
		spacing = AppConfig.shortSide * 0.813f;
		this.fallbackText = fallbackText;
		// initViews must run last, because it calls splitText and setText, which need context,
		// text and fallbackText to be assigned already.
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
		// The title is refreshed only when the first part is non-empty; otherwise the title view
		// keeps its old text and updateVisibility hides the root.
		if (!TextUtils.isEmpty(textParts[0])) {
			// applyTitleSize may shrink titleSize, so it has to run before the size is applied on
			// the next line.
			applyTitleSize();
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * getScale());
			String title = "「" + TextUtil.toFullWidth(textParts[0]) + "」";
			titleView.setText(title);
		}
		if (!TextUtils.isEmpty(textParts[1])) {
			// Margins follow from the current paint sizes. For example, a 36 px title at scale 1
			// gets a bottom margin of (int)(36 × 0.3) = 10 px, and a 14 px subtitle gets top and
			// bottom margins of 14 px. In this class only lineTexts[0] is read, by setSize.
			lineTexts = TextUtil.splitByWidthReverse(textParts[1], subtitleView.getPaint(), spacing);
			((RelativeLayout.LayoutParams) titleView.getLayoutParams()).bottomMargin = (int) (titleView.getPaint().getTextSize() * bottomMarginScale * getScale());
			((RelativeLayout.LayoutParams) subtitleView.getLayoutParams()).topMargin = (int) (subtitleView.getPaint().getTextSize() * topMarginScale * getScale());
			((RelativeLayout.LayoutParams) subtitleView.getLayoutParams()).bottomMargin = (int) (subtitleView.getPaint().getTextSize() * topMarginScale * getScale());
			subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
			subtitleView.setText(TextUtil.spaceBetweenChars(TextUtil.toFullWidth(textParts[1])));
		} else {
			// A one-entry array of "" keeps lineTexts[0] readable in setSize, which then skips the
			// max-width update.
			lineTexts = new String[]{""};
		}
		updateVisibility();
		// The base class is called last, after the views already hold the new text and visibility.
		super.setTextAndScale(text, scale);
	}

	/**
	 * Measures the bracketed title at titleSize × scale. If it is wider than spacing, titleSize
	 * becomes spacing divided by the character count: spacing 600 and a 10-character bracketed
	 * title give 60. The smaller value stays in the field, so later calls start from it.
	 */
	private void applyTitleSize() {
		String title = "「" + TextUtil.toFullWidth(textParts[0]) + "」";
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * getScale());
		if (!(TextUtil.measureWidth(title, titleView.getPaint()) <= spacing)) {
			titleSize = spacing / title.length();
		}
	}

	private void initViews() {
		rootView = View.inflate(context, R.layout.layout_post_text_bottom, null);

		titleView = (TextView) rootView.findViewById(R.id.title);
		subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
		dividerTop = rootView.findViewById(R.id.divider_top);
		dividerBottom = rootView.findViewById(R.id.divider_bottom);
		textParts = splitText(text);

		// The max width is set from spacing × scale before the first setText, so the first layout
		// is already bounded.
		subtitleView.setMaxWidth((int) (spacing * getScale()));
		// textColor is the value the base class currently holds.
		setTextColor(textColor);
		setText(text);
	}

	private void updateVisibility() {
		// An empty title makes the whole view INVISIBLE, so it keeps its space. An empty subtitle
		// removes the subtitle and both dividers with GONE, so they take no space.
		if (TextUtils.isEmpty(textParts[0])) {
			rootView.setVisibility(View.INVISIBLE);
		} else {
			rootView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(textParts[1])) {
			dividerTop.setVisibility(View.GONE);
			dividerBottom.setVisibility(View.GONE);
			subtitleView.setVisibility(View.GONE);
		} else {
			dividerTop.setVisibility(View.VISIBLE);
			dividerBottom.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		subtitleView.setTextColor(color);
		dividerTop.setBackgroundColor(color);
		dividerBottom.setBackgroundColor(color);
		titleView.setTextColor(color);
	}

	/**
	 * For non-empty text the result is {fallbackText, text}, so the title never comes from text.
	 * Empty text gives two empty strings.
	 */
	private String[] splitText(String text) {
		String[] parts = new String[2];
		if (TextUtils.isEmpty(text)) {
			parts[0] = "";
			parts[1] = "";
		} else {
			parts[0] = TextUtils.isEmpty(fallbackText) ? fallbackText : fallbackText;
			parts[1] = text;
		}
		return parts;
	}

	@Override
	public void setSize(float textSize, float scale) {
		// Here the subtitle bottom margin uses 1 − 0.3 = 0.7 of the text size: 14 px at scale 1
		// gives (int)9.8 = 9 px.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale);
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		((RelativeLayout.LayoutParams) titleView.getLayoutParams()).bottomMargin = (int) (titleView.getPaint().getTextSize() * bottomMarginScale * scale);
		((RelativeLayout.LayoutParams) subtitleView.getLayoutParams()).topMargin = (int) (subtitleView.getPaint().getTextSize() * topMarginScale * scale);
		((RelativeLayout.LayoutParams) subtitleView.getLayoutParams()).bottomMargin = (int) (subtitleView.getPaint().getTextSize() * (1 - bottomMarginScale) * scale);

		// The max width is updated only when there is a non-empty first subtitle line.
		if (!TextUtils.isEmpty(lineTexts[0])) {
			subtitleView.setMaxWidth((int) (spacing * scale));
		}
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setShadowEnabled(boolean enabled) {
		// Disabling keeps the radius and offsets but uses a transparent colour. The paints are
		// changed directly, so invalidate is needed to redraw.
		if (enabled) {
			titleView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
			subtitleView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		} else {
			titleView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.TRANSPARENT);
			subtitleView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.TRANSPARENT);
		}
		titleView.invalidate();
		subtitleView.invalidate();
	}

	@Override
	public View getView() {
		return rootView;
	}
}
