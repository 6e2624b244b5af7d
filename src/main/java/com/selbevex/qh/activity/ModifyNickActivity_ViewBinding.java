/*
 * Binds the nickname edit field and passes debounced clicks on the OK text and the back image to
 * onViewClick. unbind clears the field, removes both listeners and may run only once.
 */
package com.selbevex.qh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.ClearEditText;

public class ModifyNickActivity_ViewBinding implements Unbinder {
    private ModifyNickActivity target;

    private View tvOkView;
    private View imageBackView;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view is not a ClearEditText, so a layout
        // mismatch fails at bind time.
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClick'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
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
        ModifyNickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEdit = null;

        // Detaching each listener drops its anonymous class's hold on the activity before the view
        // reference is cleared.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
