/*
 * Binds PkFragment's recycler view and two tab labels by id, and routes clicks on either tab
 * through a debouncing listener to onViewClicked with the tapped view, which the fragment switches
 * on by id. unbind clears those fields, detaches both listeners and throws if called a second
 * time.
 */
package com.selbevex.qh.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class PkFragment_ViewBinding implements Unbinder {
  private PkFragment target;

  private View tabTwoView;

  private View tabTodayView;

  public PkFragment_ViewBinding(final PkFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tab_two_tv, "field 'tabTwo' and method 'onViewClicked'");
    target.tabTwo = Utils.castView(view, R.id.tab_two_tv, "field 'tabTwo'", TextView.class);
    tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_today_tv, "field 'tabToday' and method 'onViewClicked'");
    target.tabToday = Utils.castView(view, R.id.tab_today_tv, "field 'tabToday'", TextView.class);
    tabTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkFragment target = this.target;
    // target is set to null just below, so this null check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tabTwo = null;
    target.tabToday = null;

    // Detaching the listeners keeps the old tab views from calling into the fragment after
    // unbinding.
    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
    tabTodayView.setOnClickListener(null);
    tabTodayView = null;
  }
}
