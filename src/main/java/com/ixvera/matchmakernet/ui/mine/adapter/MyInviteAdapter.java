/*
 * Binds each MyInviteBean to an item_myinvite row. It loads the head image into iv_header, passing
 * ic_circle_header to ImageLoaderUtils.display, and fills tv_name with the nickname, tv_note with
 * the id after "用户ID:" and tv_time with the time after "注册时间：".
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.MyInviteBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

/**
 * 我的邀请 适配器
 */

public class MyInviteAdapter extends CommonQuickAdapter<MyInviteBean> {

    /**
     * No child click ids are registered here, unlike RedeemRecordAdapter and SubclassSpecAdapter.
     */
    public MyInviteAdapter() {
        super(R.layout.item_myinvite);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean item) {

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_header), item.getHead_img(), R.drawable.ic_circle_header);
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_note, "用户ID:" + item.getId());
        helper.setText(R.id.tv_time, "注册时间：" + item.getTime());
    }
}
