// Stand-in for the X5 browser engine (com.tencent.smtt), which no registry serves: a FrameLayout
// wrapping one android.webkit.WebView, whose android clients forward every callback to the
// project's X5-style WebViewClient and WebChromeClient.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always the system android.webkit.WebView; the X5 SDK would host its own engine core when
        // one is loaded.
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new ForwardingWebViewClient());
        webView.setWebChromeClient(new ForwardingChromeClient());
    }

    /** The wrapped android WebView. */
    public android.webkit.WebView getWebView() {
        return webView;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(webView.getSettings());
        }
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void destroy() {
        webView.destroy();
    }

    private static JsResult wrap(final android.webkit.JsResult result) {
        return new JsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        };
    }

    /**
     * Only these three page callbacks reach the X5-style client; page start, load errors and
     * resource requests are not forwarded, unlike in X5.
     */
    private class ForwardingWebViewClient extends android.webkit.WebViewClient {

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            WebViewClient client = webViewClient;
            return client != null && client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
            WebViewClient client = webViewClient;
            return client != null && request != null && request.getUrl() != null
                    && client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            WebViewClient client = webViewClient;
            if (client != null) {
                client.onPageFinished(WebView.this, url);
            }
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                       final android.net.http.SslError error) {
            WebViewClient client = webViewClient;
            if (client == null) {
                handler.cancel();
                return;
            }
            SslErrorHandler x5Handler = new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            };
            // The client gets an empty SslError that drops the android error's details, whereas
            // X5's SslError carries the primary error and certificate.
            client.onReceivedSslError(WebView.this, x5Handler, new SslError() {
            });
        }
    }

    private class ForwardingChromeClient extends android.webkit.WebChromeClient {

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            WebChromeClient client = webChromeClient;
            return client != null && client.onJsAlert(WebView.this, url, message, wrap(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            WebChromeClient client = webChromeClient;
            return client != null && client.onJsConfirm(WebView.this, url, message, wrap(result));
        }

        @Override
        public void onShowCustomView(View view, final CustomViewCallback callback) {
            WebChromeClient client = webChromeClient;
            if (client != null) {
                client.onShowCustomView(view, callback == null ? null : callback::onCustomViewHidden);
            }
        }

        @Override
        public void onHideCustomView() {
            WebChromeClient client = webChromeClient;
            if (client != null) {
                client.onHideCustomView();
            }
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            WebChromeClient client = webChromeClient;
            if (client != null) {
                client.onReceivedTitle(WebView.this, title);
            }
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            WebChromeClient client = webChromeClient;
            if (client != null) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams params) {
            WebChromeClient client = webChromeClient;
            if (client == null) {
                return false;
            }
            ValueCallback<Uri[]> callback = filePathCallback == null ? null : filePathCallback::onReceiveValue;
            // The android FileChooserParams (accept types, mode, capture) are dropped and the
            // client receives an empty params object, unlike in X5.
            return client.onShowFileChooser(WebView.this, callback, new WebChromeClient.FileChooserParams() {
            });
        }
    }
}
