/*
 * Popup built on BasePopupWindow that asks the host to confirm a PK invitation: cancel only closes
 * it, while confirm notifies the optional listener and then closes.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks the host to confirm starting a PK. Confirm calls the listener, if any, and closes.
 */
public class PkBulletBox extends BasePopupWindow {
    /**
     * Package-private and set through setOnPkBulletBoxClikLisnner; it may stay null.
     */
    OnPkBulletBoxClikLisnner onPkBulletBoxClikLisnner;

    public PkBulletBox(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_pk_bullet_box);
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定向其他主播发起PK邀请吗？");
        view.findViewById(R.id.tv_cansel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm behaves the same as cancel.
                if (onPkBulletBoxClikLisnner != null) {
                    onPkBulletBoxClikLisnner.onConfirm();
                }
                // The listener runs before dismiss, unlike PaymentTipsPopu, so it sees the popup
                // still showing.
                dismiss();
            }
        });
        return view;
    }

    public void setOnPkBulletBoxClikLisnner(OnPkBulletBoxClikLisnner onPkBulletBoxClikLisnner) {
        this.onPkBulletBoxClikLisnner = onPkBulletBoxClikLisnner;
    }

    public interface OnPkBulletBoxClikLisnner {
        void onConfirm();
    }
}
