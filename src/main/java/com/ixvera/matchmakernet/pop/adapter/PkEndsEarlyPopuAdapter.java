/*
 * Inflates item_pk_ends_early_recve for each PkEndsEarlyPopuBean. convert binds nothing, so every
 * row shows only the layout's static content, whatever the item holds.
 */
package com.ixvera.matchmakernet.pop.adapter;

import androidx.annotation.NonNull;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.pop.bean.PkEndsEarlyPopuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PkEndsEarlyPopuAdapter extends BaseQuickAdapter<PkEndsEarlyPopuBean, BaseViewHolder> {

    public PkEndsEarlyPopuAdapter() {
        super(R.layout.item_pk_ends_early_recve);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PkEndsEarlyPopuBean pkEndsEarlyPopuBean) {

    }

}
