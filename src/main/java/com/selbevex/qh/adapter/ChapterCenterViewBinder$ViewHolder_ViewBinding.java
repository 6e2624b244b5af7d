package com.selbevex.qh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class ChapterCenterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChapterCenterViewBinder.ViewHolder target;

  public ChapterCenterViewBinder$ViewHolder_ViewBinding(ChapterCenterViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterCenterViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNumTv = null;
  }
}
