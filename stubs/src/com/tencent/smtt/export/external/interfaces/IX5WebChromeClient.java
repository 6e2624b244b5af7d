// Stand-in for the X5 browser engine (com.tencent.smtt), which no registry serves: holds the
// callback type for full-screen custom views.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
