/*
 * Binds one address per row: tag label, recipient name, phone, and a one-line address, plus a
 * default-address toggle whose text and left icon depend on is_default. The no-argument
 * constructor inflates item_address_manage and registers four child views (the row, delete, edit
 * and the default toggle) so the host's child-click listener can tell them apart. The layout-id
 * constructor registers none.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.AddressListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class AddressManageAdapter extends CommonQuickAdapter<AddressListBean> {
    @Override
    protected void convert(BaseViewHolder holder, AddressListBean item) {

        holder.setText(R.id.tv_tag, item.getLabel_name());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone, item.getMobile());
        // The parts are joined with no separator, so province A, city B, district C and street D
        // display as "ABCD".
        holder.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());

        TextView tv_select_default_address = holder.getView(R.id.tv_select_default_address);
        // This is a string comparison, so only exactly "1" counts as default and null or any other
        // value shows "设为默认". Both branches set text and icon because recycled rows keep the
        // previous item's state.
        if ("1".equals(item.getIs_default())) {
            tv_select_default_address.setText("默认地址");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_address_manage_select);
            // setCompoundDrawables uses the drawable's bounds, so the icon is sized to its own
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_select_default_address.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_select_default_address.setText("设为默认");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_address_manage_unselect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_select_default_address.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public AddressManageAdapter(int layoutResId) {
        super(layoutResId);

    }

    public AddressManageAdapter() {
        super(R.layout.item_address_manage);
        addChildClickViewIds(R.id.rlyt_item, R.id.tv_delete, R.id.tv_edit, R.id.tv_select_default_address);
    }
}
