/*
 * Shows a full-screen spec chooser for a points-redeem item. It lists the item's spec groups,
 * matches the chosen values to a SKU, shows that SKU's price, stock and name, and lets the user
 * pick a quantity bounded by stock. Everything is wired in init, which the constructor runs once.
 * The spec-click, add and submit handlers all depend on getSkuItem, which also rewrites the shared
 * mSkuListBean that the add and submit checks read. On submit the popup closes and reports the
 * quantity and SKU id through OnSelectSpec.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.adapter.GoodsSpecAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean.Sku_list;
import com.ixvera.matchmakernet.ui.mine.bean.PointsRedeemBean.Spec_list;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 选择规格窗口
 */
public class GoodsSpecPopup extends PopupWindow {

    private OnSelectSpec mOnSelectSpec;
    private Context mContext;
    private View view;
    /**
     * Chosen quantity. It starts at 1, the reduce button never takes it below 1, and the add
     * button refuses to pass the current stock.
     */
    private int mNumber = 1;
    private int mMaxNumber = 1;
    private String mSpecId = "";
    private String mSpec = "";
    private boolean isTime = false;
    private GoodsSpecAdapter mSpecAdapter;
    private List<Spec_list> mSpecLists;
    private List<Sku_list> mSkuLists;
    /**
     * Last SKU matched by getSkuItem, or null when the chosen values form no known key; getSkuItem
     * resets it on each call, so it reflects the most recent lookup.
     */
    private Sku_list mSkuListBean;
    private PointsRedeemBean mDetailBean;
    /**
     * Filled in by ButterKnife.bind from pop_goods_spec; these fields are null until init binds
     * them.
     */
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rlyt_number)
    RelativeLayout rlytNumber;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;


    public GoodsSpecPopup(Context mContext, PointsRedeemBean mDetailBean,
                          OnSelectSpec mOnSelectSpec) {
        super(mContext);
        this.mContext = mContext;
        this.mOnSelectSpec = mOnSelectSpec;
        this.mDetailBean = mDetailBean;
        init();
    }

    /**
     * Must finish before any view is used. It inflates and binds the layout, preselects the first
     * value of the first spec group and sets the initial price, stock and selected-spec texts. It
     * then installs the click and touch handlers and the window settings.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.pop_goods_spec, null);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSpec.setLayoutManager(layoutManager);
        mSpecAdapter = new GoodsSpecAdapter(mContext, isTime);
        rvSpec.setAdapter(mSpecAdapter);
        // Selection state lives in the select flags of these spec values, which the adapter draws
        // and getSkuItem reads.
        mSpecLists = mDetailBean.getSpec_list();
        mSkuLists = mDetailBean.getSku_list();
        // Runs before the first getSkuItem call below, so a value is already selected when the
        // initial texts are set.
        initShowRepertoryData();
        mSpecAdapter.setmOnSpecOnclick(new GoodsSpecAdapter.OnSpecOnclick() {
            @Override
            public void setOnclick(int mTopPosition, int mContentPosition, Spec_list mBean) {
                // Single choice within a group: every value in the tapped group is cleared, then
                // the tapped one is marked; other groups keep their choices.
                for (int i = 0; i < mBean.getSpec_value().size(); i++) {
                    mBean.getSpec_value().get(i).setSelect(false);
                }
                mBean.getSpec_value().get(mContentPosition).setSelect(true);
                // If no SKU matches, the labels keep the previous SKU's figures while mSkuListBean
                // becomes null, so add and submit will ask for a spec.
                mSkuListBean = getSkuItem();
                if (null != mSkuListBean) {
                    tvPrice.setText("" + ArithUtils.saveSecond(mSkuListBean.getShop_price()));
                    tvStock.setText("库存：" + mSkuListBean.getStock());
                    tvSelectSpec.setText("已选：" + mSkuListBean.getKey_name());
                }
                // Redraws all groups so both the cleared and the new selection show.
                mSpecAdapter.notifyDataSetChanged();
            }
        });

        // With several spec groups, only the first has a value chosen here, so the key holds one
        // id and matches only a SKU whose key is that single id. Otherwise the item-level price
        // and stock are shown and the selected-spec text is blank.
        PointsRedeemBean.Sku_list item = getSkuItem();

        if (item != null) {
            tvPrice.setText("" + ArithUtils.saveSecond(item.getShop_price()));
            tvStock.setText("库存：" + item.getStock());
            tvSelectSpec.setText("已选：" + item.getKey_name());
        } else {
            tvPrice.setText("" + ArithUtils.saveSecond(mDetailBean.getShop_price()));
            tvStock.setText("库存：" + mDetailBean.getStock());
            tvSelectSpec.setText("");
        }

        //取消
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击增加
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无规格计算
                if (null == mSkuLists || mSkuLists.size() == 0) {
                    if (mDetailBean.getStock() == 0) {
                        ToastUtil.show(mContext, "暂无库存");
                        return;
                    }
                    if (mDetailBean.getStock() <= mNumber) {
                        ToastUtil.show(mContext, "无更多库存");
                        return;
                    }
                } else {  //有规格计算库存
                    // Null here means the values chosen at the last lookup form no SKU key.
                    if (null == mSkuListBean) {
                        ToastUtil.show(mContext, "请选择规格");
                        return;
                    }
                    if (mSkuListBean.getStock() == 0) {
                        ToastUtil.show(mContext, "暂无库存");
                        return;
                    }
                    if (mSkuListBean.getStock() <= mNumber) {
                        ToastUtil.show(mContext, "无更多库存");
                        return;
                    }
                }
                mNumber++;
                tvNumber.setText(mNumber + "");
            }
        });

        //点击减少
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: the quantity never drops under 1.
                if (mNumber == 1) {
                    return;
                }
                mNumber--;
                tvNumber.setText(mNumber + "");
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the SKU up again, which also refreshes mSkuListBean for the checks below;
                // skuId stays 0 when nothing matches, as in the no-spec case.
                Sku_list item1 = getSkuItem();
                int skuId = 0;
                if (item1 != null) {
                    skuId = item1.getSku_id();
                }

                //无规格计算
                if (null == mSkuLists || mSkuLists.size() == 0) {
                    if (mDetailBean.getStock() == 0) {
                        ToastUtil.show(mContext, "暂无库存");
                        return;
                    }
                } else {  //有规格计算库存
                    if (null == mSkuListBean) {
                        ToastUtil.show(mContext, "请选择规格");
                        return;
                    }
                    if (mSkuListBean.getStock() == 0) {
                        ToastUtil.show(mContext, "暂无库存");
                        return;
                    }
                    // Strict less-than, unlike the add button, so a quantity equal to stock
                    // passes. This catches a quantity raised under an earlier SKU that had more
                    // stock, since switching specs keeps the quantity.
                    if (mSkuListBean.getStock() < mNumber) {
                        ToastUtil.show(mContext, "无更多库存");
                        return;
                    }
                }

                // Closes the popup before the callback, so the receiver gets the quantity and SKU
                // id once dismissal has begun.
                dismiss();
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(mNumber, skuId);
                }
            }
        });

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);

        // 点击弹出内容区域以外时关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Dismisses only when a finger lifts above or below the llyt_pop box, comparing
                // the touch y in the root view with that view's top and bottom. Returning true
                // consumes every touch the root itself receives.
                int height = view.findViewById(R.id.llyt_pop).getTop();
                int bottomHeight = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > bottomHeight) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 默认选中第一组规格的第一个值
     */
    private void initShowRepertoryData() {
        // Only the first group gets a default; other groups keep whatever select flags they
        // already carry. The adapter gets data only when at least one group exists, so with no
        // specs the list stays empty.
        if (mSpecLists != null && mSpecLists.size() > 0) {
            for (int i = 0; i < mSpecLists.get(0).getSpec_value().size(); i++) {
                if (i == 0) {
                    mSpecLists.get(0).getSpec_value().get(i).setSelect(true);
                } else {
                    mSpecLists.get(0).getSpec_value().get(i).setSelect(false);
                }
            }
            mSpecAdapter.addNewData(mSpecLists);
        }
    }

    /**
     * 按已选规格值拼接key，匹配对应的SKU
     */
    private Sku_list getSkuItem() {
        // Builds the key from the first selected value of each group in order, joined by
        // underscores. With group one on id 12 and group two on id 30 the key is 12_30, and a
        // group with nothing selected adds no part. Clearing mSkuListBean first means a failed
        // match leaves it null.
        String key = "";
        mSkuListBean = null;
        if (mSpecLists != null && mSpecLists.size() > 0) {
            for (int i = 0; i < mSpecLists.size(); i++) {
                Spec_list bean = mSpecLists.get(i);
                for (int j = 0; j < bean.getSpec_value().size(); j++) {
                    if (!bean.getSpec_value().get(j).isSelect()) {
                        continue;
                    }

                    if (TextUtils.isEmpty(key)) {
                        key = String.valueOf(bean.getSpec_value().get(j).getId());
                    } else {
                        key = key + "_" + bean.getSpec_value().get(j).getId();
                    }

                    break;
                }
            }

            // The first SKU whose key equals the built string wins, and it is also stored in
            // mSkuListBean.
            for (int i = 0; i < mSkuLists.size(); i++) {
                if (key.equals(mSkuLists.get(i).getKey())) {
                    mSkuListBean = mSkuLists.get(i);
                    return mSkuListBean;
                }
            }
        }
        return null;
    }


    /**
     * Receives the quantity, at least 1, and the matched SKU id, or 0 when no SKU matched.
     */
    public interface OnSelectSpec {
        void onCallback(int num, int skuId);
    }
}
