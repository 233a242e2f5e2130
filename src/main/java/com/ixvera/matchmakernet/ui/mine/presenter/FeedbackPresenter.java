/*
 * Loads feedback categories, submits a feedback entry and loads past feedback records, each
 * reporting back through its own nested listener. Each constructor stores one listener and leaves
 * the others null. A presenter is therefore tied to the one method whose callback it serves:
 * IGetType for getType, ISubmit for submit and IGetList for getSuggestionsList. None of the three
 * methods forwards a failure to its listener.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackRecordsBean;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackTypeInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class FeedbackPresenter extends BasePresenter {

    private ISubmit mISubmit;
    private IGetType mIGetType;
    private IGetList mIGetList;

    public FeedbackPresenter(Context context, ISubmit iSubmit) {
        super(context);
        this.mISubmit = iSubmit;
    }

    public FeedbackPresenter(Context context, IGetType iGetType) {
        super(context);
        this.mIGetType = iGetType;
    }

    public FeedbackPresenter(Context context, IGetList iGetList) {
        super(context);
        this.mIGetList = iGetList;
    }

    public interface IGetList{
        void getListSuccess(List<FeedbackRecordsBean.DataInfo> infoList);
    }

    public interface IGetType{
        void getTypeSuccess(List<FeedbackTypeInfo> infoList);
    }

    public interface ISubmit{
        void submitSuccess(BaseResponseBean baseResponseBean);
    }

    /**
     * 获取反馈类型
     */
    public void getType(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63ba953ee01", false);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is read as a JSON array of FeedbackTypeInfo.
                List<FeedbackTypeInfo> infoList = JSONUtils.jsonString2Beans(baseResponseBean.getData(), FeedbackTypeInfo.class);
                mIGetType.getTypeSuccess(infoList);
            }

            // A failed category load leaves IGetType without any callback.
            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 提交反馈
     * @param type
     * @param body
     * @param thumb
     * @param contact
     */
    public void submit(String type,String body,String thumb,String contact){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc3f28296cf0", true);
        // All four values go out exactly as passed; none of them, including thumb and contact, is
        // checked here.
        requestInfo.put("type",type);
        requestInfo.put("body",body);
        requestInfo.put("thumb",thumb);
        requestInfo.put("contact",contact);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The raw response is passed on unparsed, so the view reads any result fields
                // itself.
                mISubmit.submitSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 获取建议列表
     */
    public void getSuggestionsList(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cb97ad30ea88", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Records arrive as a bare array in data and are parsed directly into the nested
                // FeedbackRecordsBean.DataInfo type, with no outer FeedbackRecordsBean built.
                List<FeedbackRecordsBean.DataInfo> infoList = JSONUtils.jsonString2Beans(baseResponseBean.getData(), FeedbackRecordsBean.DataInfo.class);
                mIGetList.getListSuccess(infoList);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }
}
