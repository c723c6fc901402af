/*
 * A ListView that draws itself normally and, once scrolled past the header-bar height, overlays a
 * blurred, downscaled copy of its own top strip, plus an optional bottom sticky strip.
 * rebuildBitmaps sizes the rects and offscreen bitmaps from the view size; it runs on size change
 * and on reattach, and recycleBitmaps frees the bitmaps on detach. setStickyEnabled switches the
 * overlay, and computeVerticalScrollOffset shifts the scrollbar by the header height.
 */
package com.weibo.app.movie.movie.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.util.BitmapBlur;

public class BaseRankListView extends ListView{
    private final boolean initialized;// 是否已经初始化
    private Bitmap topBitmap;
    private Bitmap stickyBitmap;
    private Canvas topCanvas;
    private Canvas stickyCanvas;
    private Rect stickyRect;
    private Rect topRect;
    private Rect bottomRect;
    /**
     * init sets this to 0, so every stickyHeight > 0 branch is skipped while it stays 0.
     */
    private int stickyHeight = 0;
    private int topHeight = 0;
    private Paint paint;
    private boolean redrawPending;

    /**
     * This constructor does not run init, so topHeight stays 0 and stickyEnabled false, and draw
     * always takes the plain path.
     */
    public BaseRankListView(Context context) {
        super(context);
        initialized = true;
    }

