// Stand-in for the X5 browser engine (com.tencent.smtt), which no registry serves: the decision
// on an SSL error; the stand-in WebView hands it on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
