/*
 * Shows a centered popup with one sentence in which both bracketed document titles are colored and
 * clickable, and a close button that dismisses it. The popup base inflates the layout from
 * getImplLayoutId, and onCreate then binds views and builds the styled text.
 */
package com.selbevex.qh.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.utils.AgreementClickableSpan;
import com.lxj.xpopup.core.CenterPopupView;

public class AboutUsAgreementPopup extends CenterPopupView {

    @BindView(R.id.tv_agreement)
    TextView mTextView;

    public AboutUsAgreementPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_about_us_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because mTextView is null until ButterKnife fills it.
        ButterKnife.bind(this);

        String str = "请您充分阅读并理解《用户协议》及《隐私政策》。";
        SpannableString spannableString = new SpannableString(str);
        // The offsets are character indices with an exclusive end. 9 to 15 covers 《用户协议》 (indices
        // 9 to 14), and 16 to 22 covers 《隐私政策》 (16 to 21). These numbers must be updated if the
        // sentence changes.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new AgreementClickableSpan("file:///android_asset/agree_rule.html");
        // Each link span uses the same range as its color span, so the colored text is exactly the
        // tappable text.
        spannableString.setSpan(clickableSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new AgreementClickableSpan("file:///android_asset/app_secure_rule.html");
        spannableString.setSpan(clickableSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Without LinkMovementMethod the TextView does not route taps to ClickableSpans, and the
        // links do nothing.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(spannableString);
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
