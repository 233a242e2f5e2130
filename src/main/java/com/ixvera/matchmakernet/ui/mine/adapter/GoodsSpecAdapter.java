/*
 * Lists a product's spec groups, each row holding its own nested RecyclerView of values laid out
 * with FlowLayoutManager. Every bind builds a fresh SubclassSpecAdapter for that row and wires its
 * child clicks to the OnSpecOnclick callback. The callback receives the group's index, the tapped
 * value's index and the group bean.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean;
import com.ixvera.matchmakernet.widget.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class GoodsSpecAdapter extends CommonQuickAdapter<PointsRedeemBean.Spec_list> {

    private OnSpecOnclick mOnSpecOnclick;
    /**
     * Holds only the nested adapter created by the most recent bind, since each convert replaces
     * it.
     */
    private SubclassSpecAdapter mSubclassSpecAdapter;
    /**
     * Passed to each nested SubclassSpecAdapter.
     */
    private   Context mContext;
    private boolean isTime;
    @Override
    protected void convert(BaseViewHolder holder, PointsRedeemBean.Spec_list item) {
        holder.setText(R.id.tv_title,item.getName());
        RecyclerView recyclerView = holder.getView(R.id.rv_subclass_spec);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        mSubclassSpecAdapter = new SubclassSpecAdapter(mContext);
        recyclerView.setAdapter(mSubclassSpecAdapter);
        // Keeps the nested list from taking focus.
        recyclerView.setFocusable(false);
        mSubclassSpecAdapter.addNewData(item.getSpec_value());
        mSubclassSpecAdapter. setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnSpecOnclick != null) {
                    // The group index is looked up from the item when the tap happens, not
                    // captured at bind time. The callback is skipped while no listener is set.
                    mOnSpecOnclick.setOnclick(getItemPosition(item),position,item);
                }
            }
        });
    }

    public GoodsSpecAdapter(Context context,boolean isTime) {
        super(R.layout.item_goods_spec);
        mContext =context;
        this.isTime = isTime;
    }


    /**
     * Can be set at any time, because the listener is read on each tap.
     */
    public void setmOnSpecOnclick(OnSpecOnclick mOnSpecOnclick) {
        this.mOnSpecOnclick = mOnSpecOnclick;
    }


    public interface OnSpecOnclick{
        void setOnclick(int groupPosition, int childPosition, PointsRedeemBean.Spec_list spec_list);
    }
}
