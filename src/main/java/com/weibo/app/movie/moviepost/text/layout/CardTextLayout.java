/*
 * Builds a card from an inflated layout that holds a primary vertical text, a secondary vertical
 * text, a divider and a container. The constructor stores the base size, the spacing and both
 * strings, then inflates the views. Every text change goes through setTextAndScale and then
 * applyContent. applyContent sizes both texts by the scale, caps their height, and shows or hides
 * all four views together depending on the primary text. setSize and setShadowEnabled restyle the
 * views that initViews stored.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class CardTextLayout extends TextLayout{

	private Context context;
	private String text;
	private View view;
	private VerticalTextViewEx primaryText;
	private VerticalTextViewEx secondaryText;
	private View divider;
	private ViewGroup container;
	/**
	 * Set only in the constructor; setText changes the primary text alone.
	 */
	private String secondText;
	private List<String> pendingLines = new ArrayList<String>();
	/**
	 * Base secondary size in pixels. Both applyContent and setSize multiply it by the scale, so at
	 * scale 1.5 the secondary text is 14dp × 1.5 = 21dp worth of pixels.
	 */
	private int secondarySize = MovieUtils.dipToPx(14f);
	
	public CardTextLayout(Context context, String text, String user) {
		this.context = context;
		textSize = MovieUtils.dipToPx(20f);
		// Here spacing is a factor, not a width: it is multiplied by the scale and passed to
		// setMaxHeightFloat for both texts.
		spacing = 0.693f;
		// Both strings must be assigned before initViews, because initViews ends in setText, which
		// reads text and secondText.
		secondText = user;
		this.text = text;
		initViews();
	}
	
	@Override
	public void setText(String text) {
		// Reuses the current scale, so changing only the text keeps the present zoom.
		setTextAndScale(text, getScale());
	}
	
	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		applyContent(scale);
		// The base class is updated only after the views hold the new text and sizes.
		super.setTextAndScale(text, scale);
	}
	
	private void applyContent(float scale) {
		secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize * scale);
		secondaryText.setMaxHeightFloat(spacing * scale);
		// The 0.1 spacing applies only to the secondary text; the primary text keeps whatever
		// spacing the view already has.
		secondaryText.setSpaceHeight(0.1f);
		secondaryText.setTextNew(secondText);		
		primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
		primaryText.setMaxHeightFloat(spacing * scale);
		primaryText.setTextNew(this.text);
		// Visibility depends on the primary text alone, so an empty user string still leaves the
		// secondary view visible.
		updateVisibility();
	}

	private void initViews() {
		view = View.inflate(context, R.layout.card_text_layout , null);
		container = (ViewGroup)view.findViewById(R.id.container);
		divider = view.findViewById(R.id.centerDivier);
		primaryText = (VerticalTextViewEx)view.findViewById(R.id.primaryText);
		secondaryText = (VerticalTextViewEx)view.findViewById(R.id.secondText);
		// textColor comes from the base class. It must be applied after the views are found,
		// because setTextColor writes to them.
		setTextColor(textColor);
		setText(text);
	}
	
	private void updateVisibility() {
		if(TextUtils.isEmpty(text)) {
			primaryText.setVisibility(View.GONE);
			secondaryText.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			container.setVisibility(View.GONE);
		} else {
			primaryText.setVisibility(View.VISIBLE);
			secondaryText.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			container.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		primaryText.setTextColor(color);
		// The secondary text stays opaque white whatever colour is passed. Only the primary text
		// and the divider follow the colour.
		secondaryText.setTextColor(0xffffffff);
		divider.setBackgroundColor(color);
	}

	@Override
	public void setSize(float textSize, float scale) {
		// The primary size is taken exactly as passed, while the secondary size is rebuilt from
		// secondarySize × scale. The max-height caps are left as applyContent set them.
		primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		primaryText.requestLayout();
		secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize * scale);
		secondaryText.requestLayout();
		view.requestLayout();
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
		if(enabled) {
			// The shadow is applied only to the primary text. Disabling it keeps the radius and
			// offsets but uses a fully transparent colour.
			primaryText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);	
		} else {
			primaryText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);	
		}
		// Changing the paint does not redraw the view by itself, so invalidate forces the new
		// shadow to show.
		primaryText.invalidate();
	}
}
