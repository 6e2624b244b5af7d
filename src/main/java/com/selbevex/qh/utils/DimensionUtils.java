/*
 * Converts dp to pixels by multiplying by the screen density and rounding.
 */
package com.selbevex.qh.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Example: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
