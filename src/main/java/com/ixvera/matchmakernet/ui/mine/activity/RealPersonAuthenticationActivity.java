/*
 * Runs the real-person check screen: the user sets an avatar URL, submits it, and then goes to
 * face liveness capture. At startup it shows the current head image, fills the shared liveness
 * action list, configures and initializes the face SDK, starts a short timer for a notice dialog,
 * and requests an upload signature. Picking a photo from the camera or the album uploads it with
 * that signature and replaces the avatar URL. Submitting hands the URL to RealPersonPresenter. The
 * getRealPerson view callback checks the camera and storage permissions and then opens the
 * liveness screen with the same URL.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.popup.SelectPhotoPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.RealPersonPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.QualityConfig;
import com.ixvera.matchmakernet.utils.QualityConfigManager;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RealPersonAuthenticationActivity extends BaseActivity implements RealPersonPresenter.RealPersonView, OSSPresenter.IGetSign {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;

    private RealPersonPresenter mPresenter;
    /**
     * Avatar URL that is submitted and passed to the liveness screen. It starts as the user's head
     * image and is replaced by each successful upload. While it is empty, submission is blocked.
     */
    private String imageUrl = "";

    /**
     * Latest picker result, passed back into the album picker on the next selection.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Upload signature from OSSPresenter. A null delivery keeps the previous value.
     */
    private OssSignBean mSignBean;
    private OSSPresenter mOSSPresenter;
    /**
     * Written only on the UI thread by the SDK init callbacks: true after initSuccess, false after
     * initFailure.
     */
    private boolean mIsInitSuccess;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_person_authentication;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("真人认证");
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHead_img())){

            imageUrl=userInfo.getHead_img();
            ImageLoaderUtils.display(mActivity, rivHeader,userInfo.getHead_img(),R.mipmap.ic_default_header);
        }
        mPresenter = new RealPersonPresenter(this, this);
        // Fills AppApplication.livenessList before initLicense, because setFaceConfig puts that
        // list into the face config.
        addActionLive();
        initLicense();
        // The 300 ms timer ends by calling showTipsPop, so the notice appears shortly after the
        // screen opens.
        countDownTimer.start();
        mOSSPresenter = new OSSPresenter(mActivity,this);
        // Asks for the signature early, so it can already be stored when a picked photo is
        // uploaded in onActivityResult.
        mOSSPresenter.onGetOssSign();

    }
    @OnClick({R.id.img_back, R.id.tv_confirm,R.id.tv_change_header})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回


                finish();

                break;
            case R.id.tv_confirm:  //提交

                // An avatar URL is required. It is either the existing head image or an uploaded
                // photo.
                if (TextUtils.isEmpty(imageUrl)){

                    ToastUtil.show(mActivity,"请选择头像");
                    return;

                }

                mPresenter.getRealPerson(imageUrl);

                break;
            case R.id.tv_change_header:
                showSelectPhotoPop();
                break;
        }
    }
    private void showSelectPhotoPop() {
        // Value 0 opens the camera with request 101, and any other value opens the image album
        // with request 102. Both results come back through onActivityResult.
        SelectPhotoPopup pop = new SelectPhotoPopup(this, value -> {
            if (value == 0) {
                PictureSelectorTools.goTakePhotosActivity(mActivity, 101);
            } else {
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectList, 102);
            }
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    /**
     * View callback from RealPersonPresenter.RealPersonView. If all needed permissions are already
     * held, capture starts at once. Otherwise it waits for onRequestPermissionsResult with code
     * 261.
     */
    @Override
    public void getRealPerson() {
        if (requestPermissions(261)){
            startCollect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ends true only for request 261 when every returned entry is granted. The first denial
        // breaks the loop with false, another request code gives false, and an empty permissions
        // array leaves false.
        boolean b = false;
        if (requestCode==261){
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                    b = true;
                } else {
                    b = false;
                    break;
                }
            }
        }else {
            b = false;
        }
        if (b){
            startCollect();
        }else {
            ToastUtil.show(mActivity,"开启认证请开启认证的权限");
        }

    }

    /**
     * Returns true only when nothing is missing, which includes below API 23 where nothing is
     * checked. Otherwise it requests the missing permissions and returns false. For example, if
     * the camera is held but both storage permissions are absent, the list has two entries, one
     * request goes out, and false is returned. If an exception is caught, the result still depends
     * on whatever was added before it.
     */
    public boolean requestPermissions(int requestCode) {
        List<String> permissions = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (permissions.size() >= 1) {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return permissions.size() > 0 ? false : true;
    }

    /**
     * 开始采集
     */
    public void startCollect() {
        // Capture starts only when the action-liveness flag is set. Otherwise the call does
        // nothing.
        if (AppApplication.isActionLive) {
            Goto.goFaceLivenessExp(this,imageUrl);
        }
    }

    /**
     * 300 ms in total with a 1000 ms interval, so it acts as a single delay before the notice
     * dialog. onTick has nothing to do.
     */
    CountDownTimer countDownTimer = new CountDownTimer(300, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            showTipsPop();
        }
    };

    /**
     * 添加动作活体
     */
    private void addActionLive() {
        // Cleared first so that reopening the screen does not append duplicates to the shared
        // static list. The resulting order is Eye, Mouth, HeadRight.
        AppApplication.livenessList.clear();
        AppApplication.livenessList.add(LivenessTypeEnum.Eye);
        AppApplication.livenessList.add(LivenessTypeEnum.Mouth);
        AppApplication.livenessList.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * 初始化 license
     */
    private void initLicense() {
        // SDK initialization is attempted only when setFaceConfig found a quality config. The
        // outcome arrives later through IInitCallback.
        if (!setFaceConfig()) {
            ToastUtil.show(mActivity,"初始化失败 = json配置文件解析出错");
            return;
        }
            FaceSDKManager.getInstance().initialize(mActivity, " matchmakernet-face-android",
                    "idl-license.face-android", new IInitCallback() {
                        @Override
                        public void initSuccess() {
                            // Both callbacks write mIsInitSuccess through runOnUiThread, so the
                            // flag is only ever written on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("ywh", "初始化成功");
                                    mIsInitSuccess = true;
                                }
                            });
                        }

                        @Override
                        public void initFailure(final int errCode, final String errMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("ywh", "初始化失败 = " + errCode + " " + errMsg);
                                    mIsInitSuccess = false;
                                }
                            });

                        }
                    });
    }

    /**
     * 配置人脸参数文件
     */
    private boolean setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整
        // 质量等级
        Integer quality = (Integer) SPUtils.getInstance().get(mActivity, "quality_save", -1);
        // -1 is the default when no level was saved, so the application-wide qualityLevel is used
        // instead.
        if (quality == -1) {
            quality = AppApplication.qualityLevel;
        }
        QualityConfigManager manager = QualityConfigManager.getInstance();
        manager.readQualityFile(mActivity.getApplicationContext(), quality);
        QualityConfig qualityConfig = manager.getConfig();
        // Null means no quality config came from the file for this level. The caller then shows
        // the parse-error toast and skips SDK initialization.
        if (qualityConfig == null) {
            return false;
        }
        // Each threshold in this block comes from the quality file: blur, brightness range,
        // occlusion of eyes, nose, mouth, contours and chin, and head pitch, yaw and roll.
        config.setBlurnessValue(qualityConfig.getBlur());
        config.setBrightnessValue(qualityConfig.getMinIllum());
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        config.setHeadPitchValue(qualityConfig.getPitch());
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());
        // 可根据实际情况设置
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);

        // Uses the action list prepared by addActionLive, together with the application's
        // random-order and sound flags.
        config.setLivenessTypeList(AppApplication.livenessList);
        config.setLivenessRandom(AppApplication.isLivenessRandom);
        config.setSound(AppApplication.isOpenSound);
        config.setScale(1);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);
        config.setTimeDetectModule(15000);

        //USERS_TO_DO:  相机预览距目的界面的距离
        config.setFaceFarRatio(0.4f);
        //USERS_TO_DO: 设置最大人脸框距最小人脸框的距离
        config.setFaceClosedRatio(1f);
        // Stores the edited config back on the SDK manager before initLicense calls initialize.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> mSelect;
        if (resultCode == RESULT_OK) {
            // 101 is the camera request and 102 the album request from showSelectPhotoPop. Only
            // the first selected item is uploaded.
            if (requestCode == 101 || requestCode == 102) {
                mSelect = PictureSelector.obtainSelectorList(data);
                mSelectList = mSelect;
                // A null or empty selection returns without uploading, so imageUrl stays
                // unchanged.
                if (mSelect == null || mSelect.size() <= 0){
                    return;
                }
                // The upload uses the signature stored by getSignSuccess.
                OssUtils.getInstance(this).uploadPic(mActivity,mSelectList.get(0),mSignBean, new IOssCallBack() {
                    @Override
                    public void success(String path) {
                        // An empty returned path keeps the previous imageUrl and avatar.
                        if(!StringUtils.isEmpty(path)){
                            imageUrl=path;
                            ImageLoaderUtils.display(mActivity, rivHeader,imageUrl,R.mipmap.ic_default_header,R.mipmap.ic_default_header);
                        }
                    }

                    @Override
                    public void successList(List<String> path) {

                    }
                });
            }
        }
    }
    private void showTipsPop() {
        // Drops any earlier dialog reference before showOneBtnDialog shows the notice, whose
        // button does nothing extra.
        if (oneBtnDialog != null) {
            oneBtnDialog = null;
        }
        showOneBtnDialog("", "该技术由百度云提供", "我知道了", R.color.black, R.color.colorTheme, 0, 0, false, true, new QuickActivity.IOneDialogListener() {
            @Override
            public void clickLisenter() {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from opening the dialog after the activity is destroyed.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void getSignSuccess(OssSignBean bean) {
        if (bean!=null){
            mSignBean=bean;
        }
    }
}
