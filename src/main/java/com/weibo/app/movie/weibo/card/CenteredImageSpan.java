/*
 * An ImageSpan that centers its drawable vertically on the text line. getSize rewrites the font
 * metrics around the drawable's middle and reserves extra width after it. draw translates the
 * canvas so the drawable sits midway between the line's top and bottom.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.weibo.app.movie.util.MovieUtils;

class CenteredImageSpan extends ImageSpan {
    final BaseWeiboCard card;

    CenteredImageSpan(BaseWeiboCard baseWeiboCard, Context context, int resId) {
        super(context, resId);
        card = baseWeiboCard;
    }

    @Override
    public int getSize(Paint p, CharSequence text,
            int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = p.getFontMetricsInt();
            int fH = fontMetricsInt.bottom - fontMetricsInt.top;
            int drHeight = rect.bottom - rect.top;
            // center the drawable vertically against the font height
            int below = drHeight / 2 - fH / 2;
            int above = fH / 2 + drHeight / 2;
            // Worked example: a font height of 40 and a drawable height of 20 give below = 10 - 20
            // = -10 and above = 20 + 10 = 30, so the metrics span from -30 to -10, which is the
            // drawable's 20 pixels.
            fm.ascent = -above;
            fm.top = -above;
            fm.bottom = below;
            fm.descent = below;
        }
        // The reported width is the drawable's right bound plus 10 dp of spacing, so text after
        // the image does not touch it.
        return rect.right + MovieUtils.dipToPx(10.0F);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // The offset is top plus half the space left over around the drawable, moved up one pixel;
        // for example top 0, bottom 40 and a drawable 20 high give 0 + 10 - 1 = 9.
        int transY = top
                + (bottom - top - b.getBounds().height()) / 2 - 1;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
