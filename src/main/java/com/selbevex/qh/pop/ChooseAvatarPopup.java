/*
 * Bottom popup offering a local choice and cancel. Each tap tells the optional listener given at
 * construction, then dismisses. Click handlers are attached in onCreate, after the base class
 * inflates popup_choose_avatar.
 */
package com.selbevex.qh.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selbevex.qh.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ChooseAvatarPopup extends BottomPopupView {

    private OnItemClickListener mOnItemClickListener;

    public ChooseAvatarPopup(@NonNull Context context, OnItemClickListener listener) {
        super(context);
        mOnItemClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_avatar;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A null listener is allowed: the tap then only dismisses.
        findViewById(R.id.tv_local).setOnClickListener(view -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onLocalClick();
            dismiss();
        });
        // Cancel also reports to the listener before dismissing, so callers can tell an explicit
        // cancel from other dismissals.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onCancelClick();
            dismiss();
        });
    }

    public interface OnItemClickListener {

        void onLocalClick();

        void onCancelClick();

    }
}
