/*
 * Fills TipsPopup's message field and routes taps on OK and cancel to onViewClick from a source
 * view, then reverses this on unbind. The one-argument constructor uses the popup itself as the
 * source. Each required lookup throws with the quoted description if its id is missing.
 */
package com.selbevex.qh.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.qh.R;

public class TipsPopup_ViewBinding implements Unbinder {
    private TipsPopup target;

    private View okView;
    private View cancelView;

    @UiThread
    public TipsPopup_ViewBinding(TipsPopup target) {
        this(target, target);
    }

    @UiThread
    public TipsPopup_ViewBinding(final TipsPopup target, View source) {
        this.target = target;

        View view;
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // OK and cancel are click targets only, not fields, so they are not cast. They are kept so
        // unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onViewClick can switch on its id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TipsPopup target = this.target;
        // A repeated unbind throws here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.desc = null;

        // Removing the listeners drops the anonymous listeners' references to the popup.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
