/*
 * Shows a bottom popup with a vertical list of FocusAndGuardBean rows and a close icon. The
 * superclass builds and binds the layout before init attaches the adapter to the supplied list. A
 * row tap hands the listener the tapped index together with the adapter's current data. update
 * redraws the list after callers change it.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.home.adapter.GuardAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GuardPopup extends BasePopupWindow {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    private List<FocusAndGuardBean> mFocusAndGuardBeans;
    private GuardAdapter mGuardAdapter;
    private OnSelectValueListener listener;

    public GuardPopup(Context mContext, List<FocusAndGuardBean> mFocusAndGuardBeans, OnSelectValueListener listener) {
        super(mContext);
        this.mFocusAndGuardBeans = mFocusAndGuardBeans;
        this.listener = listener;
        // init reads rlvList, so it must run after super(mContext) has bound the views.
        init();
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    private void init() {
        rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mGuardAdapter = new GuardAdapter();
        rlvList.setAdapter(mGuardAdapter);
        mGuardAdapter.setNewInstance(mFocusAndGuardBeans);
        mGuardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // Passing the adapter's data instead of the constructor list gives the
                    // listener whatever list the adapter holds when the tap happens.
                    listener.onSelect(position,mGuardAdapter.getData());
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.popup_guard);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void update() {
        mGuardAdapter.notifyDataSetChanged();
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(int positon,List<FocusAndGuardBean> list);
    }

    @OnClick(R.id.iv_cancle)
    public void onClick(View view) {
        switch (view.getId()) {
            // The close icon is the only bound click target, and it just dismisses the popup.
            case R.id.iv_cancle:
                dismiss();
                break;
        }
    }
}
