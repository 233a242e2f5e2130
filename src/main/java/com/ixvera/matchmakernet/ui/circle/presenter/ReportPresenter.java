/*
 * Fetches the report categories and submits a report about a user, optionally tied to an activity.
 * Each constructor stores one callback: getType reports to IGetType and submit reports to ISubmit.
 * An instance should therefore only call the method that matches the callback it was built with.
 * Both methods rebuild the inherited requestInfo under their own key before calling post.
 */
package com.ixvera.matchmakernet.ui.circle.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.FeedbackTypeInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;

import java.util.List;

public class ReportPresenter extends BasePresenter {
    private ISubmit mISubmit;

    public ReportPresenter(Context context, ISubmit iSubmit) {
        super(context);
        this.mISubmit = iSubmit;
    }

    private IGetType mIGetType;

    public ReportPresenter(Context context, IGetType iGetType) {
        super(context);
        this.mIGetType = iGetType;
    }

    public void getType() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6221c17f5244f", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The categories arrive as a JSON array in data and map directly to
                // FeedbackTypeInfo items.
                mIGetType.getTypeSuccess(JSONUtils.jsonString2Beans(baseResponseBean.getData(), FeedbackTypeInfo.class));
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }

    /**
     * to_user_id is an int here, while GiftPresenter.submit takes it as a String. The other four
     * arguments are strings.
     */
    public void submit(String report_id, String image, int to_user_id, String content, String activity_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6221c1b273551", true);
        requestInfo.put("report_id", report_id);//举报类型id
        requestInfo.put("image", image);//举报截图image
        requestInfo.put("to_user_id", to_user_id);//被举报人id
        requestInfo.put("content", content);//举报说明
        // activity_id is optional: an empty value leaves the key out. For example, "" sends a
        // plain user report, while "42" ties the report to activity 42.
        if (!StringUtils.isEmpty(activity_id)) {
            requestInfo.put("activity_id", activity_id);//活动id
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // This ISubmit is a separate nested interface from GiftPresenter.ISubmit, even
                // though both have the same shape.
                mISubmit.submitSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }


    public interface IGetType {
        void getTypeSuccess(List<FeedbackTypeInfo> list);
    }

    public interface ISubmit {
        void submitSuccess(BaseResponseBean baseResponseBean);
    }

}
