/*
 * BaseDrawText subclass whose constructors only set style 3 and keep a reference to the view's own
 * paint, adding no layout or drawing of its own.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

public class DrawText3New extends BaseDrawText {
	private Rect bounds = new Rect();
	private Paint textPaint;


	public DrawText3New(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DrawText3New(Context context) {
		super(context);
		init();
	}

	private void init() {

		setStyle(3);
		textPaint = getPaint();
	}


}
