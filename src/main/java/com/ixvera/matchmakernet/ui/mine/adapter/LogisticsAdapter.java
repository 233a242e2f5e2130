package com.ixvera.matchmakernet.ui.mine.adapter;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * convert binds nothing, so each row shows only the static layout content.
 */
public class LogisticsAdapter extends CommonQuickAdapter<String> {

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }

    public LogisticsAdapter() {
        super(R.layout.item_logistics);
    }
}
