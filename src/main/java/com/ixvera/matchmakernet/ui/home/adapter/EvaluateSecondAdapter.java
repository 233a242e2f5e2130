/*
 * Binds one reply inside a comment's nested list as the replier's nickname and a colon, then the
 * reply text; ll_item is registered for child clicks, so EvaluateAdapter's listener receives the
 * taps.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.circle.bean.CommentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class EvaluateSecondAdapter extends CommonQuickAdapter<CommentBean.ChildBean> {
    public EvaluateSecondAdapter() {
        super(R.layout.item_evaluate_second);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean.ChildBean bean) {
        holder.setText(R.id.tv_name, bean.getUser_nickname() + ":");
        holder.setText(R.id.tv_content, bean.getContent());
    }
}
