package com.weibo.app.movie.review.util;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * customized TextView for setting ellipsize suffix string
 * param String suffix : suffix string of long text
 */
public class EllipsizeTextView extends TextView {

	private int maxLines = 0;
	private SpannableString originalText;
	private SpannableString ellipsisSuffix;

	public EllipsizeTextView(Context context) {
		this(context, null);
	}

	public EllipsizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// Only SpannableString text becomes the truncation source; other text leaves the previous
		// originalText in place.
		if (text instanceof SpannableString) {
			originalText = (SpannableString) text;
		}
	}

	/**
	 * @param maxLines : set the max line of text string
	 * @param ellipsisSuffix : set suffix of long text string
	 * @param color : set color of suffix of long text string
	 * @param pos   : set pos of suffix of long text string
	 */
	public void setMaxLines(int maxLines, String ellipsisSuffix, int color, int pos) {
		this.maxLines = maxLines;
		// pos must lie within the suffix or setSpan throws; only characters from pos onward are
		// colored.
		this.ellipsisSuffix = new SpannableString(ellipsisSuffix);
		this.ellipsisSuffix.setSpan(new ForegroundColorSpan(color),
				pos,
				ellipsisSuffix.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Character offset where line maxLines ends; uses a new StaticLayout over the padded width
	 * when no layout exists yet.
	 */
	int getEllipsizeOffset() {
		Layout layout = getLayout();

		if (layout == null) {
			StaticLayout staticLayout = new StaticLayout(originalText,
					getPaint(),
					getWidth() - getPaddingLeft() - getPaddingRight(),
					Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

			return staticLayout.getLineEnd(maxLines - 1);
		} else {
			return layout.getLineEnd(maxLines - 1);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// maxLines of 0 or empty text turns the suffix logic off.
		if (maxLines != 0 && !TextUtils.isEmpty(originalText)) {
			onPreDraw();
			if (getLineCount() > maxLines) {
				int endIndex = getEllipsizeOffset();
				int suffixLength = ellipsisSuffix.length();
				if (endIndex > suffixLength) {
					// Removes (suffix length − 4) characters, e.g. a line end of 120 with a
					// 10-character suffix gives 114; skipped when the end is not past the suffix
					// length.
					endIndex = endIndex - ( ellipsisSuffix.length() - 4);
				}
				SpannableString tmp = (SpannableString) originalText.subSequence(0, endIndex);
				// 逐字缩短文本直到加上后缀后不超过最大行数
				do {
					// Each pass drops one more character and remeasures; stops when the text fits
					// or is no longer than maxLines.
					tmp = (SpannableString) tmp.subSequence(0, tmp.length() - 1);
					super.setText(TextUtils.concat(tmp, ellipsisSuffix));
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
					onPreDraw();
				} while (tmp.length() > maxLines && getLineCount() > maxLines);
			}
		}
	}
}
