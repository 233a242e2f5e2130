package com.example.framwork.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.framwork.glide.ImageLoaderUtils;

public class ImagePreviewActivity extends QuickActivity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        ImageLoaderUtils.display(this, imageView, getIntent().getStringExtra(EXTRA_URL));
    }
}
