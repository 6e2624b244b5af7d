/*
 * Maps animation progress t to 2^(−10t)·sin((t − factor/4)·2π/factor) + 1. This is a decaying wave
 * that starts at 0 (the sine is −1 at t = 0), overshoots, and settles at 1. factor sets the
 * period.
 */
package com.selbevex.qh.utils;

import android.view.animation.Interpolator;

/**
 * 插值器
 */
public class SpringScaleInterpolator implements Interpolator {
    private float factor;

    public SpringScaleInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input)
                * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
