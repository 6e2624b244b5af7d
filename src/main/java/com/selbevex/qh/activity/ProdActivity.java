/*
 * Shows one product's detail screen from a GoodsItem passed in the launching Intent. initViews
 * reads the item, fills the price, title and coupon views through initNormal, and subscribes to
 * the view model for gallery images and shop data. Image results feed the banner, with
 * defaultBanner as the fallback. Shop results fill the shop header and three rating rows, and fall
 * back to a second shop request through getShopInfo when the first fails. A scroll view switches
 * the two title tabs and loads the detail web page the first time the bottom is reached, after
 * which that page's JavaScript is called with the item id.
 */
package com.selbevex.qh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.BasicApp;
import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.Base;
import com.selbevex.qh.bean.BaseList;
import com.selbevex.qh.bean.GoodsItem;
import com.selbevex.qh.bean.ProdShop;
import com.selbevex.qh.bean.ShopInfo;
import com.selbevex.qh.bean.Status;
import com.selbevex.qh.bean.WebUserInfo;
import com.selbevex.qh.pop.TipsPopup;
import com.selbevex.qh.utils.AppUtils;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.FileUtils;
import com.selbevex.qh.utils.GlideImageLoader;
import com.selbevex.qh.utils.ImageLoader;
import com.selbevex.qh.utils.ViewUtils;
import com.selbevex.qh.vm.ProdDataFragmentViewModel;
import com.selbevex.qh.widget.FixWebView;
import com.selbevex.qh.widget.ProSmoothScrollview;
import com.lxj.xpopup.XPopup;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * desc   : 商品界面
 */

public class ProdActivity extends BaseActivity {

    private static final String TAG = ProdActivity.class.getSimpleName();

    /**
     * Intent extra key under which the caller must put the GoodsItem as a Parcelable; without it
     * initViews stops early.
     */
    public static final String DATA_PROD = "data_prod";

    public static final String DATA_REFRESH = "data_prod_refresh";

    @BindView(R.id.tv_title_product)
    TextView mTvTitleProd;

    @BindView(R.id.view_title1)
    View mViewT1;

    @BindView(R.id.tv_title_detail)
    TextView mTvTitleDetail;

