/*
 * Binds one card per pair of participants in the all-votes list, with two nicknames, time and read
 * count, comment count, two head images and an image grid. Each card also holds a nested
 * three-column grid of vote options built by VoteAllSelectAdapter. A tap on an option is passed to
 * the listener set with setItemOperate as the card index plus the option index. Taps on the card
 * and on the comment count use the normal item-child click path.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteAllListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.previewlibrary.wight.NineGridTestLayout;

public class VoteAllListAdapter extends CommonQuickAdapter<VoteAllListBean.DataDTO> {

    /**
     * Typed as VoteJoinListAdapter's interface and set through setItemOperate. Until it is set,
     * option taps do nothing.
     */
    VoteJoinListAdapter.ItemOperateListener itemOperateListener;
    /**
     * Handed unchanged to each nested VoteAllSelectAdapter, where it picks the style of chosen
     * options.
     */
    String status;

    public VoteAllListAdapter(String status) {
        super(R.layout.item_vote_join);
        addChildClickViewIds(R.id.ll_item, R.id.tv_comment_number);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteAllListBean.DataDTO item) {
        // Names are joined with "&", for example "A&B". The second line is the create time, "·",
        // then the view count followed by 阅读.
        helper.setText(R.id.tv_name, item.getUser_nickname1() + "&" + item.getUser_nickname2())
                .setText(R.id.tv_time_watch, item.getCreate_time() + "·" + item.getView_num() + "阅读")
                .setText(R.id.tv_comment_number, item.getComment_count() + "");

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header_left), item.getHead_img1(), R.mipmap.ic_default_header);

        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header_right), item.getHead_img2(), R.mipmap.ic_default_header);

        NineGridTestLayout nineGridTestLayout  = helper.getView(R.id.rvImg);
        nineGridTestLayout.setUrlList(item.getImages());

        RecyclerView recyclerView = helper.getView(R.id.rv_vote);
        // Each bind builds a fresh layout manager and adapter, so a recycled card shows only the
        // options of the item now bound to it.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        VoteAllSelectAdapter adapter = new VoteAllSelectAdapter(status);
        recyclerView.setAdapter(adapter);
        adapter.addNewData(item.getGet_ticket_list());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_item) {
                    if (itemOperateListener != null) {
                        // getItemPosition(item) looks up the captured item in this adapter's data
                        // at tap time, so the card index follows the current list. i is the
                        // option's index inside the nested adapter.
                        itemOperateListener.operate(getItemPosition(item),i);
                    }

                }
            }
        });

    }

    public void setItemOperate(VoteJoinListAdapter.ItemOperateListener itemOperateListener) {
        this.itemOperateListener = itemOperateListener;
    }

    public interface ItemOperateListener {
        public void operate(Integer position,Integer childPosition);
    }

}
