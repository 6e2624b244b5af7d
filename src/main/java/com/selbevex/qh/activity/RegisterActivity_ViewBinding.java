/*
 * Binds RegisterActivity's phone and password fields and sends taps on the login and back views to
 * onClick through ButterKnife's debouncing listener; unbind clears them and may be called only
 * once.
 */
package com.selbevex.qh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {

  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View loginView;

  private View backView;

  public RegisterActivity_ViewBinding(RegisterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Required lookups fail during construction if an ID is missing or the view is not a
   * ClearEditText.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'passwordEt'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
