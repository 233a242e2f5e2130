/*
 * Fetches wallet figures and a paged change history for two kinds of view. Each constructor sets
 * just one of the two listeners, so an instance built for IGetMoney serves only getMoney and one
 * built for IMoneyList only getMoneyList.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.MoneyBean;
import com.ixvera.matchmakernet.ui.mine.bean.WalletBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class WalletPresenter extends BasePresenter {
    /**
     * Exactly one of these is non-null, depending on the constructor used.
     */
    private IGetMoney mIGetMoney;
    private IMoneyList mIMoneyList;

    public WalletPresenter(Context mContext, IGetMoney mIGetMoney) {
        super(mContext);
        this.mIGetMoney = mIGetMoney;
    }

    public WalletPresenter(Context mContext, IMoneyList mIMoneyList) {
        super(mContext);
        this.mIMoneyList = mIMoneyList;
    }

    /**
     * 获取钱包数据
     */
    public void getMoney() {
        // Puts no parameters of its own, and a failure is not forwarded to the view.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc45274d6be9", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The reply's data maps to a single MoneyBean.
                MoneyBean moneyBean = JSONUtils.jsonString2Bean(bean.getData(), MoneyBean.class);
                mIGetMoney.getMoneySuccess(moneyBean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {

            }
        });
    }

    public interface IGetMoney {
        void getMoneySuccess(MoneyBean bean);
    }

    /**
     * 获取明细列表
     *
     * @param currPage
     */
    public void getMoneyList(int currPage, String changeType) {
        // changeType filters the history, and list_rows fixes the page size at 10.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cc45422e5c87", true);
        requestInfo.put("page", currPage);
        requestInfo.put("change_type", changeType);
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                String dataString = bean.getData();
                // Rows come from the data array nested in the reply's data object.
                List<WalletBean> walletBeans = JSONUtils.parserArray(dataString, "data", WalletBean.class);
                JSONObject jsonObject = JSONObject.parseObject(dataString);
                // total is read with getIntValue, which gives 0 when missing, and per_page is
                // passed alongside it; for example, total 35 with per_page 10 means four pages.
                mIMoneyList.getMoneyListSuccess(walletBeans, jsonObject.getIntValue("total"), jsonObject.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String s) {
                // The failure message is the last requestFailed argument.
                mIMoneyList.getMoneyListFail(s);
            }
        });
    }

    public interface IMoneyList {
        void getMoneyListSuccess(List<WalletBean> list, int total, int per_page);

        void getMoneyListFail(String msg);
    }
}
