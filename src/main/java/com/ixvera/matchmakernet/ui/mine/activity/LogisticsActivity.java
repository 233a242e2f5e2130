/*
 * Shows the delivery details for one order. The order number comes from the launching intent, and
 * the screen sets up an empty list of tracking entries before asking the presenter for delivery
 * data. When the response arrives in operateSuccess, the order number, shipping company, tracking
 * number and product thumbnail are filled in, and each tracking entry is added to the list.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.LogisticsAdapter;
import com.ixvera.matchmakernet.ui.mine.presenter.PointsRedeemListPresenter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * 类描述:查看物流
 */
public class LogisticsActivity extends BaseTitleActivity implements PointsRedeemListPresenter.IOperate {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.rlv_logistics)
    RecyclerView rlvLogistics;

    /**
     * Built with this activity as its callback, so the delivery response comes back through
     * operateSuccess.
     */
    private PointsRedeemListPresenter mDeliveryPresenter;
    private LogisticsAdapter mLogisticsAdapter;
    private String ordernumber;

    @Override
    protected void getIntentData(Intent it) {
        // Expects the launching intent to carry an "order_sn" extra. It is stored here and used
        // only by the delivery request in initViewsAndEvents.
        ordernumber = it.getExtras().getString("order_sn");
    }

    @Override
    protected void initViewsAndEvents() {
        rlvLogistics.setLayoutManager(new LinearLayoutManager(mActivity));
        mLogisticsAdapter = new LogisticsAdapter();
        rlvLogistics.setAdapter(mLogisticsAdapter);
        mDeliveryPresenter = new PointsRedeemListPresenter(mActivity, this);
        // The adapter is already attached, so the traces that operateSuccess adds show straight
        // away.
        mDeliveryPresenter.delivery(ordernumber);
    }

    @Override
    protected String getActionBarTitle() {
        return "查看物流";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics;
    }

    @Override
    public void operateSuccess(BaseResponseBean dataBean) {
        // The raw data string is read once, and each label below pulls its own field from it by
        // key.
        String data = dataBean.getData();
        tvOrderNumber.setText("订单号：" + dataBean.getNoteJson(data, "order_sn"));
        tvCompany.setText("物流公司：" + dataBean.getNoteJson(data, "shipping_company"));
        tvLogisticsNumber.setText("物流单号：" + dataBean.getNoteJson(data, "shipping_code"));
        ImageLoaderUtils.display(mActivity, ivImg, dataBean.getNoteJson(data, "goods_thumb"), R.mipmap.ic_default_wide);
        // Each element of "list" becomes one row made of its "time", a line break, then its
        // "context". Rows are appended, so a second response would add to the rows already shown.
        for (JSONObject trace : dataBean.parserArray("list", JSONObject.class)) {
            mLogisticsAdapter.addData(trace.getString("time") + "\n" + trace.getString("context"));
        }
    }


}
