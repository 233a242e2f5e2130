package com.example.framwork.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.framwork.R;

public class ImageLoaderUtils {

    /**
     * While loading and when the load fails the view shows the picture it had before its first load
     * (its layout's placeholder), also when a list reuses the view, never the picture of an earlier load.
     */
    public static void display(Context context, ImageView imageView, Object url) {
        Object own = imageView.getTag(R.id.image_own_picture);
        if (own == null) {
            own = imageView.getDrawable() == null ? "" : imageView.getDrawable();
            imageView.setTag(R.id.image_own_picture, own);
        }
        Drawable placeholder = own instanceof Drawable ? (Drawable) own : null;
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void display(Context context, ImageView imageView, Object url, int placeholder) {
        display(context, imageView, url, placeholder, placeholder);
    }

    public static void display(Context context, ImageView imageView, Object url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
