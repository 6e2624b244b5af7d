package com.selbevex.qh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

/**
 * Binds the text views and back button of ZiXunDetailActivity.
 */
public class ZiXunDetailActivity_ViewBinding implements Unbinder {
  private ZiXunDetailActivity target;

  private View imageBackView;

  public ZiXunDetailActivity_ViewBinding(ZiXunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZiXunDetailActivity_ViewBinding(final ZiXunDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiXunDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTimeTv = null;
    target.mContentTv = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
