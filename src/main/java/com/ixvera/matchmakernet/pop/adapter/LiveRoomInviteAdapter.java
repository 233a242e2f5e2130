/*
 * Renders online-user rows in a live room: avatar, nickname, age, coin total, a sex-styled age
 * badge, VIP and guard icons, mic-invite state buttons and a blacklist toggle label. Seven child
 * views are registered, so the host's child-click listener handles inviting, kicking, muting,
 * blacklisting and avatar taps. The mike_status string chooses which of the three invite views
 * shows. resetInviteButton runs before that choice, so the refused styling from one item never
 * carries over to a recycled row.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class LiveRoomInviteAdapter extends CommonQuickAdapter<OnlineUserBean.DataDTO> {

    public LiveRoomInviteAdapter() {
        super(R.layout.item_live_room_invite);
        addChildClickViewIds(R.id.tv_invite_lianmai, R.id.tv_kick_out, R.id.tv_mute,
                R.id.tv_blacklist, R.id.riv_header, R.id.tv_invite_ing, R.id.tv_invite_wait);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OnlineUserBean.DataDTO dataDTO) {
        if (dataDTO != null) {
            ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.riv_header), dataDTO.getHead_img(),R.mipmap.ic_default_header);

            baseViewHolder.setText(R.id.tv_nickname, dataDTO.getUser_nickname())
                    .setText(R.id.tv_age, dataDTO.getAge() + "")
                    .setText(R.id.tvCoins, dataDTO.getTotal_money() + "");
            // Only sex 1 gets the blue male styling; every other value, including 0, gets the pink
            // female styling.
            if (1 == dataDTO.getSex()) {//男
                baseViewHolder.setTextColor(R.id.tv_age, Color.parseColor("#438EFF"))
                        .setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_male)
                        .setBackgroundResource(R.id.ll_gener,
                                R.drawable.shape_8radius_d8f1ff);
            } else {
                baseViewHolder.setTextColor(R.id.tv_age, Color.parseColor("#ff57be"))
                        .setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_female)
                        .setBackgroundResource(R.id.ll_gener,
                                R.drawable.shape_18radiu_ff5792_solid);
            }
            // setVisible hides with INVISIBLE, so a missing VIP or guard icon still keeps its
            // space in the row.
            baseViewHolder.setVisible(R.id.iv_live_vip, 1 == dataDTO.getVip())
                    .setVisible(R.id.iv_live_shouhu_sign, 1 == dataDTO.getHas_gurad());

            resetInviteButton(baseViewHolder);
            // Statuses -1, 0, 1 and 2 each show exactly one of the three invite views. Any other
            // value changes no visibility, so the row keeps the visibility from its previous bind.
            if ("-1".equals(dataDTO.getMike_status())) {
                baseViewHolder.setGone(R.id.tv_invite_lianmai, false)
                        .setGone(R.id.tv_invite_wait, true)
                        .setGone(R.id.tv_invite_ing, true);
            } else if ("0".equals(dataDTO.getMike_status())) {//邀请中
                baseViewHolder.setGone(R.id.tv_invite_lianmai, true)
                        .setGone(R.id.tv_invite_wait, false)
                        .setGone(R.id.tv_invite_ing, true);
            } else if ("1".equals(dataDTO.getMike_status())) {//连麦中
                baseViewHolder.setGone(R.id.tv_invite_lianmai, true)
                        .setGone(R.id.tv_invite_wait, true)
                        .setGone(R.id.tv_invite_ing, false);
            } else if ("2".equals(dataDTO.getMike_status())) {//已经被拒绝
                // Only this branch changes the invite button's text, background and colour;
                // resetInviteButton undoes it on the next bind.
                baseViewHolder.setText(R.id.tv_invite_lianmai, "已拒绝")
                        .setGone(R.id.tv_invite_lianmai, false)
                        .setGone(R.id.tv_invite_wait, true)
                        .setGone(R.id.tv_invite_ing, true);
                baseViewHolder.setBackgroundResource(R.id.tv_invite_lianmai, R.drawable.shape_live_gray_f6f7f9);
                baseViewHolder.setTextColor(R.id.tv_invite_lianmai, Color.parseColor("#ff333333"));
            }

            // An is_black of 0 shows the blacklist label; any other value shows the
            // cancel-blacklist label.
            baseViewHolder.setText(R.id.tv_blacklist, 0 == dataDTO.getIs_black() ? "黑名单" : "取消拉黑");
        }
    }

    /**
     * On a view's first bind it saves the layout's text, background and text colours under the
     * view-ID tag and returns, since the view still holds those values. On later binds it writes
     * them back, undoing status 2 styling.
     */
    private void resetInviteButton(BaseViewHolder holder) {
        TextView tv = holder.getView(R.id.tv_invite_lianmai);
        Object[] saved = (Object[]) tv.getTag(R.id.tv_invite_lianmai);
        if (saved == null) {
            tv.setTag(R.id.tv_invite_lianmai, new Object[]{tv.getText(), tv.getBackground(), tv.getTextColors()});
            return;
        }
        tv.setText((CharSequence) saved[0]);
        tv.setBackground((Drawable) saved[1]);
        tv.setTextColor((ColorStateList) saved[2]);
    }
}
