/*
 * Collects a feedback text of at most 100 characters and confirms it with a toast. initViews sets
 * the hint, reads the isRead extra and attaches a watcher that copies the current length into
 * countTv. The bound click handler routes the back, submit and clear views. Submitting only checks
 * the text locally. Empty or over-100 text shows a warning and keeps the text; otherwise a success
 * toast appears and the field is cleared.
 */
package com.selbevex.qh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.utils.FToast;

public class AdviceActivity extends BaseActivity {
    public static final String TAG = AdviceActivity.class.getSimpleName();

    @BindView(R.id.suggest_return_iv)
    ImageView suggestReturnIv;        // 返回
    @BindView(R.id.advice_content_et)
    EditText adviceContentEt;        // 建议
    @BindView(R.id.commit_tv)
    TextView commitTv;                // 提交按钮
    @BindView(R.id.count_tv)
    TextView countTv;

    private String mMinId = "1";
    private String mIsRead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String hints = "请在此填写您的具体内容\n" +
                "帮助我们快速了解您的意见和反馈哦~";
        adviceContentEt.setHint(hints);

        Intent intent = getIntent();
        // A missing extra defaults to 0, so mIsRead becomes the string "0"; any int is stored as
        // its decimal text.
        mIsRead = String.valueOf(intent.getIntExtra("isRead", 0));

        adviceContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // countTv is set to null by the binder's unbind, so this guard stops a late text
                // change from crashing.
                if (null != countTv) {
                    countTv.setText(String.valueOf(s.length()));
                    // The limit only warns here and does not block typing. For example, at 101
                    // characters the counter reads 101, and every further edit shows the warning
                    // again.
                    if (s.length() > 100) {
                        FToast.warning("字数已经超过了100");
                    }
                }
            }
        });

    }

    /**
     * One handler serves three views, and the view id picks the action. clear_tv has no field in
     * this class, only this click binding.
     */
    @OnClick({R.id.suggest_return_iv, R.id.commit_tv, R.id.clear_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suggest_return_iv:
                finish();
                break;
            case R.id.commit_tv:
                commitSuggest();
                break;
            case R.id.clear_tv:
                // Setting empty text fires the watcher, which resets the counter to 0.
                adviceContentEt.setText("");
                break;
            default:
        }
    }

    /**
     * 提交
     */
    private void commitSuggest() {
        String content = adviceContentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            FToast.warning("请先输入建议内容");
        } else if (content.length() > 100) {
            FToast.warning("字数超过100了，请修改后重新提交！");
        } else {
            // No request is sent; success is reported and the field emptied, which also resets the
            // counter through the watcher.
            FToast.success("建议提交成功");
            adviceContentEt.setText("");
        }
    }
}
