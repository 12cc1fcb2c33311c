package com.brarerio.android.vgbox.widget.publish_pop;

import android.animation.TypeEvaluator;

/**
 * Evaluator that overshoots its end value and springs back, like a menu item popping up: the
 * motion follows an elastic ease-out over the duration (in milliseconds) it is given.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    private float duration = 0f;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = duration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        float d = duration;
        return elasticOut(t, b, c, d);
    }

    private float elasticOut(float t, float b, float c, float d) {
        if (t == 0 || d == 0) {
            return b;
        }
        if ((t /= d) >= 1) {
            return b + c;
        }
        float p = d * 0.3f;
        float s = p / 4;
        return (float) (c * Math.pow(2, -10 * t) * Math.sin((t * d - s) * (2 * Math.PI) / p) + c + b);
    }
}
