/*
 * Loads one page of a user's list of FocusAndGuardBean entries and reports the items plus a total
 * count to an IList view. getList sends the query, and the listener reads the reply's data twice:
 * once for the item array and once for the count. Unlike the other presenters, failures are passed
 * on through getGuardListError.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class PersonalPageGuardPresenter extends BasePresenter {

    private IList mIList;

    public PersonalPageGuardPresenter(Context context, IList mIList) {
        super(context);
        this.mIList = mIList;
    }

    /**
     * type is sent as "status" and key as "state". limit is fixed at 1000 whatever page is asked
     * for.
     */
    public void getList(int page, String user_id,String type,String key) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6243efa261107", true);
        requestInfo.put("page", page);
        requestInfo.put("user_id", user_id);
        requestInfo.put("limit", 1000);
        requestInfo.put("status", type);
        requestInfo.put("state", key);

        post(true,new OnInterfaceRespListener<BaseResponseBean>() {


            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                String result = baseResponseBean.getData();

                // The data string is expected to be an object holding a "data" array and a "total"
                // number. Here the array is parsed into beans.
                List<FocusAndGuardBean> list = JSONUtils.parserArray(result, "data",FocusAndGuardBean.class);
                // The same string is parsed again to read "total". fastjson's getIntValue gives 0
                // when the key is absent, so a reply without it reports a total of 0.
                JSONObject jsonObject = JSONObject.parseObject(result);

                mIList.getGuardListSuccess(list, jsonObject.getIntValue("total"));
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {

                // Only the message string reaches the view, not the code or exception.
                mIList.getGuardListError(msg);
            }
        });
    }

    public interface IList {

        /**
         * total is the server's count, which can exceed list.size() when there are more entries
         * than one page holds.
         */
        void getGuardListSuccess(List<FocusAndGuardBean> list, int total);

        void getGuardListError(String msg);
    }
}
