/*
 * Centered popup showing one message with OK and cancel buttons. Either tap calls the matching
 * listener if set, then dismisses. The message and optional OK listener come from the
 * constructors, and the cancel listener only from its setter. The text is applied in onCreate
 * after binding.
 */
package com.selbevex.qh.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TipsPopup extends CenterPopupView {

    @BindView(R.id.desc)
    TextView desc;

    private String mDesc;
    private OnOkListener mOnOkListener;
    private OnCancelListener mOnCancelListener;

    public TipsPopup(@NonNull Context context, String desc) {
        super(context);

        mDesc = desc;
    }

    public TipsPopup(@NonNull Context context, String desc, OnOkListener onOkListener) {
        super(context);

        mOnOkListener = onOkListener;
        mDesc = desc;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tips_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // A null message shows as empty text, since TextView treats null as "".
        desc.setText(mDesc);
    }

    /**
     * Both buttons are always visible here; unlike AlertPopup, nothing hides them when a listener
     * is absent.
     */
    @OnClick({R.id.ok, R.id.cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The listener runs before dismiss, so it sees the popup still showing.
                if (mOnOkListener != null) {
                    mOnOkListener.onPositive();
                }
                dismiss();
                break;
            case R.id.cancel:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * Listeners are read at tap time, so the setters work before or after creation.
     */
    public void setOnOkListener(OnOkListener onOkListener) {
        mOnOkListener = onOkListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    public interface OnOkListener {

        void onPositive();
    }

    public interface OnCancelListener {

        void onCancel();

    }
}
