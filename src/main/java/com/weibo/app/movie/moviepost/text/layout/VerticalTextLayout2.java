/*
 * Shows text in one vertical text view, split into columns by VerticalTextSplitter. That splitter
 * cuts any piece longer than maxWords. setTextAndScale reapplies the size, a height value and the
 * word limit before setting the text. Visibility follows whether the text is empty, and setSize
 * only changes the text size.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextLayout2 extends TextLayout{

	private Context context;
	private String text;
	private View view;
	private VerticalTextViewEx verticalText;
	/**
	 * Package-private buffer that VerticalTextSplitter fills and clears during each split.
	 */
	List<String> pendingLines = new ArrayList<String>();
	/**
	 * Column length limit, read by the splitter and also passed to the view.
	 */
	int maxWords = 12;
	
	public VerticalTextLayout2(Context context, String text) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(18f);
		spacing = 0.746f * AppConfig.shortSide;
		initViews();
	}
	
	@Override
	public void setText(String text) {
		setTextAndScale(text, getScale());
	}
	
	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		// The size is reapplied from getTextSize on every text change, before the new text is
		// set.
		verticalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
		// The view receives a fixed -0.2 height value, not one derived from the scale.
		verticalText.setMaxHeightFloat(-0.2f);
		verticalText.setMaxWords(maxWords);
		verticalText.setTextNew(this.text);
		updateVisibility();
		super.setTextAndScale(text, scale);
	}

	private void initViews() {
		view = View.inflate(context, R.layout.vertical_text_2, null);
		verticalText = (VerticalTextViewEx)view.findViewById(R.id.verticalText2);
		// The splitter must be attached before setText, so the first text already goes through
		// it.
		verticalText.setOnSplitContentListener(new VerticalTextSplitter(this));
		setTextColor(textColor);
		setText(text);
	}
	
	private void updateVisibility() {
		if(TextUtils.isEmpty(text)) {
			verticalText.setVisibility(View.GONE);
		} else {
			verticalText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		verticalText.setTextColor(color);
	}

	@Override
	public void setSize(float textSize, float scale) {
		// The size is applied as passed. The scale argument is not used here.
		verticalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		verticalText.requestLayout();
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
			// Disabling the shadow keeps the radius and offsets but uses a transparent colour.
			verticalText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);	
		} else {
			verticalText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);	
		}
		verticalText.invalidate();
	}
}
