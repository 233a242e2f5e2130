/*
 * Sends the points-redemption and order requests of the mine screens and hands each parsed reply
 * to a view callback. Every request method rebuilds the inherited requestInfo from BaseRequestInfo
 * with its own key, puts its parameters, then calls post or get with a listener whose success
 * branch reads bean.getData(). Each constructor stores just one of the eight listener fields, so
 * an instance can only serve the methods that report to that listener. Only getOrderList and
 * getProductList pass failures on; the other methods leave requestFailed empty, so their views
 * hear only of success.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.CancelOrderBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfirmOrderBean;
import com.ixvera.matchmakernet.ui.mine.bean.PointsProductBean;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean;
import com.ixvera.matchmakernet.ui.mine.bean.RedeemOrderBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class PointsRedeemListPresenter extends BasePresenter {
    /**
     * Exactly one of these listener fields is non-null per instance, set by whichever constructor
     * was used; the rest stay null.
     */
    private IPointsRedeemList mIPointsRedeemList;
    private IPointsProductList mIPointsProductList;
    private IGetDetail mIGetDetail;
    private IConfirm mIConfirm;
    private IOperate mIOperate;
    private IRemind mIRemind;
    private IGetOrderDetail mIGetOrderDetail;
    private IGetReasons mIGetReason;

    /**
     * Instance for the redemption order list; only getOrderList reports to mIPointsRedeemList, so
     * that is the method to call on it.
     */
    public PointsRedeemListPresenter(Context mContext, IPointsRedeemList pointsRedeemList) {
        super(mContext);
        this.mIPointsRedeemList = pointsRedeemList;
    }

    /**
     * Pairs with getProductList.
     */
    public PointsRedeemListPresenter(Context mContext, IPointsProductList pointsProductList) {
        super(mContext);
        this.mIPointsProductList = pointsProductList;
    }

    /**
     * Pairs with getProductDetail.
     */
    public PointsRedeemListPresenter(Context mContext, IGetDetail getDetail) {
        super(mContext);
        this.mIGetDetail = getDetail;
    }

    /**
     * Pairs with the six-argument confirm, not confirm(String), which reports to IOperate instead.
     */
    public PointsRedeemListPresenter(Context mContext, IConfirm confirm) {
        super(mContext);
        this.mIConfirm = confirm;
    }

    /**
     * Pairs with cancel, delete, confirm(String) and delivery, which all report through
     * operateSuccess.
     */
    public PointsRedeemListPresenter(Context mContext, IOperate operate) {
        super(mContext);
        this.mIOperate = operate;
    }

    /**
     * Pairs with remind.
     */
    public PointsRedeemListPresenter(Context mContext, IRemind remind) {
        super(mContext);
        this.mIRemind = remind;
    }

    /**
     * Pairs with getOrderDetail.
     */
    public PointsRedeemListPresenter(Context mContext, IGetOrderDetail getOrderDetail) {
        super(mContext);
        this.mIGetOrderDetail = getOrderDetail;
    }

    /**
     * Pairs with cancelReason.
     */
    public PointsRedeemListPresenter(Context mContext, IGetReasons getReasons) {
        super(mContext);
        this.mIGetReason = getReasons;
    }

    /**
     * 列表
     */
    public void getOrderList(int page, String type, String order_type) {
        // Fetches one page of redemption orders; list_rows fixes the page size at 10, and type and
        // order_type are passed through as the caller gives them.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5dd519b898b4a", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);
        requestInfo.put("type", type);
        requestInfo.put("order_type", order_type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                String dataString = bean.getData();
                // The reply's data is an object: the rows sit in its list array, while total is
                // read from the same object on the next line.
                List<RedeemOrderBean> beans = JSONUtils.parserArray(dataString, "list", RedeemOrderBean.class);
                JSONObject jsonObject = JSONObject.parseObject(dataString);
                // getIntValue yields 0 when total is absent, so the view then sees a total of 0;
                // with total 25 and 10 rows a page, the list spans three pages.
                mIPointsRedeemList.getListSuccess(beans, jsonObject.getIntValue("total"));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
                // The last requestFailed argument, named url here, is what the view receives as
                // its msg.
                mIPointsRedeemList.getListFail(url);
            }
        });
    }

    /**
     * Callback for getOrderList; total is the count the server reports, separate from the size of
     * beans.
     */
    public interface IPointsRedeemList {
        void getListSuccess(List<RedeemOrderBean> beans, int total);

        void getListFail(String msg);
    }

    /**
     * 列表
     */
    public void getProductList(int page) {
        // Same paging as getOrderList, 10 rows a page, but with no filter arguments.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5db113922d297", true);
        requestInfo.put("page", page);
        requestInfo.put("list_rows", 10);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                String dataString = bean.getData();
                // Unlike the order list, rows here are read from a data array nested inside the
                // data string.
                List<PointsProductBean> beans = JSONUtils.parserArray(dataString, "data", PointsProductBean.class);
                JSONObject jsonObject = JSONObject.parseObject(dataString);
                mIPointsProductList.getProductListSuccess(beans, jsonObject.getIntValue("total"));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String s) {
                mIPointsProductList.getProductListFail(s);
            }
        });
    }

    /**
     * Callback for getProductList; a failure passes the message from requestFailed.
     */
    public interface IPointsProductList {
        void getProductListSuccess(List<PointsProductBean> beans, int total);

        void getProductListFail(String msg);
    }


    public void getProductDetail(int goodsId) {
        // Loads one product by goods_id with a GET rather than a POST.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5da6e7013ccbf", true);
        requestInfo.put("goods_id", goodsId);
        get(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The whole data string maps to a single PointsRedeemBean.
                PointsRedeemBean pointsRedeemBean = JSONUtils.jsonString2Bean(bean.getData(), PointsRedeemBean.class);
                mIGetDetail.getDetailSuccess(pointsRedeemBean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * Callback for getProductDetail; it has no failure method.
     */
    public interface IGetDetail {
        void getDetailSuccess(PointsRedeemBean bean);
    }

    /**
     * Submits a redemption for one product SKU; num goes out under the key number and
     * useNotCouponGoods under use_not_coupon, so the server key names differ from the parameter
     * names.
     */
    public void confirm(String sendType, int goodsId, int skuId, int num, String addressId,
                        String useNotCouponGoods) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5db1769fb26fd", true);
        requestInfo.put("send_type", sendType);
        requestInfo.put("goods_id", goodsId);
        requestInfo.put("sku_id", skuId);
        requestInfo.put("number", num);
        requestInfo.put("address_id", addressId);
        requestInfo.put("use_not_coupon", useNotCouponGoods);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The reply's data maps to one ConfirmOrderBean handed to the view.
                ConfirmOrderBean confirmOrderBean = JSONUtils.jsonString2Bean(bean.getData(), ConfirmOrderBean.class);
                mIConfirm.getConfirmSuccess(confirmOrderBean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * Callback for the six-argument confirm only.
     */
    public interface IConfirm {
        void getConfirmSuccess(ConfirmOrderBean bean);
    }

    /**
     * 催单
     *
     * @param orderSn
     */
    public void remind(String orderSn) {
        // Sends the order number; the view gets the raw response bean, so reading its code or
        // message is left to the IRemind implementation.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5dd631e6d9ea8", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIRemind.remindSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * 取消
     *
     * @param orderSn
     */
    public void cancel(String orderSn, String reasonId) {
        // reasonId is sent under the key return_id. Success reports through IOperate like delete,
        // confirm(String) and delivery, and the callback does not say which of the four ran, so
        // the view must track that itself.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ddcb385e1ccd", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("return_id", reasonId);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.operateSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * 取消底部数据
     *
     * @param type
     */
    public void cancelReason(String type) {
        // Fetches the list of cancel reasons filtered by type.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff677038962c", true);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // data is a bare JSON array here, so jsonString2Beans is used rather than
                // parserArray with a key.
                List<CancelOrderBean> confirmOrderBean = JSONUtils.jsonString2Beans(bean.getData(), CancelOrderBean.class);
                mIGetReason.getReasonsSuccess(confirmOrderBean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * Callback for getOrderDetail; it receives the unparsed response bean.
     */
    public interface IGetOrderDetail {
        void getOrderDetailSuccess(BaseResponseBean bean);
    }

    /**
     * Callback for cancelReason.
     */
    public interface IGetReasons {
        void getReasonsSuccess(List<CancelOrderBean> beans);
    }

    /**
     * 删除
     */
    public void delete(String orderSn) {
        // Deletes by order number; the request has the same shape as remind, and only the request
        // key differs.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5dd6330bae65c", true);
        requestInfo.put("order_sn", orderSn);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.operateSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * 确认
     */
    public void confirm(String orderSn) {
        // Overload of confirm that acts on an existing order by its number; it reports to
        // mIOperate, not mIConfirm.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5dd63212b1c1b", true);
        requestInfo.put("order_sn", orderSn);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.operateSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * 催发货
     *
     * @param orderSn
     */
    public void delivery(String orderSn) {
        // Sends order_sn alone and reports through operateSuccess like cancel, delete and
        // confirm(String).
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5dd890cc4f3c6", true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                mIOperate.operateSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * Shared by cancel, delete, confirm(String) and delivery.
     */
    public interface IOperate {
        void operateSuccess(BaseResponseBean bean);
    }

    /**
     * Callback for remind only.
     */
    public interface IRemind {
        void remindSuccess(BaseResponseBean bean);
    }

    /**
     * 订单详情
     *
     * @param orderSn
     */
    public void getOrderDetail(String orderSn) {
        // order_type is fixed at "3" for every detail request; unlike getOrderList, the caller
        // cannot choose it.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d88ab98cbb1f", true);
        requestInfo.put("order_sn", orderSn);
        requestInfo.put("order_type", "3");
        get(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The bean is passed on unparsed, leaving the view to read its data.
                mIGetOrderDetail.getOrderDetailSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }
}
