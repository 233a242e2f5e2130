/*
 * Binds online-user rows of a live room: the avatar with a default image, the nickname, the age
 * with a sex-dependent colour and badge, the VIP and guard badges, and the labels of the invite
 * and blacklist buttons. The constructor registers the action buttons and the avatar for child
 * clicks. Taps on them reach the adapter's child-click listener, which tells the views apart by
 * id.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class OnlineUserAdapter extends CommonQuickAdapter<OnlineUserBean.DataDTO> {

  public OnlineUserAdapter() {
    super(R.layout.item_online_user_recve);
    addChildClickViewIds(
        R.id.tv_invite, R.id.tv_kick_out, R.id.tv_mute, R.id.tv_blacklist, R.id.riv_header);
  }

  @Override
  protected void convert(BaseViewHolder helper, OnlineUserBean.DataDTO item) {
    // A null item returns early and leaves whatever the recycled view last showed.
    if (item == null) {
      return;
    }
    ImageLoaderUtils.display(
        getContext(),
        (ImageView) helper.getView(R.id.riv_header),
        item.getHead_img(),
        R.mipmap.ic_default_header);
    helper.setText(R.id.tv_nickname, item.getUser_nickname()).setText(R.id.tv_age, item.getAge() + "");
    // Only sex 1 gets the male style; 0 and any other value fall through to the female style.
    if (1 == item.getSex()) {
      helper.setTextColor(R.id.tv_age, Color.parseColor("#438EFF"));
      helper
          .setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_male)
          .setBackgroundResource(R.id.ll_gener, R.drawable.shape_8radius_d8f1ff);
    } else {
      helper.setTextColor(R.id.tv_age, Color.parseColor("#FF57BE"));
      helper
          .setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_female)
          .setBackgroundResource(R.id.ll_gener, R.drawable.shape_18radiu_ff5792_solid);
    }
    helper
        .setVisible(R.id.iv_live_vip, 1 == item.getVip())
        .setVisible(R.id.iv_live_shouhu_sign, 1 == item.getHas_gurad());

    // Only 0 and 1 relabel the invite button; any other value keeps the recycled row's label and
    // colours.
    if (item.getiShangmai() == 0) {
      helper.setText(R.id.tv_invite, "邀请");
      helper.setTextColor(R.id.tv_invite, Color.parseColor("#ff9064f1"));
      helper.setBackgroundResource(R.id.tv_invite, R.drawable.shape_live_invite_bg);
    } else if (1 == item.getiShangmai()) {
      helper.setText(R.id.tv_invite, "下麦");
      helper.setBackgroundResource(R.id.tv_invite, R.drawable.shape_live_gray_f6f7f9);
      helper.setTextColor(R.id.tv_invite, Color.parseColor("#ff333333"));
    }
    // Any non-zero is_black counts as blacklisted and shows the undo label.
    helper.setText(R.id.tv_blacklist, item.getIs_black() == 0 ? "黑名单" : "取消拉黑");
  }
}
