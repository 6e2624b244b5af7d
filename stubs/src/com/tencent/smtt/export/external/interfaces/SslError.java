// Stand-in for the X5 browser engine (com.tencent.smtt), which no registry serves: an SSL error;
// the stand-in WebView hands these on from android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
