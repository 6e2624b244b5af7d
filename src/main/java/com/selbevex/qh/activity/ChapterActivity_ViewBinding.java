/*
 * Binds ChapterActivity's recycler view field and its back image click under a source view, and
 * undoes both in unbind, which throws if called twice. Only this binder holds the back image, so
 * that unbind can remove its listener.
 */
package com.selbevex.qh.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  private View imageBackView;

  public ChapterActivity_ViewBinding(ChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    // A missing recycler_view, or a view of another type, fails here at bind time rather than on
    // first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    ChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the view's reference to the activity's handler.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
