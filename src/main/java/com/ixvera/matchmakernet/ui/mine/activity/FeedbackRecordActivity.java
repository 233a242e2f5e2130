/*
 * Shows the list of past feedback records on the base recycler-view screen, with its own layout
 * and title. The callback from initCallBack tells SuperRecyclerViewUtils how to build the request
 * and how to turn the response's data into FeedbackRecordsBean.DataInfo rows for
 * FeedbackRecordsAdapter. Paging is switched off, and the request ignores the page number it is
 * given. Item clicks and intent data are ignored.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseRecyclerViewActivity;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.adapter.FeedbackRecordsAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackRecordsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.SuperRecyclerViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 历史反馈
 */
public class FeedbackRecordActivity extends BaseRecyclerViewActivity {
    @Override
    protected void initAdapter() {
        mAdapter = new FeedbackRecordsAdapter();
    }

    @Override
    protected SuperRecyclerViewUtils.CallBack initCallBack() {
        return new SuperRecyclerViewUtils.CallBack() {
            @Override
            public HashMap initRequestInfo(int mPage) {
                // mPage is never put into the map, which matches isPaging() returning false.
                HashMap addressBookMap = BaseRequestInfo.getInstance(mActivity).getRequestInfo("5cb97ad30ea88", true);
                addressBookMap.put("isPost", true);
                return addressBookMap;
            }

            @Override
            public Class onConvertClass() {
                return FeedbackRecordsBean.DataInfo.class;
            }

            @Override
            public List<FeedbackRecordsBean.DataInfo> onConvertData(BaseResponseBean responseInfo) {
                // The response's data field is parsed as a JSON list of DataInfo, the same class
                // that onConvertClass reports.
                return JSONUtils.jsonString2Beans(responseInfo.getData(), FeedbackRecordsBean.DataInfo.class);
            }

            @Override
            public boolean isPaging() {
                return false;
            }

        };
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "历史反馈";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_records;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
