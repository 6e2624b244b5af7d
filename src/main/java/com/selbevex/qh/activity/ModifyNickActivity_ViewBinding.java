package com.selbevex.qh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;
import com.selbevex.qh.widget.ClearEditText;

public class ModifyNickActivity_ViewBinding implements Unbinder {
    private ModifyNickActivity target;

    private View view7f080270;
    private View view7f080105;

    public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
        this.target = target;

        View view;
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClick'");
        view7f080270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        view7f080105 = view;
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

        view7f080270.setOnClickListener(null);
        view7f080270 = null;
        view7f080105.setOnClickListener(null);
        view7f080105 = null;
    }
}
