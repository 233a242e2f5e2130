// Stand-in for the previewlibrary module's utile.ImageLoader (a local module, not served): loads avatars with Glide.
package com.previewlibrary.utile;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader LOADER = new ImageLoader();

    public static ImageLoader getLoader() {
        return LOADER;
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
