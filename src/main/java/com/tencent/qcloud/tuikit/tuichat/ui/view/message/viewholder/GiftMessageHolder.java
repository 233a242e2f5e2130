/*
 * Binds a gift chat message to its row: the bean's text goes into the body TextView, and its image
 * link is loaded with Glide into the rounded image view. The text is dark for other people's
 * messages and white for the user's own.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuicore.util.LogPlus;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class GiftMessageHolder extends MessageContentHolder {

    public GiftMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        TextView msg_body_tv = itemView.findViewById(R.id.msg_body_tv);
        RoundedImageView imageView = itemView.findViewById(R.id.iv_msg_pic);

        String str = "";
        String img = "";
        // Any other bean type is shown with empty text, and an empty string is passed to Glide.
        if (msg instanceof GiftMessageBean) {
            str = ((GiftMessageBean) msg).getText();
            img = ((GiftMessageBean) msg).getImg();
        }
        msg_body_tv.setText(str);
        Glide.with(imageView).load(img).into(imageView);
        // This logs the raw message through the single-argument error overload, so it appears only
        // while LogPlus.setIfShow is on.
        LogPlus.e(msg.getV2TIMMessage());

        if (!msg.isSelf()) {
            msg_body_tv.setTextColor(Color.parseColor("#333333"));
        } else {
            msg_body_tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getVariableLayout() {
        // This layout must contain msg_body_tv and iv_msg_pic, because layoutVariableViews looks
        // both up without null checks.
        return R.layout.chat_gift_message_layout;
    }

}
