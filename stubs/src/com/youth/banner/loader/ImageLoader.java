// Stand-in for the Banner library (com.youth.banner), which no registry serves: the loader a
// Banner uses to create and fill one ImageView per image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
