/*
 * Shows a web page whose address arrives in the url extra, inside the bound FixWebView, with an
 * optional top bar and a progress bar. initViews reads the extras and stops early when the address
 * is empty. Otherwise it configures the WebSettings and attaches both clients before loading, so
 * the first navigation already passes through them. The WebViewClient swallows many app-download
 * links and asks before handing non-http schemes to other apps. MyWebChromeClient fills the title,
 * drives the progress bar and swaps in a landscape full-screen view. Back first walks the page
 * history, and the lifecycle methods pause, resume and destroy the web view.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.ViewUtils;
import com.selbevex.qh.widget.FixWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BrowserActivity extends BaseActivity {
    private static final String TAG = BrowserActivity.class.getSimpleName();
    /**
     * These values are read with getStringExtra and compared as strings, so callers must put them
     * as String extras; an int 2 would not match.
     */
    public static final String SHOW_BAR = "show_bar";
    public static final String TYPE_SHOW_TOP_BAR = "2";
    public static final String TYPE_HIDE_TOP_BAR = "3";

    public static final String SHOW_SHARE = "show_share";
    public static final String TYPE_SHOW_SHARE = "1";
    public static final String TYPE_HIDE_SHARE = "0";
    public static final String URL = "url";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    FixWebView mWebView;
    @BindView(R.id.top_container)
    ConstraintLayout mContainerTop;
    @BindView(R.id.web_progressBar)
    ProgressBar mProgressBar;

    private String mUrl;
    private String mOldUserAgent;
    private String mOrderInfo;

    private int mVersionCode;
    private String mVersionName;

    /**
     * Any value other than the two constants, including none, leaves the top bar as the layout
     * defines it.
     */
    private String mShowTopBar;   // 2:显示顶部导航栏  3：隐藏顶部导航栏
    private String mShowShare;
    private WebSettings mWebSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra(URL);
            mShowTopBar = intent.getStringExtra(SHOW_BAR);
            mShowShare = intent.getStringExtra(SHOW_SHARE);
        }
        // With no address, nothing is configured or loaded and the page stays blank, but the
        // lifecycle methods below still use the bound mWebView.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (TYPE_SHOW_TOP_BAR.equals(mShowTopBar)) {
            ViewUtils.showView(mContainerTop);
        } else if (TYPE_HIDE_TOP_BAR.equals(mShowTopBar)) {
            ViewUtils.hideView(mContainerTop);
        }

        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许http与https混合开启
        mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        mWebSettings.setUseWideViewPort(true);
        // 按屏幕宽度缩放页面，实现自适应
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setDatabaseEnabled(true);//开启数据库缓存
        mWebSettings.setDomStorageEnabled(true);//开启DOM存储
        mWebSettings.setAllowFileAccess(true);//开启文件访问权限
        mWebSettings.setAppCacheEnabled(true);//开启应用缓存

        String oldUserAgent = mWebSettings.getUserAgentString();
        // The original agent is kept and " android" is appended, so pages see their usual agent
        // plus this marker.
        mWebSettings.setUserAgentString(oldUserAgent + " android");         // 追加标识

        // Both clients are attached before loadUrl, so link filtering, title and progress handling
        // apply from the first request.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(mWebViewClient);

        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        // JavaScript is switched back on before resuming because onStop turns it off, so scripts
        // run only while the screen is active.
        mWebView.getSettings().setJavaScriptEnabled(true);
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onStop() {
        // Turning JavaScript off while stopped keeps page scripts from running in the background;
        // onResume re-enables it.
        mWebView.getSettings().setJavaScriptEnabled(false);
        super.onStop();
    }


    @OnClick({R.id.image_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
        }
    }


    @Override
    public void onBackPressed() {
        // The system back key walks web history, while the on-screen back image in onViewClick
        // finishes at once.
        back();
    }

    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Returning true consumes a link so the web view does not load it; falling through to super
     * lets the web view load it normally. The checks run in order and the first match decides.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 拼多多
            if ((url.startsWith("http://mcdn.yangkeduo.com") && url.endsWith(".apk")) ||
                    ((url.contains("pinduoduo.com") || url.contains("yangkeduo.com")) && url.contains("download"))) {
                // This one group of download links is handed to the default handling instead of
                // being consumed, unlike the groups below.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            // 京东
            if (url.contains("jd.com") && url.contains("downloadApp")) {
                // From here on, each matched download or app-open link is dropped: returning true
                // without any other action means the tap does nothing.
                return true;
            }
            // 天猫
            if (url.contains("tmall.com") && url.contains("download")) {
                return true;
            }
            // 淘宝
            if (url.contains("taobao.com") && url.contains("download")) {
                return true;
            }
            // 唯品会
            if (url.contains("vip.com") && url.contains("download")) {
                return true;
            }
            // QQ
            if (url.contains("qq.com") && url.endsWith(".apk")) {
                return true;
            }
            // UC
            if (url.contains("uc.cn") && url.endsWith(".apk")) {
                return true;
            }
            // 微博
            if (url.contains("weibo.cn/feature/openapp?scheme") || (url.contains("weibo.cn") && url.contains("download")) || (url.contains("sinaimg.cn") && url.endsWith(".apk"))) {
                return true;
            }

            // 苏宁
            if (url.contains("suning.com/channelwap")) {
                return true;
            }

            // 考拉
            if (url.contains("kaola.com") && url.contains("appdownload")) {
                return true;
            }
            // Any remaining non-http(s) link is treated as an app scheme. A scheme that getAppName
            // does not recognise gets the generic message. The dialog can only be closed with its
            // buttons.
            if (!url.startsWith("http")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this);
                builder.setTitle("提示");
                String appName = getAppName(url);
                builder.setMessage(TextUtils.isEmpty(appName) ? "即将跳转其他应用！" : "即将打开\"" + appName + "\"。");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    try {
                        // ACTION_VIEW lets the system choose the receiving app. When none is
                        // installed, startActivity throws, and the catch shows an install hint
                        // instead of crashing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        FToast.warning(TextUtils.isEmpty(appName) ? "您未安装有对应可以跳转的应用" : "请先安装\"" + appName + "\"。");
                    }
                });
                builder.setNegativeButton("取消", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The link is consumed whether or not the user confirms, so the web view never
                // tries to load the scheme itself.
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any certificate error cancels that load, so the page stops there rather than
            // continuing.
            sslErrorHandler.cancel();
        }
    };

    /**
     * Holds at most one full-screen custom view in mCustomView, and keeps its callback so that
     * hiding it can notify the page.
     */
    private class MyWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // 不弹出对话框，直接确认
            jsResult.confirm();
            // Confirming the result releases the page's script, which waits on the alert until
            // confirm or cancel is called.
            return true;
        }

        @Override
        public void onShowCustomView(View view,
                                     IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while one view is showing is refused by telling the caller right
            // away that its view is hidden.
            if (this.mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.mCustomView = view;
            this.mCustomViewCallback = callback;
            ((ViewGroup) getWindow().getDecorView()).addView(view);
            // The page is hidden and orientation forced to landscape; onHideCustomView restores
            // both.
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Visibility is restored before the null check, so the page reappears even when no
            // custom view was recorded.
            mWebView.setVisibility(View.VISIBLE);
            if (this.mCustomView == null) {
                return;
            }
            this.mCustomView.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomView = null;
            // Orientation is forced back to portrait, not to whatever it was before the custom
            // view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }


        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (mTvTitle != null && !TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (mProgressBar != null) {
                // At 100 the bar is hidden. Any lower value shows it and sets its level, so a new
                // navigation makes it visible again.
                if (newProgress == 100) {
                    ViewUtils.hideView(mProgressBar);
                } else {
                    ViewUtils.showView(mProgressBar);
                    mProgressBar.setProgress(newProgress);
                }
            } else {
                // The base handler is reached only when the bar field is null, which happens after
                // the binder's unbind.
                super.onProgressChanged(webView, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returns true without opening a chooser or calling filePathCallback, so file inputs
            // in pages get no selection.
            return true;
        }
    }

    /**
     * Maps a scheme link to a display name by substring, and the first match wins. null stands for
     * unknown, which the dialog and the failure toast turn into generic wording.
     */
    private String getAppName(String url) {
        if (url.contains("pinduoduo://")) {
            return "拼多多";
        } else if (url.contains("openapp.jdmobile://")) {
            return "京东";
        } else if (url.contains("tmall://")) {
            return "天猫";
        } else if (url.contains("tbopen://")) {
            return "手机淘宝";
        } else if (url.contains("vipshop://")) {
            return "唯品会";
        } else if (url.contains("suning://")) {
            return "苏宁易购";
        } else if (url.contains("kaola://")) {
            return "考拉海购";
        } else {
            return null;
        }

    }

    private static final int SDK_PAY_FLAG = 0xA;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fullscreen follows orientation: landscape, as requested for custom views, hides the
        // status bar, and portrait brings it back. Each branch first clears the opposite flag,
        // because FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN while set.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
        }

    }

    /**
     * 销毁WebView，释放资源
     */
    @Override
    protected void onDestroy() {
        // The view is hidden, its children removed and destroy called so the engine frees its
        // resources; mWebView is null only if the binder was unbound first.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
