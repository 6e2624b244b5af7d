/*
 * Lets a signed-in user delete a stored account after confirming a dialog. onStart prefills the
 * phone field from preferences. A tap on the button opens a confirmation popup, but only when a
 * UserInfo is cached. The popup's confirm callback runs cleanAccount, which checks the typed phone
 * and password against the stored user list and removes the match. It then clears the session with
 * SharedPrefUtils.exit and restarts at LoginActivity in a fresh task.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.pop.TipsPopup;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.selbevex.qh.widget.ClearEditText;
import com.lxj.xpopup.XPopup;

public class CleanAccountActivity extends BaseActivity {
    private static final String TAG = CleanAccountActivity.class.getSimpleName();

    @BindView(R.id.login_phone_et)
    ClearEditText phoneEt;
    @BindView(R.id.login_password_et)
    ClearEditText passwordEt;

    @Override
    protected void onStart() {
        super.onStart();
        initEt();
    }

    /**
     * Runs on every onStart, so a phone saved while this screen was hidden is picked up on return.
     * Focus moves to the password field only when the prefill left text in the phone field; both
     * clear icons are hidden afterwards.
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

    @Override
    public int getLayoutId() { return R.layout.activity_clean_account; }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back,R.id.login_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.login_btn:
                // Without a cached UserInfo the tap does nothing: no dialog appears and no input
                // is checked.
                if (SharedPrefUtils.get(UserInfo.class) != null) {
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new TipsPopup(this, "确定注销当前账号？", () -> {
                            	cleanAccount();
                            })).show();
                }
                break;
        }
    }

    public void cleanAccount() {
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
        // The list is read as phone_password entries, each ending in ';', and the leading ';' lets
        // the first entry match too. With list "138_a;139_b;", phone 139 and password b form
        // ";139_b;", which is found. Phone 39 with password b forms ";39_b;", which is not found.
        if (!(";" + userList).contains(";" + phone + "_" + pwd + ";")) {
            FToast.error("该账号不存在，无需注销。");
        } else {
            if (SharedPrefUtils.removeUser(phone, pwd)) {
                FToast.success("账号注销成功,您可重新注册。");
                SharedPrefUtils.exit();
                Intent intent = new Intent(this, LoginActivity.class);
                // Clearing the task drops this screen and everything below it, so back from the
                // login screen cannot return into the deleted account.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }
}
