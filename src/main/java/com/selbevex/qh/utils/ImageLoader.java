/*
 * Static helpers that start Glide loads into an ImageView. They differ in which context or view
 * owns the request lifecycle, whether a placeholder is shown, whether corners are rounded and
 * which target receives the image. Each load is asynchronous: the method only starts the request
 * and returns at once. The last two methods convert between a Bitmap and a Base64 string and do
 * not use Glide.
 */
package com.selbevex.qh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selbevex.qh.BasicApp;
import com.selbevex.qh.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Description：Glide图片加载
 */
public class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(ImageView imageView, String url) {
        // The request follows the lifecycle of the view's context, such as its activity, not of
        // any fragment holding the view.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 带默认图片的普通图片加载
     *
     * @param url
     * @param imageView
     */
    public static void loadPlaceholder(String url, ImageView imageView) {
        // The launcher icon is shown while loading and, since no error drawable is set, also after
        // a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);
        Glide.with(imageView)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 有默认图片  圆角，以 view 绑定生命周期
     *
     * @param url
     * @param imageView
     */
    public static void loadPlaceholderRound(View view, String url, ImageView imageView, int px) {
        // With an explicit transform, Glide adds no scale-type crop, so the image is only rounded
        // and not cropped to the view; px 16 gives each corner a 16-pixel radius.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(px))
                .placeholder(R.mipmap.ic_launcher);
        // The request is owned by view, which may differ from imageView, so it is paused and
        // cancelled along with that view's host.
        Glide.with(view).load(url).apply(options).into(imageView);
    }

    /**
     * 带默认图片的普通图片加载
     *
     * @param res
     * @param imageView
     */
    public static void loadPlaceholder(int res, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);
        // Uses the application context, so the request is tied to no screen and is not paused or
        // cancelled when one stops.
        Glide.with(BasicApp.getContext())
                .load(res)
                .apply(options)
                .into(imageView);
    }

    /**
     * 无默认图片的普通图片加载
     *
     * @param url
     * @param imageView
     */
    public static void loadNoPlaceholder(String url, ImageView imageView) {
        // The view is blank until the image arrives, because Glide clears the previous image and
        // no placeholder is set.
        Glide.with(imageView)
                .load(url)
                .into(imageView);
    }

    /**
     * 无默认图片的普通图片加载
     *
     * @param res
     * @param imageView
     */
    public static void loadNoPlaceholder(int res, ImageView imageView) {
        Glide.with(BasicApp.getContext())
                .load(res)
                .into(imageView);
    }

    /**
     * 有默认图片  圆角
     *
     * @param url
     * @param imageView
     */
    public static void loadPlaceholderRound(String url, ImageView imageView, int px) {

        RequestOptions options = new RequestOptions().transform(new RoundedCorners(px))
                .placeholder(R.mipmap.ic_launcher);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }


    /**
     * 无默认图片参数的大图加载
     *
     * @param url
     * @param imageView
     */
    public static void loadBigImage(String url, ImageView imageView) {
        // Targeting DrawableImageViewTarget keeps the image free of the scale-type crop or fit
        // that Glide applies for into(ImageView).
        Glide.with(imageView)
                .asDrawable()
                .load(url)
                .into(new DrawableImageViewTarget(imageView));
    }

    /**
     * 带默认图片的大图加载
     *
     * @param url
     * @param imageView
     */
    public static void loadBigImagePlaceholder(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);
        Glide.with(imageView)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView));
    }

    /**
     * 按指定宽高加载图片
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    public static void loadSquareImage(final ImageView imageView, String url, int width, int height) {
        // override fixes the decode size to width by height pixels; CustomTarget does not measure
        // the view, so these numbers alone set the size.
        Glide.with(imageView).load(url).override(width, height)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }
                });
    }

    /**
     * 图片转base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap gives a null result.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG drops any transparency, and quality 100 keeps the most detail at the cost
                // of larger output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT inserts a line break every 76 characters, so long results span several
                // lines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    // Closing again does no harm, since closing a ByteArrayOutputStream has no
                    // effect.
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64字符串转bitmap
     *
     * @param base64Str
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Str) {
        // Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not an
        // image make decodeByteArray return null; DEFAULT accepts the line breaks that
        // bitmapToBase64 writes.
        byte[] byteIcon = Base64.decode(base64Str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length);
    }
}
