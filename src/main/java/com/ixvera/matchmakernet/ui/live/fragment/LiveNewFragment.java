/*
 * Prepares and launches a live broadcast by running a camera preview through the shared
 * TRTCLiveRoom and collecting a title, a cover, beauty settings and one mode-specific value. The
 * "state" argument picks the mode: 1 shows the location row and sends the last AMap fix, 2 shows
 * the city picker and sends the chosen city, and 3 shows the coin field and sends a price.
 * Starting runs onStartLive, then upLoadImge, which uploads a picked cover to OSS first when there
 * is one, then onCreatRoom, then onGetRoomDetail. That last step opens the activity for the mode
 * and finishes the host activity. The OSS signature and the app config are requested at setup and
 * cached by the presenter callbacks for later steps.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.live.activity.EmotionalOpenLiveRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerLiveRoomActivity;
import com.ixvera.matchmakernet.ui.live.activity.NormalOpenLiveActivity;
import com.ixvera.matchmakernet.ui.live.bean.RoomDetaiBean;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop;
import com.ixvera.matchmakernet.ui.mine.popup.AreaPop01;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.OSSPresenter;
import com.ixvera.matchmakernet.utils.IOssCallBack;
import com.ixvera.matchmakernet.utils.OssUtils;
import com.ixvera.matchmakernet.utils.Util;
import com.ixvera.matchmakernet.widget.PhotoUtils;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播开播界面
 */
public class LiveNewFragment extends BaseFragment implements OSSPresenter.IGetSign, ConfigPresenter.IConfig {

