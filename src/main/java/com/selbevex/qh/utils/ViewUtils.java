/*
 * Null-tolerant helpers that set a View to VISIBLE, GONE or INVISIBLE. A null view is ignored, and
 * setVisibility is skipped when the view already has the target state.
 */
package com.selbevex.qh.utils;

import android.view.View;

/**
 * 视图工具类
 *
 */
public class ViewUtils {
    /**
     * Private so the class is only used through its static methods.
     */
    private ViewUtils() {
    }

    /**
     * 显示视图
     * @param view 视图
     */
    public static void showView(View view) {
        if (view == null) {
            return;
        }
        // Returning early avoids calling setVisibility again when the view is already visible.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏视图
     * @param view 视图
     */
    public static void hideView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.GONE) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * 视图不可见
     * @param view 视图
     */
    public static void invisibleView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.INVISIBLE) {
            return;
        }
        view.setVisibility(View.INVISIBLE);
    }
}
