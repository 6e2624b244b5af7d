/*
 * Shows a centred consent popup whose text has two coloured, tappable agreement titles and two
 * buttons that report the user's choice. The popup framework inflates the layout named by
 * getImplLayoutId and then calls onCreate. onCreate binds views first, so mTextView exists before
 * the spans are set on it. Tapping a title opens a page through AgreementClickableSpan. The OK and
 * exit buttons call the listener given to the constructor and then close the popup.
 */
package com.selbevex.qh.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.utils.AgreementClickableSpan;
import com.lxj.xpopup.core.CenterPopupView;

public class UserAgreementPopup extends CenterPopupView {

    @BindView(R.id.tv_agreement)
    TextView mTextView;

    /**
     * May be null; either button still dismisses the popup in that case.
     */
    private OnAgreementClickListener mOnClickListener;

    public UserAgreementPopup(Context context, OnAgreementClickListener listener) {
        super(context);
        this.mOnClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);


        String data = "请您充分阅读并理解《用户协议》及《隐私政策》。";
        SpannableString spanString =
                new SpannableString(data);

        // The end index is exclusive, so 9..15 stops just after the closing bracket. Text typed at
        // either edge is not coloured.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")),9,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same colour over 16..22, which covers the second bracketed title from its
        // opening bracket through its closing one.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")),16,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable spans reuse the colour ranges, so the coloured text is exactly what
        // responds to taps; each span points at a bundled HTML asset.
        spanString.setSpan(new AgreementClickableSpan("file:///android_asset/agree_rule.html"),9,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AgreementClickableSpan("file:///android_asset/app_secure_rule.html"),16,22,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the titles could not be tapped.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(spanString);
    }

    @OnClick({R.id.tv_ok, R.id.tv_exit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The listener runs before dismiss, so it is called while the popup is still showing.
            case R.id.tv_ok:
                if(mOnClickListener != null)
                    mOnClickListener.onOkClick();
                dismiss();
                break;
            case R.id.tv_exit:
                if(mOnClickListener != null)
                    mOnClickListener.onExitClick();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement_view;
    }

    public interface OnAgreementClickListener {
        void onOkClick();

        void onExitClick();
    }
}
