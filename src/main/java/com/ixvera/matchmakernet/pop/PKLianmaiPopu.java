/*
 * Shows a PK lianmai invitation that names the inviting user and offers cancel and confirm
 * buttons; confirm dismisses the popup and then notifies the caller's listener.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;

import razerdp.basepopup.BasePopupWindow;

//PK连麦弹窗
public class PKLianmaiPopu extends BasePopupWindow {
    private String tips;
    OnAgresContinuousLisnner continuousLisnner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cansel)
    TextView tvCansel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Sets text and listeners right after super(context), so the ButterKnife-bound views must
     * already exist once the superclass constructor returns; tips is placed inside quotes in the
     * message.
     */
    public PKLianmaiPopu(Context context, String tips, OnAgresContinuousLisnner continuousLisnner) {
        super(context);
        this.tips = tips;
        this.continuousLisnner = continuousLisnner;
        tvContent.setText("用户\"" + tips + "\"邀请您PK连麦");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A null listener is allowed: confirm then just dismisses, like cancel.
                if (continuousLisnner != null) {
                    continuousLisnner.onAgress();
                }
            }
        });
        tvCansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popu_pk_lianmai);
        // Binds the annotated fields to views inside the freshly inflated popu_pk_lianmai layout
        // before it is returned.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    public interface OnAgresContinuousLisnner {
         void onAgress();
    }
}
