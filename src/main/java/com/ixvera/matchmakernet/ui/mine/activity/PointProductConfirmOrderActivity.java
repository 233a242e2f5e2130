/*
 * Shows the confirmation step for redeeming one points-store item, then places the order and pays
 * for it. Setup asks PointsRedeemListPresenter for a preview built from the goods id, sku id and
 * quantity in the intent. getConfirmSuccess caches that preview in mConfirmOrderBean and fills the
 * address and goods views. The user may swap the address through AddressManageActivity, which
 * rewrites address_id and the cached address. Submitting runs a fixed chain: createOrder, then
 * createSuccess takes order_sn and starts balance payment, then banlancePaySuccess broadcasts the
 * redeem event, opens the success screen and closes this one.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.AddressListBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfirmOrderBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.PointsRedeemListPresenter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.JSONUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @des 积分商品确认订单
 */

public class PointProductConfirmOrderActivity extends BaseTitleActivity implements PointsRedeemListPresenter.IConfirm, ChargePresenter.ICreateOrder, ChargePresenter.IBanlancePay {

    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_yes)
    RelativeLayout rlAddressYes;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.riv_pic)
    RoundedImageView rivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_point_title)
    TextView tvPointTitle;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.tv_order_fees)
    TextView tvOrderFees;
    @BindView(R.id.tv_total_money_pay)
    TextView tvTotalMoneyPay;
    @BindView(R.id.tv_total_money_pay_label)
    TextView tvTotalMoneyPayLabel;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    private int good_id;
    private int sku_id;
    private int number;
    /**
     * Held as a string made from the bean's numeric id with + ""; it stays null until the preview
     * or the address picker sets it.
     */
    private String address_id;
    private PointsRedeemListPresenter mConfirmPresenter;
    /**
     * Latest preview from the server. submit reads the address, the goods quantity and goods_price
     * from it, and the address picker edits its address in place.
     */
    private ConfirmOrderBean mConfirmOrderBean;
    /**
     * Kept in a field because the order number from createSuccess is needed again when payment
     * succeeds, to open the success screen.
     */
    private String orderSN;
    /**
     * Two presenters of the same class, one per callback interface: one creates the order, the
     * other pays it from the balance.
     */
    private ChargePresenter mCreatePresenter;
    private ChargePresenter mBanlancePayPresenter;

    /**
     * Ids and quantity come only from the intent; a missing extra falls back to 0 for either id
     * and to 1 for number.
     */
    @Override
    protected void getIntentData(Intent intent) {
        good_id = intent.getIntExtra("goods_id", 0);
        sku_id = intent.getIntExtra("sku_id", 0);
        number = intent.getIntExtra("number", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler to this activity after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mConfirmPresenter = new PointsRedeemListPresenter(mActivity, this);
        // address_id has not been set yet, so the preview is requested with a null address and the
        // address shown comes from the preview's reply.
        mConfirmPresenter.confirm("0", good_id, sku_id, number, address_id, "1");
        // The casts pick which callback interface each presenter receives, since this activity
        // implements both.
        mCreatePresenter = new ChargePresenter(mActivity, (ChargePresenter.ICreateOrder) this);
        mBanlancePayPresenter = new ChargePresenter(mActivity, (ChargePresenter.IBanlancePay) this);
    }

    @OnClick({R.id.rl_address, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address://跳转选择地址
                // Opens the address list in select mode; the chosen address comes back through
                // onActivityResult with request code 100.
                Intent intent = new Intent(mActivity, AddressManageActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_submit://提交订单
                // No address yet (unset, or the literal "0") is rejected here.
                if (address_id == null || "0".equals(address_id)) {
                    toast("请选择地址");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Builds order_info as JSON shaped like {"goods":[{id, number, sku_id}],
     * "address":{address_id, name, mobile, ...}} and sends it with order_type "3" and pay_type
     * "balance". The address fields other than address_id, and the goods number and sku_id, are
     * added only when a preview has arrived. The quantity comes from the preview's first goods
     * entry, not from the intent's number.
     */
    private void submit() {
        JSONObject reqInfo = new JSONObject();
        JSONObject addressObject = new JSONObject();
        JSONArray goodArray = new JSONArray();
        try {
            addressObject.put("address_id", address_id);
            if (mConfirmOrderBean != null && mConfirmOrderBean.getAddress() != null) {
                addressObject.put("name", mConfirmOrderBean.getAddress().getName());
                addressObject.put("mobile", mConfirmOrderBean.getAddress().getMobile());
                addressObject.put("address", mConfirmOrderBean.getAddress().getAddress());
                addressObject.put("province", mConfirmOrderBean.getAddress().getProvince());
                addressObject.put("city", mConfirmOrderBean.getAddress().getCity());
                addressObject.put("district", mConfirmOrderBean.getAddress().getDistrict());
                addressObject.put("label_name", mConfirmOrderBean.getAddress().getLabel_name());
            }

            JSONObject goodObject = new JSONObject();
            goodObject.put("id", good_id);

            if (mConfirmOrderBean != null && mConfirmOrderBean.getGoods() != null && mConfirmOrderBean.getGoods().size() > 0) {
                goodObject.put("number", mConfirmOrderBean.getGoods().get(0).getNumber());
                goodObject.put("sku_id", sku_id);
            }
            goodArray.put(goodObject);
            reqInfo.put("goods", goodArray);
            reqInfo.put("address", addressObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", "3");
        // Without a preview, payable_money is left out of the request.
        if (mConfirmOrderBean != null) {
            map.put("payable_money", mConfirmOrderBean.getGoods_price());
        }
        map.put("pay_type", "balance");
        map.put("order_info", reqInfo.toString());
        mCreatePresenter.createOrder(map);
    }

    /**
     * Any OK result carrying an "address" extra is applied, whatever the request code. It updates
     * the shown address and address_id, and, when a preview exists, the cached address that submit
     * sends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            AddressListBean addressListBean = (AddressListBean) data.getSerializableExtra("address");
            if (addressListBean != null) {
                rlAddressYes.setVisibility(View.VISIBLE);
                tvSelectAddress.setVisibility(View.GONE);
                tvName.setText(addressListBean.getName());
                tvPhone.setText(addressListBean.getMobile());
                tvTag.setText(addressListBean.getLabel_name());
                // The parts are joined with no separator, so province, city, district and street
                // become one continuous string.
                tvAddress.setText(addressListBean.getProvince()
                        + addressListBean.getCity()
                        + addressListBean.getDistrict()
                        + addressListBean.getAddress());
                address_id = addressListBean.getAddress_id() + "";
                if (mConfirmOrderBean != null && mConfirmOrderBean.getAddress() != null) {
                    mConfirmOrderBean.getAddress().setName(addressListBean.getName());
                    mConfirmOrderBean.getAddress().setMobile(addressListBean.getMobile());
                    mConfirmOrderBean.getAddress().setAddress(addressListBean.getAddress());
                    mConfirmOrderBean.getAddress().setProvince(addressListBean.getProvince());
                    mConfirmOrderBean.getAddress().setCity(addressListBean.getCity());
                    mConfirmOrderBean.getAddress().setDistrict(addressListBean.getDistrict());
                    mConfirmOrderBean.getAddress().setLabel_name(addressListBean.getLabel_name());
                }
            }
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "确认订单";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_point_product_confirm_order;
    }


    /**
     * A null reply leaves the screen and the cached preview unchanged. With an address, the filled
     * address block replaces the select-address prompt and address_id is taken from it; without
     * one, only the prompt is shown. Only the first goods entry is displayed, and the quantity
     * label uses the intent's number, e.g. number 2 gives "X2".
     */
    @Override
    public void getConfirmSuccess(ConfirmOrderBean confirmOrderBean) {
        if (confirmOrderBean != null) {
            mConfirmOrderBean = confirmOrderBean;
            ConfirmOrderBean.AddressBean addressBean = confirmOrderBean.getAddress();
            if (addressBean != null) {
                rlAddressYes.setVisibility(View.VISIBLE);
                tvSelectAddress.setVisibility(View.GONE);
                tvTag.setText(addressBean.getLabel_name());
                tvName.setText(addressBean.getName());
                tvPhone.setText(addressBean.getMobile());
                tvAddress.setText(addressBean.getProvince() +
                        addressBean.getCity() +
                        addressBean.getDistrict() +
                        addressBean.getAddress());
                address_id = addressBean.getAddress_id() + "";
            } else {
                rlAddressYes.setVisibility(View.GONE);
                tvSelectAddress.setVisibility(View.VISIBLE);
            }
            if (confirmOrderBean.getGoods() != null && confirmOrderBean.getGoods().size() > 0) {
                ImageLoaderUtils.display(mActivity, rivPic, confirmOrderBean.getGoods().get(0).getThumb(), R.mipmap.ic_default_wide);
                tvTitle.setText(confirmOrderBean.getGoods().get(0).getName());
                tvDes.setText(confirmOrderBean.getGoods().get(0).getKey_name());
                tvPrice.setText(confirmOrderBean.getGoods().get(0).getShop_price());
                tvSaleNum.setText("X" + number);
            }
            // The total is the preview's goods_price passed through ArithUtils.saveSecond; no
            // price times quantity is computed here.
            tvTotalPrice.setText(ArithUtils.saveSecond(confirmOrderBean.getGoods_price()));
        }
    }

    @Override
    public void createSuccess(BaseResponseBean returnData) {
        // A null response stops the chain here, so no payment starts.
        if (returnData != null) {
            // order_sn is read from the response data and reused by banlancePaySuccess.
            orderSN = JSONUtils.getNoteJson(returnData.getData(), "order_sn");
            mBanlancePayPresenter.banlancePay(orderSN);
        }
    }

    @Override
    public void banlancePaySuccess(BaseResponseBean data) {
        // PointsRedeemActivity listens for this string and reloads the balance when it arrives.
        EventBus.getDefault().post("EB_REDEEM_SUCCESS");
        Goto.goRedeemSuccess(mActivity, orderSN);
        finish();
    }
}
