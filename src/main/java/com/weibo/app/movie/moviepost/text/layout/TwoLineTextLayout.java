/*
 * Splits text into a title (its first word) and a second line made of the remaining words joined
 * by commas, followed by any text beyond lineLimit. Each part goes into its own vertical text
 * view. The title view's splitter keeps the title as one column. The second view's splitter wraps
 * the second line into columns through the shared pendingLines buffer. setTextAndScale recomputes
 * both parts, sizes them by the scale and sets visibility per part.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.moviepost.text.VerticalTextViewEx;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoLineTextLayout extends TextLayout{

	private Context context;
	private String text;
	private View view;
	private VerticalTextViewEx secondLineText;
	private VerticalTextViewEx firstLineText;
	/**
	 * Package-private so that WrappedTextSplitter can fill it. The splitter clears it after each
	 * split.
	 */
	List<String> pendingLines = new ArrayList<String>();
	private String firstLine;
	private String secondLine;
	/**
	 * Index passed to TextUtil.splitAtIndex. Only the first part of that split is broken into
	 * words.
	 */
	private int lineLimit = 10;
	/**
	 * The title's base size in pixels, multiplied by the scale in setTextAndScale and in setSize.
	 */
	private int titleSize = MovieUtils.dipToPx(24f);
	
	public TwoLineTextLayout(Context context, String text) {
		this.context = context;
		this.text = text;
		textSize = MovieUtils.dipToPx(14f);
		// A factor, not a width: spacing × scale becomes the second line's max height.
		spacing = 0.76f;
		initViews();
	}
	
	@Override
	public void setText(String text) {
		setTextAndScale(text, getScale());
	}
	
	@Override
	public void setTextAndScale(String text, float scale) {
		this.text = text;
		String[] content = splitContent();
		firstLine = content[0];
		secondLine = content[1];
		firstLineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale);
		// The title uses a -0.2 space height and the second line uses 0.
		firstLineText.setSpaceHeight(-0.2f);
		firstLineText.setTextNew(firstLine);
		secondLineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
		secondLineText.setSpaceHeight(0f);
		secondLineText.setMaxHeightFloat(spacing * scale);
		secondLineText.setTextNew(secondLine);
		updateVisibility();
		super.setTextAndScale(text, scale);
	}
	

	private void initViews() {
		view = View.inflate(context, R.layout.two_line_text_layout, null);
		secondLineText = (VerticalTextViewEx)view.findViewById(R.id.secondLineText);
		firstLineText = (VerticalTextViewEx)view.findViewById(R.id.firstLineText);
		// Both splitters are attached before setText, so the first text already goes through them.
		firstLineText.setOnSplitContentListener(new WholeTextSplitter(this));
		secondLineText.setOnSplitContentListener(new WrappedTextSplitter(this));
		setTextColor(textColor);
		setText(text);
	}
	
	private void updateVisibility() {
		if(TextUtils.isEmpty(firstLine)) {
			firstLineText.setVisibility(View.GONE);
		} else {
			firstLineText.setVisibility(View.VISIBLE);
		}
		
		if(TextUtils.isEmpty(secondLine)) {
			secondLineText.setVisibility(View.GONE);
		} else {
			secondLineText.setVisibility(View.VISIBLE);
		}
	}
	
	// The first word becomes the title line, the remaining words and text the second line
	private String[] splitContent(){
		String[] result = new String[2];
		String[] content = TextUtil.splitAtIndex(text, lineLimit);
		// Empty text, or text whose first part is empty, hides both views.
		if(TextUtils.isEmpty(content[0])) {
			result[0] = "";
			result[1] = "";
		} else {
			String[] words = TextUtil.split(content[0]);
			words = TextUtil.filterEmpty(words);
			// The title is the first non-empty word. The loop below starts from index 1, so the
			// title never repeats in the second line.
			result[0] = words[0];
			// Example: with words A, B and C and a rest of D, the second line is "B,CD", or
			// "B,C,D" when the first part ends in punctuation.
			boolean includePunctuation = TextUtil.endsWithPunctuation(content[0]);
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < words.length; i++) {
				if(i > 0) {
					if(i != words.length -1) {
						sb.append(words[i] + ",");
					} else {
						if(includePunctuation) {
							sb.append(words[i] + ",");
						} else {
							sb.append(words[i]);
						}
					}
				} 
			}
			// The text beyond lineLimit is appended unchanged, with no separator before it.
			if(content.length >= 2) {
				sb.append(content[1]);
			}
			result[1] = sb.toString();
		}
		return result;
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		secondLineText.setTextColor(color);
		firstLineText.setTextColor(color);
	}

	@Override
	public void setSize(float textSize, float scale) {
		// The second line uses the textSize argument as given, while the title is rebuilt from
		// titleSize × scale.
		secondLineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		secondLineText.setMaxHeightFloat(spacing * scale);
		secondLineText.requestLayout();
		firstLineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale);
		firstLineText.requestLayout();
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
			// Both views take the shadow. Disabling it keeps the geometry but uses a transparent
			// colour.
			firstLineText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);
			secondLineText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, shadowColor);	
		} else {
			secondLineText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);
			firstLineText.getPaint().setShadowLayer(shadowRadius,
					shadowDx, shadowDy, 0x00000000);
		}
		
		firstLineText.invalidate();
		secondLineText.invalidate();
	}
}
