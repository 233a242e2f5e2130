package com.example.framwork.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, Object url) {
        Glide.with(context).load(url).placeholder(imageView.getDrawable()).error(imageView.getDrawable()).into(imageView);
    }

    public static void display(Context context, ImageView imageView, Object url, int placeholder) {
        display(context, imageView, url, placeholder, placeholder);
    }

    public static void display(Context context, ImageView imageView, Object url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
