/*
 * Shows each string of a list as one tag by writing it straight into the tvName text view of the
 * tags_adapterpersion row layout.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class AdapterPersionTags extends CommonQuickAdapter<String> {
    public AdapterPersionTags() {
        super(R.layout.tags_adapterpersion);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tvName=holder.getView(R.id.tvName);
        tvName.setText(item);
    }
}