    public BaseRankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialized = true;
        init(context,attrs,0);
    }

    public BaseRankListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialized = true;
        init(context,attrs,defStyle);
    }
    /**
     * Reduction factor of the top copy. Example: a 1080 px wide view with topHeight 144 gets a
     * 108×14 bitmap (144/10 rounds down), drawn back ten times larger as 1080×140.
     */
    int scale = 10;// 截屏缩放比例
    private void init(Context context, AttributeSet attrs, int defStyle) {
        stickyHeight = 0;
        topHeight = context.getResources().getDimensionPixelOffset(R.dimen.header_bar_height);
        stickyEnabled = true;
    }
    /**
     * Estimates the pixels scrolled by assuming every row has the first visible child's height.
     * Example: position 3, height 200, top -50 gives 50 + 600 = 650. It returns 0 with no
     * children.
     */
    private int getScrollOffset() {
        View top = getChildAt(0);
        return top == null ? 0 : -top.getTop() + getFirstVisiblePosition() * top.getHeight();
    }
    @Override
    public void draw(Canvas canvas) {
        // Draws plainly while the overlay is off or the list has not scrolled beyond the header
        // height.
        if (!stickyEnabled || getScrollOffset() <= topHeight) {
            super.draw(canvas);
            return;
        }
        Rect bottomRect = this.bottomRect;
        Paint paint = this.paint;
        Rect stickyRect = this.stickyRect;
        Bitmap stickyBitmap = this.stickyBitmap;
        Canvas stickyCanvas = this.stickyCanvas;

        // BEGIN_SECTION draw everything
        canvas.save();
        // The whole list is drawn first so that the blurred strips land on top of it.
        super.draw(canvas);
        canvas.restore();
        // END_SECTION draw everything

        // BEGIN_SECTION draw sticky to canvas
        if (stickyHeight > 0) {
            stickyCanvas.save();
            // Shifts the drawing up so that the list's bottom strip lands at the top of the sticky
            // bitmap.
            stickyCanvas.translate(0, -stickyRect.top);
            super.draw(stickyCanvas);
            stickyCanvas.restore();
        }
        // END_SECTION draw sticky to canvas

        // BEGIN_SECTION draw top to canvas
        Rect topRect = this.topRect;
        Bitmap topBitmap = this.topBitmap;
        Canvas topCanvas = this.topCanvas;

        if (topHeight > 0) {
            topCanvas.save();
            // topCanvas is scaled by 1/scale, so the full list draws shrunk, and only its top
            // strip fits in the small bitmap.
            super.draw(topCanvas);
            topCanvas.restore();
        }
        // END_SECTION draw top to canvas

        if (stickyHeight > 0) {
            // Draws the blurred bottom strip in stickyRect with a thin line along its top edge,
            // then sets the paint back to black.
            Bitmap blurdBitmap = BitmapBlur.blur(null, stickyBitmap, 1);    // blur下背景
            canvas.drawBitmap(blurdBitmap, null, stickyRect, paint);

            // 在模糊背景的上边缘画一条分界线
            paint.setColor(0x18888888);
            canvas.drawLine(stickyRect.left, stickyRect.top, stickyRect.right, stickyRect.top, paint);
            paint.setColor(Color.BLACK);    // 重置画笔颜色
        }

        if (topHeight > 0) {
            // Blurs the reduced top copy and draws it scaled back up by scale over the top of the
            // list.
            Bitmap blurBitmap = BitmapBlur.blur(null, topBitmap, 3);
            canvas.save();
            canvas.scale(scale, scale);
            canvas.drawBitmap(blurBitmap, 0, 0, null);
            canvas.restore();

            // 需要重新绘制底图
            if (redrawPending) {
                // Runs once after setStickyEnabled(true): it fills topCanvas with an opaque color
                // and draws topBitmap onto the canvas at the origin.
                redrawPending = false;
                topCanvas.drawColor(0xFF101214);
                canvas.save();
                canvas.drawBitmap(topBitmap, 0, 0, null);
                canvas.restore();
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds only when the size actually changed.
        if (w != oldw || h != oldh) {
            rebuildBitmaps();
        }
    }
    private void rebuildBitmaps() {
        // The paint is created once, with antialiasing on and bitmap filtering off.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(false);
        }

        // BEGIN_SECTION build rects
        if (topRect == null) {
            topRect = new Rect();
        }

        // Example for a 1080×1920 view with topHeight 144 and stickyHeight 0: topRect is 0..144,
        // stickyRect is empty at 1920, and bottomRect spans 144..1920.
        topRect.left = 0;
        topRect.right = getWidth();
        topRect.top = 0;
        topRect.bottom = topHeight;

        if (stickyRect == null) {
            stickyRect = new Rect();
        }

        stickyRect.left = 0;
        stickyRect.right = getWidth();
        stickyRect.bottom = getHeight();
        stickyRect.top = stickyRect.bottom - stickyHeight;

        if (bottomRect == null) {
            bottomRect = new Rect();
        }

        bottomRect.left = 0;
        bottomRect.right = getWidth();
        bottomRect.bottom = stickyRect.top;
        bottomRect.top = topRect.bottom;
        // END_SECTION build rects

        recycleBitmaps(false);
        // Old bitmaps are recycled before new ones are made. Width and topHeight must each be at
        // least scale, because createBitmap rejects a zero dimension.
        if (stickyHeight > 0){
            stickyBitmap =
                    Bitmap.createBitmap(stickyRect.right - stickyRect.left, stickyHeight, Bitmap.Config.ARGB_8888);
            stickyCanvas = new Canvas(stickyBitmap);
        }
        if (topHeight > 0){
            topBitmap =
                    Bitmap.createBitmap((topRect.right - topRect.left)/scale, topHeight/scale, Bitmap.Config.ARGB_8888);
            topCanvas = new Canvas(topBitmap);
            // The canvas is scaled so that drawing in full view coordinates lands in the reduced
            // bitmap.
            topCanvas.scale(1f / scale, 1f / scale);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Attached again at the same size, no size change follows, so the bitmaps that the
        // detach recycled are rebuilt here.
        if (getWidth() > 0 && getHeight() > 0) {
            // Only a view that already has a size is rebuilt; otherwise onSizeChanged will do it.
            rebuildBitmaps();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Frees bitmap memory; the bitmaps are recreated when the list is attached again.
        recycleBitmaps(true);
    }
    private void recycleBitmaps(boolean shutdown) {
        if(stickyBitmap!= null && !stickyBitmap.isRecycled())
            stickyBitmap.recycle();
        if(topBitmap!= null && !topBitmap.isRecycled())
            topBitmap.recycle();
    }
    private boolean stickyEnabled;
    /**
     * 设置是否浮动图片开关
     * @param stickyEnabled
     */
    public void setStickyEnabled(boolean stickyEnabled) {
        // Acts only on an actual change. Turning the overlay on marks the top copy for the extra
        // redraw in draw, and invalidate schedules that pass.
        if (this.stickyEnabled != stickyEnabled) {
            this.stickyEnabled = stickyEnabled;
            if (stickyEnabled) {
                this.redrawPending = true;
            }

            invalidate();
        }
    }
    /**
     * 修正scrollbar的偏移
     *
     */
    @Override
    protected int computeVerticalScrollOffset(){
        // Adds range × topHeight / height to the offset. Example: range 5000, topHeight 144 and
        // height 1920 add 375. The height check avoids dividing by zero before layout.
        int retVal = super.computeVerticalScrollOffset();
        int mRange = super.computeVerticalScrollRange();
        int h = getHeight();
        // 修正offset
        if (h != 0) {
            retVal += (mRange * topHeight) / h;
        }
        return retVal;
    }
}
