/*
 * Lists room members for a moderation screen. Each row shows nickname, age, avatar with a default
 * header, and a gender pill. The label of its one action depends on the type passed in: "2" gives
 * the unmute text, anything else the unblacklist text. Taps on tv_remove reach the host's
 * child-click listener.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class LiveRoomManagerChildAdapter extends CommonQuickAdapter<OnlineUserBean.DataDTO> {
    /**
     * Set once in the constructor and read on every convert call; it must be non-null, since
     * convert calls equals on it.
     */
    private String type;  //2  禁言

    public LiveRoomManagerChildAdapter(String type) {
        super(R.layout.adapter_liveroommanagerchild);
        this.type = type;
        addChildClickViewIds(R.id.tv_remove);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserBean.DataDTO item) {

        helper.setText(R.id.tv_nickname, item.getUser_nickname()).setText(R.id.tv_age, "" + item.getAge());

        ImageLoaderUtils.display(getContext(),
                (ImageView) helper.getView(R.id.riv_header),
                item.getHead_img(),
                R.mipmap.ic_default_header);

        // Sex 1 gets the blue male style; every other value, including 0, gets the pink female
        // style. Both branches set color, icon and background, so recycled rows keep no style from
        // the previous user.
        if (1 == item.getSex()) {
            helper.setTextColor(R.id.tv_age, Color.parseColor("#438EFF"));
            helper.setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_male).setBackgroundResource(R.id.ll_gener, R.drawable.shape_8radius_d8f1ff);
        } else {
            helper.setTextColor(R.id.tv_age, Color.parseColor("#ff57be"));
            helper.setImageResource(R.id.iv_gener_icon, R.mipmap.ic_small_female).setBackgroundResource(R.id.ll_gener, R.drawable.shape_18radiu_ff5792_solid);
        }

        TextView tv_remove = helper.getView(R.id.tv_remove);
        // The comparison is on the string "2", so a type passed as anything else, even "02", gives
        // the blacklist label.
        if (type.equals("2")) {
            //禁言
            tv_remove.setText("取消禁言");
        } else {
            //黑名单
            tv_remove.setText("移出黑名单");
        }

    }
}
