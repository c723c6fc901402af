/*
 * Vertical slider holding a value from 0 to 100. Each draw maps the value to the indicator's Y,
 * draws a line above and below it with gaps, a filled circle and eight radial ticks, then reports
 * the value to the listener. Drag distances in pixels become value changes by dividing by screen
 * density. showIndicator and hideIndicator run 2000 ms animator sets that fade the line's alpha
 * and the indicator's color in or out; animState stops a repeat call from restarting the same
 * animation.
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.util.MovieUtils;

public class VerticalSeekBarNew extends View {
    private int accentColor = Color.parseColor("#ffd643");;
    int highlightColor = Color.parseColor("#ffd643");
    private int defaultColor = Color.parseColor("#ffd643");;
    private float strokeWidth = MovieUtils.dipToPx(1);;
    private final int maxValue = 100;
    private int curValue = 0;
    private Context context;
    /**
     * Becomes the display density in initPaints; at density 3, a 30 px drag changes the value by
     * 10.
     */
    private float pxScale = 1;

    /**
     * -1 means no animation has run, 1 means the last one was show, and 2 means the last one was
     * hide.
     */
    private int animState = -1;

    private OnValueChangeListener vListener;
    /**
     * Package-visible so the alpha listeners can change its alpha during animations.
     */
    Paint linePaint;
    SeekBarStyle indicatorStyle;

    private final float minAlpha = 0.3f;

    private final int trackLength = 76;
    private final int animDuration = 2000;

    public VerticalSeekBarNew(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	public VerticalSeekBarNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	public VerticalSeekBarNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaints();
	}

	private void initPaints() {
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(accentColor);
		linePaint.setStrokeWidth(strokeWidth);
		
		// SeekBarStyle reads highlightColor, which field initializers have already set before this
		// constructor body runs.
		indicatorStyle = new SeekBarStyle(this);
		pxScale = pxScale * AppConfig.displayMetrics.density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The indicator position is recomputed from the current height each draw, so it follows
		// size changes.
		updateIndicatorPosition();

        // Despite the name this is the full width; every line and tick is drawn at half of it.
        int centerX = getWidth();
        int centerY = getHeight();

        // The upper segment stops outerRadius plus tickLength above the indicator, clamped at 0
        // when the indicator is near the top.
        final int upperEnd = Math.max(0, indicatorStyle.position - indicatorStyle.outerRadius - indicatorStyle.tickLength);
        canvas.drawLine(centerX / 2, 0, centerX / 2, upperEnd, linePaint);

        // Circle radius is outerRadius minus tickInset minus gap, which is 10 - 4 - 2 = 4 dp.
        canvas.drawCircle(centerX / 2,
                indicatorStyle.position,
                (indicatorStyle.outerRadius - indicatorStyle.tickInset) - indicatorStyle.gap,
                indicatorStyle.indicatorPaint);

        final int lowerStart = indicatorStyle.position + indicatorStyle.outerRadius + indicatorStyle.tickLength;
        canvas.drawLine(centerX / 2, lowerStart, centerX / 2, centerY, linePaint);

		drawTicks(canvas);

        if (vListener != null) {
            // Fired on every draw, including animation frames, so the listener can receive the
            // same value repeatedly.
            vListener.onValueChanged(this, curValue);
        }
	}

	private void drawTicks(Canvas canvas) {
		int centerX = getWidth();
		// Each tick runs tickInset inward from the outer radius; eight 45-degree rotations make a
		// full 360, leaving the canvas at its starting rotation.
		final int startY = indicatorStyle.position - indicatorStyle.outerRadius;
		final int endY = startY + indicatorStyle.tickInset;

        for (int i = 0; i < 8; i++) {
            canvas.drawLine(centerX / 2, startY, centerX / 2, endY, indicatorStyle.indicatorPaint);
            canvas.rotate(45, centerX / 2, indicatorStyle.position);
        }
	}

	public int getMaxValue() {
		return maxValue;
	}

    public int getCurValue() {
        return curValue;
    }

    public void setCurValue(int curValue) {
        // Clamps into 0 to 100; for example 130 becomes 100 and -5 becomes 0.
        this.curValue = Math.min(maxValue, curValue);
        this.curValue = Math.max(this.curValue, 0);
        invalidate();
    }

    private void updateIndicatorPosition() {
        // Integer math runs before the cast: value 50 at height 400 gives 200. The result is then
        // held between outerRadius and height minus outerRadius, so the circle stays inside the
        // view.
        float val = (float) (curValue * getHeight() / maxValue);
        float temp = Math.max(indicatorStyle.outerRadius, val);
        indicatorStyle.position = (int) Math.abs(
                Math.min(getHeight() - indicatorStyle.outerRadius, temp));
    }

    public void setCurValuePx(int px) {
        // The cast truncates toward zero: at density 3, current 50 and a 2 px move give 50.66,
        // which becomes 50, so very small moves leave the value unchanged.
        setCurValue((int) (pxToValue(px) + getCurValue()));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        vListener = listener;
    }
    
    public void showIndicator() {
        if (animState != 1) {
            animState = 1;

            // Alpha goes from 0 to 1 while the color int goes from -1 (the int value of
            // Color.WHITE) to defaultColor; both run together for 2000 ms.
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.addUpdateListener(new SeekBarAlphaListener(this));

            ValueAnimator vaColor = ValueAnimator.ofInt(-1, defaultColor);
            vaColor.setInterpolator(new AccelerateDecelerateInterpolator());
            vaColor.addUpdateListener(new SeekBarColorListener(this));

            AnimatorSet set = new AnimatorSet();
            set.setDuration(animDuration);
            set.play(va).with(vaColor);
            set.start();
        }
    }
    
    public void hideIndicator() {
        if (animState != 2) {
            animState = 2;

            // Mirror of showIndicator: alpha goes from 1 to 0 while the color int goes from
            // defaultColor back to -1.
            ValueAnimator va = ValueAnimator.ofFloat(1, 0);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.addUpdateListener(new SeekBarFadeListener(this));

            ValueAnimator vaColor = ValueAnimator.ofInt(defaultColor, -1);
            vaColor.setInterpolator(new AccelerateDecelerateInterpolator());
            vaColor.addUpdateListener(new SeekBarColorFadeListener(this));

            AnimatorSet set = new AnimatorSet();
            set.setDuration(animDuration);
            set.play(va).with(vaColor);
            set.start();
        }
    }

    private float pxToValue(int px) {
        // Converts a pixel distance into value units by dividing by the density held in pxScale.
        return px / pxScale;
    }

}
