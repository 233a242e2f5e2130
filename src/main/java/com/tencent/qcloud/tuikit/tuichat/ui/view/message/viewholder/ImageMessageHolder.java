/*
 * Image chat row: adds a fixed 150dp square, center-cropped ImageView to the bubble and loads the
 * message's path into it with Glide on each bind.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ImageMessageHolder extends MessageContentHolder {
    private final ImageView contentImage;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        int size = (int) (150 * itemView.getResources().getDisplayMetrics().density);
        contentImage = new ImageView(itemView.getContext());
        contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        msgContentFrame.addView(contentImage, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    public int getVariableLayout() {
        // Returns 0 so the base constructor inflates nothing; the image view is added in this
        // constructor instead.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The cast relies on the adapter giving this holder only image-typed beans, which the
        // parser builds as ImageMessageBean.
        Glide.with(contentImage).load(((ImageMessageBean) msg).getPath()).into(contentImage);
    }
}
