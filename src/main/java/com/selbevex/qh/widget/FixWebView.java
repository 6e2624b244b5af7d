/*
 * Tencent X5 WebView subclass. Only on API 21 does it build itself from a context created with an
 * empty Configuration instead of the given context; on every other version the context is passed
 * through unchanged.
 */
package com.selbevex.qh.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class FixWebView extends WebView {
    public FixWebView(Context context) {
        super(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ? context.createConfigurationContext(new Configuration()) : context);
    }

    public FixWebView(Context context, AttributeSet attrs) {
        super(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ? context.createConfigurationContext(new Configuration()) : context, attrs);
    }
}
