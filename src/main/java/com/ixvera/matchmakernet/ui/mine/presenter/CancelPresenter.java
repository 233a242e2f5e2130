/*
 * Drives account cancellation: it loads a risk notice and the list of cancellation reasons,
 * submits a chosen reason with free text, and reads the cancellation status. Three listeners exist
 * and each constructor fills only one. A presenter made with ICancel may call submitCancel and
 * getCancelStatus, one made with ICancelDetail may call getCancelReasons, and one made with
 * ICancelRisk may call getCancelRisk. submitCancel and getCancelStatus both report success through
 * operateSuccess, so the callback alone does not say which request finished.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.CancellationBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class CancelPresenter extends BasePresenter {

    private ICancel mICancel;
    private ICancelDetail mICancelDetail;
    private ICancelRisk mICancelRisk;

    public CancelPresenter(Context context, ICancel iCancel) {
        super(context);
        this.mICancel = iCancel;
    }

    public CancelPresenter(Context context, ICancelDetail iCancelDetail) {
        super(context);
        this.mICancelDetail = iCancelDetail;
    }

    public CancelPresenter(Context context, ICancelRisk iCancelRisk) {
        super(context);
        this.mICancelRisk = iCancelRisk;
    }

    /**
     * 获取注销风险
     */
    public void getCancelRisk(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The raw response goes to the view unparsed on both success and failure, so the
                // view reads its fields itself.
                mICancelRisk.getRiskSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                mICancelRisk.getRiskFail(baseResponseBean);
            }
        });
    }

    /**
     * 注销原因
     */
    public void getCancelReasons(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6220622e05588", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is parsed as a JSON array into a list of CancellationBean.
                List<CancellationBean> list = JSONUtils.jsonString2Beans(baseResponseBean.getData(), CancellationBean.class);
                mICancelDetail.getDetailSuccess(list);

            }

            // A failed reason load sends nothing to ICancelDetail.
            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 提交注销
     */
    public void submitCancel(String cancel_id,String cancel_content){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622062f89d5ab", true);
        // Both values are sent as passed, with no check here for null or empty input.
        requestInfo.put("cancel_id",cancel_id);
        requestInfo.put("cancel_content",cancel_content);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mICancel.operateSuccess(baseResponseBean);
            }

            // Submit failures are not passed to ICancel, so operateFail is reached only from
            // getCancelStatus.
            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 获取注销状态
     */
    public void getCancelStatus(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622097869fdb2", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mICancel.operateSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {
                // Failure hands over the response bean itself rather than the message string.
                mICancel.operateFail(baseResponseBean);
            }
        });
    }

    public interface ICancelDetail{
        void getDetailSuccess(List<CancellationBean> list);
    }

    public interface ICancel{
        void operateSuccess(BaseResponseBean baseResponseBean);
        void operateFail(BaseResponseBean baseResponseBean);

    }

    public interface ICancelRisk{
        void getRiskSuccess(BaseResponseBean baseResponseBean);
        void getRiskFail(BaseResponseBean baseResponseBean);
    }
}
