package com.selbevex.qh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.pop.AboutUsAgreementPopup;
import com.selbevex.qh.utils.AppUtils;

/**
 * App name, version and a link to the agreement popup.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.app_name_tv)
    TextView mAppNameTv;
    @BindView(R.id.version_tv)
    TextView mVersionTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAppNameTv.setText(getString(R.string.app_name));
        // For example "版本 v1.2 (12)".
        mVersionTv.setText("版本 v" + AppUtils.getVersionName(this) + " (" + AppUtils.getVersionCode(this) + ")");
    }

    @OnClick({R.id.image_back, R.id.agreement_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.agreement_tv:
                new XPopup.Builder(this).asCustom(new AboutUsAgreementPopup(this)).show();
                break;
        }
    }
}
