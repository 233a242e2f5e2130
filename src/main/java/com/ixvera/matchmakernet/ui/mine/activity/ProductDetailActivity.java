/*
 * Shows one points-shop product and starts its redemption. The goods id and the user's score come
 * from the intent. The score is shown at once, and the product detail is requested from
 * PointsRedeemListPresenter. getDetailSuccess fills the views and stores the bean, and the redeem
 * button needs that bean before it can open GoodsSpecPopup. The quantity and SKU chosen there go
 * to the confirm-order screen together with the goods id.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean;
import com.ixvera.matchmakernet.ui.mine.popup.GoodsSpecPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.PointsRedeemListPresenter;

/**
 * 积分商品详情：选规格数量后进入确认订单
 */
public class ProductDetailActivity extends BaseTitleActivity implements PointsRedeemListPresenter.IGetDetail {
    /**
     * Becomes 0 when the extra is missing, and is still sent to getProductDetail.
     */
    private int mGoodsId;
    /**
     * Null when the extra is absent; it is passed to ArithUtils.saveSecond unchanged.
     */
    private String mScore;
    /**
     * Stays null until getDetailSuccess receives a non-null bean.
     */
    private PointsRedeemBean mDetailBean;

    @Override
    protected String getActionBarTitle() {
        return "商品详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mGoodsId = intent.getIntExtra("goods_id", 0);
        mScore = intent.getStringExtra("score");
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_score)).setText("我的积分：" + ArithUtils.saveSecond(mScore));
        findViewById(R.id.tv_redeem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情返回前不能选规格
                if (mDetailBean == null) {
                    return;
                }
                // The popup reports quantity and SKU id through onCallback, and each callback
                // starts the confirm-order screen.
                GoodsSpecPopup popup = new GoodsSpecPopup(mActivity, mDetailBean, new GoodsSpecPopup.OnSelectSpec() {
                    @Override
                    public void onCallback(int num, int skuId) {
                        Goto.goPointProductConfirmOrder(mActivity, mGoodsId, skuId, num);
                    }
                });
                // Anchored to the bottom of the window's decor view with no offset.
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
        // The presenter is not kept in a field; the detail is requested once, during view setup.
        new PointsRedeemListPresenter(mActivity, this).getProductDetail(mGoodsId);
    }

    @Override
    public void getDetailSuccess(PointsRedeemBean bean) {
        // A null bean leaves the product views empty and the redeem button doing nothing.
        if (bean == null) {
            return;
        }
        mDetailBean = bean;
        // ic_default_wide is passed as the fallback image for the thumbnail.
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_img), bean.getThumb(), R.mipmap.ic_default_wide);
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_description)).setText(bean.getDescription());
        ((TextView) findViewById(R.id.tv_price)).setText(ArithUtils.saveSecond(bean.getShop_price()) + "积分");
        ((TextView) findViewById(R.id.tv_stock)).setText("库存：" + bean.getStock());
    }
}
