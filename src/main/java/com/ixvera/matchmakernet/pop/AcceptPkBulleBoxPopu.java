/*
 * Shows a popup with an inviter's avatar and name and two buttons that report refusal or agreement
 * to a registered OnItemPKClikLisnner. The content view is inflated and bound in
 * onCreateContentView. The constructor then loads the avatar through ImageLoaderUtils and sets the
 * name text. Taps on the two buttons reach onClick through the view binding.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

public class AcceptPkBulleBoxPopu extends BasePopupWindow {
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    OnItemPKClikLisnner onItemPKClikLisnner;
    private String invite_faceurl;
    private String invite_name;

    /**
     * rivHeader and tvNickname are used right after super(context), so they must already be bound
     * by the time it returns.
     */
    public AcceptPkBulleBoxPopu(Context context, String alueName, String invite_faceurl) {
        super(context);

        ImageLoaderUtils.display(context, rivHeader, invite_faceurl);
        tvNickname.setText(alueName);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_accept_pk_bulle_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setOnItemPKClikLisnner(OnItemPKClikLisnner onItemPKClikLisnner) {
        this.onItemPKClikLisnner = onItemPKClikLisnner;
    }

    /**
     * Each button calls the listener first and then dismisses; with no listener set, a tap neither
     * reports anything nor closes the popup.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                if (onItemPKClikLisnner != null) {
                    onItemPKClikLisnner.onRefuse();
                    dismiss();
                }
                break;
            case R.id.tv_agree:
                if (onItemPKClikLisnner != null) {
                    onItemPKClikLisnner.onAgreee();
                    dismiss();
                }
                break;
        }
    }


    public interface OnItemPKClikLisnner {
        void onRefuse();

        void onAgreee();
    }

}
