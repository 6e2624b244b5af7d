/*
 * Shows short Toasty toasts in success, error or warning style, using the app context so callers
 * need no context of their own. Null or empty messages show nothing.
 */
package com.selbevex.qh.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.selbevex.qh.BasicApp;

import es.dmoral.toasty.Toasty;

public class FToast {
    private FToast() {}

    public static void success(String info) {
        if (!TextUtils.isEmpty(info)) {
            Toasty.success(BasicApp.getContext(), info, Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void error(String error) {
        if (!TextUtils.isEmpty(error)) {
            // Known network and parsing failure messages are swapped for short user-facing texts.
            // "timeout" must match exactly and the others match by prefix, so "Failed to connect
            // to host/port" becomes the check-your-network text. Any other text is shown
            // unchanged.
            if ("timeout".equals(error)) {
                error = "网络连接超时";
            } else if (error.startsWith("Unable to resolve host")) {
                error = "网络好像不顺畅呢";
            } else if (error.startsWith("Failed to connect to")) {
                error = "请检查您的网络";
            } else if (error.startsWith("java.lang.IllegalStateException") ||
                    error.startsWith("Use JsonReader")) {
                error = "数据有误";
            }

            Toasty.error(BasicApp.getContext(), error, Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void warning(String info) {
        if (!TextUtils.isEmpty(info)) {
            Toasty.warning(BasicApp.getContext(), info, Toast.LENGTH_SHORT, true).show();
        }
    }
}
