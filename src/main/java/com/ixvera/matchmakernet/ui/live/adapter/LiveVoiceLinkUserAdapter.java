/*
 * Shows the users in a voice room's link-up row. Each cell loads the avatar, and the seat position
 * decides whether it shows the nickname or a link sign. Taps on iv_link_sign reach the host's
 * child-click listener.
 */
package com.ixvera.matchmakernet.ui.live.adapter;

import android.widget.ImageView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class LiveVoiceLinkUserAdapter extends CommonQuickAdapter<RoomDetaiBean.UserListDTO> {


    public LiveVoiceLinkUserAdapter() {
        super(R.layout.item_receve_layout);
        addChildClickViewIds(R.id.iv_link_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomDetaiBean.UserListDTO item) {
        // A null item skips all binding, so the recycled cell keeps its previous state.
        if (item != null) {

            // Position -2 shows the nickname and hides the link sign, so that cell offers no link
            // tap; every other position does the reverse. setVisible(false) makes a view
            // invisible, so it still keeps its space in the cell.
            if (-2 == item.getPosition()) {
                //房主
                helper.setVisible(R.id.tv_nickname, true);
                helper.setVisible(R.id.iv_link_sign, false);
                helper.setText(R.id.tv_nickname, item.getUser_nickname());
            } else {
                helper.setVisible(R.id.tv_nickname, false);
                helper.setVisible(R.id.iv_link_sign, true);
            }

            ImageLoaderUtils.display(getContext(),
                    (ImageView) helper.getView(R.id.riv_header),
                    item.getHead_img());
        }
    }
}
