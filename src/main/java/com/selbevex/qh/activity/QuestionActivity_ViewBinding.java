/*
 * Binds QuestionActivity's top bar, index label, question list and navigation views from the
 * layout. Taps on previous, next, submit, back and menu are routed to onViewClick through
 * ButterKnife's debouncing listener. unbind clears those fields and listeners and may be called
 * only once.
 */
package com.selbevex.qh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class QuestionActivity_ViewBinding implements Unbinder {

  /**
   * Bound activity; null after unbind, which makes a second unbind throw.
   */
  private QuestionActivity target;

  /**
   * Views kept only so unbind can detach their listeners; back and menu have no field on the
   * activity.
   */
  private View preView;

  private View nextView;

  private View submitView;

  private View backView;

  private View menuView;

  /**
   * Searches IDs from the window's decor view, so the activity's layout must already be in place
   * when this runs.
   */
  public QuestionActivity_ViewBinding(QuestionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'topBar'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_question_index, "field 'tvIndex'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View and then cast, so the field and the click target are the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onViewClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    preView = view;
    // The debouncing listener drops a tap that comes right after another, so a double tap moves
    // only one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back and menu are only click targets, so they are not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity.
    this.target = null;

    target.topBar = null;
    target.tvIndex = null;
    target.mRecyclerView = null;
    target.tvPre = null;
    target.tvNext = null;
    target.tvSubmit = null;

    // Removing the listeners keeps the anonymous listeners, which hold target, from forwarding
    // clicks after unbind.
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
