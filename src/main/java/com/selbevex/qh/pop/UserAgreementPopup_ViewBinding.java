/*
 * Wires the popup's agreement text field and its OK and exit buttons to the popup, as
 * ButterKnife.bind does in onCreate, and undoes this in unbind. Both buttons go through one
 * handler, onViewClick, which tells them apart by view id.
 */
package com.selbevex.qh.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class UserAgreementPopup_ViewBinding implements Unbinder {
  private UserAgreementPopup target;

  private View tvOkView;

  private View tvExitView;

  /**
   * The popup is itself the root view, so its own children are searched.
   */
  public UserAgreementPopup_ViewBinding(UserAgreementPopup target) {
    this(target, target);
  }

  public UserAgreementPopup_ViewBinding(final UserAgreementPopup target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView, naming the quoted field in
    // the message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClick'");
    tvOkView = view;
    // Debouncing drops clicks that arrive before a pending click has been handled, so a fast
    // double tap does not notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementPopup target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    // Listeners are removed as well, so the buttons no longer hold a reference to the popup.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
