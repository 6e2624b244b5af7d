/*
 * Fills AboutUsAgreementPopup's text view field and attaches its close button's click handler from
 * a source view, then reverses both on unbind. The one-argument constructor uses the popup itself
 * as the source, so its content must already be inflated.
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

public class AboutUsAgreementPopup_ViewBinding implements Unbinder {
    private AboutUsAgreementPopup target;

    private View closeView;

    @UiThread
    public AboutUsAgreementPopup_ViewBinding(AboutUsAgreementPopup target) {
        this(target, target);
    }

    @UiThread
    public AboutUsAgreementPopup_ViewBinding(final AboutUsAgreementPopup target, View source) {
        this.target = target;

        View view;
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTextView'", TextView.class);
        // The close view is needed only as a click target, so it is looked up but not cast. It is
        // kept in closeView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked, which
        // dismisses the popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsAgreementPopup target = this.target;
        // target is nulled first, so a second unbind throws instead of reaching closeView again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;

        // Removing the listener drops the anonymous class's reference to the popup.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
