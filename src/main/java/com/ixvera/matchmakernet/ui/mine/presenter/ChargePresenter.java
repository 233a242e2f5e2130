/*
 * Handles balance and payment requests: confirming a withdrawal, loading amount options and
 * recharge rules, creating an order and paying an order from the balance. Four listeners exist and
 * each constructor sets just one. getType and getChargeRule need the IType constructor, charge
 * needs ICharge, createOrder needs ICreateOrder and banlancePay needs IBanlancePay. Only successes
 * reach the listeners, because every requestFailed here is empty.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.RuleBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class ChargePresenter extends BasePresenter {

    private ICharge mICharge;
    private IType mIType;
    private ICreateOrder mICreateOrder;
    private IBanlancePay mIBanlancePay;

    public ChargePresenter(Context context, ICharge iCharge) {
        super(context);
        this.mICharge = iCharge;
    }

    public ChargePresenter(Context context, IType iType) {
        super(context);
        this.mIType = iType;
    }


    public ChargePresenter(Context context, ICreateOrder iCreateOrder) {
        super(context);
        this.mICreateOrder = iCreateOrder;
    }

    public ChargePresenter(Context context, IBanlancePay iBanlancePay) {
        super(context);
        this.mIBanlancePay = iBanlancePay;
    }
    /**
     * 提现确认订单
     */

    public void charge(String withdrawId,int type){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ce25d5e1ffb8", true);
        requestInfo.put("withdraw_id",withdrawId);
        requestInfo.put("type",type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mICharge.chargeSuccess(baseResponseBean);
            }

            // A failed withdrawal confirmation is not reported, so the view receives no callback
            // at all.
            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 获取金额列表
     */
    public void getType(String group){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cd2b4631e656", true);
        // Unlike every other request in this class, this one goes out through the inherited get
        // rather than post.
        requestInfo.put("group",group);
        get(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is parsed as a JSON array of ChargeItemBean.
                List<ChargeItemBean> chargeItemBeans = JSONUtils.jsonString2Beans(baseResponseBean.getData(), ChargeItemBean.class);

                mIType.getTypeSuccess(chargeItemBeans);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }


    /**
     * 创建订单
     * @param map
     */
    public void createOrder(HashMap<String, Object> map){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d784b976769e", true);
        // The caller's map supplies all order fields; nothing is added to them or checked here.
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mICreateOrder.createSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 余额支付
     * @param orderSn
     */
    public void banlancePay(String orderSn){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5e489f45a051d", true);
        requestInfo.put("order_sn",orderSn);
        // type is fixed to the string "1" here, whereas charge sends an int type supplied by its
        // caller.
        requestInfo.put("type","1");
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIBanlancePay.banlancePaySuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    /**
     * 获取充值规则
     */
    public void getChargeRule(String categoryId){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d63befcb25d9", true);
        requestInfo.put("category_id",categoryId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                RuleBean ruleBean = (RuleBean) JSONUtils.parseBean(baseResponseBean.getData(), RuleBean.class);
                // Rule results come back through IType, the same listener that getType uses, so
                // this call also needs the IType constructor.
                mIType.getRuleSuccess(ruleBean);
            }

            @Override
            public void requestFailed(int i, BaseResponseBean baseResponseBean, Exception e, String s) {

            }
        });
    }

    public interface ICreateOrder{
        void createSuccess(BaseResponseBean baseResponseBean);
    }

    public interface IType{

        void getTypeSuccess(List<ChargeItemBean> list);
        /**
         * The empty default lets an IType that only needs amounts skip this method; a rule result
         * sent to such a listener does nothing.
         */
        default void getRuleSuccess(RuleBean ruleBean){

        }
    }

    public interface ICharge{
        void chargeSuccess(BaseResponseBean baseResponseBean);
    }

    public interface IBanlancePay{
        void banlancePaySuccess(BaseResponseBean baseResponseBean);
    }
}
