/*
 * Binds vote comment rows: nickname, age, content, time and the commenter's head image. An age
 * badge changes its icon, background and text colour with the sex code. Taps on the head image are
 * registered as item-child clicks for the host.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteCommentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class VoteCommentAdapter extends CommonQuickAdapter<VoteCommentBean.DataDTO> {

    public VoteCommentAdapter() {
        super(R.layout.item_vote_comment_message);
        addChildClickViewIds(R.id.img_cover);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteCommentBean.DataDTO item) {
        // The age is turned into a string first. Passing the int directly would pick the
        // string-resource overload of setText and look up a number such as 25 as a resource id.
        helper.setText(R.id.tv_name,item.getUser_nickname())
                .setText(R.id.tv_age,item.getAge()+"")
                .setText(R.id.tv_content,item.getComment_content())
                .setText(R.id.tv_time,item.getCreate_time());

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_cover), item.getHead_img(), R.mipmap.ic_default_header);

        TextView tvAge = helper.getView(R.id.tv_age);
        // Sex code 2 shows R.mipmap.ic_male_icon with the ffe2f3 background and color_FF57BE text.
        // Code 1 shows R.mipmap.ic_female_icon with the d8f1ff background and color_00A6FD text.
        if (2 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(
                    R.mipmap.ic_male_icon);
            // setCompoundDrawables draws a drawable only inside its bounds, so the bounds are set
            // to its minimum size first. Without this step the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAge.setCompoundDrawables(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_ffe2f3);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_FF57BE));
        } else if (1 == item.getSex()) {
            Drawable drawable = getContext().getResources().getDrawable(
                    R.mipmap.ic_female_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAge.setCompoundDrawables(drawable, null, null, null);
            tvAge.setBackgroundResource(R.drawable.shape_8radius_d8f1ff);
            tvAge.setTextColor(getContext().getResources().getColor(R.color.color_00A6FD));
        } else {
            // Any other code, such as 0, only removes the icon; background and text colour keep
            // whatever they were set to before.
            tvAge.setCompoundDrawables(null, null, null, null);
        }
    }
}
