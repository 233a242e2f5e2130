/*
 * Binds one comment notification per row: the sender's avatar and nickname, the text of the
 * activity that was commented on, the comment itself, its time, and a media preview. Each bind
 * first resets the views to a text-only state and then applies two checks in order. An image shows
 * instead of the comment text, and a video cover shows instead of both. Later checks override
 * earlier ones, so the order of the two blocks decides which preview wins.
 */
package com.ixvera.matchmakernet.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.message.bean.PrizeMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentMessageAdapter extends CommonQuickAdapter<PrizeMessageBean.DataDTO> {
    public CommentMessageAdapter() {
        super(R.layout.item_comment_message);
    }

    /**
     * Reads the sender and activity fields from the bean and writes them into the row's views.
     */
    @Override
    protected void convert(BaseViewHolder holder, PrizeMessageBean.DataDTO bean) {
        RoundedImageView roundedImageView = holder.getView(R.id.img_head);
        TextView textView = holder.getView(R.id.tvName);
        TextView textView2 = holder.getView(R.id.tvText);
        TextView tvComment = holder.getView(R.id.tvComment);
        TextView textView3 = holder.getView(R.id.tvTime);
        ImageLoaderUtils.display(getContext(), roundedImageView, bean.getFrom_user_info().getHead_img());
        textView.setText(bean.getFrom_user_info().getUser_nickname());
        // The text is cleared when there is no activity info, so a reused row does not keep the
        // previous item's text.
        if (bean.getActivity_info()!=null)
        textView2.setText(bean.getActivity_info().getContent());
        else textView2.setText("");
        tvComment.setText(bean.getContent());
        // Concatenating with an empty string turns the create time into text for setText, whatever
        // its type.
        textView3.setText(bean.getCreate_time() + "");
        RoundedImageView imgImg = holder.findView(R.id.imgImg);
        RoundedImageView imgVideo = holder.findView(R.id.imgVideo);
        RelativeLayout rlVideo = holder.findView(R.id.rlVideo);
        // Rows are recycled, so the default state is restored on every bind: comment visible,
        // image and video hidden. Without this, a text-only item could show a stale preview.
        tvComment.setVisibility(View.VISIBLE);
        imgImg.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        if (bean.getActivity_info() != null && !TextUtils.isEmpty(bean.getActivity_info().getImage())) {
            imgImg.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            String string1= bean.getActivity_info().getImage();
            // The image field may hold several comma-separated addresses, and only the first is
            // shown: "a.jpg,b.jpg" gives "a.jpg".
            if (string1.contains(","))
                string1=bean.getActivity_info().getImage().split(",")[0];
            ImageLoaderUtils.display(getContext(), imgImg, string1);
        } else
            imgImg.setVisibility(View.GONE);


        // This runs after the image block, so an item with both an image and a video cover shows
        // only the video. It hides the image made visible above.
        if (bean.getActivity_info() != null && !TextUtils.isEmpty(bean.getActivity_info().getVideo_img())) {
            rlVideo.setVisibility(View.VISIBLE);
            imgImg.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            ImageLoaderUtils.display(getContext(), imgVideo, bean.getActivity_info().getVideo_img());

        } else
            rlVideo.setVisibility(View.GONE);

    }
}
