/*
 * Fills six AlertPopup view fields from a source view and routes taps on cancel and submit to
 * onViewClick, then reverses all of it on unbind. Each required lookup throws with the quoted
 * description if its id is missing or of the wrong type, so the layout must contain every id. The
 * one-argument constructor uses the popup itself as the source.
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

public class AlertPopup_ViewBinding implements Unbinder {
    private AlertPopup target;

    private View tvCancelView;
    private View tvSubmitView;

    @UiThread
    public AlertPopup_ViewBinding(AlertPopup target) {
        this(target, target);
    }

    @UiThread
    public AlertPopup_ViewBinding(final AlertPopup target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.alert_popup_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.alert_popup_tv_desc, "field 'tvDesc'", TextView.class);
        // Cancel is both a field and a click target. The view is found once, then cast, and kept
        // in tvCancelView for unbind.
        view = Utils.findRequiredView(source, R.id.alert_popup_tv_cancel, "field 'tvCancel' and method 'onViewClick'");
        target.tvCancel = Utils.castView(view, R.id.alert_popup_tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onViewClick can switch on its id.
                target.onViewClick(p0);
            }
        });
        // Same pattern as cancel. The submit view is kept in tvSubmitView so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.alert_popup_tv_submit, "field 'tvSubmit' and method 'onViewClick'");
        target.tvSubmit = Utils.castView(view, R.id.alert_popup_tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The divider lines are plain View fields, so no cast is needed.
        target.lineHorizontal = Utils.findRequiredView(source, R.id.alert_popup_line_horizontal, "field 'lineHorizontal'");
        target.lineVertical = Utils.findRequiredView(source, R.id.alert_popup_line_vertical, "field 'lineVertical'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertPopup target = this.target;
        // Clearing target first means a repeated unbind fails here, before it touches the
        // already-nulled stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.tvCancel = null;
        target.tvSubmit = null;
        target.lineHorizontal = null;
        target.lineVertical = null;

        // Removing both listeners drops the references to the popup that the anonymous listeners
        // captured.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
