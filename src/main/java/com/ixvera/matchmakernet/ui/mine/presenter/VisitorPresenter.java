/*
 * Loads the visitor list page by page and passes either the rows and total count, or a failure
 * code and message, to an IList view.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.VisitorBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class VisitorPresenter extends BasePresenter {
    private IList mIList;

    public VisitorPresenter(Context mContext, IList list) {
        super(mContext);
        this.mIList = list;
    }

    /**
     * 列表
     */
    public void getList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("623d24e24fe64", true);
        requestInfo.put("page", page);
        // This request takes its page size under limit rather than list_rows, fixed at 10.
        requestInfo.put("limit", 10);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                String dataString = bean.getData();
                // Rows come from the data array inside the reply's data object, and total from
                // that same object; getIntValue yields 0 if it is absent.
                List<VisitorBean> beans = JSONUtils.parserArray(dataString, "data", VisitorBean.class);
                JSONObject jsonObject = JSONObject.parseObject(dataString);
                mIList.getListSuccess(beans, jsonObject.getIntValue("total"));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String s) {
                // Unlike the other list presenters here, the failure callback also receives
                // requestCode.
                mIList.getListFail(requestCode, s);
            }
        });
    }

    public interface IList {
        void getListSuccess(List<VisitorBean> beans, int total);

        void getListFail(int code, String msg);
    }
}
