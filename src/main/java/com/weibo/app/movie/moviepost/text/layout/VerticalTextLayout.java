/*
 * TextLayout for style 10 that shows text in an inflated layout holding a VerticalTextViewEx
 * framed by a RectLayout. initView configures the text view with maxWords and a
 * VerticalSplitListener, which reads maxWords and uses lines as a scratch list. Text color goes to
 * both the text and the frame, and both are hidden while the text is empty.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextLayout extends TextLayout {

	VerticalTextViewEx verticalText;
	private View view;
	private RectLayout rectLayout;
	private Context context;
	private String text;
	/**
	 * Package-visible so VerticalSplitListener can fill and clear it during a split.
	 */
	List<String> lines = new ArrayList<String>();
	int maxWords = 15;

	public VerticalTextLayout(Context context, String text) {
		super();
		this.context = context;
		this.text = text;
		this.textSize = MovieUtils.dipToPx(14.0F);
		this.spacing = AppConfig.shortSide * 0.746f;
		initView();
	}

	@Override
	public void setText(String text) {
		setTextAndScale(text, this.getScale());
	}

	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		verticalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize());
		verticalText.setTextNew(text);
		updateVisibility();
		// super may call setSize, which sets the px size again when the scale changed.
		super.setTextAndScale(text, scale);
	}

	private void initView() {
		view = View.inflate(context, R.layout.activity_moviepost_text_verticaltext, null);
		verticalText = (VerticalTextViewEx) view.findViewById(R.id.verticaltext);
		rectLayout = (RectLayout) view.findViewById(R.id.rectLayout);

		verticalText.setMaxWords(maxWords);
		verticalText.setSpaceHeight(-0.1f);
		verticalText.setLine(true);
		verticalText.setSpaceWidth(1.0f);
		verticalText.setOnSplitContentListener(new VerticalSplitListener(this));
		// Color is applied before the first setText, and setTextColor reaches rectLayout too, so
		// both views must exist by now.
		setTextColor(textColor);// for rectLayout verticalText;
		setText(text);
	}

	private void updateVisibility() {
		if (TextUtils.isEmpty(text)) {
			verticalText.setVisibility(View.GONE);
			rectLayout.setVisibility(View.GONE);
		} else {
			verticalText.setVisibility(View.VISIBLE);
			rectLayout.setVisibility(View.VISIBLE);
		}
	}

	/*
	 * rectlayout 颜色也变化
	 * 
	 */
	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		verticalText.setTextColor(color);
		rectLayout.setRectColor(color);
	}

	@Override
	public void setSize(float scale, float textSizeRatio) {
		// The first argument is the scaled text size in px passed by TextLayout.setScale, not a
		// ratio.
		verticalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
		view.requestLayout();
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public void setShadowEnabled(boolean enabled) {
		if (enabled) {
			verticalText.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		} else {
			verticalText.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, 0);
		}
		verticalText.invalidate();
	}

	@Override
	public View getView() {
		return view;
	}

}
