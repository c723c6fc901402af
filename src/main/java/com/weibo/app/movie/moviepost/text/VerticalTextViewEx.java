/*
 * Draws text as vertical columns of single characters, right to left by default or left to right
 * when alignLeft is set, with optional vertical rules. The text is split into columns when it is
 * set, not on each measure. setTextNew converts the text to full width and breaks it into columns
 * bounded by maxHeight, through the splitter or TextUtil.wrapByWidth. onMeasure sizes the view
 * from those columns and from spacings derived from the text size, and onDraw places each
 * character using the stored sizes.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;

public class VerticalTextViewEx extends TextView {

	private int columnSpacing = 0;
	private int rowSpacing = 0;
	private float spaceWidthScale = 0.3f;
	/**
	 * Row spacing is 5% of the text size, e.g. 2 pixels at size 40.
	 */
	private float spaceHeightScale = 0.05f;
	private int charWidth = 0;
	private int charHeight = 0;
	private String text = "";
	private int maxHeight = AppConfig.shortSide / 2;
	private boolean alignLeft = false; // disabled;
	private boolean showLine = false; // disabled
	private boolean lineDisabled = false; // disabled

	private int linePadding = 0;
	private float linePaddingScale = 0.1f;
	private int lineWidth = 1;

	private String[] lines;
	private Paint paint;

	private int maxWords = -1;
	private VerticalTextExSplitter splitter;

	public VerticalTextViewEx(Context context) {
		super(context);
		initPaint();
	}

	public VerticalTextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		setIncludeFontPadding(false);

		paint = new Paint();
		paint.setStrokeWidth(lineWidth);
		paint.setAntiAlias(true);
	}

	/**
	 * 竖线画笔
	 * 
	 * @return
	 */
	public Paint getLinePaint() {
		return paint;
	}

	/**
	 * 竖线粗细
	 * 
	 * @param w
	 */
	public void setLineWidth(int w) {
		lineWidth = w;
		paint.setStrokeWidth(lineWidth);
		requestLayout();
	}

	public void setLinePaddingScale(float linePaddingScale) {
		this.linePaddingScale = linePaddingScale;
	}

	/**
	 * 按比例设置最大高度
	 * 
	 * @param ratio
	 *            与 AppConfig.shortSide 的比例
	 */
	public void setMaxHeightFloat(float ratio) {
		maxHeight = (int) (AppConfig.shortSide * ratio);
	}

	public void setMaxHeightFromWord(String word, int maxWords) {
		if (maxWords == -1 || TextUtils.isEmpty(word)) {
			return;
		}
		this.maxWords = maxWords;
		int length = word.length();
		// maxHeight becomes TextUtil.measureCharsWidth of the first maxWords characters minus
		// rowSpacing. rowSpacing comes from the last onMeasure, so it is 0 before the first
		// measure.
		maxHeight = TextUtil.measureCharsWidth(
				word.substring(0, length > this.maxWords ? this.maxWords
						: length).toCharArray(), getPaint(), rowSpacing)
				- rowSpacing;
	}

	public void setMaxWords(int maxWords) {
		if (maxWords == -1) {
			return;
		}
		this.maxWords = maxWords;
	}
	
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// A new size changes the spacings and character sizes that onMeasure computes, so layout
		// is requested. The columns stay as the last setTextNew split them.
		requestLayout();
	}

	public void setTextNew(String t) {
		text = TextUtils.isEmpty(t) ? "" : t;
		text = TextUtil.toFullWidth(text);
		// The columns are fixed here, so later changes to maxHeight, spacing or the splitter take
		// effect only at the next setTextNew. The rowSpacing passed in is the one from the
		// previous measure, 0 before the first.
		if (splitter != null) {
			lines = splitter.split(this, text, maxHeight, rowSpacing,
					 getPaint());

		} else {
			lines = TextUtil.wrapByWidth(maxHeight, rowSpacing, text,
					getPaint());
		}
		requestLayout();
		super.setText("");
	}

	/**
	 * 设置文字颜色
	 * 
	 * @param textColor
	 */
	@Override
	public void setTextColor(int textColor) {
		super.setTextColor(textColor);
		getPaint().setColor(textColor);
		getLinePaint().setColor(textColor);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		columnSpacing = (int) (getPaint().getTextSize() * spaceWidthScale);
		rowSpacing = (int) (getPaint().getTextSize() * spaceHeightScale);

		// Height and width come from the columns split in setTextNew; nothing is re-split during
		// measuring.
		int modeHeight = TextUtil.measureMaxWidth(lines, getPaint(),
				rowSpacing);
		int modeWidth = (int) TextUtil.measureTotalWidth(lines, getPaint(),
				columnSpacing);
		charHeight = TextUtil.getFontHeight(getPaint());
		charWidth = (int) TextUtil.getFullWidth(getPaint());

		if (showLine) {
			linePadding = (int) (getPaint().getTextSize() * linePaddingScale);
			for (String line : lines)
				modeWidth += (linePadding + lineWidth);
		}

		setMeasuredDimension(modeWidth, modeHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawColumns(canvas);
	}

	private void drawColumns(Canvas canvas) {
		for (int c = 0; c < lines.length; c++) {
			drawColumn(canvas, lines[c], c, getPaint());
		}
	}

	private void drawColumn(Canvas canvas, String column, int col, Paint paint) {
		if (TextUtils.isEmpty(column)) {
			return;
		}
		int offset = columnOffset(col);
		char[] ch = column.toCharArray();
		// The first baseline sits one line height below the top of the view.
		int textY = TextUtil.getLineHeight(paint);
		int textX = (charWidth + columnSpacing) * col + offset;

		for (int r = 0; r < ch.length; r++) {
			int tempY = rowSpacing;
			if (r == 0) {
				tempY = 0;
			}
			// Row r lies r times (charHeight + rowSpacing) below the first baseline, e.g. a
			// charHeight of 50 and spacing of 2 put row 3 at 156 pixels down.
			int interval = (tempY + charHeight) * r;

			int y = textY + interval;
			if (alignLeft) {
				canvas.drawText(ch, r, 1, textX, y, paint);
			} else {
				// Columns count from the right edge: width 200, charWidth 40, columnSpacing 12 and
				// offset 0 put column 0 at x 160 and column 1 at 108.
				int rightX = getWidth() - charWidth * (col + 1) - columnSpacing
						* col - offset;
				canvas.drawText(ch, r, 1, rightX, y, paint);

				if (!lineDisabled) {
					int lineX = getWidth()
							- lineWidth
							- ((charWidth + columnSpacing + linePadding + lineWidth) * col);
					// The rule runs from the top to this row's offset plus 1.2 character heights;
					// each later row draws a longer rule over it.
					drawLine(canvas, lineX, textY - textY, lineX, y - textY
							+ (int) (charHeight * 1.2f));
				}
			}
		}
	}

	private void drawLine(Canvas canvas, int startX, int startY, int stopX,
			int stopY) {
		if (showLine) {
			canvas.drawLine(startX, startY, stopX, stopY, getLinePaint());
		}
	}

	private int columnOffset(int c) {
		// With rules off, every column gets one fixed offset of linePadding plus lineWidth. With
		// rules on, there is one slot per column index, plus one extra slot when right-aligned.
		int offset = linePadding + lineWidth;
		if (!showLine) {
			// do nothing
		} else if (alignLeft) {
			if (lineDisabled)
				offset *= (c + 1);
			else
				offset *= c;
		} else {
			if (lineDisabled)
				offset *= c;
			else
				offset *= (c + 1);
		}
		return offset;
	}

	public void setSpaceWidth(float spaceWidth) {
		spaceWidthScale = spaceWidth;
	}

	public void setSpaceHeight(float spaceHeight) {
		spaceHeightScale = spaceHeight;
	}

	public void setLeft(boolean left) {
		alignLeft = left;
		invalidate();
	}

	public void setLine(boolean line) {
		showLine = line;
	}

	/**
	 * 文字分页接口
	 * 
	 * @param listener
	 */
	public void setOnSplitContentListener(VerticalTextExSplitter listener) {
		// The splitter replaces TextUtil.wrapByWidth from the next setTextNew on; text that is
		// already split is not redone.
		splitter = listener;
	}
}
