/*
 * Extends ScrollView with two optional listeners. Each scroll offset change is forwarded as it is.
 * After each change the view also checks whether its visible bottom has reached the end of its
 * first child, and if so reports SCROLL_STATE_BOTTOM.
 */
package com.selbevex.qh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change and tells when the bottom is reached.
 */
public class ProSmoothScrollview extends ScrollView {

    /**
     * The only state this view reports.
     */
    public static final int SCROLL_STATE_BOTTOM = 1;

    private OnScrollStateListener mOnScrollStateListener;
    private OnScrollChangedListener mOnScrollChangedListener;

    public ProSmoothScrollview(Context context) {
        super(context);
    }

    public ProSmoothScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        mOnScrollStateListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
        View child = getChildAt(0);
        // The bottom test is scroll offset plus view height reaching the child's height. Example:
        // a 2000 px child in an 800 px view fires at t = 1200. It fires again on each further
        // change while at the bottom, and with a child shorter than the view it fires on any
        // change.
        if (mOnScrollStateListener != null && child != null && t + getHeight() >= child.getHeight()) {
            mOnScrollStateListener.onScrollState(this, SCROLL_STATE_BOTTOM);
        }
    }

    public interface OnScrollStateListener {
        void onScrollState(ProSmoothScrollview view, int scrollState);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
    }
}
