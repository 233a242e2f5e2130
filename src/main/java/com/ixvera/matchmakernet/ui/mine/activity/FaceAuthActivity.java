/*
 * Runs the real-person verification screen, where the user picks a reference photo, the photo is
 * uploaded to OSS, and its URL is handed to the liveness collection screen. Setup first fills the
 * shared AppApplication.livenessList, then configures and initializes the face SDK, which reads
 * that list, and then requests an OSS upload signature that later uploads use. A photo from the
 * camera or album comes back in onActivityResult and replaces imageUrl when the upload succeeds.
 * Tapping tv_auth sends imageUrl to RealPersonPresenter. The activity's getRealPerson view
 * callback then checks camera and storage permissions, and collection starts only once all of them
 * are granted.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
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

public class FaceAuthActivity extends BaseTitleActivity implements OSSPresenter.IGetSign, RealPersonPresenter.RealPersonView {

    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.ll_auth_first)
    LinearLayout llAuthFirst;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reauth)
    TextView tvReauth;
    @BindView(R.id.ll_auth_second)
    LinearLayout llAuthSecond;
    @BindView(R.id.riv_pic)
    RoundedImageView rivPic;
    /**
     * Upload signature from getSignSuccess. It stays null until that callback delivers a non-null
     * bean, and it is passed unchanged to every upload in onActivityResult.
     */
    private OssSignBean mSignBean;
    private RealPersonPresenter mPresenter;
    /**
     * URL of the photo to verify against. It starts empty so that tv_auth refuses to proceed, and
     * it is filled either from the user's first stored image or from a successful upload.
     */
    private String imageUrl = "";
    /**
     * Replaced by each picker result, and also handed back to the album picker as its current
     * selection.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private OSSPresenter mOSSPresenter;
    /**
     * Written only on the UI thread by the SDK init callbacks, and true only after initSuccess.
     */
    private boolean mIsInitSuccess;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_face_auth;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // Only an already verified user (is_real equal to 1) with at least one stored image gets
        // that image preloaded. Its first entry becomes imageUrl and the button switches to
        // re-verify, so a tap can go straight to verification without picking a photo.
        if (1 == userInfo.getIs_real()) {
            if (userInfo.getImage() != null && userInfo.getImage().size() > 0) {
                ImageLoaderUtils.display(mActivity, rivPic, (String) userInfo.getImage().get(0), R.mipmap.ic_default_wide);
                imageUrl = (String) userInfo.getImage().get(0);
                tvAuth.setText("重新认证");
            }
        }
        // The activity serves as the RealPersonView. addActionLive must run before initLicense,
        // because setFaceConfig copies AppApplication.livenessList into the SDK config.
        mPresenter = new RealPersonPresenter(this, this);
        //添加动作活体组合
        addActionLive();
        //初始化sdk
        initLicense();
        // The signature arrives asynchronously in getSignSuccess, so an upload started before then
        // uses whatever mSignBean holds at that moment.
        mOSSPresenter = new OSSPresenter(mActivity, this);
        mOSSPresenter.onGetOssSign();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_auth, R.id.riv_pic})
    public void onClick(View view) {
        // riv_pic opens the photo source popup. tv_auth proceeds only with a non-empty imageUrl,
        // and otherwise a toast asks the user to choose a photo first.
        switch (view.getId()) {
            case R.id.riv_pic:
                showSelectPhotoPop();
                break;
            case R.id.tv_auth:
                if (TextUtils.isEmpty(imageUrl)) {
                    ToastUtil.show(mActivity, "请选择头像");
                } else {
                    mPresenter.getRealPerson(imageUrl);
                }
                break;
        }
    }

    @Override
    public void getRealPerson() {
        // requestPermissions returns true only when nothing is missing. Otherwise the system
        // dialog is shown and collection resumes from onRequestPermissionsResult with code 261.
        if (requestPermissions(261)) {
            startCollect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for any request code other than 261 and for an empty permissions array, and
        // both of those cases lead to the toast below.
        boolean hasAllGranted = false;
        switch (requestCode) {
            case 261:
                // The loop stops at the first denial, so the flag ends true only when every result
                // was granted. For example, granted, denied, granted ends as false.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        hasAllGranted = true;
                    } else {
                        hasAllGranted = false;
                        break;
                    }
                }
                break;
            default:

        }
        if (hasAllGranted) {
            startCollect();
        } else {
            ToastUtil.show(mActivity, "开启认证请开启认证的权限");
        }
    }

    /**
     * Collects the camera, read-storage and write-storage permissions that are not yet held and
     * requests all of them in one call with the given code. It returns true only when none were
     * missing. Below API 23 nothing is checked and it returns true. If a check throws, the
     * exception is printed and the result reflects only what was collected before the throw.
     */
    public boolean requestPermissions(int requestCode) {
        List<String> permissionsList = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查访问相机的权限
                if (checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.CAMERA);
                }
                // 外部存储读写权限
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // The list is copied into an array for the platform's requestPermissions(String[],
                // int), which is a different overload from this method.
                if (permissionsList.size() >= 1) {
                    String[] permissions = new String[permissionsList.size()];
                    for (int i = 0; i < permissionsList.size(); i++) {
                        permissions[i] = permissionsList.get(i);
                    }
                    requestPermissions(permissions, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return permissionsList.size() <= 0;
    }

    /**
     * Opens the liveness collection screen with imageUrl only when AppApplication.isActionLive is
     * set, and otherwise does nothing.
     */
    public void startCollect() {
        if (AppApplication.isActionLive) {
            //活体采集界面
            Goto.goFaceLivenessExp(this, imageUrl);
        }
    }

    private void showSelectPhotoPop() {
        // Position 0 takes a new photo with request code 101. Any other position opens the album
        // with code 102 and passes the current selection along.
        SelectPhotoPopup selectPhotoPopup = new SelectPhotoPopup(this, new SelectPhotoPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    PictureSelectorTools.goTakePhotosActivity(mActivity, 101);
                } else {
                    PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectList, 102);
                }
            }
        });
        selectPhotoPopup.setPopupGravity(Gravity.BOTTOM);
        selectPhotoPopup.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker codes share one path. A cancelled result returns early and leaves imageUrl
        // and the preview unchanged.
        if (requestCode == 101 || requestCode == 102) {
            if (resultCode != RESULT_OK) {
                return;
            }
            mSelectList = PictureSelector.obtainSelectorList(data);
            if (mSelectList != null && mSelectList.size() > 0) {
                // Only the first selected item is uploaded, signed with mSignBean. imageUrl and
                // the preview change only when success reports a non-empty URL.
                OssUtils.getInstance(this).uploadPic(mActivity, mSelectList.get(0), mSignBean,
                        new IOssCallBack() {
                            @Override
                            public void success(String url) {
                                if (!StringUtils.isEmpty(url)) {
                                    imageUrl = url;
                                    ImageLoaderUtils.display(mActivity, rivPic, imageUrl, R.mipmap.ic_default_header, R.mipmap.ic_default_header);
                                }

                            }

                            @Override
                            public void successList(List<String> list) {

                            }
                        });
            }
        }
    }

    @Override
    public void getSignSuccess(OssSignBean bean) {
        // A null bean is ignored, which keeps any earlier signature.
        if (bean != null) {
            mSignBean = bean;
        }
    }

    /**
     * With a 300 ms total and a 1000 ms interval, the countdown ends before the first interval
     * elapses, so onTick is never called and only onFinish does work by showing the tips dialog.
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

    private void showTipsPop() {
        oneBtnDialog = null;
        showOneBtnDialog("", "该技术由百度云提供", "我知道了", R.color.black,
                R.color.colorTheme, 0, 0, false, true, new QuickActivity.IOneDialogListener() {
                    @Override
                    public void clickLisenter() {

                    }
                });
    }

    @Override
    protected String getActionBarTitle() {
        return "真人认证";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops onFinish from trying to show a dialog on a destroyed
        // activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * 初始化动作活体组合
     */
    private void addActionLive() {
        // livenessList is static shared state that setFaceConfig reads. Clearing it first keeps
        // repeated visits from piling up duplicates, so the list holds exactly eye, mouth and
        // head-right in that order.
        AppApplication.livenessList.clear();
        AppApplication.livenessList.add(LivenessTypeEnum.Eye);
        AppApplication.livenessList.add(LivenessTypeEnum.Mouth);
        AppApplication.livenessList.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * 初始化授权信息
     */
    private void initLicense() {
        // Configuration must succeed before the SDK is initialized. When no quality config can be
        // read, a toast reports a JSON parsing error, initialization is skipped, and
        // mIsInitSuccess stays false.
        if (!setFaceConfig()) {
            ToastUtil.show(mActivity, "初始化失败 = json配置文件解析出错");
            return;
        }
        FaceSDKManager.getInstance().initialize(mActivity,
                "YOUR_FACE_LICENSE_ID", "idl-license.faceexample-face-android-1", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // Both results are posted to the UI thread before mIsInitSuccess is
                        // updated.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("FaceAuth", "初始化成功");
                                mIsInitSuccess = true;
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("FaceAuth", "初始化失败 = " + errCode + " " + errMsg);
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }

    /**
     * 设置人脸识别参数信息
     */
    private boolean setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // A stored -1, which is also the default when nothing is saved, means no saved level, so
        // AppApplication.qualityLevel applies. A saved 2, for example, is used as-is.
        int quality_value = (int) SPUtils.getInstance().get(mActivity, "quality_save", -1);
        // 未保存过质量等级时使用默认等级
        int qualityLevel = quality_value == -1 ? AppApplication.qualityLevel : quality_value;
        // 获取质量控制的对象
        QualityConfigManager qualityConfigManager = QualityConfigManager.getInstance();
        // 读取质量控制相关的配置文件
        qualityConfigManager.readQualityFile(mActivity.getApplicationContext(), qualityLevel);
        // 质量控制相关具体值设置
        QualityConfig qualityConfig = qualityConfigManager.getConfig();
        // A null config means no quality settings were loaded for that level. The method then
        // returns false and leaves the SDK config untouched.
        if (qualityConfig == null) {
            return false;
        }
        config.setBlurnessValue(qualityConfig.getBlur()); // 模糊度阈值
        // 设置人脸最小光照阈值
        config.setBrightnessValue(qualityConfig.getMinIllum());
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum()); // 设置人脸最大光照阈值
        // 设置左眼遮挡阈值
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        // 设置右眼遮挡阈值
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        // 设置鼻子遮挡阈值
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        // 设置嘴巴遮挡阈值
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        // 设置左脸颊遮挡阈值
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        // 设置右脸颊遮挡阈值
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        // 设置下颚遮挡阈值
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        // pitch上下角
        config.setHeadPitchValue(qualityConfig.getPitch());
        // yaw左右角
        config.setHeadYawValue(qualityConfig.getYaw());
        // roll旋转角
        config.setHeadRollValue(qualityConfig.getRoll());
        // The values from here on are fixed in code rather than taken from the quality file.
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.60f);
        config.setEyeClosedValue(0.7f);
        float cropSize = 1;
        config.setCacheImageNum(3);
        // The liveness actions, random order and sound settings come from shared AppApplication
        // state, so addActionLive must have filled livenessList before this runs.
        config.setLivenessTypeList(AppApplication.livenessList);
        config.setLivenessRandom(AppApplication.isLivenessRandom);
        config.setSound(AppApplication.isOpenSound);
        config.setScale(cropSize);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);
        config.setTimeDetectModule(15000);
        // 设置人脸过远阈值
        config.setFaceFarRatio(0.4f);
        // 设置人脸过近阈值
        config.setFaceClosedRatio(1);
        // The FaceConfig fetched at the start is written back as a whole, so every threshold above
        // takes effect together.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }
}
