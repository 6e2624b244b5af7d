// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup shown in the
// middle of the screen, its width capped by getMaxWidth() when that is above 0.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }
}
