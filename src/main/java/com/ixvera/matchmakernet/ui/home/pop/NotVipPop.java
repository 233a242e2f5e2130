/*
 * Bottom-sliding popup shown when a non-VIP user tries a VIP feature. Cancel only closes it, while
 * open-VIP calls the listener's ok and then closes it. ok has an empty default body, so a listener
 * needs to implement it only if it reacts.
 */
package com.ixvera.matchmakernet.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * @explain 当前未开通vip 但使用vip功能  弹出弹窗
 */
public class NotVipPop extends BasePopupWindow {


    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;

    private OnSelectValueListener listener;

    public NotVipPop(Context context, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_not_vip);
        // Binding has to happen on the freshly created view, before it is returned; the @BindView
        // fields and the @OnClick handler rely on it.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_open_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_open_vip:
                // The listener runs before dismiss, so ok sees the popup still showing. A listener
                // swapped in through setListener replaces the one from the constructor.
                listener.ok();
                dismiss();
                break;
        }
    }

    public interface OnSelectValueListener {
        default void ok(){}
    }
}
