/*
 * Wires the product screen's layout into a ProdActivity. The constructor looks up each view by ID,
 * stores it in the activity's fields, and attaches click listeners that forward taps on the
 * product tab, the detail tab, back and buy to the activity's onViewClick. Lookups use
 * ButterKnife's required-view helpers, so a missing or mistyped view fails while the binding is
 * built, not later. unbind undoes both steps and may run only once; after it, the activity's bound
 * fields are null.
 */
package com.selbevex.qh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.FixWebView;
import com.selbevex.qh.widget.ProSmoothScrollview;
import com.youth.banner.Banner;

// ViewBinding 类
public class ProdActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProdActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners; back and buy have no activity field at all.
   */
  private View titleProdView;

  private View titleDetailView;

  private View backView;

  private View buyView;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * activity window.
   */
  public ProdActivity_ViewBinding(ProdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProdActivity_ViewBinding(final ProdActivity target, View source) {
    this.target = target;

    /** 这里是把ID的控件，用Banner banner来接收，将这些控件的值与参数绑定。 */
    View view;
    // Each description string only names the field in the error thrown when the ID is absent or
    // the view is not of the requested class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FixWebView.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ProSmoothScrollview.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'mTvVoucher'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImageQuan = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mImageQuan'", ImageView.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'mIvShop'", ImageView.class);
    target.mIvShopType = Utils.findRequiredViewAsType(source, R.id.image_shop_type, "field 'mIvShopType'", ImageView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mLt1 = Utils.findRequiredViewAsType(source, R.id.lt1, "field 'mLt1'", TextView.class);
    target.mLt2 = Utils.findRequiredViewAsType(source, R.id.lt2, "field 'mLt2'", TextView.class);
    target.mLt3 = Utils.findRequiredViewAsType(source, R.id.lt3, "field 'mLt3'", TextView.class);
    target.mLt4 = Utils.findRequiredViewAsType(source, R.id.lt4, "field 'mLt4'", TextView.class);
    target.mLt5 = Utils.findRequiredViewAsType(source, R.id.lt5, "field 'mLt5'", TextView.class);
    target.mLt6 = Utils.findRequiredViewAsType(source, R.id.lt6, "field 'mLt6'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mContainerTitle = Utils.findRequiredViewAsType(source, R.id.container_title, "field 'mContainerTitle'", ConstraintLayout.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_product, "field 'mTvTitleProd' and method 'onViewClick'");
    target.mTvTitleProd = Utils.castView(view, R.id.tv_title_product, "field 'mTvTitleProd'", TextView.class);
    titleProdView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, before the
    // main thread has run its reset, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_detail, "field 'mTvTitleDetail' and method 'onViewClick'");
    target.mTvTitleDetail = Utils.castView(view, R.id.tv_title_detail, "field 'mTvTitleDetail'", TextView.class);
    titleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewT1 = Utils.findRequiredView(source, R.id.view_title1, "field 'mViewT1'");
    target.mViewT2 = Utils.findRequiredView(source, R.id.view_title2, "field 'mViewT2'");
    // Back and buy only need a listener, so they are never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_buy, "method 'onViewClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProdActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer reaches the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout; code that
    // touches them after unbind will hit a NullPointerException.
    target.mBanner = null;
    target.mWebView = null;
    target.mTvIndicator = null;
    target.mScrollView = null;
    target.mTvPrice = null;
    target.mTvPriceOld = null;
    target.mTvCount = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvVoucher = null;
    target.mTvTime = null;
    target.mImageQuan = null;
    target.mIvShop = null;
    target.mIvShopType = null;
    target.mTvShopTitle = null;
    target.mLt1 = null;
    target.mLt2 = null;
    target.mLt3 = null;
    target.mLt4 = null;
    target.mLt5 = null;
    target.mLt6 = null;
    target.mTvRecommend = null;
    target.mContainerTitle = null;
    target.mTvTitleProd = null;
    target.mTvTitleDetail = null;
    target.mViewT1 = null;
    target.mViewT2 = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from calling
    // onViewClick on an unbound activity.
    titleProdView.setOnClickListener(null);
    titleProdView = null;
    titleDetailView.setOnClickListener(null);
    titleDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
