/*
 * Looks up the two TextViews of an exam row holder in its row view and stores them in the holder's
 * fields, then nulls them again on unbind.
 */
package com.selbevex.qh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class ExamCenterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExamCenterViewBinder.ViewHolder target;

  public ExamCenterViewBinder$ViewHolder_ViewBinding(ExamCenterViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a TextView, and the quoted field name goes
    // into that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamCenterViewBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNumTv = null;
  }
}
