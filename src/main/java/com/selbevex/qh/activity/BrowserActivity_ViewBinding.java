/*
 * Binds BrowserActivity's title, web view, top container and progress bar fields, and its back
 * image click, to views found under a source view. Every lookup is required, so a layout that
 * lacks one of these ids, or gives one the wrong type, fails during binding. unbind nulls the four
 * fields and detaches the back listener, and it can run only once.
 */
package com.selbevex.qh.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.FixWebView;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  private View imageBackView;

  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FixWebView.class);
    target.mContainerTop = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mContainerTop'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The back image has no field in the activity; only its listener is bound, and the view is
    // stored for unbind.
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
    BrowserActivity target = this.target;
    // A null target marks a binder that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null checks on mTvTitle, mProgressBar and mWebView take
    // their fallback paths.
    target.mTvTitle = null;
    target.mWebView = null;
    target.mContainerTop = null;
    target.mProgressBar = null;

    imageBackView.setOnClickListener(null);
    // Clearing the listener leaves the back image with no reference to the activity's handler.
    imageBackView = null;
  }
}
