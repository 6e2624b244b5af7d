/*
 * Wires AdviceActivity's annotated fields and its click handler to views found under a source
 * view, and reverses this in unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails during binding with a message naming the field or method. The three clickable
 * views are kept in this binder so that unbind can detach their listeners. After unbind, the
 * activity's view fields are null and a second call throws.
 */
package com.selbevex.qh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View suggestReturnIvView;
  private View commitTvView;
  private View clearTvView;

  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.suggest_return_iv, "field 'suggestReturnIv' and method 'onViewClicked'");
    target.suggestReturnIv = Utils.castView(view, R.id.suggest_return_iv, "field 'suggestReturnIv'", ImageView.class);
    suggestReturnIvView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views get no listener and are not kept in this binder; unbind only nulls them on
    // the target.
    target.adviceContentEt = Utils.findRequiredViewAsType(source, R.id.advice_content_et, "field 'adviceContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // clear_tv has no field in the activity, so only the view is looked up, and it is stored here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestReturnIv = null;
    target.adviceContentEt = null;
    target.commitTv = null;
    target.countTv = null;

    // Removing the listeners drops the views' references to these handlers and, through them, to
    // the activity.
    suggestReturnIvView.setOnClickListener(null);
    suggestReturnIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
  }
}
