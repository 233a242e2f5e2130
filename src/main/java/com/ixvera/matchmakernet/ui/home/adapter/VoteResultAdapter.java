/*
 * Lists vote results by award. Each row shows the award name and an inner vertical list of pairs
 * built with VoteResultNameAdapter. When an award has no entries, one placeholder entry is added
 * instead, so the inner list shows a single row rather than staying blank.
 */
package com.ixvera.matchmakernet.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.bean.VoteDetBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoteResultAdapter extends CommonQuickAdapter<VoteDetBean.AwardsInfoDTO> {

    public VoteResultAdapter() {
        super(R.layout.item_vote_result);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetBean.AwardsInfoDTO item) {
        helper.setText(R.id.tv_title, item.getAwards_name());

        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        VoteResultNameAdapter adapter = new VoteResultNameAdapter();
        recyclerView.setAdapter(adapter);
        // The placeholder is a new GetAwardsListDTO whose only set field is nodata, "暂无".
        // VoteResultNameAdapter checks that field to tell the placeholder from a real pair.
        if (item.getGet_awards_list().size() == 0) {
            List<VoteDetBean.AwardsInfoDTO.GetAwardsListDTO> list = new ArrayList<>();
            VoteDetBean.AwardsInfoDTO.GetAwardsListDTO getAwardsListDTO = new VoteDetBean.AwardsInfoDTO.GetAwardsListDTO();
            getAwardsListDTO.setNodata("暂无");
            list.add(getAwardsListDTO);
            adapter.addNewData(list);
        }else {
            adapter.addNewData(item.getGet_awards_list());
        }
    }

}
