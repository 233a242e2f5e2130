/*
 * Shows a confirm/cancel popup from the popu_end_pk_confirm layout, with the buttons bound by
 * ButterKnife. Both buttons report back: cancel closes the popup and calls onDismiss, and confirm
 * closes it and calls onConfirm. The listener is optional and must be set before a tap for any
 * callback to fire.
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

public class ConfirmEndPkPopu extends BasePopupWindow {
    @BindView(R.id.tv_cansel)
    TextView tvCansel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public ConfirmEndPkPopu(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View mView = createPopupById(R.layout.popu_end_pk_confirm);
        ButterKnife.bind(this, mView);

        return mView;
    }


    @OnClick({R.id.tv_cansel, R.id.tv_confirm})
    public void onClick(View view) {
        // Each branch dismisses first, so the listener runs while the popup is already closing.
        // With no listener set, either tap only closes the popup.
        switch (view.getId()) {
            case R.id.tv_cansel:
                dismiss();
                if (onItemClikeLisnner!=null){
                    onItemClikeLisnner.onDismiss();
                }
                break;
            case R.id.tv_confirm:                dismiss();
                if (onItemClikeLisnner!=null){
                    onItemClikeLisnner.onConfirm();
                }
                break;
        }
    }
    OnItemClikeLisnner onItemClikeLisnner;
    public void setOnItemClikeLisnner(OnItemClikeLisnner onItemClikeLisnner){
        this.onItemClikeLisnner=onItemClikeLisnner;
    }
    /**
     * Implementers must supply both methods, since neither has a default body.
     */
    public interface OnItemClikeLisnner{
        void onConfirm();
        void onDismiss();
    }
}
