/*
 * Binds one post in a user's personal feed: time, location with distance, text, view count, like
 * and comment counts, and either a video cover or a nine-grid of images depending on the post
 * type. The constructor initialises the preview library's loader. It also records whether the list
 * belongs to the viewer, which decides on every bind whether the row shows a delete icon. Taps on
 * the row root and on the delete icon go through the child-click listener.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.widget.ClickNineGridViewAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.weghit.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PersonalDynamiticAdapter extends CommonQuickAdapter<CircleListBean> {

    OnItemDynamitiLisner onItemDynamitiLisner;
    /**
     * True when the feed is the viewer's own; it is read on every bind to show or hide the delete
     * icon.
     */
    private boolean mIsSelf;

    public PersonalDynamiticAdapter(boolean mIsSelf) {
        super(R.layout.item_personal_dynamitic);
        // The preview library's singleton loader is initialised here, before any row is bound.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        addChildClickViewIds(R.id.ll_rootviwew , R.id.img_delete);
        this.mIsSelf = mIsSelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListBean item) {
        // A null item returns early and leaves the recycled row showing whatever it was last bound
        // with.
        if(item==null){
            return;
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getCreate_time());
        // Address and distance are joined by a tab, for example "Park\t2km".
        helper.setText(R.id.tv_location, item.getAddress()+"\t"+item.getDistance()+"km");
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_readCounts, item.getShow_number() + "");

        /**
         * 九宫格与视频的切换
         */
        NineGridView nineGridView=helper.getView(R.id.nineGrid);
        // Type 2 shows the video block with its cover and hides the grid. Any other type hides the
        // video block and shows the images, so the two never appear together.
        if(2==item.getType()){
            helper.setGone(R.id.rl_vedio,false);
            helper.setGone(R.id.nineGrid,true);
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_vedio),item.getVideo_img(),R.drawable.ic_circle_header);

        }else {
            helper.setGone(R.id.rl_vedio,true);
            helper.setGone(R.id.nineGrid,false);
            List<ImageInfo> imageInfo = new ArrayList<>();
            imageInfo.clear();
            // getImage() must not be null for non-video posts; an empty list yields an empty grid.
            // Each URL becomes a thumbnail-only ImageInfo.
            for(int i=0;i<item.getImage().size();i++){
                ImageInfo info=new ImageInfo();
                info.setThumbnailUrl(item.getImage().get(i));
                imageInfo.add(info);
            }
            // A fresh grid adapter is set on every bind because the row may be recycled from a
            // post with different images.
            ClickNineGridViewAdapter mAdapter = new ClickNineGridViewAdapter(getContext(), imageInfo);
            nineGridView.setAdapter(mAdapter);
        }

        helper.setText(R.id.tv_thumbup_num, item.getGive_number() + "");
        helper.setText(R.id.tv_message_num, item.getComment_number() + "");
        // is_give 1 shows the thumbup_yes icon in the theme colour; any other value shows
        // thumbup_no in color_333333.
        if(1==item.getIs_give()){
            Drawable drawable= this.getContext().getResources().getDrawable(R.mipmap.ic_thumbup_yes);
            // setCompoundDrawables draws with the drawable's bounds, so they are set to its
            // minimum size first, or the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_thumbup_num)).setCompoundDrawables(drawable, null, null, null);
            ((TextView)helper.getView(R.id.tv_thumbup_num)).setTextColor(getContext().getResources().getColor(R.color.colorTheme));
        }else {
            Drawable drawable= this.getContext().getResources().getDrawable(R.mipmap.ic_thumbup_no);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_thumbup_num)).setCompoundDrawables(drawable, null, null, null);
            ((TextView)helper.getView(R.id.tv_thumbup_num)).setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }

        // The delete icon is hidden unless mIsSelf is true.
        helper.setGone(R.id.img_delete,mIsSelf?false:true);
    }
    public void setOnItemDynamitiLisner(OnItemDynamitiLisner onItemDynamitiLisner) {
        this.onItemDynamitiLisner = onItemDynamitiLisner;
    }

    public interface OnItemDynamitiLisner {
        void onAvatarOncik(CircleListBean data);
        void onRootViewOnclik(CircleListBean data);
        void onDelete(CircleListBean data,int position);

    }
}
