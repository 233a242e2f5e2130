/*
 * Binds a simpler online-user row from the same data as the full online-user list: the avatar,
 * nickname, age, sex styling, and the VIP and guard badges. It sets no invite or blacklist labels.
 * The constructor still registers the same five view ids for child clicks.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class OnlineUserAdapter01 extends CommonQuickAdapter<OnlineUserBean.DataDTO> {

  public OnlineUserAdapter01() {
    super(R.layout.item_online_user_recve01);
    addChildClickViewIds(
        R.id.tv_invite, R.id.tv_kick_out, R.id.tv_mute, R.id.tv_blacklist, R.id.riv_header);
  }

  @Override
  protected void convert(BaseViewHolder helper, OnlineUserBean.DataDTO item) {
    // A null item skips all binding, so the recycled row keeps its previous content.
    if (item != null) {
      ImageLoaderUtils.display(
          getContext(),
          (ImageView) helper.getView(R.id.riv_header),
          item.getHead_img(),
          R.mipmap.ic_default_header);
      helper.setText(R.id.tv_nickname, item.getUser_nickname()).setText(R.id.tv_age, item.getAge() + "");
      // Sex 1 is male and every other value is styled female; the male age colour is a different
      // blue from the one the full online list uses.
      if (1 == item.getSex()) {
        helper.setTextColor(R.id.tv_age, Color.parseColor("#00A6FD"));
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
    }
  }
}
