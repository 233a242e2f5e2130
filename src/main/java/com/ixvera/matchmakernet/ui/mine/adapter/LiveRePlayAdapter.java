/*
 * Supplies rows inflated from adapter_livereplay, one per string item. convert binds nothing, so
 * every row shows the layout unchanged.
 */
package com.ixvera.matchmakernet.ui.mine.adapter;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class LiveRePlayAdapter extends CommonQuickAdapter<String> {
    public LiveRePlayAdapter() {
        super(R.layout.adapter_livereplay);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
