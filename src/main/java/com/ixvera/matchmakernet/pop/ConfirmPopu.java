/*
 * Shows a confirm/cancel popup from the popu_confirm layout, with ButterKnife binding the buttons
 * during onCreateContentView. Cancel closes the popup itself. Confirm leaves it open and only
 * calls onConfirm on the listener, so closing the popup after a confirm is left to the caller.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopu extends BasePopupWindow {
    @BindView(R.id.tv_cansel)
    TextView tvCansel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public ConfirmPopu(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View mView = createPopupById(R.layout.popu_confirm);
        ButterKnife.bind(this, mView);
        return mView;
    }


    @OnClick({R.id.tv_cansel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cansel:
                dismiss();
                break;
            // There is no dismiss in this branch, so if no listener is set, tapping confirm has no
            // visible effect.
            case R.id.tv_confirm:
                if (onItemClikeLisnner!=null){
                    onItemClikeLisnner.onConfirm();
                }
                break;
        }
    }

    OnItemClikeLisnner onItemClikeLisnner;

    public void setOnItemClikeLisnner(OnItemClikeLisnner onItemClikeLisnner) {
        this.onItemClikeLisnner = onItemClikeLisnner;
    }

    public interface OnItemClikeLisnner {
        void onConfirm();
    }
}
