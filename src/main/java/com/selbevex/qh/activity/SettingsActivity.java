package com.selbevex.qh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.selbevex.qh.R;
import com.selbevex.qh.base.BaseActivity;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.pop.ChooseAvatarPopup;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.ImageLoader;
import com.selbevex.qh.utils.PictureSelectorHelper;
import com.selbevex.qh.utils.SharedPrefUtils;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Settings: change the avatar (picked from the gallery) and open the nickname editor.
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.image_icon)
    CircleImageView imageIcon;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again after ModifyNickActivity closes, so a new nickname shows at once.
        UserInfo userInfo = SharedPrefUtils.get(UserInfo.class);
        if (userInfo != null) {
            tvNickName.setText(userInfo.nickName == null ? "" : userInfo.nickName);
            if (userInfo.iconStr != null) {
                Bitmap bitmap = ImageLoader.base64ToBitmap(userInfo.iconStr);
                if (bitmap != null) {
                    imageIcon.setImageBitmap(bitmap);
                }
            }
        }
    }

    @OnClick({R.id.image_back, R.id.avatar_con, R.id.nick_con})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.avatar_con:
                new XPopup.Builder(this).asCustom(new ChooseAvatarPopup(this, new ChooseAvatarPopup.OnItemClickListener() {
                    @Override
                    public void onLocalClick() {
                        PictureSelectorHelper.chooseLocalPicture(SettingsActivity.this, true, true);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })).show();
                break;
            case R.id.nick_con:
                startActivity(new Intent(this, ModifyNickActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            String path = PictureSelectorHelper.handleResult(list.get(0));
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            String iconStr = ImageLoader.bitmapToBase64(bitmap);
            UserInfo userInfo = SharedPrefUtils.get(UserInfo.class);
            if (userInfo != null) {
                userInfo.iconStr = iconStr;
                SharedPrefUtils.save(userInfo, UserInfo.class);
            }
            imageIcon.setImageBitmap(bitmap);
            FToast.success("头像修改成功");
        }
    }
}
