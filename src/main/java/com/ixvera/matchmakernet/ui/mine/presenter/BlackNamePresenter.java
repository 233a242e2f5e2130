/*
 * Loads a paged blacklist and adds users to it or removes them, first on the app server and then
 * in the chat contact list held by the TUIKit ContactProvider. getList asks for ten rows per page
 * filtered by keywords and returns the parsed rows plus the server total through IList.
 * operateBlack posts the change, toasts the server message and notifies IOperateBlack. Only after
 * that does it mirror the change into ContactProvider under a prefixed identifier. Each
 * constructor sets one listener, so each presenter must use only the method that matches it.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.BlackNameBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider;

import java.util.ArrayList;
import java.util.List;

public class BlackNamePresenter extends BasePresenter {

    private IOperateBlack mIOperateBlack;
    private IList mIList;

    public BlackNamePresenter(Context context, IOperateBlack iOperateBlack) {
        super(context);
        this.mIOperateBlack = iOperateBlack;
    }

    public BlackNamePresenter(Context context, IList iList) {
        super(context);
        this.mIList = iList;

    }

    /**
     * 获取列表
     */
    public void getList(int pageNo, String keyWords){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6216e6f69f81e", true);
        requestInfo.put("page",pageNo);
        // Page size is fixed at 10, so the number of pages comes from total: for example, total 23
        // gives three pages, the last holding 3 rows.
        requestInfo.put("list_rows",10);
        requestInfo.put("keywords",keyWords);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                // The payload is one object whose data key holds the row array and whose total key
                // holds the full count, so the same string is parsed twice, once for each.
                List<BlackNameBean> list = JSONUtils.parserArray(data, "data", BlackNameBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                // fastjson's getIntValue returns 0 when total is absent, so a missing count
                // reaches the view as 0.
                int total = jsonObject.getIntValue("total");
                mIList.getListSuccess(list,total);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                // Only the message string from the failure is forwarded to the view.
                mIList.getListFail(s);
            }
        });
        
    }



    /**
     * 操作黑名单
     */
    public void operateBlack(String userId,int type){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6216e632ad563", true);
        requestInfo.put("black_uid",userId);
        requestInfo.put("type",type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The string concatenation turns a null message into the text "null" instead of
                // throwing.
                ToastUtil.show(AppApplication.getContext(),""+baseResponseBean.getMessage());
                mIOperateBlack.operateBlackSuccess(baseResponseBean);

                // The chat layer receives the user as a fixed prefix joined to the server user id,
                // so the same userId must be sent in that form for both lists to refer to one
                // person.
                List<String> identifierList=new ArrayList<>();
                identifierList.add("meirenwang" + userId);
                // Only type 1 adds to the chat blacklist; every other value, not just one
                // particular remove code, deletes from it.
                if (type==1){
                    ContactProvider contactProvider = new ContactProvider();
                    // This runs only after the server accepted the change, so a server failure
                    // leaves the chat blacklist untouched. A chat-side error only shows a short
                    // toast and does not undo the server change.
                    contactProvider.addToBlackList(identifierList, new IUIKitCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {

                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage("addToBlackList Error code = " + errCode + ", desc = " + errMsg);
                        }
                    });
                }else {
                    ContactProvider contactProvider = new ContactProvider();
                    contactProvider.deleteFromBlackList(identifierList, new IUIKitCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {

                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage("deleteFromBlackList Error code = " + errCode + ", desc = " + errMsg);
                        }
                    });
                }

            }

            // Server failures are not reported to IOperateBlack, so no chat-side change and no
            // callback follow.
            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }


    public interface IOperateBlack{
        void operateBlackSuccess(BaseResponseBean baseResponseBean);
    }

    public interface IList{
        void getListSuccess(List<BlackNameBean> list,int total);
        void getListFail(String method);
    }
}
