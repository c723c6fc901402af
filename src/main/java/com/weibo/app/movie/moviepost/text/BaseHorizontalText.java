/*
 * Horizontal poster text view that wraps its text into lines no wider than maxWidth, shrinks the
 * paint until the lines fit maxHeight, sizes itself to the widest line and the summed line
 * heights, and draws the lines itself. setText drives this pipeline: it truncates to 50
 * characters, splits, shrinks, then measures and sets the width and height. onDraw places an
 * optional title first, then each line, centring every line only when the gravity equals CENTER.
 * Subclasses change the split by overriding splitLines, or set title before calling setText.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

public class BaseHorizontalText extends BaseDrawText {
	private Rect bounds = new Rect();

	public BaseHorizontalText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseHorizontalText(Context context) {
		super(context);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {

		// Null or empty text clears lines, so onDraw draws no body lines and the size is not
		// recomputed.
		if (TextUtils.isEmpty(text)) {
			lines = null;
			super.setText(text, type);
			return;
		}
		int l = text.length();
		// For example, 60 characters are cut to the first 50.
		if (l > 50) {
			text = text.subSequence(0, 50);
		}
		this.text = text.toString() + "";
		lines = splitLines(text.toString(), getPaint(), maxWidth);
		// This may lower the paint size and replace lines, so width and height are measured only
		// afterwards.
		shrinkToFit(lines);
		int width = (int) measureMaxWidth();
		int height = (int) measureTotalHeight();
		setWidth(width);
		setHeight(height);
		// The stored text is kept for TextView, but onDraw here never calls super.onDraw, so only
		// the custom drawing shows.
		super.setText(text, type);
	}

	/**
	 * 计算最宽一行（包括题头）
	 */
	protected float measureMaxWidth() {

		// Takes the widest of the lines and the title, all measured with the view's paint.
		float w = 0;
		for (String str : lines) {
			float lineW = getPaint().measureText(str);
			if (lineW > w)
				w = lineW;
		}
		if(!TextUtils.isEmpty(title)){
			float titleW = getPaint().measureText(title);
			if (titleW > w){
				w = titleW;
			}
			
		}
		return w;

	}

	/**
	 * 计算总高度
	 */
	protected float measureTotalHeight() {

		// Each line adds descent minus ascent plus leading; for example, three lines of 40 with no
		// leading give 120. The title is not counted.
		float h = 0;

		Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
		float lineH = fontMetrics.descent - fontMetrics.ascent;
		for (String str : lines) {
			h += (lineH + fontMetrics.leading);
		}

		return h;
	}

	/**
	 * 分割行
	 */
	protected String[] splitLines(String str, Paint textPain, float maxWidth) {

		// Grows a window one character at a time; once [lastIndex, measureIndex) is wider than
		// maxWidth, the line is cut before the last character and the next line starts there. If
		// the paint fits four characters, "abcdefghij" splits into "abcd", "efgh" and "ij".
		int l = str.length();
		if (textPain.measureText(str) <= maxWidth) {
			return new String[] { str };
		}

		List<String> lineList = new ArrayList<String>();

		int lastIndex = 0;
		int measureIndex = 1;
		while (lastIndex < l) {
			Float w = textPain.measureText(str, lastIndex, measureIndex);
			if (w > maxWidth) {
				CharSequence line = str.subSequence(lastIndex, measureIndex - 1);
				lineList.add((String) line);
				lastIndex = measureIndex - 1;
			}
			if (measureIndex == l) {
				CharSequence line = str.subSequence(lastIndex, measureIndex);
				lineList.add((String) line);
				break;
			}
			measureIndex++;
		}
		String[] lines = new String[lineList.size()];
		lineList.toArray(lines);
		return lines;
	}

	protected void shrinkToFit(String[] lines) {
		// Each pass lowers the view's paint by one pixel and re-splits the stored text field, not
		// the argument, until the measured height is no more than maxHeight.
		textHeight = (int) measureLinesHeight(lines);
		Paint paint = getPaint();
		while (textHeight > maxHeight) {
			float orgSize = paint.getTextSize();
			paint.setTextSize(orgSize - 1);
			String[] newLines = splitLines(text, paint, maxWidth);
			this.lines = newLines;
			textHeight = (int) measureLinesHeight(newLines);
		}

	}

	/**
	 * Sums one extra line of bottom minus top, the title height measured with the title paint, and
	 * each line's bottom minus top plus leading; two lines of 50 with no title and no leading give
	 * 150.
	 */
	protected float measureLinesHeight(String[] lines) {
		float h = 0;
		Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
		h += (fontMetrics.bottom - fontMetrics.top);
		if (!TextUtils.isEmpty(title)) {
			h += measureTextHeight(title, getTextPaint());
		}
		for (String str : lines) {
			h += measureTextHeight(str, getPaint());
		}
		return h;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Defers to TextView, which uses the width and height that setText set.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The first baseline sits one line height minus a fifth of the text size down; a line
		// height of 50 at size 40 gives 42.
		Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
		float lineYOffset = (fontMetrics.descent - fontMetrics.ascent);
		float left, y = lineYOffset - getPaint().getTextSize() / 5;
		float width = getWidth();
		float h = (fontMetrics.bottom - fontMetrics.top);
		int align = getGravity();
		left = 0;

		float titleH = 0;
		if (!TextUtils.isEmpty(title)) {
			Paint titlePaint = getTextPaint();
			Paint.FontMetrics fontMetricsTitle = titlePaint.getFontMetrics();
			titleH = (fontMetricsTitle.descent - fontMetricsTitle.ascent);
			titlePaint.getTextBounds(title, 0, title.length(), bounds);
			int tw = bounds.right - bounds.left;
			left = (align == Gravity.CENTER) ? ((width - tw) / 2)
					: left;
			canvas.drawText(title, left, y, getPaint());

			y += titleH;
		}
		if (lines != null)
		for (String str : lines) {
			getPaint().getTextBounds(str, 0, str.length(), bounds);
			int w = bounds.right - bounds.left;
			// With any gravity other than exactly CENTER, left stays at 0.
			left = (align == Gravity.CENTER) ? ((width - w) / 2)
					: left;
			canvas.drawText(str, left, y, getPaint());
			// The advance matches the per-line height that measureTotalHeight uses.
			y += lineYOffset + fontMetrics.leading;
		}

	}
}
