/*
 * Interpolator that rises from 0 to 1 along half a cosine over the first amplitude fraction of
 * input, then holds 1.
 */
package com.weibo.app.movie.jumping;

import android.animation.TimeInterpolator;

class JumpingInterpolator implements TimeInterpolator
{
    private float amplitude;
    final JumpingBeansSpan span;

    public JumpingInterpolator(JumpingBeansSpan span, float amplitude)
    {
        this.span = span;
        this.amplitude = Math.abs(amplitude);
    }

    public float getInterpolation(float input)
    {
        float f = 0.5F;
        if (input <= this.amplitude)
            f += (float) (0.5D * Math.cos(3.141592653589793D * (1.0F + input / this.amplitude)));
        else
            f = 1.0F;
        return f;
    }
}
