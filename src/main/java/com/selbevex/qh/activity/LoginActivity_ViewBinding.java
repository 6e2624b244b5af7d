/*
 * Connects LoginActivity to its layout. It finds the logo, both edit fields and the agreement
 * text, then sends debounced clicks on register and login to the one onClick handler, which tells
 * them apart by view id. Both clickable views are kept so unbind can remove their listeners.
 * unbind also nulls the four fields and rejects a second call.
 */
package com.selbevex.qh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View registerTvView;
    private View loginBtnView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this constructor runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or its view has another type, naming
        // the field in the message, so layout mismatches surface at bind time.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", ClearEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'passwordEt'", ClearEditText.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
        registerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of touching released views.
        this.target = null;

        target.logoIv = null;
        target.phoneEt = null;
        target.passwordEt = null;
        target.tvAgreement = null;

        registerTvView.setOnClickListener(null);
        registerTvView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
