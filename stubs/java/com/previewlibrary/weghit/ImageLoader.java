// Stand-in for the previewlibrary module's weghit.ImageLoader (a local module, not served): the Glide loader given to ZoomMediaLoader.
package com.previewlibrary.weghit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

public class ImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
