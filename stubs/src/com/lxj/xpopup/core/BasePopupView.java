// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a FrameLayout that
// inflates its layout into itself on first show(), calls onCreate() once, and is shown as the
// content of an android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this view; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout has been inflated into this view. */
    protected void onCreate() {
    }

    /** Maximum width in px; 0 or less means no cap. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Gravity of the popup's window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Whether the popup spans the whole window width. */
    protected boolean isFullWidth() {
        return false;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }

        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = isFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT
                : getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        d.setContentView(this, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getPopupGravity());
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setOnDismissListener(di -> {
            if (dialog == di) {
                dialog = null;
            }
        });
        dialog = d;
        d.show();
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
