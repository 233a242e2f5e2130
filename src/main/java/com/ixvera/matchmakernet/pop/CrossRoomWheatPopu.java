/*
 * Shows a centered two-button popup built on XPopup's CenterPopupView, using the
 * popu_cross_room_layout layout. In onCreate, ButterKnife fills the two TextViews from the popup's
 * own view tree, and plain click listeners are attached afterwards. Cancel only closes the popup;
 * confirm closes it and then calls onLook on the listener, if one is set.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CrossRoomWheatPopu extends CenterPopupView {

    @BindView(R.id.tv_cansel)
    TextView tvCansel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    OnCrossRoomLisnner onCrossRoomLisnner;

    public CrossRoomWheatPopu(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The bind call must come before the setOnClickListener calls below, which would otherwise
        // run on null fields. Listeners are set by hand because this class has no OnClick methods.
        ButterKnife.bind(this);
        tvCansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCrossRoomLisnner != null) {
                    onCrossRoomLisnner.onLook();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_cross_room_layout;
    }

    public void setOnCrossRoomLisnner(OnCrossRoomLisnner onCrossRoomLisnner) {
        this.onCrossRoomLisnner = onCrossRoomLisnner;
    }

    public interface OnCrossRoomLisnner {
        void onLook();
    }

}
