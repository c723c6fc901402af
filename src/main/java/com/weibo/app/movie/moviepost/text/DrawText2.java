/*
 * TextView that converts its text to full-width characters and measures itself from lines produced
 * by TextUtil.splitByWidth with a 288dp limit. init forces WRAP_CONTENT RelativeLayout params and
 * removes font padding. onMeasure uses the first line's width as the view width and
 * TextUtil.measureSumWidth over all the lines as the height.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.util.MovieUtils;

public class DrawText2 extends TextView{

	private final int maxTextWidth;
	private float halfLineHeight = 0;
	private String[] lines;
	public DrawText2(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 288dp is converted to pixels once, at construction.
		maxTextWidth = MovieUtils.dipToPx(288);
		init();
		
	}
	
	private void init(){
		RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(rparam);
		setIncludeFontPadding(false);
	}
	
	
	
	@Override
	public void setText(CharSequence text, BufferType type) {

		// Every setText stores the full-width form, so getText returns the converted text that
		// onMeasure splits.
		String newText = TextUtil.toFullWidth(text.toString());
		// Padding is cleared each time text is set, so the measured size carries no padding.
		setPadding(0, 0, 0, 0);
		super.setText(newText, type);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		lines = TextUtil.splitByWidth(getText().toString(),getPaint(),maxTextWidth);
		float maxLineWidth = getPaint().measureText(lines[0]);
		setMaxWidth((int) maxLineWidth);
		
		float halfLeading = TextUtil.getExtraHeight(getPaint(), lines[0]);
		float h = TextUtil.measureSumWidth(lines,getPaint(),0);
		halfLineHeight = halfLeading/2;
		// The size comes from the text alone; the parent's measure specs are not consulted.
		setMeasuredDimension(((int)maxLineWidth), (int)h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
