/*
 * Shows a full-screen popup that lists cancel reasons in a RecyclerView and lets the user pick
 * one. The constructor inflates the layout, binds its views with ButterKnife and then runs init,
 * which sets up the list, the buttons and the window. Tapping a reason row marks it as the only
 * selected one. Confirm reads the selected id and reason and hands them to the callback. Cancel,
 * or a tap above or below the ll_pop panel, dismisses the popup.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.adapter.CancelOrderAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.CancelOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderPopup extends PopupWindow {

    private View view;
    private Context mContext;
    @BindView(R.id.rlv_reason)
    RecyclerView rlvReason;
    private CancelOrderAdapter mOrderAdapter;
    private List<CancelOrderBean> cancelOrderBeans = new ArrayList<>();
    @BindView(R.id.ll_pop)
    LinearLayout llPop;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnCancelReasonOnClick mReasonOnClick;

    /**
     * ButterKnife.bind must run before init, because init uses rlvReason, tvCancel and tvConfirm
     * and would hit null fields otherwise.
     */
    public CancelOrderPopup(Context mContext, List<CancelOrderBean> cancelOrderBeans) {
        super(mContext);
        this.mContext = mContext;
        this.cancelOrderBeans = cancelOrderBeans;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_cancel_order, null);
        ButterKnife.bind(this, view);
        init();
    }

    /**
     * Until this is set, confirm never dismisses and never reports a reason.
     */
    public void setReasonOnClick(OnCancelReasonOnClick mReasonOnClick) {
        this.mReasonOnClick = mReasonOnClick;
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvReason.setLayoutManager(linearLayoutManager);
        mOrderAdapter = new CancelOrderAdapter();
        rlvReason.setAdapter(mOrderAdapter);

        // Every item is cleared before the toggle, so the tapped bean always goes from false to
        // true: after any tap exactly the tapped reason is selected.
        mOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CancelOrderBean bean = mOrderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
                            mOrderAdapter.getData().get(i).setSelect(false);
                        }
                        bean.setSelect(!bean.isSelect());
                        mOrderAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mOrderAdapter.setList(cancelOrderBeans);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击Cancel，直接dismiss
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "";
                String reason = "";
                // If several beans are selected, as can happen with preselected input data, the
                // last one in list order wins.
                for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
                    if (mOrderAdapter.getData().get(i).isSelect()) {
                        id = mOrderAdapter.getData().get(i).getId();
                        reason = mOrderAdapter.getData().get(i).getReason();
                    }
                }

                // The check is on the reason text, so no selection, or a selected item whose
                // reason is empty, shows the toast and leaves the popup open.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtil.show(mContext, "请选择取消订单原因");
                    return;
                }
                if (mReasonOnClick != null) {
                    dismiss();
                    mReasonOnClick.onCancelCallback(id, reason);
                }
            }
        });
        this.setContentView(view);
        setAnimationStyle(R.style.AppTheme);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击弹窗区域外则关闭，事件被消费掉，不往下传递
        view.setOnTouchListener(new View.OnTouchListener() {

            // Touches are compared only on the vertical axis against the panel's top and bottom.
            // With top 600 and bottom 1200, a release at y 300 or 1300 dismisses and a release at
            // y 800 does not. Returning true consumes every event that reaches the root.
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                int bottom = view.findViewById(R.id.ll_pop).getBottom();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > bottom) {

                        dismiss();
                    }
                }
                return true;
            }
        });
    }


    /**
     * Receives the selected reason's id and text after the popup has been dismissed.
     */
    public interface OnCancelReasonOnClick {
        void onCancelCallback(String id, String reason);
    }
}
