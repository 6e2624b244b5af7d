/*
 * Wires HomeFragment's views after inflation. The constructor looks up the recycler view as a
 * required view of the right type. It also gives each of the three entries a debouncing click
 * listener that passes the tapped view to onViewClicked. Each entry view is kept so that unbind
 * can detach its listener and clear every reference, including the fragment. unbind may run only
 * once.
 */
package com.selbevex.qh.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

/**
 * Butter Knife binder for HomeFragment. The three entries all route to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvChapterView;

  private View tvHistoryView;

  private View tvSimulationView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type. The string names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chapter, "method 'onViewClicked'");
    tvChapterView = view;
    // Debouncing drops quick repeated taps, so a double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulation, "method 'onViewClicked'");
    tvSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is set to null just below, so a second unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Each listener is cleared before its view reference is dropped, so the views stop holding the
    // fragment through their anonymous listeners.
    tvChapterView.setOnClickListener(null);
    tvChapterView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvSimulationView.setOnClickListener(null);
    tvSimulationView = null;
  }
}
