/*
 * Shows each address tag as a text chip whose background marks whether the bean is selected. The
 * adapter only reads isSelect, so whatever handles clicks must flip the flag and refresh the row.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.AddressTagBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class AddressTagAdapter extends CommonQuickAdapter<AddressTagBean> {
    @Override
    protected void convert(BaseViewHolder holder, AddressTagBean item) {
        TextView tv_tag = holder.getView(R.id.tv_tag);

        tv_tag.setText(item.getName());

        // Both branches set a background so a recycled chip never keeps the old selection look.
        if (item.isSelect()) {
            tv_tag.setBackgroundResource(R.drawable.shape_gradient_4radius);
        } else {
            tv_tag.setBackgroundResource(R.drawable.shape_4radiu_bfbfbf);
        }


    }

    public AddressTagAdapter(int layoutResId) {
        super(layoutResId);

    }

    public AddressTagAdapter() {
        super(R.layout.item_address_tag);

    }
}
