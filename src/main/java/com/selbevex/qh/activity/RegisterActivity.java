/*
 * Registers a new local account from a phone number and password stored through SharedPrefUtils,
 * and refuses a phone already in the stored user list. The phone field is prefilled from the saved
 * phone each time the screen starts.
 */
package com.selbevex.qh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.selbevex.qh.widget.ClearEditText;

public class RegisterActivity extends BaseActivity {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.login_phone_et)
    ClearEditText phoneEt;
    @BindView(R.id.login_password_et)
    ClearEditText passwordEt;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen refills the phone field.
        initEt();
    }


    public void initEt(){
        // An empty saved phone leaves the field untouched.
        if(!SharedPrefUtils.getPhone().equals("")){
            phoneEt.setText(SharedPrefUtils.getPhone());
            if(phoneEt.getText().length() > 0){
                passwordEt.requestFocus(); // 光标自动到只输入密码位置上
            }
        }
        phoneEt.setClearIconVisible(false);
        passwordEt.setClearIconVisible(false);
    }

    @OnClick({R.id.login_btn, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                if (TextUtils.isEmpty(phoneEt.getText())) {
                    FToast.warning("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(passwordEt.getText())) {
                    FToast.warning("请输入密码");
                    return;
                }
                // The check treats the stored list as ';'-separated entries that each start with a
                // phone and '_'. Prefixing ';' lets the first entry match and stops suffix hits,
                // so with the list '111_a;222_b' the phone '22' counts as new but '222' already
                // exists.
                if((";" + SharedPrefUtils.getUserList()).contains(";" + phoneEt.getText().toString().trim() + "_")) {
                    FToast.error("该账号已经存在，无需重新注册。");
                }else{
                    // Both values are trimmed before saving, matching the trimmed phone used in
                    // the check.
                    SharedPrefUtils.addUser(phoneEt.getText().toString().trim(), passwordEt.getText().toString().trim());
                    FToast.success("账号注册成功，请到登录页登录。");
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
