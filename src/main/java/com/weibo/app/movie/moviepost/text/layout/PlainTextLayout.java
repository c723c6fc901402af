/*
 * Shows text, converted to full width, in a single TextView. Its width is capped at 80% of the
 * short screen side, and the view is hidden when the text is empty. setText reuses the current
 * scale. setSize rescales the width cap, and setShadowEnabled toggles the paint shadow.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.util.MovieUtils;

public class PlainTextLayout extends TextLayout{

	private Context context;
	private String text;
	private View view;
	private TextView textView;
	
	public PlainTextLayout(Context context, String text) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(20f);
		// Pixel width budget, used as the view's max width at scale 1.
		spacing = AppConfig.shortSide * 0.8f;
		initViews();
	}
	
	@Override
	public void setText(String text) {
		setTextAndScale(text, getScale());
	}
	
	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		// Only the displayed copy is converted to full width. getText returns the string as given.
		textView.setText(TextUtil.toFullWidth(this.text));
		updateVisibility();
		super.setTextAndScale(text, scale);
	}

	private void initViews() {
		view = View.inflate(context, R.layout.plain_text, null);
		textView = (TextView)view.findViewById(R.id.plainText);
		// The size and max width are set before setText, so the first text is laid out with them.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
		textView.setMaxWidth((int)(spacing));
		setTextColor(textColor);
		setText(text);
	}
	
	private void updateVisibility() {
		// GONE removes the view from the layout, rather than leaving an empty gap.
		if(TextUtils.isEmpty(text)) {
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
		// Example: a short side of 1000px at scale 1.5 gives a max width of 800 × 1.5 = 1200px.
		textView.setMaxWidth((int)(spacing * scale));
		if(TextUtils.isEmpty(text)) return;		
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
			// Disabling the shadow keeps the geometry but uses a transparent colour. invalidate
			// repaints the view.
			textView.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);	
		} else {
			textView.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);	
		}
		textView.invalidate();
	}
}
