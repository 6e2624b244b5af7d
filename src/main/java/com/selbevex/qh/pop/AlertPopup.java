/*
 * Shows a centered confirm dialog whose title, message, buttons and divider appear according to
 * which strings and listeners were supplied. The constructors store the title, message and an
 * optional OK listener. The cancel listener comes only from its setter. onCreate reads all four
 * fields once to decide visibility, so setters have no visual effect after creation. A tap on
 * either button calls the matching listener if one is set, then dismisses.
 */
package com.selbevex.qh.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 弹窗
 */
public class AlertPopup extends CenterPopupView {

    @BindView(R.id.alert_popup_tv_title)
    TextView tvTitle;
    @BindView(R.id.alert_popup_tv_desc)
    TextView tvDesc;
    @BindView(R.id.alert_popup_tv_cancel)
    TextView tvCancel;
    @BindView(R.id.alert_popup_tv_submit)
    TextView tvSubmit;

    @BindView(R.id.alert_popup_line_horizontal)
    View lineHorizontal;
    @BindView(R.id.alert_popup_line_vertical)
    View lineVertical;

    private String mTitle;
    private String mDesc;
    private OnOkListener mOnOkListener;
    private OnCancelListener mOnCancelListener;

    public AlertPopup(@NonNull Context context, String desc) {
        this(context, null, desc, null);
    }

    public AlertPopup(@NonNull Context context, String title, String desc) {
        this(context, title, desc, null);
    }

    public AlertPopup(@NonNull Context context, String desc, OnOkListener onOkListener) {
        this(context, null, desc, onOkListener);
    }

    /**
     * The shorter constructors delegate here, passing null for a missing title or listener.
     */
    public AlertPopup(@NonNull Context context, String title, String desc, OnOkListener onOkListener) {
        super(context);
        mTitle = title;
        mDesc = desc;
        mOnOkListener = onOkListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alert_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats null and "" alike, so either hides the title, and the message
        // is then drawn in black.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            // The title ends up #333333, because the next call replaces this color.
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTextColor(Color.parseColor("#333333"));
        } else {
            tvTitle.setVisibility(View.GONE);
            tvDesc.setTextColor(Color.BLACK);
        }

        if (!TextUtils.isEmpty(mDesc)) {
            tvDesc.setText(mDesc);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        if (mOnOkListener != null) {
            tvSubmit.setVisibility(View.VISIBLE);
            lineVertical.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
            lineVertical.setVisibility(View.GONE);
        }

        // A cancel button appears only if setOnCancelListener was called before creation.
        if (mOnCancelListener != null) {
            tvCancel.setVisibility(View.VISIBLE);
            lineVertical.setVisibility(mOnOkListener != null ? View.VISIBLE : View.GONE);
        } else {
            tvCancel.setVisibility(View.GONE);
            lineVertical.setVisibility(View.GONE);
        }

        // With no listeners at all, the submit button still shows by itself, so the user can close
        // the dialog; tapping it only dismisses.
        if (mOnCancelListener == null && mOnOkListener == null) {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means unset, and the dialog then takes 75 percent of the window width.
        // For example, a 1080 px window gives (int) 810.0 = 810.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * .75f) : popupInfo.maxWidth;
    }

    @OnClick({R.id.alert_popup_tv_cancel, R.id.alert_popup_tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The listener runs before dismiss, so it sees the popup still showing.
            case R.id.alert_popup_tv_cancel:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.alert_popup_tv_submit:
                if (mOnOkListener != null) {
                    mOnOkListener.onPositive();
                }
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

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
