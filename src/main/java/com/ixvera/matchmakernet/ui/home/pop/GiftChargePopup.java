/*
 * Shows a bottom popup where the user picks one recharge option from a three-column grid and one
 * of two payment rows, then reports both choices when tv_open is tapped. The constructor relies on
 * the superclass to build and bind the layout through onCreateContentView, and then init wires the
 * grid to the given bean list. Grid taps keep a single bean marked and store its index in doPos,
 * while payment taps restyle the rows and set select. OnSelectValueListener receives (doPos,
 * select), and the popup does not dismiss itself.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.adapter.GiftChargeAdapter;
import com.ixvera.matchmakernet.ui.home.bean.GiftChargeBean;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GiftChargePopup extends BasePopupWindow {

    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.rlv_gift)
    RecyclerView rlvGift;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_wxpay)
    TextView tvWxpay;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    private List<GiftChargeBean> mGiftCategoryInfoBeanList;
    private GiftChargeAdapter mGiftChargeAdapter;
    private OnSelectValueListener listener;
    // Payment type: 0 = Alipay, 1 = WeChat Pay
    private int select=1;
    /**
     * Index of the chosen grid item. It starts at 0 to match the item that init pre-marks, and
     * only grid taps change it.
     */
    private int doPos=0;

    public GiftChargePopup(Context mContext, List<GiftChargeBean> mGiftCategoryInfoBeanList, OnSelectValueListener listener) {
        super(mContext);
        this.mGiftCategoryInfoBeanList = mGiftCategoryInfoBeanList;
        this.listener = listener;
        // init uses the bound views, so it must follow super(mContext), which has to have inflated
        // and bound the layout by then; otherwise rlvGift would still be null.
        init();
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    private void init() {
        rlvGift.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mGiftChargeAdapter=new GiftChargeAdapter();
        // Spacing is added only when none exists, so gaps do not stack if this RecyclerView is set
        // up again.
        if (rlvGift.getItemDecorationCount() == 0) {
            rlvGift.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        }
        rlvGift.setAdapter(mGiftChargeAdapter);
        // Pre-marks the first option so the highlight agrees with doPos = 0. With a null or empty
        // list nothing is marked, and doPos still stays 0.
        if (mGiftCategoryInfoBeanList!=null&&mGiftCategoryInfoBeanList.size()>0){
            mGiftCategoryInfoBeanList.get(0).setSelect(true);
        }
        mGiftChargeAdapter.setNewInstance(mGiftCategoryInfoBeanList);
        mGiftChargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every flag is cleared before the tapped one is set, which keeps a single
                // selection: tapping position 2 while 0 is marked leaves only item 2 marked and
                // sets doPos = 2.
                if (mGiftCategoryInfoBeanList!=null){
                    doPos=position;
                    for (int i=0;i<mGiftCategoryInfoBeanList.size();i++){
                        mGiftCategoryInfoBeanList.get(i).setSelect(false);
                    }
                    mGiftCategoryInfoBeanList.get(position).setSelect(true);
                    // A full refresh is used because the previously marked item can be any row.
                    mGiftChargeAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.popup_gift_charge);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.tv_open})
    public void onClick(View view) {
        // Each payment branch first calls selectPay to reset both rows and then highlights its own
        // row; reversing that order would wipe the new highlight.
        switch (view.getId()) {
            case R.id.rl_alipay:
                selectPay();
                rlAlipay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectAlipay.setVisibility(View.VISIBLE);
                select=0;
                break;
            case R.id.rl_wxpay:
                selectPay();
                rlWxpay.setBackgroundResource(R.drawable.shape_50radius_9064f1);
                ivSelectWxpay.setVisibility(View.VISIBLE);
                select=1;
                break;
            case R.id.tv_open:
                // Sends the current grid index and payment type without dismissing the popup. With
                // no listener set, the tap does nothing.
                if (listener!=null){
                    listener.onSelect(doPos,select);
                }
                break;
        }
    }

    private void selectPay(){
        rlAlipay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        rlWxpay.setBackgroundResource(R.drawable.shape_8radius_0fffffff);
        ivSelectAlipay.setVisibility(View.GONE);
        ivSelectWxpay.setVisibility(View.GONE);
    }

    public void setBalance(String balance){
        // Puts a fixed label in front of the balance. tvGold must already be bound, so call this
        // only after construction.
        tvGold.setText("余额："+balance);
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePopupWindow setMaxHeight(int height) {
        return super.setMaxHeight(height);
    }

    public interface OnSelectValueListener {
        void onSelect(int position,int payType);
    }
}
