/*
 * Fills its bounds with a single color, sampled from a ColorDrawable by drawing it into a 1×1
 * bitmap. Alpha is kept in the color's top byte. setAlpha rewrites that byte, draw skips fully
 * transparent colors, and getOpacity is derived from that byte.
 */
package com.weibo.app.movie.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class SolidColorDrawable extends Drawable {

    private final Paint paint;

    private int color;

    public SolidColorDrawable(ColorDrawable drawable) {
        paint = new Paint();

        //convert to solid color
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        color = bitmap.getPixel(0, 0);
        bitmap.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // An alpha of 0 draws nothing.
        if ((color >>> 24) != 0) {
            paint.setColor(color);
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != color >>> 24) {
            // Replaces only the top byte: 0xFF336699 with alpha 128 becomes 0x80336699.
            color = (color & 0x00FFFFFF) | (alpha << 24);
            invalidateSelf();
        }
    }

    /**
     * Color filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        int alpha = color >>> 24;
        return alpha == 255 ? PixelFormat.OPAQUE
                : alpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }

}
