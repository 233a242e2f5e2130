/*
 * Inflates the adapter_homepagetransactionlist layout for each string item but binds nothing, so
 * every row shows the layout unchanged.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class HomePageTransactionListAdapter extends CommonQuickAdapter<String> {
    public HomePageTransactionListAdapter() {
        super(R.layout.adapter_homepagetransactionlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