    @BindView(R.id.view_title2)
    View mViewT2;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_price_old)
    TextView mTvPriceOld;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_voucher)
    TextView mTvVoucher;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.ll1)
    ImageView mImageQuan;

    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;

    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;

    @BindView(R.id.lt1)
    TextView mLt1;

    @BindView(R.id.lt2)
    TextView mLt2;

    @BindView(R.id.lt3)
    TextView mLt3;

    @BindView(R.id.lt4)
    TextView mLt4;

    @BindView(R.id.lt5)
    TextView mLt5;

    @BindView(R.id.lt6)
    TextView mLt6;

    @BindView(R.id.web_view)
    FixWebView mWebView;

    @BindView(R.id.image_shop)
    ImageView mIvShop;

    @BindView(R.id.image_shop_type)
    ImageView mIvShopType;

    @BindView(R.id.container_title)
    ConstraintLayout mContainerTitle;

    @BindView(R.id.scroll_view)
    ProSmoothScrollview mScrollView;

    /**
     * The product being shown, read once in initViews; later callbacks such as the banner, shop
     * and WebView ones dereference it without a null check.
     */
    private GoodsItem mData;

    private ClipboardManager mClipboardManager;
    /**
     * 用于加载详情图片
     */
    private boolean mLoadDetailImage = false;
    /**
     * 轮播图个数
     */
    private int mBannerSize;

    private ProdDataFragmentViewModel mViewModel;

    private int mVersionCode;

    private String mVersionName;

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Both early returns leave every listener, WebView setting and observer below unset, so
        // nothing from the item is shown beyond the error toast.
        Intent intent = getIntent();
        if (intent == null) {
            FToast.error("数据错误");
            return;
        }
        mData = intent.getParcelableExtra(DATA_PROD);
        if (mData == null) {
            FToast.error("数据错误");
            return;
        }
        // The version values must be read before userAgentMaker runs further down, because it
        // appends them to the user agent.
        mVersionCode = AppUtils.getVersionCode(BasicApp.getContext());
        mVersionName = AppUtils.getVersionName(BasicApp.getContext());
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //初始化ViewModel
        mViewModel = ViewModelProviders.of(this).get(ProdDataFragmentViewModel.class);
        // Only the bottom state matters here, and only once: the flag stops reloading the detail
        // URL on every later arrival at the bottom.
        mScrollView.setOnScrollStateListener((scrollview, scrollState) -> {
            if (scrollState == ProSmoothScrollview.SCROLL_STATE_BOTTOM && !mLoadDetailImage) {
                // 滑动到底部
                mWebView.loadUrl("https://www.haodanku.com/app/item_detail");
                mLoadDetailImage = true;
            }
        });
        mScrollView.setOnScrollChangedListener((scrollX, scrollY, oldX, oldY) -> {
            // The WebView's top edge splits the page into the product part and the detail part.
            // For example, with top = 1200, scrollY 300 highlights the product tab and 1200 or
            // more highlights the detail tab. At scrollY 0 neither branch runs, so the tab colours
            // keep their last state.
            int top = mWebView.getTop();
            if (scrollY > 0 && scrollY < top) {
                mTvTitleProd.setTextColor(0xFFFE2D64);
                mTvTitleDetail.setTextColor(0xFF333333);
                mViewT1.setBackgroundColor(0xFFFE2D64);
                mViewT2.setBackgroundColor(0xFFFFFFFF);
            } else if (scrollY >= top) {
                mTvTitleProd.setTextColor(0xFF333333);
                mTvTitleDetail.setTextColor(0xFFFE2D64);
                mViewT1.setBackgroundColor(0xFFFFFFFF);
                mViewT2.setBackgroundColor(0xFFFE2D64);
            }
        });
        // 配置WebView
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Appends the app's own tokens to the engine's default agent string rather than replacing
        // it, so the page still sees the normal browser identity.
        String userAgent = webSettings.getUserAgentString() + userAgentMaker();
        webSettings.setUserAgent(userAgent);
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Confirms every JavaScript alert at once and returns true, so no dialog is ever shown
            // and the page's script does not wait on the user.
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs after each finished page load and passes the item id as a quoted string
                // argument to the page's getiteminfo function. The callback ignores the return
                // value.
                mWebView.evaluateJavascript("javascript:getiteminfo('" + mData.getItemId() + "')", s -> {
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops the load whenever the certificate check fails,
                // instead of proceeding with the page.
                sslErrorHandler.cancel();
            }
        });

        // Uses the item picture as the shared-element transition name, so it has to match the name
        // set by the launching screen for the image transition to line up.
        mBanner.setTransitionName(mData.getItemPic());
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(0);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to one-based text, for example position 2 of 4
                // images shows "3/4".
                mTvIndicator.setText((position + 1) + "/" + mBannerSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The static fields are filled first, then the two network-backed observers are attached.
        // Their results overwrite the banner and shop views when they arrive.
        initNormal(mData);
        mViewModel.getImages(mData.getItemId()).observe(this, mImageObserver);
        mViewModel.getShop(mData.getItemId()).observe(this, mShopObserver);
    }

    /**
     * Builds space-separated key/value tokens from the stored web user info. If nothing is stored,
     * every user field becomes -1, giving for example " platform/android versionCode/12
     * versionName/1.2 sellerId/-1 inviteCode/-1 isColonel/-1 needAuth/-1".
     */
    private String userAgentMaker() {
        WebUserInfo info = FileUtils.getWebUserInfo(this, FileUtils.FILE_NAME_WEB_USERINFO);
        StringBuilder builder = new StringBuilder();
        builder.append(" platform/android");
        builder.append(" versionCode/").append(mVersionCode);
        builder.append(" versionName/").append(mVersionName);
        builder.append(" sellerId/").append(info == null ? "-1" : info.getSellerId());
        builder.append(" inviteCode/").append(info == null ? "-1" : info.getInviteCode());
        builder.append(" isColonel/").append(info == null ? "-1" : info.getIsColonel());
        builder.append(" needAuth/").append(info == null ? "-1" : info.getNeedAuth());
        return builder.toString();
    }

    private void initNormal(GoodsItem prod) {
        mTvPrice.setText(prod.getItemEndPrice());
        mTvPriceOld.setText("原价" + "¥" + prod.getItemPrice());
        //添加删除线
        mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvCount.setText("销量" + prod.getItemSale());
        mTvDesc.setText(prod.getSubTitle());
        // Prefers the short title and falls back to the full title when the short one is null or
        // empty.
        mTvTitle.setText(TextUtils.isEmpty(
                prod.getItemShortTitle()) ? prod.getItemTitle() : prod.getItemShortTitle());
        mTvTitle.setOnCreateContextMenuListener((contextMenu, view, contextMenuInfo) -> {
            // Item id 1 is the value onContextItemSelected checks to copy the title; id 2 below
            // does the same for the recommendation text.
            contextMenu.add(0,1,0,"复制标题");
        });
        // Only the exact string "0" means no coupon; any other value is shown as an amount, for
        // example "5" gives "¥5元优惠券".
        if ("0".equals(prod.getCouponMoney())) {
            mTvVoucher.setText("暂无优惠券");
        } else {
            mTvVoucher.setText("¥" + prod.getCouponMoney() + "元优惠券");
        }
        if (TextUtils.isEmpty(prod.getCouponLife())) {
            ViewUtils.hideView(mTvTime);
        } else {
            mTvTime.setText(prod.getCouponLife());
        }
        mTvRecommend.setText(prod.getItemDesc());
        mTvRecommend.setOnCreateContextMenuListener((contextMenu, view, contextMenuInfo) -> {
            contextMenu.add(0,2,0,"复制文案");
        });
        // Tapping the coupon image takes the same path as the buy button.
        mImageQuan.setOnClickListener(v -> buyClick());
    }

    public void buyClick() {
        if (mClipboardManager != null) {
            // Copies a fixed customer-service id, and the toast is shown only when the clipboard
            // service was available. The popup below is shown either way.
            ClipData clipData = ClipData.newPlainText("text", "sample_service");
            mClipboardManager.setPrimaryClip(clipData);
            FToast.success("已经复制微信客服号到粘贴板，请到微信上添加");
        }
        // The popup cannot be closed by the back key or by an outside tap, so it closes only
        // through its own controls.
        new XPopup.Builder(ProdActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new TipsPopup(ProdActivity.this,
                        "请到微信上联系客服领券购买，客服微信号：sample_service",
                        () -> {

                        })
                ).show();
    }

    /**
     * Uses a status value of 0 with a code of 200 and non-null data to build the gallery. Status 1
     * and any other failure path use the single item picture instead, and other status values are
     * ignored.
     */
    private Observer<Status<BaseList<String>>> mImageObserver = status -> {
        if (status.status == 0) {
            BaseList<String> list = status.content;
            if (list != null && list.code == 200) {
                if (list.data != null) {
                    List<String> beans = list.data;
                    // Puts the main item picture in front of the fetched gallery, with its
                    // thumbnail suffix removed. For example, "a.jpg_310x310.jpg" becomes "a.jpg".
                    // This changes the received list in place.
                    beans.add(0, mData.getItemPic().replace("_310x310.jpg", ""));
                    mBannerSize = beans.size();
                    ViewUtils.showView(mTvIndicator);
                    mBanner.setImages(beans);
                    mBanner.start();
                } else {
                    defaultBanner();
                }
            } else {
                defaultBanner();
            }
        } else if (status.status == 1) {
            defaultBanner();
        }
    };

    /**
     * Fallback gallery holding only the item picture as given, so the indicator reads "1/1".
     */
    private void defaultBanner() {
        List<String> beans = new ArrayList<>();
        beans.add(mData.getItemPic());
        mBannerSize = beans.size();
        ViewUtils.showView(mTvIndicator);
        mBanner.setImages(beans);
        mBanner.start();
    }

    private void getShopInfo() {
        // Secondary shop source used when mShopObserver fails. Each call attaches a new observer
        // to the LiveData the view model returns for this item.
        mViewModel.getShopInfo(mData.getItemId()).observe(this, status -> {
            if (status.status == 0) {
                try {
                    Base<ShopInfo> tBase = status.content;
                    if (tBase.code == 200) {
                        ShopInfo data = tBase.data;
                        ImageLoader.loadPlaceholderRound(data.getShopIcon(), mIvShop, 6);
                        ImageLoader.loadNoPlaceholder(data.getShoptypeImage(), mIvShopType);
                        mTvShopTitle.setText(data.getShopName());
                        // Reads rating entries 0, 1 and 2 as description, service and shipping. A
                        // shorter list or an unparseable colour throws, and the catch below only
                        // logs it, so the rows set before the failure keep their new text.
                        mLt1.setText(String.format(Locale.getDefault(), "宝贝描述 %s ", data.getShopScore().get(0).getDesc_score()));
                        mLt2.setText(data.getShopScore().get(0).getDesc_word());
                        mLt2.setBackgroundColor(Color.parseColor(data.getShopScore().get(0).getDesc_color()));
                        mLt3.setText(String.format(Locale.getDefault(), "卖家服务 %s ", data.getShopScore().get(1).getServ_score()));
                        mLt4.setText(data.getShopScore().get(1).getServ_word());
                        mLt4.setBackgroundColor(Color.parseColor(data.getShopScore().get(1).getServ_color()));
                        mLt5.setText(String.format(Locale.getDefault(), "物流服务 %s ", data.getShopScore().get(2).getPost_score()));
                        mLt6.setText(data.getShopScore().get(2).getPost_word());
                        mLt6.setBackgroundColor(Color.parseColor(data.getShopScore().get(2).getPost_color()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Primary shop source. Status 1, or any exception while reading the response (null data, a bad
     * colour), switches to getShopInfo.
     */
    private Observer<Status<ProdShop>> mShopObserver = status -> {
        if (status.status == 0) {
            try {
                ProdShop prodShop = status.content;
                ProdShop.DataBean.SellerBean seller = prodShop.getData().getSeller();
                String shopIcon = seller.getShopIcon();
                if (!shopIcon.startsWith("http"))
                    shopIcon = "http:" + shopIcon;
                ImageLoader.loadPlaceholderRound(shopIcon, mIvShop, 6);
                ImageLoader.loadNoPlaceholder("http:" + seller.getCreditLevelIcon(), mIvShopType);
                mTvShopTitle.setText(seller.getShopName());
                List<ProdShop.DataBean.SellerBean.EvaluatesBean> evaluates = seller.getEvaluates();
                // With fewer than three evaluations the rating rows are left unchanged and no
                // fallback is triggered, since no exception occurs.
                if (evaluates.size() >= 3) {
                    mLt1.setText(String.format(Locale.getDefault(), "%s %s", evaluates.get(0).getTitle(), evaluates.get(0).getScore()));
                    mLt2.setText(evaluates.get(0).getLevelText());
                    mLt2.setBackgroundColor(Color.parseColor(evaluates.get(0).getLevelTextColor()));
                    mLt3.setText(String.format(Locale.getDefault(), "%s %s", evaluates.get(1).getTitle(), evaluates.get(1).getScore()));
                    mLt4.setText(evaluates.get(1).getLevelText());
                    mLt4.setBackgroundColor(Color.parseColor(evaluates.get(1).getLevelTextColor()));
                    mLt5.setText(String.format(Locale.getDefault(), "%s %s", evaluates.get(2).getTitle(), evaluates.get(2).getScore()));
                    mLt6.setText(evaluates.get(2).getLevelText());
                    mLt6.setBackgroundColor(Color.parseColor(evaluates.get(2).getLevelTextColor()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                getShopInfo();
            }
        } else if (status.status == 1) {
            getShopInfo();
        }
    };

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 1 || item.getItemId() == 2) {
            // Ids 1 and 2 come from the context menus registered in initNormal. Any other id goes
            // to the default handling.
            CharSequence text = item.getItemId() == 1 ? mTvTitle.getText() : mTvRecommend.getText();
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
            FToast.success(item.getItemId() == 1 ? "标题已复制" : "文案已复制");
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_product, R.id.tv_title_detail, R.id.c_buy})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_product:
                // Jumps straight to the top of the scroll view. The detail tab instead scrolls
                // smoothly to the WebView's top, where the scroll listener then highlights the
                // detail tab.
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.tv_title_detail:
                int top = mWebView.getTop();
                mScrollView.smoothScrollTo(0, top);
                break;
            case R.id.iv_back:
                // Finishes with the reverse shared-element transition on the banner rather than a
                // plain finish.
                finishAfterTransition();
                break;
            case R.id.c_buy:
                buyClick();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web engine along with the activity. onResume restores it.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        // JavaScript is switched back on before resuming, because onStop turns it off while the
        // screen is not visible.
        mWebView.getSettings().setJavaScriptEnabled(true);
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onStop() {
        // Disables scripts while the activity is stopped, so the page's JavaScript does not run in
        // the background.
        mWebView.getSettings().setJavaScriptEnabled(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The view is hidden and its children removed before destroy, so the engine is not
            // drawn or laid out while it is being torn down.
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_prod;
    }
}
