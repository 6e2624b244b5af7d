// Stand-in for the X5 browser engine (com.tencent.smtt), which no registry serves: the answer to
// a JavaScript alert/confirm; the stand-in WebView hands it on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
