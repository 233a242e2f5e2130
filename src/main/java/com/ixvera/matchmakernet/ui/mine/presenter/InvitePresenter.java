/*
 * Wraps three server calls: a paged list of MyInviteBean rows, binding an invite code, and
 * fetching share data. Each call rebuilds the inherited requestInfo from BaseRequestInfo with a
 * fixed identifier, adds its parameters and posts it. The listener parses the response and
 * forwards it to a callback. The constructor that runs decides which single callback is set, so
 * getList needs IList, bindInviteCode needs IOperate and share needs IShare.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.MyInviteBean;
import com.ixvera.matchmakernet.ui.mine.bean.ShareBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class InvitePresenter extends BasePresenter {

    /**
     * Each constructor sets one of these three fields, and the other two stay null.
     */
    private IList mIList;
    private IOperate mIOperate;
    private IShare mIShare;

    public InvitePresenter(Context context, IList IList) {
        super(context);
        mIList = IList;
    }

    public InvitePresenter(Context context, IOperate IOperate) {
        super(context);
        mIOperate = IOperate;
    }

    public InvitePresenter(Context context, IShare IShare) {
        super(context);
        mIShare = IShare;
    }

    /**
     * Sends the page number with list_rows fixed at 10. The response data carries the rows under
     * "data" and a "total" count, which is read with getIntValue, so a missing total becomes 0.
     */
    public void getList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621360d3018af", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                String data = bean.getData();
                List<MyInviteBean> list = JSONUtils.parserArray(data, "data", MyInviteBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                int total = jsonObject.getIntValue("total");
                mIList.getListSuccess(list, total);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                mIList.getListFail(msg);
            }
        });
    }

    public void bindInviteCode(String introducterNo) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("64a54d2d58164", true);
        // The code is sent as introducter_no, and on success the raw response bean goes to
        // operateSuccess.
        requestInfo.put("introducter_no", introducterNo);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.operateSuccess(bean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    public void share() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621331d8b236a", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The whole data string is mapped onto ShareBean rather than a nested key inside
                // it.
                ShareBean shareBean = JSONUtils.jsonString2Bean(bean.getData(), ShareBean.class);
                mIShare.getShareSuccess(shareBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
            }
        });
    }

    /**
     * getListFail receives the failure message, and only getList reports it.
     */
    public interface IList {

        void getListSuccess(List<MyInviteBean> list, int total);

        void getListFail(String msg);
    }

    public interface IOperate {

        void operateSuccess(BaseResponseBean bean);
    }

    public interface IShare {

        void getShareSuccess(ShareBean bean);
    }
}
