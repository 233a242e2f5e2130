/*
 * Shows the user's avatar and the captured face side by side and, on request, asks
 * RealPersonPresenter to compare them, then shows the verdict. A status of 1 also marks the stored
 * account as a real person and pushes the avatar and name to the IM profile before showing the
 * success text. Any other status shows a failure message asking for a different avatar.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.mine.presenter.RealPersonPresenter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class FaceRecognitionActivity extends BaseActivity implements RealPersonPresenter.RealPersonView {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.riv_left_header)
    RoundedImageView rivLeftHeader;
    @BindView(R.id.riv_right_header)
    RoundedImageView rivRightHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_recognition)
    LinearLayout llRecognition;
    /**
     * Both URLs come from the intent extras read in getIntentData; each is shown in its header
     * view, falling back to the default header image.
     */
    private String startImage;
    private String endImage;
    private RealPersonPresenter realPersonPresenter;
    @Override
    protected void getIntentData(Intent intent) {
        startImage = intent.getStringExtra("startImage");
        endImage = intent.getStringExtra("endImage");
    }

    @Override
    protected void initViewsAndEvents() {
        // Both images load asynchronously through ImageLoaderUtils, and the presenter is created
        // after them; it is needed only when the start button is tapped.
        centerTitle.setText("人脸识别");
        ImageLoaderUtils.display(mActivity, rivLeftHeader, startImage, R.mipmap.ic_default_header);
        ImageLoaderUtils.display(mActivity, rivRightHeader, endImage, R.mipmap.ic_default_header);
        realPersonPresenter = new RealPersonPresenter(this,this);
    }

    @OnClick({R.id.img_back, R.id.tv_kefu, R.id.tv_start_recognition})
    public void onClickView(View v) {
        // tv_kefu is bound to this method but has no case, so tapping it does nothing here.
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_start_recognition:
                // Only the captured face URL is sent, and the result comes back through
                // getFaceContrast.
                realPersonPresenter.getFaceContrast(endImage);
                break;
        }

    }

    @Override
    public void getFaceContrast(int status) {
        tvTips.setVisibility(View.VISIBLE);
        AccountManger.getInstance(mActivity).getUserInfo();

        // 1 means the faces match; every other value goes to the failure branch.
        if (status == 1){
            // Only a match marks the stored user as a real person.
            userInfo.setIs_real(1);
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setFaceUrl(startImage);
            info.setNickname(userInfo.getUser_name());
            // Both callbacks show the same success text and hide the start button, so an IM
            // profile update failure does not change what the user sees.
            V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    tvTitle.setText("认证成功");
                    tvTips.setText("上传头像和人脸识别特别相符");
                    llRecognition.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String desc) {
                    tvTitle.setText("认证成功");
                    tvTips.setText("上传头像和人脸识别特别相符");
                    llRecognition.setVisibility(View.GONE);
                }
            });

        }else {
            // llRecognition stays visible on failure, so the user can try the comparison again.
            tvTitle.setText("真人认证失败");
            tvTips.setText("上传头像和人脸识别不符，请更换头像");
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_face_recognition;
    }
}
