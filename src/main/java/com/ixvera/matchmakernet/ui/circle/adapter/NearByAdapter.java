/*
 * Binds CircleListBean posts into item_nearby rows. For each post, convert fills the author avatar
 * and name, the time and read count, and the post text. It shows either a video cover or a
 * nine-image grid depending on the post type, plus an optional address and distance, like and
 * comment counts, an age badge styled by sex, VIP and verified badges, and a follow button that is
 * hidden on the user's own posts. Rows are recycled, so each flag sets both the shown and the
 * hidden state rather than only one.
 */
package com.ixvera.matchmakernet.ui.circle.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.widget.ClickNineGridViewAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.DateUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.weghit.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NearByAdapter extends CommonQuickAdapter<CircleListBean> {
    public NearByAdapter() {
        super(R.layout.item_nearby);
        // The zoom preview loader is set up with an ImageLoader each time an adapter is created,
        // before any image can be tapped.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Only taps on these child ids reach the adapter's child-click listener, so a new tappable
        // view in the row needs its id added here.
        addChildClickViewIds(R.id.tv_chat,R.id.ll_item,R.id.tv_focus,R.id.tv_thumbup_num,R.id.tv_message_num,R.id.ll_header,R.id.iv_header);
    }
    @Override
    protected void convert(BaseViewHolder holder, CircleListBean circleListBean) {
        ImageView imageView = holder.getView(R.id.iv_header);
        ImageLoaderUtils.display(getContext(),imageView, circleListBean.getHead_img(),R.drawable.ic_circle_header);
        TextView timeAndRead = holder.getView(R.id.tv_timeandread);
        ImageView imgVip = holder.getView(R.id.imgVip);
        ImageView imgReal = holder.getView(R.id.imgReal);
        DateUtil.getInstance();
        DateUtil.getTime01(circleListBean.getCreate_time());
        // The line shows the raw create_time, a middle dot, then the read count as formatted by
        // ArithUtils followed by the read label.
        timeAndRead.setText(circleListBean.getCreate_time()+" · "+ArithUtils.showNumber(circleListBean.getShow_number())+"阅读");
        holder.setText(R.id.tv_note,circleListBean.getContent());
        NineGridView nineGridView = holder.getView(R.id.nineGrid);
        // Type 2 is a video post: the video block is shown with its cover image and the grid is
        // hidden. Every other type hides the video block and fills the grid.
        if (2 == circleListBean.getType()) {
            holder.setGone(R.id.rl_vedio,false);
            holder.setGone(R.id.nineGrid,true);
            ImageView imageView_vedio = holder.getView(R.id.iv_vedio);
            ImageLoaderUtils.display(getContext(),imageView_vedio,circleListBean.getVideo_img(),R.drawable.ic_circle_header);
        }else {
            List<ImageInfo> imageInfo = new ArrayList<>();
            imageInfo.clear();
            holder.setGone(R.id.rl_vedio,true);
            holder.setGone(R.id.nineGrid,false);
            // Each image URL becomes one ImageInfo that carries only a thumbnail URL, and a new
            // ClickNineGridViewAdapter is set on every bind so a recycled row never keeps the
            // previous post's images.
            for (int i = 0; i < circleListBean.getImage().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(circleListBean.getImage().get(i));
                imageInfo.add(info);
            }
            ClickNineGridViewAdapter listGridViewAdapter = new ClickNineGridViewAdapter(getContext(), imageInfo);
            nineGridView.setAdapter(listGridViewAdapter);
        }
        // A state of 0 hides the address row; otherwise the row shows the address and the distance
        // with km appended, so a distance of 2.5 reads "2.5km".
        if (circleListBean.getState()==0) {
            holder.setGone(R.id.ll_address,true);
        }else {
            holder.setGone(R.id.ll_address,false);
            holder.setText(R.id.tv_location,circleListBean.getAddress());
            holder.setText(R.id.tv_distance,circleListBean.getDistance()+"km");
        }
        holder.setText(R.id.tv_thumbup_num,circleListBean.getGive_number()+"");
        holder.setText(R.id.tv_message_num,circleListBean.getComment_number()+"");
        // An is_give of 1 shows the filled thumb icon; any other value shows the empty one.
        if (1 == circleListBean.getIs_give()) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_thumbup_yes);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView thumbup = holder.getView(R.id.tv_thumbup_num);
            thumbup.setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_thumbup_no);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView thumbup = holder.getView(R.id.tv_thumbup_num);
            thumbup.setCompoundDrawables(drawable, null, null, null);
        }
        TextView age = holder.getView(R.id.tv_age);
        age.setText(circleListBean.getAge()+"");
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(circleListBean.getUser_nickname());
        // Sex 2 gets the male icon with the pink badge and text color, sex 1 the female icon with
        // the blue ones, and any other value only has its icon removed.
        if (2 == circleListBean.getSex()) {
            //男
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_male_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            age.setCompoundDrawables(drawable, null, null, null);
            age.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            age.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        }else if (1 == circleListBean.getSex()) {
            //女
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_female_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            age.setCompoundDrawables(drawable, null, null, null);
            age.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            age.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        }else {//未知
            age.setCompoundDrawables(null,null,null, null);
        }
        if (1 == circleListBean.getVip()) {
            imgVip.setVisibility(View.VISIBLE);
        }else {
            imgVip.setVisibility(View.GONE);
        }
        // Unlike the numeric flags, is_autonym is compared as the string "1".
        if (circleListBean.getIs_autonym().equals("1")) {
            imgReal.setVisibility(View.VISIBLE);
        }else {
            imgReal.setVisibility(View.GONE);
        }
        TextView focus = holder.getView(R.id.tv_focus);
        // An is_follow of 1 shows the followed label in grey with no icon; otherwise the row shows
        // the pink gradient follow button with the ic_like_empty icon.
        if (1 == circleListBean.getIs_follow()) {
            focus.setText("已关注");
            focus.setTextColor(Color.parseColor("#666666"));
            focus.setBackgroundResource(R.drawable.shape_18radiu_ff5792);
            focus.setCompoundDrawables(null,null,null,null);
        }else {
            focus.setText("关注");
            focus.setTextColor(getContext().getResources().getColor(R.color.white));
            focus.setBackgroundResource(R.drawable.shape_18radiu_pink_gradient);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_like_empty);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            focus.setCompoundDrawables(drawable,null,null,null);
        }
        // The post's numeric user id is turned into a string so it can be compared with the stored
        // account id, and the follow button is hidden when they match, so users never see a follow
        // button on their own posts.
        if (AccountManger.getInstance(getContext()).getUserInfo().id.equals(circleListBean.getUser_id() + "")) {
            focus.setVisibility(View.GONE);
        }else
            focus.setVisibility(View.VISIBLE);
    }
}
