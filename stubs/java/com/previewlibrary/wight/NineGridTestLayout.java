// Stand-in for the previewlibrary module's wight.NineGridTestLayout (a local module, not served): a grid of image URLs, drawn by the ninegrid stand-in.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridView {

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlList(List<String> urlList) {
        List<ImageInfo> infos = new ArrayList<>();
        if (urlList != null) {
            for (String url : urlList) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                infos.add(info);
            }
        }
        setAdapter(new NineGridViewAdapter(getContext(), infos));
    }
}
