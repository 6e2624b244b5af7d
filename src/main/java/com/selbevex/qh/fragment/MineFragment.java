/*
 * Drives the profile page: it turns the agreement text into two tappable links, refreshes
 * nickname, avatar and phone from the stored UserInfo each time the fragment starts, and routes
 * taps on its rows to other activities. The mUserInfo field cached in onStart is what
 * onActivityResult and exitUser later read, so those paths see the values from the last start, not
 * a fresh read. Logging out goes through a confirmation popup that clears stored data, opens the
 * login screen and finishes the host activity.
 */
package com.selbevex.qh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selbevex.qh.R;
import com.selbevex.qh.activity.AboutUsActivity;
import com.selbevex.qh.activity.AdviceActivity;
import com.selbevex.qh.activity.CleanAccountActivity;
import com.selbevex.qh.activity.LoginActivity;
import com.selbevex.qh.activity.QuestionActivity;
import com.selbevex.qh.activity.SettingsActivity;
import com.selbevex.qh.base.BaseFragment;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.pop.TipsPopup;
import com.selbevex.qh.utils.AgreementClickableSpan;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.ImageLoader;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    /**
     * Values read from the OPERATION extra in onActivityResult; only OPERATION_EXIT and
     * OPERATION_MODIFY trigger any work there, while BIND and UNBIND match no branch.
     */
    public static final int OPERATION_BIND = 0b01111101;
    public static final int OPERATION_EXIT = 0b01111011;
    public static final int OPERATION_UNBIND = 0b01111100;
    public static final int OPERATION_MODIFY = 0b01111110;
    public static final String OPERATION = "operation";
    public static final String DATA_USER_INFO = "data_user_info_";
    @BindView(R.id.image_icon)
    CircleImageView imageIcon;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.tv_nick_name)
    TextView nickName;
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.img_clean_account)
    ImageView imgCleanAccount;
    @BindView(R.id.text_clean_account)
    TextView textCleanAccount;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.con_clean_account)
    ConstraintLayout conCleanAccount;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.text_mine)
    TextView textMine;
    @BindView(R.id.row_iv)
    ImageView rowIv;
    @BindView(R.id.con_mine)
    ConstraintLayout conMine;
    @BindView(R.id.img_exit)
    ImageView imgExit;
    @BindView(R.id.tex_exit)
    TextView texExit;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.con_exit)
    ConstraintLayout conExit;
    /**
     * Copy of the stored UserInfo taken in onStart; it is null when nothing is stored, and
     * exitUser sets it back to null.
     */
    private UserInfo mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view, ViewGroup container, Bundle savedInstanceState) {

        // The text is 13 characters long: the first title covers indices 0 to 6 (end exclusive)
        // and the second covers 7 to 13, so the joining character at index 6 gets neither color
        // nor link.
        SpannableString s = new SpannableString("《用户协议》与《隐私政策》");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")), 0, "《用户协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FE2D64")),
                "《用户协议》与".length(), "《用户协议》与《隐私政策》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each title also gets a click span carrying a local asset page, over exactly the same
        // range as its color span above.
        s.setSpan(new AgreementClickableSpan("file:///android_asset/agree_rule.html"), 0,
                "《用户协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AgreementClickableSpan("file:///android_asset/app_secure_rule.html"),
                "《用户协议》与".length(), "《用户协议》与《隐私政策》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the click spans receive taps; without it the titles
        // would only look colored.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(s);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Re-read on every start, so changes made on other screens show when the user returns;
            // any exception thrown while reading or applying the values becomes a warning toast
            // instead of a crash.
            mUserInfo = SharedPrefUtils.get(UserInfo.class);
            if (mUserInfo != null) {
                nickName.setText(mUserInfo.nickName == null ? "" : mUserInfo.nickName);
                // The avatar is only replaced when an encoded icon string exists; otherwise the
                // image from the layout stays.
                if (mUserInfo.iconStr != null) {
                    Bitmap bitmap = ImageLoader.base64ToBitmap(mUserInfo.iconStr);
                    imageIcon.setImageBitmap(bitmap);
                }
                textPhone.setText(mUserInfo.phone);
            }
        } catch (Exception e) {
            FToast.warning(e.getMessage());
        }
    }

    @OnClick({R.id.con_clean_account, R.id.con_mine, R.id.con_exit, R.id.image_settings})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_settings:
                startActivity(new Intent(mActivity, SettingsActivity.class));
                break;
            case R.id.con_clean_account:
                startActivity(new Intent(mActivity, CleanAccountActivity.class));
                break;
            case R.id.con_mine:
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.con_exit:
                // Only a logged-in user, meaning one with a stored UserInfo, gets the popup;
                // otherwise the tap does nothing. The popup ignores back presses and outside taps,
                // so only its own buttons close it.
                if (SharedPrefUtils.get(UserInfo.class) != null) {
                    new XPopup.Builder(mActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new TipsPopup(mActivity, "确定退出当前账号？", () -> {
                                // Confirming clears stored data before opening LoginActivity, then
                                // finishes the host activity so this page is left behind.
                                SharedPrefUtils.exit();
                                startActivity(new Intent(mActivity, LoginActivity.class));
                                mActivity.finish();
                            })).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // Only a result for request code 10010 with RESULT_OK and an intent is handled; a missing
        // OPERATION extra yields -1, which matches neither branch.
        if (req == 10010 && res == Activity.RESULT_OK && data != null) {
            int operation = data.getIntExtra(OPERATION, -1);
            if (operation == OPERATION_EXIT) {
                exitUser();
            } else if (operation == OPERATION_MODIFY) {
                // Uses the mUserInfo cached at the last onStart; a null icon string is passed as
                // an empty string, and the avatar is only set when decoding returns a bitmap.
                Bitmap bitmap = ImageLoader.base64ToBitmap(mUserInfo.iconStr == null ? "" : mUserInfo.iconStr);
                if (bitmap != null) {
                    imageIcon.setImageBitmap(bitmap);
                }
                nickName.setText(mUserInfo.nickName == null ? "" : mUserInfo.nickName);
            }
        }
    }

    private void exitUser() {
        if (mUserInfo != null) {
            // The phone is handed to savePhone before the field is cleared, since afterwards it is
            // no longer reachable. The stored UserInfo itself is not removed here.
            SharedPrefUtils.savePhone(mUserInfo.phone);
        }
        mUserInfo = null;
        FToast.success("已退出登录");
    }

    @OnClick(R.id.wrong_con)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, QuestionActivity.class);
        // The exam id is passed as the string "55", not as an int extra.
        intent.putExtra(QuestionActivity.EXAM_ID,String.valueOf(55));
        startActivity(intent);
    }

    @OnClick(R.id.advise_con)
    public void onClicked() {
        startActivity(new Intent(mActivity, AdviceActivity.class));
    }

}
