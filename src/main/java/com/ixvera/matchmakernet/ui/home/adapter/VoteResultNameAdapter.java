/*
 * Binds one row of an award's result list. The row is either a real pair, with nicknames joined by
 * "&", a ticket count and two head images, or the placeholder added by VoteResultAdapter.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteDetBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class VoteResultNameAdapter extends CommonQuickAdapter<VoteDetBean.AwardsInfoDTO.GetAwardsListDTO> {

    public VoteResultNameAdapter() {
        super(R.layout.item_vote_result_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetBean.AwardsInfoDTO.GetAwardsListDTO item) {
        // A null or empty nodata marks a real entry. Any other value, such as "暂无", fills both the
        // name and ticket columns, and no head images are loaded.
        if (TextUtils.isEmpty(item.getNodata())) {
            // The ticket count gets + "" so setText receives text rather than an int it would read
            // as a resource id.
            helper.setText(R.id.tv_name, item.getUser_nickname1() + "&" + item.getUser_nickname2())
                    .setText(R.id.tv_ticket_number, item.getNum() + "");

            ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header_left), item.getHead_img1());

            ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header_right), item.getHead_img2());
        } else {
            helper.setText(R.id.tv_name, item.getNodata())
                    .setText(R.id.tv_ticket_number, item.getNodata() + "");
        }
    }

}
