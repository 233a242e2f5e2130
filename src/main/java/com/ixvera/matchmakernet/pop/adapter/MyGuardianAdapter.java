/*
 * Inflates item_myguard_receve for each MyGuardianBean. convert binds no fields, so every row
 * shows only the layout's own content.
 */
package com.ixvera.matchmakernet.pop.adapter;

import androidx.annotation.NonNull;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.pop.bean.MyGuardianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyGuardianAdapter extends BaseQuickAdapter<MyGuardianBean, BaseViewHolder> {

    public MyGuardianAdapter() {
        super(R.layout.item_myguard_receve);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyGuardianBean myGuardianBean) {

    }
}
