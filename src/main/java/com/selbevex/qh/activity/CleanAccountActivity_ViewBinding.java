/*
 * Wires CleanAccountActivity to its layout. The constructor looks up both edit fields and attaches
 * debounced click listeners that pass the login and back buttons to onClick. It keeps those button
 * views so unbind can detach the listeners and null every reference.
 */
package com.selbevex.qh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.ClearEditText;

public class CleanAccountActivity_ViewBinding implements Unbinder {
    private CleanAccountActivity target;

    private View loginBtnView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public CleanAccountActivity_ViewBinding(CleanAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CleanAccountActivity_ViewBinding(final CleanAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here at bind time rather than later as a null field.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", ClearEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'passwordEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CleanAccountActivity target = this.target;
        // A second unbind is rejected with an exception, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.passwordEt = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
