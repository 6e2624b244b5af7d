package com.selbevex.qh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.ZiXun;

/**
 * Shows one news item, passed whole under the "zixun" extra.
 */
public class ZiXunDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ZiXun ziXun = (ZiXun) getIntent().getSerializableExtra("zixun");
        if (ziXun != null) {
            mTitle.setText(ziXun.title);
            mTimeTv.setText(ziXun.time);
            mContentTv.setText(ziXun.content);
        }
    }

    @OnClick(R.id.image_back)
    public void onViewClick(View v) {
        finish();
    }
}
