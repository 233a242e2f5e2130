/*
 * Shows the spec values of a points product as chips in item_subclass_spec rows. A selected value
 * gets the gradient background with white text, and an unselected one the light background with
 * color_333333 text. Taps on ll_item arrive as child clicks, so the hosting screen can change the
 * select flags and rebind.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * @ClassName: SubclassSpecAdapter
 */
public class SubclassSpecAdapter extends CommonQuickAdapter<PointsRedeemBean.Spec_list.Spec_value> {
    /**
     * Context supplied by the caller and used only for the color lookups in convert. The other
     * adapters here call getContext() instead.
     */
    private Context mContext;
    public SubclassSpecAdapter(Context mContext) {
        super(R.layout.item_subclass_spec);
        this.mContext = mContext;
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsRedeemBean.Spec_list.Spec_value item) {
        TextView tv_title = helper.getView(R.id.tv_spec);
        tv_title.setText(item.getItem() + "");
        // Both branches set the background and the text color, so a recycled row does not keep the
        // previous selection's look.
        if(item.isSelect()){
            tv_title.setBackgroundResource(R.drawable.shape_18radius_theme_gradient);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tv_title.setBackgroundResource(R.drawable.shape_18radius_f6f7f9);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
