/*
 * Lets the banner widget load each slide's image with Glide, passing the item object straight to
 * Glide's load.
 */
package com.selbevex.qh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Description: Banner 图片加载器
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    private static final long serialVersionUID = 583465167931048729L;
    
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Loading into a DrawableImageViewTarget rather than the ImageView itself skips Glide's
        // scale-type crop or fit, while the request still follows the view's lifecycle.
        Glide.with(imageView).asDrawable().load(path)
                .into(new DrawableImageViewTarget(imageView));
    }
}
