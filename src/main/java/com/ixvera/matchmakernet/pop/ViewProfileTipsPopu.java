/*
 * Shows a tip popup saying that a 200-coin gift must be sent before viewing a female guest's
 * profile. The close icon and the give-up button dismiss it. The pay button only forwards to the
 * registered listener and leaves the popup open.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.widget.DrawableTextView;

import razerdp.basepopup.BasePopupWindow;

public class ViewProfileTipsPopu extends BasePopupWindow {


    @BindView(R.id.dtv_tips)
    DrawableTextView dtvTips;
    @BindView(R.id.tv_giveup)
    TextView tvGiveup;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    OnItemLisnner onItemLisnner;

    Context context;

    /**
     * onInit runs right after super(context) and uses the bound views, so it depends on
     * onCreateContentView having bound them during construction.
     */
    public ViewProfileTipsPopu(Context context) {
        super(context);
        onInit();
    }

    private void onInit() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvGiveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Paying does not dismiss the popup; the listener decides what happens next.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the pay tap does nothing.
                if(onItemLisnner!=null)
                    onItemLisnner.onPay();
            }
        });

        dtvTips.setTitle((Activity) context, Color.parseColor("#FF8E00"), "赠送200金币礼物后，查看女嘉宾资料", "200金币");

    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_view_profile_layout);
        // Binding here fills the four annotated view fields from the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setOnItemLisnner(OnItemLisnner onItemLisnner) {
        this.onItemLisnner = onItemLisnner;
    }

    /**
     * Callback for the pay button, registered through setOnItemLisnner.
     */
    public interface OnItemLisnner {
        void onPay();
    }
}
