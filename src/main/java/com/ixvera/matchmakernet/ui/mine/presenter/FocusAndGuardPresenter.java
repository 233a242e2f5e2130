/*
 * Wraps the server calls for a paged user list and for per-user actions, and hands each result to
 * a view callback. Each call refills the inherited requestInfo from BaseRequestInfo with a fixed
 * identifier, adds its own parameters and passes it to post, whose listener then runs
 * requestSuccess or requestFailed. The constructor chosen decides which callback is set: getList
 * reports through IList, while operate, delete and roomPrize report through IOperate. A caller
 * therefore uses only the methods whose callback it supplied.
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
import com.example.framwork.utils.StringUtils;

import java.util.List;

public class FocusAndGuardPresenter extends BasePresenter {

    /**
     * Each constructor sets one of these two callbacks, and the other one stays null.
     */
    private IList mIList;
    private IOperate mIOperate;

    public FocusAndGuardPresenter(Context context, IList IList) {
        super(context);
        mIList = IList;
    }

    public FocusAndGuardPresenter(Context context, IOperate IOperate) {
        super(context);
        mIOperate = IOperate;
    }

    /**
     * Requests one page with a fixed limit of 10. Type is sent only when it is not empty, and only
     * the first userId is sent, as user_id. For example, getList(1, s, st, "") with no userId
     * sends page, status, state and limit and nothing else.
     */
    public void getList(int page, String status,String state,String type, String... userId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("620b3fc88ab12", true);
        requestInfo.put("page", page);
        requestInfo.put("status", status);
        requestInfo.put("state", state);
        requestInfo.put("limit", 10);
        if (!StringUtils.isEmpty(type)) {
            requestInfo.put("type", type);
        }
        if (userId != null&&userId.length>0) {
            requestInfo.put("user_id", userId[0]);
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The data string holds both the row array under "data" and a "total" count, so it
                // is parsed twice, once for each. fastjson's getIntValue yields 0 when "total" is
                // absent.
                String data = bean.getData();
                List<FocusAndGuardBean> list = JSONUtils.parserArray(data, "data", FocusAndGuardBean.class);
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

    public void operate(String otherId, String state) {
        // Sends the other user's id together with a state value, and passes the raw response bean
        // to operateSuccess on success.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7e38b5e7e31", true);
        requestInfo.put("other_id", otherId);
        requestInfo.put("state", state);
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

    public void delete(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("646dbb8895dec", true);
        requestInfo.put("id", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.deleteSuccess();
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    public void roomPrize(String roomId,String mikeUserId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6478135a9dd2b", true);
        requestInfo.put("room_id", roomId);
        requestInfo.put("mike_user_id", mikeUserId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.prizeSuccess();
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {

            }
        });
    }

    public interface IList {

        void getListSuccess(List<FocusAndGuardBean> list, int total);

        void getListFail(String msg);
    }

    public interface IOperate {

        void operateSuccess(BaseResponseBean bean);

        /**
         * These default bodies let a caller that uses only operate skip the delete and prize
         * callbacks.
         */
        default void deleteSuccess(){}

        default void prizeSuccess(){}
    }
}
