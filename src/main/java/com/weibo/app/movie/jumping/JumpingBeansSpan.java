/*
 * Animates text by changing the paint's baseline shift. The first measure or draw starts an
 * endlessly repeating ValueAnimator from 0 to half the ascent. Each update stores the new shift
 * and invalidates the TextView so the next draw uses it. The TextView is held weakly; when it is
 * gone, or teardown is called, the animator is cancelled.
 */
package com.weibo.app.movie.jumping;

import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Moves its characters up and down in a loop by shifting their baseline; the animation starts
 * with the first draw and keeps invalidating the TextView until teardown().
 */
final class JumpingBeansSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener
{
    private final WeakReference<TextView> textView;
    private final int delay;
    private final int loopDuration;
    private final float animatedRange;
    private int shift;
    private ValueAnimator jumpAnimator;

    JumpingBeansSpan(TextView textView, int loopDuration, int position, int waveCharOffset, float animatedRange)
    {
        this.textView = new WeakReference<TextView>(textView);
        // The start delay grows with position to form a wave: position 3 with an offset of 100
        // gives 300 ms.
        this.delay = waveCharOffset * position;
        this.loopDuration = loopDuration;
        this.animatedRange = animatedRange;
    }

    @Override
    public void updateMeasureState(TextPaint tp)
    {
        // Measure and draw apply the same shift so layout and drawing agree.
        initIfNecessary(tp.ascent());
        tp.baselineShift = shift;
    }

    @Override
    public void updateDrawState(TextPaint tp)
    {
        initIfNecessary(tp.ascent());
        tp.baselineShift = shift;
    }

    private void initIfNecessary(float ascent)
    {
        // Only the first call builds the animator; later ascent values are ignored.
        if (jumpAnimator != null)
            return;
        shift = 0;
        // The ascent is negative, so the characters rise by up to half of it.
        jumpAnimator = ValueAnimator.ofInt(0, (int) ascent / 2);
        jumpAnimator.setDuration(loopDuration);
        jumpAnimator.setStartDelay(delay);
        jumpAnimator.setInterpolator(new JumpingInterpolator(this, animatedRange));
        jumpAnimator.setRepeatCount(ValueAnimator.INFINITE);
        jumpAnimator.setRepeatMode(ValueAnimator.RESTART);
        jumpAnimator.addUpdateListener(this);
        jumpAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        TextView view = textView.get();
        if (view == null)
        {
            // A collected or cleared TextView stops the animation from inside its own update.
            teardown();
            return;
        }
        shift = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }

    void teardown()
    {
        if (jumpAnimator != null)
        {
            jumpAnimator.cancel();
            // Removing the listeners means the animator no longer refers to this span.
            jumpAnimator.removeAllListeners();
            jumpAnimator.removeAllUpdateListeners();
        }
        textView.clear();
    }
}
