/*
 * Shows a drawable through an image matrix that is fitted and centred in the view, then panned and
 * scaled by the touch listener, which shares this view's matrix, scale and offset fields. fitImage
 * runs whenever the image or the measured size changes, and it resets the scale to 1.
 * updateScaledSize, translateWithinBounds and centerImage keep the image's edges at or beyond the
 * view's, or centre the image on an axis where it is smaller. Click listeners are kept in
 * clickListener and are not handed to the base view.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Timer;

/**
 * An image that fits the view and can be dragged, pinched (1x to 3x) and double-tapped
 * (TouchImageViewTouchListener). A single tap is delivered 300 ms later as a click
 * (TapTimeoutTask, ClickHandler). bitmapWidth/Height are the fitted size at scale 1.
 */
public class TouchImageView extends ImageView {
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF last = new PointF();
    PointF start = new PointF();
    PointF mid = new PointF();
    PointF lastDelta = new PointF();
    int mode = 0;
    /**
     * The scale is relative to the fitted size: fitImage sets it to 1, and the pinch range is
     * minScale to maxScale.
     */
    float currentScale = 1.0f;
    float minScale = 1.0f;
    float maxScale = 3.0f;
    float oldDist = 1.0f;
    float velocity = 0;
    float bitmapWidth;
    float bitmapHeight;
    float viewWidth;
    float viewHeight;
    /**
     * These hold the matrix translation as last read by updateMatrixValues; they go stale after
     * any matrix change until that method runs again.
     */
    float matrixX;
    float matrixY;
    /**
     * These are negative when the scaled image is smaller than the view on that axis, which makes
     * that axis unmovable and centred.
     */
    float maxOffsetX;
    float maxOffsetY;
    long lastTapTime = 0;
    long lastDragTime = 0;
    Timer clickTimer;
    Handler clickHandler;
    OnClickListener clickListener;
    Object scaleDetector;
    boolean touchUp = false;
    private String imagePath;

    public TouchImageView(Context context) {
        super(context);
        init();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clickHandler = new ClickHandler(this);
        // fitImage returns early unless the scale type is MATRIX, and ImageView only applies
        // setImageMatrix in that mode.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new TouchImageViewTouchListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is not passed to super, so the base view never handles clicks itself.
        clickListener = listener;
    }

    public void setImageUrl(String url) {
        imagePath = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float w = getMeasuredWidth();
        float h = getMeasuredHeight();
        // Only a real size change refits, so repeated measures at the same size keep the user's
        // zoom and pan.
        if (w != viewWidth || h != viewHeight) {
            viewWidth = w;
            viewHeight = h;
            fitImage();
        }
    }

    /** Back to the fitted, centred image. */
    public void resetScale() {
        fitImage();
        setImageMatrix(matrix);
        invalidate();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Nothing happens without a drawable, without an intrinsic size, or before measuring;
        // onMeasure refits once the view has a size.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0
                || getScaleType() != ScaleType.MATRIX) {
            return;
        }
        // For example, a 1000x500 image in a 500x500 view gives scale min(0.5, 1) = 0.5. That fits
        // it to 500x250 and makes maxOffsetY = -250, so centerImage moves it down by 125.
        float scale = Math.min(viewWidth / d.getIntrinsicWidth(), viewHeight / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        bitmapWidth = d.getIntrinsicWidth() * scale;
        bitmapHeight = d.getIntrinsicHeight() * scale;
        currentScale = 1.0f;
        updateScaledSize();
        centerImage();
        setImageMatrix(matrix);
    }

    float spacing(MotionEventBase event) {
        // Both pointers 0 and 1 are read; a plain MotionEventBase returns the same pointer for
        // each index, giving 0.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    void setMidPoint(PointF point, MotionEventBase event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    PointF midPoint(MotionEventBase event) {
        PointF point = new PointF();
        setMidPoint(point, event);
        return point;
    }

    double distance(PointF a, PointF b) {
        float x = a.x - b.x;
        float y = a.y - b.y;
        return Math.sqrt(x * x + y * y);
    }

    void updateMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        matrixX = values[Matrix.MTRANS_X];
        matrixY = values[Matrix.MTRANS_Y];
    }

    /** How far the scaled image may move: its overhang beyond the view on each axis. */
    void updateScaledSize() {
        // For example, a fitted width of 500 at scale 2 in a 500-wide view leaves 500 pixels of
        // overhang.
        maxOffsetX = bitmapWidth * currentScale - viewWidth;
        maxOffsetY = bitmapHeight * currentScale - viewHeight;
    }

    /** Moves by (dx, dy) but keeps the image's edges at or beyond the view's; a side that fits stays put. */
    void translateWithinBounds(float dx, float dy) {
        updateMatrixValues();
        // This clamps matrixX to [-maxOffsetX, 0]. For example, with maxOffsetX 500, matrixX -100
        // and dx 300, the sum 200 is over 0, so dx becomes 100 and the image lands at 0.
        if (maxOffsetX <= 0) {
            dx = 0;
        } else if (matrixX + dx > 0) {
            dx = -matrixX;
        } else if (matrixX + dx < -maxOffsetX) {
            dx = -maxOffsetX - matrixX;
        }
        if (maxOffsetY <= 0) {
            dy = 0;
        } else if (matrixY + dy > 0) {
            dy = -matrixY;
        } else if (matrixY + dy < -maxOffsetY) {
            dy = -maxOffsetY - matrixY;
        }
        matrix.postTranslate(dx, dy);
        updateMatrixValues();
    }

    /** Centres the image on each axis where it is smaller than the view. */
    void centerImage() {
        updateMatrixValues();
        // A negative overhang is split equally: maxOffsetY -250 with matrixY 0 gives dy = 125.
        float dx = maxOffsetX < 0 ? -maxOffsetX / 2 - matrixX : 0;
        float dy = maxOffsetY < 0 ? -maxOffsetY / 2 - matrixY : 0;
        matrix.postTranslate(dx, dy);
        updateMatrixValues();
    }

    /** After a pinch step: the image is kept inside its bounds. */
    void onZoomed() {
        updateScaledSize();
        // A zero move re-clamps the existing translation to the limits just recomputed for the new
        // scale.
        translateWithinBounds(0, 0);
        // The comparison is exact, so centring happens only when currentScale equals minScale
        // exactly.
        if (currentScale == minScale) {
            centerImage();
        }
    }

    public float getCurrentScale() {
        return currentScale;
    }
}
