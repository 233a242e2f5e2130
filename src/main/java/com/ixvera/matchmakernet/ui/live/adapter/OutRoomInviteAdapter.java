/*
 * Binds rows of users who can be invited, and shows one of three buttons according to the user's
 * mike_status string. Rows are recycled, so the invite button's original label is kept in a view
 * tag while a refusal label replaces it. It is restored when the row shows an invitable user
 * again. Taps on the three buttons go to the adapter's child-click listener.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OutRoomUserInviteBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class OutRoomInviteAdapter extends CommonQuickAdapter<OutRoomUserInviteBean.DataBean> {

  public OutRoomInviteAdapter() {
    super(R.layout.adapter_outroominvite);
    addChildClickViewIds(R.id.tv_invite_lianmai, R.id.tv_invite_wait, R.id.tv_invite_ing);
  }

  @Override
  protected void convert(BaseViewHolder helper, OutRoomUserInviteBean.DataBean item) {
    // The item is dereferenced at once, so every list entry must be non-null.
    ImageLoaderUtils.display(
        getContext(),
        (ImageView) helper.getView(R.id.riv_header),
        item.getHead_img(),
        R.mipmap.ic_default_header);
    helper.setText(R.id.tv_nickname, item.getUser_nickname()).setText(R.id.tv_age, item.getAge());
    if (1 == item.getSex()) {
      helper.setTextColor(R.id.tv_age, Color.parseColor("#438EFF"));
      helper
          .setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_male)
          .setBackgroundResource(R.id.ll_gener, R.drawable.shape_8radius_d8f1ff);
    } else {
      helper.setTextColor(R.id.tv_age, Color.parseColor("#ff57be"));
      helper
          .setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_female)
          .setBackgroundResource(R.id.ll_gener, R.drawable.shape_18radiu_ff5792_solid);
    }
    helper
        .setVisible(R.id.iv_live_vip, 1 == item.getVip());

      /*
      * -1：可邀请
      * 0：等待中
      * 1：进行中
      * 2：已拒绝
      * */
    if ("-1".equals(item.getMike_status())) {
      // This restores the label saved by an earlier refused binding. setGone(id, false) shows a
      // button and true hides it, so exactly one of the three is visible.
      TextView invite = helper.getView(R.id.tv_invite_lianmai);
      if (invite.getTag(R.id.tv_invite_lianmai) != null) {
        invite.setText((CharSequence) invite.getTag(R.id.tv_invite_lianmai));
      }
      helper.setGone(R.id.tv_invite_lianmai, false)
              .setGone(R.id.tv_invite_wait, true)
              .setGone(R.id.tv_invite_ing,true);
    }else if ("0".equals(item.getMike_status())){
      // Statuses 0 and 1 hide the first button, so its label does not matter here. A null status,
      // or any value other than -1, 0, 1 or 2, leaves the buttons as the recycled row had them.
      helper.setGone(R.id.tv_invite_lianmai, true)
              .setGone(R.id.tv_invite_wait, false)
              .setGone(R.id.tv_invite_ing,true);
    }else if ("1".equals(item.getMike_status())){
      helper.setGone(R.id.tv_invite_lianmai, true)
              .setGone(R.id.tv_invite_wait, true)
              .setGone(R.id.tv_invite_ing,false);
    }else if ("2".equals(item.getMike_status())){
      // The original label is saved only once, before the first overwrite, so a later refusal
      // cannot store "已拒绝" over it. For example, a row showing the invite label and bound to
      // status 2 stores that label and shows the refusal text; rebinding it to -1 puts the stored
      // label back.
      TextView invite = helper.getView(R.id.tv_invite_lianmai);
      if (invite.getTag(R.id.tv_invite_lianmai) == null) {
        invite.setTag(R.id.tv_invite_lianmai, invite.getText());
      }

      helper.setText(R.id.tv_invite_lianmai, "已拒绝")
              .setGone(R.id.tv_invite_lianmai, false)
              .setGone(R.id.tv_invite_wait, true)
              .setGone(R.id.tv_invite_ing,true);
      helper.setBackgroundResource(R.id.tv_invite, R.drawable.shape_live_gray_f6f7f9);
      helper.setTextColor(R.id.tv_invite, Color.parseColor("#ff333333"));
    }
  }
}
