package com.ixvera.matchmakernet.ui.message.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.MessageBean;

/**
 * System message rows. A message about a live room (non-empty room_id) shows an enter button,
 * reported as a child click.
 */
public class SystemMessageAdapter extends CommonQuickAdapter<MessageBean> {

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
        addChildClickViewIds(R.id.tv_enter);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_time, bean.getCreate_time());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setGone(R.id.tv_enter, StringUtils.isEmpty(bean.getRoom_id()));
    }
}
