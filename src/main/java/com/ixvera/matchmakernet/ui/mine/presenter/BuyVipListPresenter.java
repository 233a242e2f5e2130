/*
 * Fetches one page of membership purchase records and passes the parsed rows and the server's
 * total count to the IList listener, or only the failure message when the request fails.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.BuyVipBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class BuyVipListPresenter extends BasePresenter {

    private IList mIList;

    public BuyVipListPresenter(Context context, IList iList) {
         super(context);
        this.mIList = iList;
    }

    public interface IList{
        void getListSuccess(List<BuyVipBean> list, int total);
        void getListFail(String method);
    }

    /**
     * 获取购买会员列表
     */
    public void getList(int page){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620f3ca3bea64", true);
        requestInfo.put("page",page);
        // Page size is fixed at 10 and sent under the key limit, whereas the blacklist request
        // sends its page size as list_rows.
        requestInfo.put("limit",10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                String data = baseResponseBean.getData();
                // data holds the rows and total the full count; fastjson's getIntValue gives 0 if
                // total is missing.
                List<BuyVipBean> list = JSONUtils.parserArray(data, "data", BuyVipBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                int total = jsonObject.getIntValue("total");
                mIList.getListSuccess(list,total);

            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                // Only the failure message string reaches the view.
                mIList.getListFail(s);
            }
        });
    }
}
