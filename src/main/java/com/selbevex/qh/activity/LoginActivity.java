/*
 * Signs a user in against the account list kept in shared preferences. initViews builds two
 * tappable agreement links and shows a blocking agreement popup until the user accepts once. It
 * skips straight to MainActivity when a UserInfo is already cached. On login, the typed phone and
 * password must match a stored entry; a match caches a UserInfo and the phone before opening the
 * main screen. The register link opens RegisterActivity, and back must be pressed twice within two
 * seconds to leave.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.MainActivity;
import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.pop.UserAgreementPopup;
import com.selbevex.qh.utils.AgreementClickableSpan;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.selbevex.qh.widget.ClearEditText;
import com.lxj.xpopup.XPopup;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    private long mExitTime = 0;

    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.login_phone_et)
    ClearEditText phoneEt;
    @BindView(R.id.login_password_et)
    ClearEditText passwordEt;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public int getLayoutId() { return R.layout.activity_login; }

    @Override
    public void initViews(Bundle savedInstanceState) {

        SpannableString spannableString = new SpannableString("《用户协议》与《隐私政策》");

        // The ranges cover the two bracketed titles. The first runs from index 0 up to 6
        // exclusive, index 6 is the joining character, and the second runs from 7 to 13, the
        // string's full length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")),0,6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each link opens a different bundled asset page; the indices must stay in step with the
        // color spans above.
        spannableString.setSpan(new AgreementClickableSpan("file:///android_asset/agree_rule.html"),0,6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementClickableSpan("file:///android_asset/app_secure_rule.html"),7,13,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the clickable spans would still be drawn, but taps would not
        // reach them.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        tvAgreement.setText(spannableString);

        boolean showAgreement = SharedPrefUtils.getShowAgreement();
        if (!showAgreement) {
            // Back and outside touches are disabled, so the user must choose a button. Exit
            // finishes this screen; OK saves the flag so later launches skip the popup.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new UserAgreementPopup(this, new UserAgreementPopup.OnAgreementClickListener() {
                        @Override
                        public void onExitClick() {
                            finish();
                        }

                        @Override
                        public void onOkClick() {
                            SharedPrefUtils.saveShowAgreement(true);
                        }
                    })).show();
        }

        // 从缓存读取用户信息
        UserInfo userInfo = SharedPrefUtils.get(UserInfo.class);
        // A cached user means a session already exists, so login is skipped and this screen is
        // finished.
        if (userInfo != null) {
            // 跳转主页
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initEt();
    }

    /**
     * Runs on every onStart. It fills the phone saved by a past login and moves focus to the
     * password field only when that left text in the phone field.
     */
    public void initEt() {
        if (!SharedPrefUtils.getPhone().equals("")) {
            phoneEt.setText(SharedPrefUtils.getPhone());
            if (phoneEt.getText().length() > 0) {
                passwordEt.requestFocus();
            }
        }
        phoneEt.setClearIconVisible(false);
        passwordEt.setClearIconVisible(false);
    }

    @OnClick({R.id.login_btn, R.id.register_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                if (TextUtils.isEmpty(phoneEt.getText())) {
                    FToast.warning("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(passwordEt.getText())) {
                    FToast.warning("请输入密码");
                    return;
                }
                String userList = SharedPrefUtils.getUserList();
                String phone = phoneEt.getText().toString().trim();
                String pwd = passwordEt.getText().toString().trim();

                // 判断账号和密码是否正确
                if ((";" + userList).contains(";" + phone + "_" + pwd + ";")) {
                    // 缓存用户信息
                    UserInfo userInfo = new UserInfo();
                    userInfo.phone = phone;
                    userInfo.password = pwd;
                    // The cached UserInfo is what the session check above reads on later launches;
                    // the phone is stored separately so the field can be prefilled after logout.
                    SharedPrefUtils.save(userInfo, UserInfo.class);
                    // 缓存手机号
                    SharedPrefUtils.savePhone(phone);

                    phoneEt.setText("");
                    passwordEt.setText("");
                    // 跳转主页
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    FToast.success("登录成功");
                } else {
                    FToast.error("账号或密码错误，请重新输入。");
                    // Both fields are cleared on failure, so the user retypes the phone as well.
                    phoneEt.setText("");
                    passwordEt.setText("");
                }
                break;

            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Presses at 10,000 and 11,500 ms: the first differs from 0 by more than 2000, so it shows
        // the hint and records 10,000. The second differs by 1,500, so the activity closes.
        if ((currentTime - mExitTime) > 2000) {
            FToast.warning("再按一次退出");
            mExitTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }
}
