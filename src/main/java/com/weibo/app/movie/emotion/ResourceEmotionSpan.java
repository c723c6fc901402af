/*
 * Same centred drawing as the file-icon span, used for bundled resource icons; with top 10, bottom
 * 50 and an icon bottom of 30, the offset is (50 - 10 - 30) / 2 + 10 = 15.
 */
package com.weibo.app.movie.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

final class ResourceEmotionSpan extends ImageSpan {

    ResourceEmotionSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        Drawable drawable = getDrawable();
        canvas.save();
        int transY = (bottom-top-drawable.getBounds().bottom)/2+top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
