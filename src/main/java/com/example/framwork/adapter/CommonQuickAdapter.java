package com.example.framwork.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CommonQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Replaces the shown rows with the given ones (page 1 of a list). */
    public void addNewData(List<T> data) {
        if (data != getData()) {
            getData().clear();
            getData().addAll(data);
        }
        notifyDataSetChanged();
    }
}
