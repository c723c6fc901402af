/*
 * Paints the ImageView's bitmap clipped to a rounded rectangle the size of the view. The corner
 * radius comes from the image_radius attribute or a 10dp default, and each onDraw builds a new
 * masked bitmap in makeCircleBitmap and draws it at the origin.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.weibo.app.movie.R;

public class CircleImageView extends ImageView {
    private Drawable drawable;
    /**
     * Corner radius in pixels, used as both the x and the y radius.
     */
    private int borderWidth;

    public CircleImageView(Context context) {
        super(context);
        this.context = context;
        // Same 10dp default as loadAttributes, converted with the current display density.
        borderWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
    }

    private Context context;


    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);
        // Reads image_radius as a pixel size. If it is absent, the value is 10dp converted to
        // pixels, e.g. 20px at density 2.0.
        borderWidth = array.getDimensionPixelSize(R.styleable.CircleImageView_image_radius, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics()));
        array.recycle();
    }

    /**
     * super.onDraw is not called, so only the masked copy appears, and nothing at all is drawn
     * while there is no drawable.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawable = getDrawable();
        if(drawable != null){
            Bitmap b = ((BitmapDrawable)drawable).getBitmap();
            Paint paint = new Paint();
            canvas.drawBitmap(makeCircleBitmap(b, borderWidth), 0, 0, paint);
        }
    }

    // 得到圆角的矩形图
    private Bitmap makeCircleBitmap(Bitmap bm, int pixels) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(getWidth(), getHeight(),
                                            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());

        // Fills the mask first; with radius 20 on a 200x200 view, each corner loses a 20px arc.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // SRC_IN keeps the bitmap only where the mask has alpha, which leaves the cut corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bm, 0, 0, paint);

        return output;
    }
}
