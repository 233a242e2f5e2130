/*
 * Adapts a list of image URLs for the youth banner carousel. onCreateHolder builds a bare
 * full-size ImageView for each page, and onBindView loads that page's URL into it with a wide
 * placeholder. The context given to the constructor is kept and used for every image load.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.example.framwork.glide.ImageLoaderUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerImageAdapter extends BannerAdapter<String, MyBannerImageAdapter.BannerViewHolder> {

    public Context context;

    public MyBannerImageAdapter(Context context, List<String> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims the overflow instead of leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);                    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        ImageLoaderUtils.display(context,holder.imageView,data, R.mipmap.ic_default_wide);

    }

    /**
     * Keeps a reference to the page's ImageView, which is also the holder's root view, so binding
     * needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
