/*
 * Loads system configuration and single-page content and passes each parsed bean to the single
 * IConfig listener given to the constructor. Both methods use the same endpoint key and differ
 * only in the second argument to getRequestInfo and in the bean the data is parsed into. Failures
 * are not reported to the listener.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.SinglePageBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class ConfigPresenter extends BasePresenter {

    private IConfig mIConfig;

    public ConfigPresenter(Context context, IConfig iConfig) {
        super(context);
        this.mIConfig = iConfig;
    }


    public interface IConfig{
        void getConfigSuccess(ConfigBean configBean);
         /**
          * The empty default lets a view that only needs configuration implement one method;
          * single-page results then go nowhere.
          */
         default void getSinglePageSuccess(SinglePageBean singlePageBean){

        }
    }

    //获取系统配置
    public void getConfig() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ec716e36a8", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is parsed as a single ConfigBean object.
                ConfigBean configBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), ConfigBean.class);
                mIConfig.getConfigSuccess(configBean);
            }

            @Override
            public void requestFailed(int type, BaseResponseBean bean, Exception response, String message) {

            }
        });
    }

    //获取单页内容
    public void getSinglePage() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ec716e36a8", false);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The same data field is read here as a SinglePageBean instead.
                SinglePageBean singlePageBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), SinglePageBean.class);
                mIConfig.getSinglePageSuccess(singlePageBean);
            }

            @Override
            public void requestFailed(int type, BaseResponseBean bean, Exception response, String message) {

            }
        });
    }

}
