/*
 * Shows a popup that fetches a list of values from the server and shows each one as a selectable
 * cell in a three-column grid. It also has two buttons that only dismiss and an end button. The
 * constructor stores the context, and onInit sets up the grid and adapter and starts the request;
 * on success, the values fill applyBeans and are handed to the adapter. Tapping a cell's tv_lable
 * flips its selection. The end button dismisses and then calls onEndPkS on the registered
 * listener.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.pop.adapter.ApplyForLianmaiAdapter;
import com.ixvera.matchmakernet.pop.bean.ApplyForLianmaiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ApplyForLianmaiPopu extends BasePopupWindow {
    OnItemApplyLianMaiLisnner onItemApplyLianMaiLisnner;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_mic_list)
    RecyclerView rlvList;
    private ApplyForLianmaiAdapter mAdapter;
    @BindView(R.id.tv_jixuliao)
    TextView tvJixuliao;
    @BindView(R.id.tv_end_pk)
    TextView tvendpk;
    private Context mContext;
    /**
     * Holds the wrapped server values; it is cleared before each request, and its contents are
     * passed to the adapter on success.
     */
    private List<ApplyBean> applyBeans = new ArrayList<>();

    public ApplyForLianmaiPopu(Context context) {
        super(context);
        this.mContext = context;
        // onInit uses rlvList and the listeners below use the other views, so the bindings from
        // onCreateContentView must be in place when super(context) returns.
        onInit();
        tvJixuliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvendpk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The popup closes before the listener is told, and it closes even when no
                // listener is set.
                dismiss();
                if (onItemApplyLianMaiLisnner != null) {
                    onItemApplyLianMaiLisnner.onEndPkS();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void onInit() {
        rlvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new ApplyForLianmaiAdapter();
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list set by
                // onGetPkEndInfo, so each item is an ApplyBean.
                ApplyBean itemBean = (ApplyBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_lable:
                        itemBean.setSelect(!itemBean.isSelect());
                        // notifyDataSetChanged redraws every cell, which is how the flipped
                        // selection becomes visible.
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

        onGetPkEndInfo();

    }

    private void onGetPkEndInfo() {

        // Clearing first keeps a repeated call from appending a second copy of the values.
        applyBeans.clear();
        ProRequest.get(mContext).setUrl(NetUrlUtils.getUrl("621ec716e36a8"))
                .setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String successResponse, String msg) {

                ApplyForLianmaiBean applyForLianmaiBean = JSONUtils.jsonString2Bean(successResponse, ApplyForLianmaiBean.class);
                if (applyForLianmaiBean != null) {
                    // Each entry of getPkend becomes an unselected ApplyBean, kept in order, so
                    // three entries fill one grid row and a fourth starts the next row.
                    for (int i = 0; i < applyForLianmaiBean.getPkend().size(); i++) {
                        ApplyBean applyBean = new ApplyBean();
                        applyBean.setSelect(false);
                        applyBean.setValue(applyForLianmaiBean.getPkend().get(i));
                        applyBeans.add(applyBean);
                    }
                    mAdapter.setList(applyBeans);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_applyfor_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setOnItemApplyLianMaiLisnner(OnItemApplyLianMaiLisnner onItemApplyLianMaiLisnner) {
        this.onItemApplyLianMaiLisnner = onItemApplyLianMaiLisnner;
    }

    public interface OnItemApplyLianMaiLisnner {
        void onEndPkS();
    }
}
