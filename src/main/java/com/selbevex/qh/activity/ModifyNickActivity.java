/*
 * Edits the nickname of the cached user. initViews reads the current nickname from the cached
 * UserInfo and shows at most its first 10 characters, with the cursor at the end. Confirming
 * writes the field's text back into the cached UserInfo; back just closes the screen.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.selbevex.qh.widget.ClearEditText;

public class ModifyNickActivity extends BaseActivity {

    public final static String DATA_NICK_NAME = "data_nick_name";

    @BindView(R.id.tv_edit)
    ClearEditText tvEdit;

    private String mNickName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent != null) {
            final UserInfo userInfo = SharedPrefUtils.get(UserInfo.class);
            if (userInfo != null) {
                mNickName = userInfo.nickName;
            }
        }

        if(!TextUtils.isEmpty(mNickName)) {
            // A 12-character name shows its first 10 characters with the cursor after the tenth; a
            // 4-character name shows whole with the cursor at 4.
            if(mNickName.length() > 10) {
                tvEdit.setText(mNickName.substring(0, 10));
                tvEdit.setSelection(10);
            } else {
                tvEdit.setText(mNickName);
                tvEdit.setSelection(mNickName.length());
            }
        }
    }

    @OnClick({R.id.image_back, R.id.tv_ok})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_ok:
                save();
                break;
        }
    }

    private void save() { // 缓存用户信息

        final Editable editable = tvEdit.getText();
        if(editable == null) {
            FToast.warning("昵称不能为空");
            return;
        }

        String input = editable.toString();
        // Whitespace-only input is not empty here and nothing is trimmed, so it is saved as typed.
        if (TextUtils.isEmpty(input)) {
            FToast.warning("昵称不能为空");
        } else {
            final UserInfo userInfo = SharedPrefUtils.get(UserInfo.class);
            // With no cached user, nothing is saved and no message appears; after a save the
            // screen stays open.
            if (userInfo != null) {
                userInfo.nickName = input;
                SharedPrefUtils.save(userInfo, UserInfo.class);
                FToast.success("修改成功");
            }
        }

    }
}
