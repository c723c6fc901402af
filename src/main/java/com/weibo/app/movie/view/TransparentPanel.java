/*
 * A LinearLayout that paints a rounded fill and outline behind its children. Both paints start
 * fully transparent, so nothing shows until the setters supply visible paints.
 */
package com.weibo.app.movie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransparentPanel extends LinearLayout {

    public TransparentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TransparentPanel(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Both constructors call this, so both paints exist before the first draw.
     */
    private void initPaints() {
        innerPaint = new Paint();
        innerPaint.setARGB(0x00, 0x00, 0x00, 0x00); // transparent
        innerPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setARGB(0x00, 0, 0, 0x00); // transparent
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2F);
    }

    /**
     * The new paint is used the next time the panel draws.
     */
    public void setInnerPaint(Paint innerPaint) {
        this.innerPaint = innerPaint;
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    private Paint innerPaint;
    private Paint borderPaint;

    /**
     * The fill goes down first, then the border over it, then super draws the children on top of
     * both.
     */
    protected void dispatchDraw(Canvas canvas) {
        RectF rect = new RectF();
        // The measured size makes the rectangle span the whole panel from its own origin.
        rect.set(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        canvas.drawRoundRect(rect, 5, 5, innerPaint);
        canvas.drawRoundRect(rect, 5, 5, borderPaint);
        super.dispatchDraw(canvas);
    }

}
