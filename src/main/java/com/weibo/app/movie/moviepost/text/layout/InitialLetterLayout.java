/*
 * Shows a text's first character as a large initial, with an icon sized in proportion to it, and
 * the rest of the text in a smaller view next to an accent view. splitText divides the text.
 * setTextAndScale fills both views, records the rest wrapped by width in `wrapped`, sizes the
 * initial and its margins from baseSize, then updates visibility. setSize reapplies every size for
 * a given scale. It starts from base values, including the secondary top margin captured once from
 * the inflated layout, so repeated calls do not compound.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.util.MovieUtils;

public class InitialLetterLayout extends TextLayout {

	private Context context;
	private String text;
	private View view;
	private TextView primaryText;
	private View accent;
	private View icon;
	private TextView secondaryText;
	/**
	 * Pixel size of the initial at scale 1. The icon side and the initial's margins are both
	 * derived from it.
	 */
	private float baseSize;
	private String[] parts;
	/**
	 * Result of wrapping the rest of the text. setSize checks only its first entry to decide
	 * whether the rest needs resizing.
	 */
	private String[] wrapped;
	/**
	 * Unscaled top margin of the secondary text, read from the inflated layout so that setSize can
	 * scale it as topMargin × scale.
	 */
	private int topMargin = 0;
	/**
	 * Icon side as a fraction of the initial's size: with a 60dp base at scale 1, the icon is 48dp
	 * square.
	 */
	private float iconRatio = 0.8f;
	/**
	 * Margin as a fraction of the initial's size: 60dp × 0.1 gives a 6dp top and left margin at
	 * scale 1.
	 */
	private float marginRatio = 0.1f;

	public InitialLetterLayout(Context context, String text) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(13f);
		baseSize = MovieUtils.dipToPx(60f);
		// Here spacing is a pixel width: 64% of the short screen side. It is both the wrap width
		// and the rest's max width.
		spacing = 0.64f * AppConfig.shortSide;
		initViews();
	}

	@Override
	public void setText(String text) {
		setTextAndScale(text, getScale());
	}

	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		parts = splitText(this.text);
		// An empty initial leaves the previous text in place, but updateVisibility then hides the
		// whole view.
		if (!TextUtils.isEmpty(parts[0]))
			primaryText.setText(TextUtil.toFullWidth(parts[0]));
		// The wrap is measured with the secondary view's paint. The view itself shows the
		// unwrapped rest converted to full width.
		if (!TextUtils.isEmpty(parts[1])) {
			wrapped = TextUtil.splitByWidthReverse(parts[1],
					secondaryText.getPaint(), spacing);
			secondaryText.setText(TextUtil.toFullWidth(parts[1]));
		} else
			wrapped = new String[] { "" };
		// The initial's size and margins use getScale(), not the scale argument. Example: baseSize
		// 60dp at scale 1 gives a 60dp initial with 6dp margins.
		primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(baseSize * getScale()));
		secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
		((RelativeLayout.LayoutParams) primaryText.getLayoutParams()).topMargin = (int) (baseSize
				* getScale() * marginRatio);
		((RelativeLayout.LayoutParams) primaryText.getLayoutParams()).leftMargin = (int) (baseSize
				* getScale() * marginRatio);
		updateVisibility();
		super.setTextAndScale(text, scale);
	}

	private void initViews() {
		view = View.inflate(context, R.layout.initial_letter_layout, null);
		primaryText = (TextView) view.findViewById(R.id.initialLetter);
		icon = view.findViewById(R.id.icon);
		secondaryText = (TextView) view.findViewById(R.id.remain);
		// The margin is read before anything rescales it, so it stays the unscaled base.
		topMargin = ((RelativeLayout.LayoutParams) secondaryText
				.getLayoutParams()).topMargin;
		accent = view.findViewById(R.id.accent);
		secondaryText.setMaxWidth((int) (spacing * getScale()));
		setTextColor(textColor);
		setText(text);
	}

	private void updateVisibility() {
		// INVISIBLE still keeps the view's space in the parent layout, unlike GONE.
		if (TextUtils.isEmpty(parts[0])) {
			view.setVisibility(View.INVISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);
			icon.getLayoutParams().height = (int) (baseSize * getScale() * iconRatio);
			icon.getLayoutParams().width = (int) (baseSize * getScale() * iconRatio);
			primaryText.setVisibility(View.VISIBLE);
		}

		// The accent and the rest appear only when there are characters after the first one.
		if (TextUtils.isEmpty(parts[1])) {
			accent.setVisibility(View.GONE);
			secondaryText.setVisibility(View.GONE);
		} else {
			accent.setVisibility(View.VISIBLE);
			secondaryText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		secondaryText.setTextColor(color);
		primaryText.setTextColor(color);
		accent.setBackgroundColor(color);
	}

	@Override
	public void setSize(float textSize, float scale) {
		// Example at scale 2: the icon is 1.6 × baseSize, the initial is 2 × baseSize, and its
		// margins are 0.2 × baseSize.
		icon.getLayoutParams().height = (int) (baseSize * scale * iconRatio);
		icon.getLayoutParams().width = (int) (baseSize * scale * iconRatio);
		primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * scale);
		((RelativeLayout.LayoutParams) primaryText.getLayoutParams()).topMargin = (int) (baseSize
				* scale * marginRatio);
		((RelativeLayout.LayoutParams) primaryText.getLayoutParams()).leftMargin = (int) (baseSize
				* scale * marginRatio);
		((RelativeLayout.LayoutParams) secondaryText.getLayoutParams()).topMargin = (int) (topMargin * scale);
		// The rest is resized only when the last wrap produced a non-empty first line. Its size is
		// the textSize argument, applied unscaled.
		if (!TextUtils.isEmpty(wrapped[0])) {
			secondaryText.setMaxWidth((int) (spacing * scale));
			secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	@Override
	public void setShadowEnabled(boolean enabled) {
		if(enabled) {
			// Both views take the same shadow. Disabling it keeps the geometry but uses a
			// transparent colour.
			primaryText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);
			secondaryText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);	
		} else {
			secondaryText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);
			primaryText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);
		}
		
		primaryText.invalidate();
		secondaryText.invalidate();
	}

	@Override
	public String getText() {
		return text;
	}

	// Splits the text into its first character and the rest
	private String[] splitText(String text) {
		String[] strings = new String[2];
		// Examples: null or "" gives {"", ""}, "A" gives {"A", ""}, and "Abc" gives {"A", "bc"}.
		// The split is by one UTF-16 char.
		if (TextUtils.isEmpty(text)) {
			strings[0] = "";
			strings[1] = "";
		} else if (text.length() > 1) {
			strings[0] = text.substring(0, 1);
			strings[1] = text.substring(1);
		} else {
			strings[0] = text;
			strings[1] = "";
		}
		return strings;
	}

	@Override
	public View getView() {
		return view;
	}
}
