/*
 * Lets a host set up a live room before going live. The inherited mLiveRoom shows a camera preview
 * once camera and microphone are granted, a beauty panel is bound to it, and one location fix is
 * requested. An OSS sign is fetched at start and kept for the upload. Tapping open checks the
 * name, the cover from the picker result and the agreement flag, uploads the first picked image,
 * then asks the presenter to create the room with the returned URL. On success it opens
 * MatchmakerLiveRoomActivity with the new room id and closes itself. Toggles are kept as "0"/"1"
 * strings shared between the click handler and the create step.
 */
package com.ixvera.matchmakernet.ui.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.ui.live.bean.CreatRoomBean;
import com.ixvera.matchmakernet.ui.live.presenter.LiveAnchorPresenter;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.widget.PhotoUtils;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:创建房间
 */
public class CreateRoomActivity extends BaseActivity implements LiveAnchorPresenter.OnExistRoomView, OSSPresenter.IGetSign {


    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.imgMeiyan)
    ImageView imgMeiyan;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;
    @BindView(R.id.iv_argument)
    ImageView iv_argument;
    @BindView(R.id.iv_live_cover)
    ImageView iv_live_cover;
    @BindView(R.id.et_room_name)
    EditText et_room_name;

    private BeautyPanel mPanelBeautyControl;
    private String mIsShow = "0";
    /**
     * Only "1" sends the located coordinates and city with the new room; any other value sends
     * empty coordinates and the city picked in the start sheet.
     */
    private String ifShowCity = "0";
    /**
     * Starts at "1" and flips with the beauty button; sent as the last argument of onCreatRoom.
     */
    private String ifShowButy = "1";
    /**
     * Must be "1" before the open button proceeds.
     */
    private String ifAgree = "0";
    private ConfigBean mConfigBean;
    /**
     * Replaced by the picker result in onActivityResult; createRoom uploads its first element.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();


    /**
     * Fetches the upload sign in initViewsAndEvents; the result arrives in getSignSuccess.
     */
    OSSPresenter ossPresenter;
    private OSSPresenter mOSSPresenter;
    /**
     * Stays null until getSignSuccess receives non-null data, and is passed as-is to uploadPic.
     */
    private OssSignBean mOssSignBean;


    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocation mapLocation;


    /**
     * All empty until a location fix arrives; address holds the fix's city.
     */
    private String lat = "";
    private String lgt = "";
    private String address = "";
    /**
     * Filled from the "city" extra in getIntentData; sent when location sharing is off.
     */
    private String mCity = "";

    /**
     * Each non-null fix overwrites the stored values, turning numbers into text by concatenation,
     * e.g. latitude 31.23 becomes "31.23".
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                mapLocation = location;
                lat = location.getLatitude() + "";
                lgt = location.getLongitude() + "";
                address = location.getCity() + "";
            }
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_createroom;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before any click or callback can reach createRoom or creatSuccess.
        liveAnchorPresenter = new LiveAnchorPresenter(this, this);
        // Prefills the name from the "title" extra.
        et_room_name.setText(getIntent().getStringExtra("title"));
        ossPresenter = new OSSPresenter(this, this);
        // Requested at start; the upload later uses whatever sign has arrived by then.
        ossPresenter.onGetOssSign();
        // Preview and beauty setup both use mLiveRoom, which isInitLiveRoom returning true asks
        // the base class to prepare.
        startPreview();
        initBeauty();
        extractedMap();
    }

    LiveAnchorPresenter liveAnchorPresenter;

    /**
     * All nine views reach here through debounced listeners from the binding class, and the view
     * id picks the branch.
     */
    @OnClick({R.id.rlClose, R.id.tv_user_registration_agreement, R.id.Photo, R.id.imgLocation, R.id.imgMeiyan, R.id.llyt_agree, R.id.iv_argument, R.id.iv_live_cover, R.id.tvOpen})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.Photo:
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                }
                break;
            case R.id.imgLocation:
                // Flips the city-sharing flag and swaps the icon; the flag is read only when the
                // upload succeeds.
                if (ifShowCity.equals("0")) {
                    ifShowCity = "1";
                    imgLocation.setImageResource(R.mipmap.img_bt_close);

                } else {
                    ifShowCity = "0";
                    imgLocation.setImageResource(R.mipmap.ic_address_selectno);
                }

                break;
            case R.id.imgMeiyan:
                // Shows or hides the panel built in initBeauty and records the state in
                // ifShowButy.
                if (ifShowButy.equals("0")) {
                    ifShowButy = "1";
                    mPanelBeautyControl.show();
                    imgMeiyan.setImageResource(R.mipmap.img_bt_close);

                } else {

                    mPanelBeautyControl.hide();
                    ifShowButy = "0";
                    imgMeiyan.setImageResource(R.mipmap.ic_address_selectno);
                }

                break;
            case R.id.iv_argument:
            // The checkbox image and its row toggle the same agreement flag.
            case R.id.llyt_agree:
                if (ifAgree.equals("0")) {
                    ifAgree = "1";
                    iv_argument.setImageResource(R.mipmap.ic_address_manage_select);

                } else {
                    ifAgree = "0";
                    iv_argument.setImageResource(R.mipmap.ic_address_manage_unselect);
                }
                break;
            case R.id.iv_live_cover:
                // Opens the album for images with request code 102, which onActivityResult
                // matches, passing the current selection.
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectList, 102);
                break;
            case R.id.rlClose:
                finish();
                break;
            case R.id.tvOpen:

                // Checks run in order (name, cover, agreement); each failure shows a toast and
                // returns, so createRoom runs only when all pass. The cover check uses photoUri,
                // which only onActivityResult sets.
                if (TextUtils.isEmpty(et_room_name.getText())) {
                    ToastUtil.show(this, "请输入房间名称");
                    return;
                }
                if (TextUtils.isEmpty(photoUri)) {
                    ToastUtil.show(this, "请上传封面");
                    return;
                }
                if (TextUtils.isEmpty(photoUri)) {
                    ToastUtil.show(this, "请上传封面");
                    return;
                }

                if (ifAgree.equals("0")) {
                    ToastUtil.show(this, "请先阅读并同意直播公约");
                    return;
                }
                createRoom();
                break;
            case R.id.tv_user_registration_agreement:
                // Opens the live convention page in a web view.
                BaseGoto.toWebView(mActivity, "直播公约", "https://www.baidu.com", R.color.white, R.mipmap.ic_back_black, false);
                break;
        }
    }


    /**
     * Starts the preview only if every requested permission is granted; if a denial is permanent,
     * opens the permission settings page instead.
     */
    private void startPreview() {
        XXPermissions.with(this).permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            mLiveRoom.startCameraPreview(true, liveCloudViewMain, null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(CreateRoomActivity.this, permissions);
                        }
                    }
                });

    }

    /**
     * Binds the panel to the live room's beauty manager; its listeners do nothing and return
     * false.
     */
    private void initBeauty() {
        mPanelBeautyControl = new BeautyPanel(mActivity);

        mPanelBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());

        mPanelBeautyControl.setDismissListener(new BeautyPanel.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mPanelBeautyControl.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public boolean onClick(TabInfo tabInfo, int tabPos, ItemInfo itemInfo, int itemPos) {
                return false;
            }

            @Override
            public void onTabChange(TabInfo tabInfo, int tabPos) {
            }

            @Override
            public boolean onClose() {
                return false;
            }

            @Override
            public boolean onLevelChanged(TabInfo tabInfo, int tabPos, ItemInfo itemInfo, int itemPos, int level) {
                return false;
            }
        });

    }

    /**
     * After location permission, the privacy calls run before the client is constructed; any
     * exception during setup is printed and no fix is requested.
     */
    private void extractedMap() {
        XXPermissions.with(CreateRoomActivity.this)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            try {
                                MapsInitializer.updatePrivacyShow(mActivity, true, true);
                                MapsInitializer.updatePrivacyAgree(mActivity, true);
                                mLocationClient = new AMapLocationClient(mActivity);
                                mLocationOption = new AMapLocationClientOption();
                                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                                //初始化定位参数
                                mLocationClient.setLocationOption(mLocationOption);

                                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                                mLocationClient.setLocationListener(mLocationListener);
                                //获取一次定位结果
                                mLocationOption.setOnceLocation(true);

                                //获取最近3s内精度最高的一次定位结果
                                mLocationOption.setOnceLocationLatest(true);
                                // Stops any running request before starting, so one single,
                                // most-accurate fix is requested.
                                mLocationClient.stopLocation();
                                mLocationClient.startLocation();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(CreateRoomActivity.this, permissions);
                        }
                    }
                });
    }


    @Override
    public void getSignSuccess(OssSignBean data) {
        // A null result is ignored, and any earlier sign is kept.
        if (data != null) {
            mOssSignBean = data;

        }
    }

    /**
     * Uploads the first selected image; with a non-empty URL it creates the room, and an empty URL
     * ends the flow silently.
     */
    private void createRoom() {

        OssUtils.getInstance(mActivity).uploadPic(mActivity, mSelectList.get(0), mOssSignBean, new IOssCallBack() {
            @Override
            public void successList(List<String> urlList) {

            }

            @Override
            public void success(String url) {
                if (!StringUtils.isEmpty(url)) {
                    if ("1".equals(ifShowCity)) {
                        // Longitude is passed before latitude, matching the presenter's parameter
                        // order here.
                        liveAnchorPresenter.onCreatRoom(et_room_name.getText().toString(), url, lgt, lat, address, ifShowButy);
                    } else {
                        liveAnchorPresenter.onCreatRoom(et_room_name.getText().toString(), url, "", "", mCity, ifShowButy);
                    }

                }
            }
        });
    }


    @Override
    public void creatSuccess(CreatRoomBean data) {
        Intent intent = new Intent(mActivity, MatchmakerLiveRoomActivity.class);
        intent.putExtra("room_id", data.getRoom_id());
        intent.putExtra("state", "");
        startActivity(intent);
        finish();
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Null when the intent has no "city" extra.
        mCity = intent.getStringExtra("city");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected boolean isInitLiveRoom() {
        return true;
    }

    /**
     * 返回图片地址
     */
    String photoUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for code 102 with RESULT_OK proceeds; a cancel keeps the earlier cover and
        // selection.
        if (requestCode != 102 || resultCode != RESULT_OK) {
            return;
        }
        mSelectList = PictureSelector.obtainSelectorList(data);

        // Once set, the cover check in the open branch passes.
        photoUri = PhotoUtils.getPhotoUri(mActivity, mSelectList);
        iv_live_cover.setImageURI(Uri.parse(photoUri));
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client before the base teardown, and nulls it so it is
        // not reused.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
