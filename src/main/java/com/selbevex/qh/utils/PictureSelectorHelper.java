/*
 * Opens a single-image gallery picker through the PictureSelector library, with a camera button,
 * square crop and optional compression, and turns the picked LocalMedia back into a file path.
 * chooseLocalPicture starts the picker with request code PictureConfig.CHOOSE_REQUEST, so the
 * selection arrives in the calling Activity's onActivityResult. getCompressPath supplies the
 * folder that compressed output is written to. handleResult then picks the best available path
 * from one returned LocalMedia.
 */
package com.selbevex.qh.utils;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.selbevex.qh.BasicApp;
import com.selbevex.qh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;

/**
 * PictureSelector帮助类
 *
 */
public class PictureSelectorHelper {
    private static final String TAG = "PictureSelectorHelper";

    /**
     * Passes 150 as the minimumCompressSize threshold.
     */
    public static void chooseLocalPicture(Activity activity, boolean isEnableCrop, boolean isCompress) {
        chooseLocalPicture(activity, isEnableCrop, isCompress, 150);
    }

    public static void chooseLocalPicture(Activity activity, boolean isEnableCrop, boolean isCompress, int minimumCompressSize) {
        // Only one image can be picked. The camera capture format depends on the platform: a MIME
        // type on Android Q and later, and a file extension on earlier versions. The crop and
        // compression settings apply only when the matching flag is true.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_selector_fdsh_style)
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .isSingleDirectReturn(true)
                .isPageStrategy(true, true)// 是否开启分页策略
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .imageFormat(SdkVersionUtils.checkedAndroid_Q() ? "image/jpeg" : ".jpg")// 拍照保存图片格式
                .isGif(false)// 是否显示gif图片
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true) // 圆形头像
                .isEnableCrop(isEnableCrop) // 是否裁剪
                .isCompress(isCompress)// 是否压缩
                .compressSavePath(getCompressPath())
                .minimumCompressSize(minimumCompressSize)
                .synOrAsy(true)//同步true或异步false 压缩
                .isMaxSelectEnabledMask(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }


    /**
     * Builds the path under the app-specific external Pictures directory and creates the
     * "compress" folder on first use. The returned string always ends in "/". The result of mkdirs
     * is not checked.
     */
    public static String getCompressPath() {
        String path = BasicApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/compress/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Later checks override earlier ones, so a compressed path wins over a crop path. For example,
     * a media that is both cut and compressed returns getCompressPath().
     */
    public static String handleResult(LocalMedia media) {
        String path = "";
        if (media.isCut()) {
            path = media.getCutPath();
        }
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }
        // Falls back to the original image when neither a crop path nor a compress path produced a
        // value. On Android Q and later this uses the copy path from getAndroidQToPath instead of
        // getPath.
        if (TextUtils.isEmpty(path)) {
            //原图
            path = SdkVersionUtils.checkedAndroid_Q() ? media.getAndroidQToPath() : media.getPath();
        }
        return path;
    }
}
