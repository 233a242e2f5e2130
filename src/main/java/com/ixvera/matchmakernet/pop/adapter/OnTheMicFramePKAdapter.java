/*
 * Lists PK applicants in the same row layout as the mic-request list. Only the refuse and agree
 * views are used, renamed by status. Status 0 shows an enabled delete and go-on-mic pair. Statuses
 * 1 and 2 hide the agree view and turn the refuse view into a disabled label for on-mic or failed.
 * A status outside 0 to 2 changes nothing, so the row keeps its previous bind's texts and states.
 */
package com.ixvera.matchmakernet.pop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.live.bean.ApplyPKListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class OnTheMicFramePKAdapter extends CommonQuickAdapter<ApplyPKListBean.DataBean> {


    public OnTheMicFramePKAdapter() {
        super(R.layout.item_on_the_mic);
        addChildClickViewIds(R.id.tv_refuse, R.id.tv_agree);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ApplyPKListBean.DataBean dataBean) {
        if (dataBean != null) {
            ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.riv_header), dataBean.getHead_img());
            baseViewHolder.setText(R.id.tv_nickname, dataBean.getUser_nickname());

            if (dataBean.getStatus() == 0) {//0已申请，可以上麦和删除
                baseViewHolder.setText(R.id.tv_refuse, "删除");
                baseViewHolder.setText(R.id.tv_agree, "上麦");
                // setVisible switches a view back to VISIBLE even after an earlier status 1 or 2
                // bind made it GONE, so status 0 fully restores both buttons.
                baseViewHolder.setVisible(R.id.tv_agree, true);
                baseViewHolder.setVisible(R.id.tv_refuse, true);
                baseViewHolder.getView(R.id.tv_agree).setEnabled(true);
                baseViewHolder.getView(R.id.tv_refuse).setEnabled(true);
            } else if (dataBean.getStatus() == 1) {//1已上麦
                baseViewHolder.setText(R.id.tv_refuse, "已上麦");
                baseViewHolder.setGone(R.id.tv_agree, true);
                baseViewHolder.setVisible(R.id.tv_refuse, true);
                // Disabling both views stops the refuse view, now only a status label, from firing
                // the registered child click.
                baseViewHolder.getView(R.id.tv_agree).setEnabled(false);
                baseViewHolder.getView(R.id.tv_refuse).setEnabled(false);
            } else if (dataBean.getStatus() == 2) {//2失败
                baseViewHolder.setText(R.id.tv_refuse, "上麦失败");
                baseViewHolder.setGone(R.id.tv_agree, true);
                baseViewHolder.setVisible(R.id.tv_refuse, true);
                baseViewHolder.getView(R.id.tv_agree).setEnabled(false);
                baseViewHolder.getView(R.id.tv_refuse).setEnabled(false);
            }

        }
    }

}
