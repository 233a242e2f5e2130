/*
 * Binds one card per pair of participants on the vote detail page from VoteDetBean.JoinListDTO.
 * Each card shows nicknames, time and read count, comment count, two head images, an image grid,
 * and a three-column grid of options built by VoteSelectAdapter. A tap on an option is passed to
 * ItemOperateListener as the card index plus the option index. Taps on the card and on the comment
 * count go through the normal item-child click path.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteDetBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.previewlibrary.wight.NineGridTestLayout;

public class VoteJoinListAdapter extends CommonQuickAdapter<VoteDetBean.JoinListDTO> {

    /**
     * Set through setItemOperate. While it is null, option taps are ignored.
     */
    ItemOperateListener itemOperateListener;
    /**
     * Passed to each nested VoteSelectAdapter, where it decides how chosen options are coloured.
     */
    String status;

    public VoteJoinListAdapter(String status) {
        super(R.layout.item_vote_join);
        addChildClickViewIds(R.id.ll_item, R.id.tv_comment_number);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetBean.JoinListDTO item) {
        // Produces text such as "A&B" and "<create time>·<views>阅读". The comment count is turned
        // into a string so setText does not treat it as a resource id.
        helper.setText(R.id.tv_name, item.getUser_nickname1() + "&" + item.getUser_nickname2())
                .setText(R.id.tv_time_watch, item.getCreate_time() + "·" + item.getView_num() + "阅读")
                .setText(R.id.tv_comment_number, item.getComment_count() + "");

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header_left), item.getHead_img1(), R.mipmap.ic_default_header);

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header_right), item.getHead_img2(), R.mipmap.ic_default_header);

        NineGridTestLayout nineGridTestLayout  = helper.getView(R.id.rvImg);
        nineGridTestLayout.setUrlList(item.getImages());

        RecyclerView recyclerView = helper.getView(R.id.rv_vote);
        // A new layout manager and adapter are made on each bind, so a recycled card never keeps
        // the options of its previous item.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        VoteSelectAdapter adapter = new VoteSelectAdapter(status);
        recyclerView.setAdapter(adapter);
        adapter.addNewData(item.getGet_ticket_list());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_item) {
                    if (itemOperateListener != null) {
                        // getItemPosition(item) finds the bound item's index in this adapter's
                        // data when the tap happens. i is the option's index within the nested
                        // VoteSelectAdapter.
                        itemOperateListener.operate(getItemPosition(item),i);
                    }

                }
            }
        });

    }

    public void setItemOperate(ItemOperateListener itemOperateListener) {
        this.itemOperateListener = itemOperateListener;
    }

    /**
     * position is the card index in the outer list and childPosition is the option index within
     * that card. VoteAllListAdapter also takes this type.
     */
    public interface ItemOperateListener {
        public void operate(Integer position,Integer childPosition);
    }
}
