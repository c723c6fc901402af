package com.weibo.app.movie.activity;

import android.animation.TypeEvaluator;

/**
 * Float evaluator that overshoots the end value and settles back; bounce sets how far (150 is a
 * tension of 1.5, as an overshoot interpolator's).
 */
public class BounceEvaluator implements TypeEvaluator<Number> {
    private float tension = 1.0f;

    public void setBounce(float bounce) {
        tension = bounce / 100f;
    }

    @Override
    public Number evaluate(float fraction, Number startValue, Number endValue) {
        float t = fraction - 1.0f;
        float f = t * t * ((tension + 1) * t + tension) + 1.0f;
        float start = startValue.floatValue();
        return start + f * (endValue.floatValue() - start);
    }
}
