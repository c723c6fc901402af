/*
 * TextLayout for style 1 that wraps a LayoutText1View, whose per-line TextViews are rebuilt on
 * every text or scale change. Rebuilt lines come without shadows, so the shadow flag is kept here
 * and reapplied after setTextAndScale and setSize.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

/**
 * 用 LayoutText1View 显示文字，每行是一个 TextView
 */
public class Text1Layout extends TextLayout {

	private LayoutText1View textView;
	private boolean shadowEnabled;
	private Context context;
	private String text;

	public Text1Layout(Context context, String text) {
		super();
		this.context = context;
		this.text = text;
		// Base size and spacing are set before initView, which already runs setText and with it
		// the scale logic.
		this.textSize = MovieUtils.dipToPx(20.0F);
		this.spacing = AppConfig.shortSide * 0.8f;
		initView();
	}

	@Override
	public void setText(String text) {
		setTextAndScale(text, this.getScale());
	}

	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		// Lines are rebuilt here before super.setTextAndScale may rebuild them again for a new
		// scale; the shadow is applied after both.
		textView.setText(this.text);
		super.setTextAndScale(text, scale);
		if (shadowEnabled) setShadowEnabled(true);
	}

	private void initView() {
		textView = new LayoutText1View(context);
		// setTextAllColor also stores the color used by createLineView, so it must precede the
		// first setText.
		textView.setTextAllColor(textColor);
		setText(text);
	}

	/*
	 * override all childviews setTextColor
	 * 
	 */
	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		textView.setTextAllColor(color);
	}

	@Override
	public void setShadowEnabled(boolean enabled) {
		// The state is stored and reapplied to lines rebuilt later by setText or setScale.
		this.shadowEnabled = enabled;
		List<TextView> list = textView.getTextViews();
		for (TextView textView : list) {
			if (enabled) {
				textView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
			} else {
				textView.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, 0);
			}
			textView.invalidate();
		}
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public View getView() {
		return textView;
	}


	@Override
	public void setSize(float scale,float textSizeRatio) {
		// The second argument, the scale ratio from TextLayout.setScale, is the only one
		// LayoutText1View acts on.
		textView.setScale(scale, textSizeRatio);
		if (shadowEnabled) setShadowEnabled(true);
	}

}