    /**
     * Bundle keys written by newInstance and read back in initViewsAndEvents.
     */
    private static final String ARG_STATE = "state";
    private static final String ARG_POS = "pos";
    /**
     * Surface that mLiveRoom.startCameraPreview renders the camera preview into.
     */
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.et_room_name)
    EditText etRoomName;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.et_coins)
    EditText etCoins;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.tv_user_registration_agreement)
    TextView tvUserRegistrationAgreement;
    @BindView(R.id.tv_camera_beauty)
    TextView tvCameraBeauty;
    @BindView(R.id.tv_camera_switch)
    TextView tvCameraSwitch;
    @BindView(R.id.ll_ready_setting)
    LinearLayout llReadySetting;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    /**
     * Gates starting: a tv_start_live click proceeds only while this is checked, and a click on
     * llyt_agree flips it.
     */
    @BindView(R.id.iv_argument)
    CheckBox ivArgument;
    @BindView(R.id.rl_select_location)
    RelativeLayout rlSelectLocation;
    @BindView(R.id.rl_select_city)
    RelativeLayout rlSelectCity;
    @BindView(R.id.rl_select_conis)
    LinearLayout rlSelectConis;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Tapping this switches mIsShow between "0" and "1" and swaps the image to match.
     */
    @BindView(R.id.iv_show_icon)
    ImageView ivShowIcon;
    @BindView(R.id.sb_view)
    View sbView;

    private OSSPresenter mOSSPresenter;
    private ConfigPresenter mConfigPresenter;
    private String mPos = "";
    /**
     * Holds "1", "2" or "3" and drives both row visibility and the request fields; onStartLive
     * parses it with Integer.parseInt, so it must hold digits by then.
     */
    private String mState = "";
    /**
     * Set by getSignSuccess after the request made in initViewsAndEvents, and handed to OssUtils
     * as the upload credentials for the cover.
     */
    private OssSignBean mOssSignBean;
    /**
     * Cover picked in the image picker. It starts empty, so the head image is used unless a photo
     * is picked, and onActivityResult replaces it as a whole. Only element 0 is ever uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Room detail parsed in onGetRoomDetail and passed to the next activity under the
     * "live_data_detail" extra.
     */
    private RoomDetaiBean mBean;
    /**
     * Shared instance taken from the application object; the preview, the beauty manager and
     * camera switching all go through it.
     */
    protected TRTCLiveRoom mLiveRoom;
    private BeautyPanel mPanelBeautyControl;
    private ConfigBean mConfigBean;
    /**
     * Province tree parsed in onInit; the city picker indexes it first by province position and
     * then by city position within that province's child list.
     */
    private List<AreaBean> areaList;
    /**
     * Required for state 2: onCreatRoom refuses to send the request while it is empty and sends it
     * as the "address" parameter.
     */
    private String mCity;
    private String mProvence;
    private AreaPop01 areaPop;
    /**
     * Switched between "0" and "1" by the iv_show_icon click and passed into onCreatRoom on every
     * creation path.
     */
    private String mIsShow = "0";  //是不是默认直播

    /**
     * 高德地图定位
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocation mapLocation;
    /**
     * Keeps the latest non-null fix. mapLocation stays null until a first fix arrives, and
     * upLoadImge then sends 0.0 for both coordinates.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                mapLocation = amapLocation;
            }
        }
    };

    /**
     * param1 is stored under ARG_POS and param2 under ARG_STATE, so newInstance("0", "2") opens
     * the screen in city mode.
     */
    public static LiveNewFragment newInstance(String param1, String param2) {
        LiveNewFragment fragment = new LiveNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POS, param1);
        args.putString(ARG_STATE, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live_new;
    }

    @Override
    protected void initViewsAndEvents(View inflate, Bundle savedInstanceState) {
        // Must be set before onInit runs, because startPreview and initBeauty both use mLiveRoom.
        mLiveRoom = AppApplication.getInstance().getLiveRoom();
        if (getArguments() != null) {
            mPos = getArguments().getString(ARG_POS);
            mState = getArguments().getString(ARG_STATE);
        }
        // The cover starts as the user's head image; the same URL is the fallback cover sent on
        // room creation when no photo was uploaded.
        ImageLoaderUtils.display(mActivity, ivLiveCover, userInfo.getHead_img());
        // Sizes the spacer view to the status bar height so the content sits below it.
        sbView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        mOSSPresenter = new OSSPresenter(mActivity, this);
        // The signature arrives asynchronously in getSignSuccess; until then mOssSignBean stays
        // null.
        mOSSPresenter.onGetOssSign();

        mConfigPresenter = new ConfigPresenter(mActivity, this);
        // The result arrives in getConfigSuccess; its live_rule page is what the agreement link
        // opens.
        mConfigPresenter.getConfig();
        // Exactly one of the three option rows is made visible; any other value leaves all three
        // as the layout defines them.
        switch (mState) {
            case "1"://定位
                rlSelectLocation.setVisibility(View.VISIBLE);
                rlSelectCity.setVisibility(View.GONE);
                rlSelectConis.setVisibility(View.GONE);
                break;
            case "2"://地区
                rlSelectLocation.setVisibility(View.GONE);
                rlSelectCity.setVisibility(View.VISIBLE);
                rlSelectConis.setVisibility(View.GONE);
                break;
            case "3"://金币
                rlSelectLocation.setVisibility(View.GONE);
                rlSelectCity.setVisibility(View.GONE);
                rlSelectConis.setVisibility(View.VISIBLE);
                // In coin mode the price field is prefilled from the host activity's "value"
                // extra; the title below is prefilled from "title" in every mode.
                etCoins.setText(mActivity.getIntent().getStringExtra("value"));
                break;
        }
        etRoomName.setText(mActivity.getIntent().getStringExtra("title"));
        // The camera permission request in onInit is issued before the location permission request
        // in onMonitor.
        onInit();
        onMonitor();

    }

    /**
     * 定位
     */
    private void onMonitor() {
        // Asks for both location permissions and starts a fix only when all are granted. A
        // permanent denial opens the permission settings screen through XXPermissions instead.
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            extractedMap();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });

    }

    private void extractedMap() {
        try {
            // The privacy-consent calls come before the client is built. The catch only logs a
            // failure, which leaves mLocationClient and mapLocation unset, so state 1 falls back
            // to 0.0 coordinates.
            MapsInitializer.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);
            mLocationClient = new AMapLocationClient(mActivity);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationListener(mLocationListener);
            // Asks for a single high-accuracy fix, delivered to mLocationListener, rather than
            // continuous updates.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the preview, builds the beauty panel and loads the area tree in that order; the area
     * tree only feeds the city picker.
     */
    private void onInit() {
        startPreview();
        initBeauty();
        // The TypeToken carries the full generic type, so the unchecked cast matches what Gson
        // builds; unparseable JSON makes the city click return early.
        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());
    }

    /**
     * Also called from onGetRoomDetail's failure path, because onCreatRoom stops the preview once
     * a room id comes back.
     */
    private void startPreview() {
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.CAMERA)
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
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

    /**
     * Binds the panel to mLiveRoom's beauty manager so changes in the panel apply to the running
     * preview. Every listener is a no-op, and each one that returns a boolean returns false.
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
            public boolean onClose() {
                return false;
            }

            @Override
            public void onTabChange(TabInfo tab, int position) {

            }

            @Override
            public boolean onLevelChanged(TabInfo tab, int tabPosition, ItemInfo item, int itemPosition, int levelPosition) {
                return false;
            }

            @Override
            public boolean onClick(TabInfo tab, int tabPosition, ItemInfo item, int itemPosition) {
                return false;
            }
        });
    }

    /**
     * One handler for every bound click target, dispatched on the view id.
     */
    @OnClick({R.id.iv_live_cover, R.id.tv_start_live, R.id.tv_user_registration_agreement, R.id.llyt_agree, R.id.tv_camera_beauty, R.id.rl_select_city, R.id.tv_camera_switch, R.id.iv_show_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show_icon://是否显示默认直播
                if ("0".equals(mIsShow)) {
                    mIsShow = "1";
                    ivShowIcon.setImageResource(R.mipmap.ic_startlive_switch);
                } else {
                    mIsShow = "0";
                    ivShowIcon.setImageResource(R.mipmap.ic_address_selectno);
                }
                break;
            case R.id.rl_select_city://选择城市
                // Without area data the picker does not open, so mCity stays empty and state 2
                // cannot pass onCreatRoom.
                if (Util.isEmpty(areaList)) return;
                areaPop = new AreaPop01(mActivity, areaList, new AreaPop.OnSelectListener() {
                    @Override
                    public void onSelect(int provincePos, int cityPos, int districtPos) {
                        // Uses only provincePos and cityPos; provincePos 0 and cityPos 2 pick the
                        // third city of the first province, and districtPos is ignored.
                        mProvence = areaList.get(provincePos).getCategoryname();
                        mCity = areaList.get(provincePos).getChild().get(cityPos).getCategoryname();
                        tvCity.setText(mCity);
                    }
                }, "选择城市", "1");
                new XPopup.Builder(mActivity).asCustom(areaPop).show();
                break;
            case R.id.iv_live_cover://选择封面
                // Allows a single image; request code 110 is the one onActivityResult checks for.
                PictureSelectorTools.goPhotoAlbumActivity(mActivity, SelectMimeType.ofImage(), 1, 1, mSelectList, 110);
                break;
            case R.id.llyt_agree://协议
                if (ivArgument.isChecked()) {
                    ivArgument.setChecked(false);
                } else {
                    ivArgument.setChecked(true);
                }
                break;
            case R.id.tv_start_live://开始直播
                if (ivArgument.isChecked()) {
                    onStartLive();
                } else {
                    toast("请勾选直播公约");
                }
                break;
            case R.id.tv_user_registration_agreement://直播公约
                // While the config has not arrived, the click only re-requests it, and the user
                // has to tap again once getConfigSuccess has stored it.
                if (mConfigBean == null) {
                    mConfigPresenter.getConfig();
                    break;
                }
                BaseGoto.toWebView(mActivity, "直播公约", mConfigBean.getLive_rule(), R.color.white, R.mipmap.ic_back_black, false);
                break;
            case R.id.tv_camera_beauty://美颜
                // Works as a toggle: the panel is hidden if showing, otherwise shown.
                if (mPanelBeautyControl.isShowing()) {
                    mPanelBeautyControl.hide();
                } else {
                    mPanelBeautyControl.show();
                }
                break;
            case R.id.tv_camera_switch://切换摄像头
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                }
                break;
        }
    }


    /**
     * 开始直播
     */
    private void onStartLive() {
        // A title is always required; the price is required only when the state is neither 1 nor
        // 2.
        String roomName = etRoomName.getText().toString();
        if (StringUtils.isEmpty(roomName)) {
            toast("请输入房间名称");
            return;
        }
        if ("1".equals(mState) || "2".equals(mState)) {
        } else {
            if (StringUtils.isEmpty(etCoins.getText().toString())) {
                toast("请输入消费标准");
                return;
            }
        }
        // Clearing first means a retry never carries an earlier upload URL into the "image"
        // parameter.
        mPics.clear();
        // Passes the head image as the fallback cover, used when no photo was picked.
        upLoadImge(roomName, Integer.parseInt(mState), userInfo.getHead_img());
    }

    /**
     * 封面上传OSS
     */
    private void upLoadImge(String roomName, int state, String imgUrl) {
        // With no picked cover, the room is created at once. With a picked cover, element 0 is
        // uploaded and creation runs inside the upload callback. In state 1 the fix's coordinates
        // are sent when present, and otherwise 0.0, which onCreatRoom takes to mean no location.
        if (mSelectList == null) {
            if (1 == state) {//定位直播
                if (mapLocation != null) {
                    onCreatRoom(state, roomName, mIsShow, mapLocation.getLatitude(), mapLocation.getLongitude(), imgUrl);
                } else {
                    onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                }
            } else if (2 == state) {//相亲地区
                onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
            } else if (3 == state) {
                onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
            }

        } else {
            if (mSelectList.size() == 0) {
                if (1 == state) {//定位直播
                    if (mapLocation != null) {
                        onCreatRoom(state, roomName, mIsShow, mapLocation.getLatitude(), mapLocation.getLongitude(), imgUrl);
                    } else {
                        onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                    }
                } else if (2 == state) {//相亲地区
                    onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                } else if (3 == state) {
                    onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                }
            } else {
                // The uploaded URL goes into mPics, which onCreatRoom then prefers over the head
                // image fallback; an empty URL means the room is not created.
                OssUtils.getInstance(mActivity).uploadPic(mActivity, mSelectList.get(0), mOssSignBean, new IOssCallBack() {
                    @Override
                    public void success(String url) {
                        if (!StringUtils.isEmpty(url)) {
                            mPics.add(url);
                            if (1 == state) {//定位直播
                                if (mapLocation != null) {
                                    onCreatRoom(state, roomName, mIsShow, mapLocation.getLatitude(), mapLocation.getLongitude(), imgUrl);
                                } else {
                                    onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                                }
                            } else if (2 == state) {//相亲地区
                                onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                            } else if (3 == state) {
                                onCreatRoom(state, roomName, mIsShow, 0.0, 0.0, imgUrl);
                            }
                        }
                    }

                    @Override
                    public void successList(List<String> url) {

                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but a successful picker result for request 110 leaves the earlier selection and
        // cover untouched.
        if (requestCode != 110 || resultCode != Activity.RESULT_OK) {
            return;
        }
        mSelectList = PictureSelector.obtainSelectorList(data);
        // The picked image is shown right away; it is uploaded only when the live stream is
        // started.
        String photoUri = PhotoUtils.getPhotoUri(mActivity, mSelectList);
        ivLiveCover.setImageURI(Uri.parse(photoUri));
    }

    @Override
    public void getSignSuccess(OssSignBean bean) {
        // A null bean keeps the previous signature.
        if (bean != null) {
            mOssSignBean = bean;
        }
    }


    /**
     * Cover URLs for the "image" parameter: either the one uploaded URL or, if empty at creation
     * time, the head image fallback.
     */
    private List<String> mPics = new ArrayList<>();

    /**
     * 创建直播间
     */
    private void onCreatRoom(int state, String roomName, String mIsShow, double index, double index2, String finalImgUrl) {
        // Builds the creation request and adds the fields for the mode; a request carries at most
        // one of the location, address or price fields.
        ProRequest.RequestBuilder params = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("62188f9c4a015"));
        if (1 == state) {//定位
            // Both coordinates must be nonzero, so a fix at lat 30.5 and lng 0.0 is sent without
            // any location.
            if (0.0 != index2 && 0.0 != index) {
                params.addParam("lng", index2);
                params.addParam("lat", index);
            }
        } else if (2 == state) {//相亲
            // This check runs after any cover upload, so the upload still happens before the user
            // sees the city prompt.
            if (StringUtils.isEmpty(mCity)) {
                toast("请选择相亲城市");
                return;
            }
            params.addParam("address", mCity);
        } else if (3 == state) {//金币
            params.addParam("price", etCoins.getText().toString());

        }
        // Falls back to the head image when no upload URL was added.
        if (mPics.size() == 0) {
            mPics.add(finalImgUrl);
        }
        params.addParam("title", roomName);
        // With a single entry the joined string is just that URL, with no commas.
        params.addParam("image", TextUtils.join(",", mPics));
        // The mode goes to the server as an int, and "type" is always 1.
        params.addParam("state", state);
        params.addParam("type", 1);
        params.build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    // The preview is stopped only after room_id is parsed. If the response has
                    // no room_id, the preview keeps running and no room opens.
                    JSONObject jsonObject = new JSONObject(data);
                    String room_id = jsonObject.getString("room_id");
                    mLiveRoom.stopCameraPreview();
                    onGetRoomDetail(room_id, state);
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("创建直播间失败");
                }
            }

            @Override
            public void onFail(int i, String msg) {
                // Only the server message is shown; the preview keeps running because it is
                // stopped only on success.
                toast(msg);
            }
        });
    }

    @Override
    public void getConfigSuccess(ConfigBean data) {
        if (data != null) {
            mConfigBean = data;
        }
    }

    /**
     * Fetches the room detail with a loading indicator, then routes by type: 2 and 3 each get
     * their own activity, and any other value, including 1, opens NormalOpenLiveActivity. Each
     * gets the same three extras, and the host activity is finished afterwards. A null parse
     * leaves the screen as it is.
     */
    private void onGetRoomDetail(String room_id, int type) {
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("6218a46f42190"))
                .addParam("room_id", room_id).setLoading(true)
                .build().postAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                mBean = JSONUtils.jsonString2Bean(data, RoomDetaiBean.class);
                if (mBean != null) {
                    if (2 == type) {//相亲直播
                        Intent intent = new Intent(mActivity, MatchmakerLiveRoomActivity.class);
                        intent.putExtra("room_id", room_id);
                        intent.putExtra("state", type);
                        intent.putExtra("live_data_detail", mBean);
                        startActivity(intent);
                    } else if (3 == type) {//金币直播
                        Intent intent = new Intent(mActivity, EmotionalOpenLiveRoomActivity.class);
                        intent.putExtra("room_id", room_id);
                        intent.putExtra("state", type);
                        intent.putExtra("live_data_detail", mBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, NormalOpenLiveActivity.class);
                        intent.putExtra("room_id", room_id);
                        intent.putExtra("state", type);
                        intent.putExtra("live_data_detail", mBean);
                        startActivity(intent);
                    }
                    mActivity.finish();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
                // Restarts the preview, which onCreatRoom stopped before this request.
                startPreview();
            }
        });
    }



    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
