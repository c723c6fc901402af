/*
 * Abstract base for the poster text styles, holding shared size, scale, spacing, color and shadow
 * settings. createLayout maps style numbers 1 to 10 to concrete layouts and returns null for any
 * other number. Subclasses store the text and update their view, then call setTextAndScale here,
 * which routes scale changes to their setSize.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.util.MovieUtils;

public abstract class TextLayout {

	protected int textSize = 40;// px
	protected float scale = 1.0F;// ratio between the current and the base text size
	protected float spacing = 0.0F;// px
	protected int textColor = Color.BLACK;

	/**
	 * Half-transparent black in ARGB; disabling the shadow in subclasses passes color 0 instead.
	 */
	protected int shadowColor = Color.parseColor("#80000000");
	protected int shadowDx = 0;
	protected int shadowDy = MovieUtils.dipToPx(1.0F);
	protected int shadowRadius = 3;

	public float getTextSize() {
		// Base size in px times scale, for example 40 * 1.5 = 60.
		return textSize * scale;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		// Compares the new scale with getTextSize() and, when they differ, stores it and calls
		// setSize with the scaled size in px and the scale.
		if (getTextSize() != scale) {
			this.scale = scale;
			setSize(getTextSize(), this.scale);
		}
	}

	public void setTextAndScale(String text, float scale) {
		this.setScale(scale);
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	public static TextLayout createLayout(int style, Context context,
			String text) {
		TextLayout textLayout = null;

		switch (style) {
		case 1:
			textLayout = new Text1Layout(context, text);
			break;
		case 2:
			textLayout = new PlainTextLayout(context, text);
			break;
		case 3:
			textLayout = new VerticalTextLayout2(context, text);
			break;
		case 4:
			textLayout = new TwoLineTextLayout(context, text);
			break;
		case 5:
			textLayout = new CardTextLayout(context, text,
					MoviePostActivity.getFilmName());
			break;
		case 6:
			textLayout = new InitialLetterLayout(context, text);
			break;
		case 7:
			textLayout = new MeasuredTextLayout(context, text);
			break;
		case 8:
			textLayout = new PosterTextLayout(context, text);
			break;
		case 9:
			textLayout = new BracketTextLayout(context, text,
					MoviePostActivity.getFilmName());
			break;
		case 10:
			textLayout = new VerticalTextLayout(context, text);
			break;
		}

		return textLayout;
	}

	public abstract void setText(String text);

	public abstract void setSize(float scale, float textSizeRatio);

	public abstract void setShadowEnabled(boolean enabled);

	public abstract String getText();

	public abstract View getView();

}
