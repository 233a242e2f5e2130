/*
 * A nine-grid image adapter that opens ImagePreviewActivity for the tapped image.
 */
package com.ixvera.matchmakernet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.framwork.base.ImagePreviewActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

/**
 * Nine-grid adapter whose image taps open the tapped image full size.
 */
public class ClickNineGridViewAdapter extends NineGridViewAdapter {

    public ClickNineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // index is the tapped cell's position in imageInfo, as supplied by NineGridView.
        ImageInfo info = imageInfo.get(index);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Uses the large image URL when it is set and falls back to the thumbnail when it is null,
        // so the preview always gets a URL to load.
        intent.putExtra(ImagePreviewActivity.EXTRA_URL, info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl());
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
