/*
 * Finds the title, description, number and round image views of a PK row and assigns them to the
 * holder. Unbind drops those references and clears the target.
 */
package com.selbevex.qh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PKViewBinder.ViewHolder target;

  public PKViewBinder$ViewHolder_ViewBinding(PKViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    // This view must be a CircleImageView, not just any ImageView, or the typed lookup fails.
    target.img_tuxiang = Utils.findRequiredViewAsType(source, R.id.img_tuxiang, "field 'img_tuxiang'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    PKViewBinder.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.desc = null;
    target.text_num = null;
    target.img_tuxiang = null;
  }
}
