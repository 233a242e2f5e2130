/*
 * Shows a two-button confirmation popup from the popu_end_lianmai_confirm layout.
 * onCreateContentView inflates the layout and has ButterKnife bind both TextViews and the click
 * handler, so taps reach onClick only after that has run. Cancel just closes the popup; confirm
 * closes it and then calls onConfirm on the listener, if one has been set.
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

public class ConfirmEndLianmaiPopu extends BasePopupWindow {
    @BindView(R.id.tv_cansel)
    TextView tvCansel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    public ConfirmEndLianmaiPopu(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View mView = createPopupById(R.layout.popu_end_lianmai_confirm);
        ButterKnife.bind(this, mView);

        return mView;
    }


    /**
     * Both buttons arrive here and the view id picks the branch; any other id falls through and
     * does nothing.
     */
    @OnClick({R.id.tv_cansel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cansel:
                dismiss();
                break;
            case R.id.tv_confirm:                dismiss();
                if (onItemClikeLisnner!=null){
                    onItemClikeLisnner.onConfirm();
                }
                break;
        }
    }
    /**
     * Optional callback; when it is null, confirm still dismisses the popup but nothing else
     * happens.
     */
    OnItemClikeLisnner onItemClikeLisnner;
    public void setOnItemClikeLisnner(OnItemClikeLisnner onItemClikeLisnner){
        this.onItemClikeLisnner=onItemClikeLisnner;
    }
    public interface OnItemClikeLisnner{
        void onConfirm();
    }
}
