/*
 * Sets up a voice live room before it is created. The user enters a title, may pick a cover image
 * and a city, may toggle whether the location is shown, and must tick the agreement box before
 * starting. On view setup the fragment parses the bundled area list, asks for an OSS upload
 * signature and the app config, and, once every location permission is granted, starts a one-shot
 * AMap fix that lands in mapLocation. Starting runs onStartLive, then upLoadImge, then
 * onCreatRoom: a picked cover is uploaded first, otherwise the user's head image serves as the
 * cover. The fix, signature and picked media are fields filled asynchronously and only read at
 * start time.
 */
package com.ixvera.matchmakernet.ui.live.fragment;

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
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.live.activity.LiveVoiceRoomActivity;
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
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PictureSelectorTools;
import com.example.framwork.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by the binding class from the layout; only the cover, show-location
 * icon, city row, agreement row and start button have click handling.
 */
public class LiveVoiceNewFragment extends BaseFragment implements OSSPresenter.IGetSign, ConfigPresenter.IConfig {
    @BindView(R.id.live_cloud_view_main)
    ImageView liveCloudViewMain;
    @BindView(R.id.sb_view)
    View sbView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.et_room_name)
    EditText etRoomName;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_show_icon)
    ImageView ivShowIcon;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_select_city)
    RelativeLayout rlSelectCity;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_coins)
    EditText etCoins;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.rl_select_conis)
    LinearLayout rlSelectConis;
    @BindView(R.id.tv_camera_switch)
    TextView tvCameraSwitch;
    @BindView(R.id.tv_camera_beauty)
    TextView tvCameraBeauty;
    @BindView(R.id.ll_ready_setting)
    LinearLayout llReadySetting;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;

    @BindView(R.id.iv_argument)
    CheckBox ivArgument;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_user_registration_agreement)
    TextView tvUserRegistrationAgreement;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;

    /**
     * Rebuilt on each city-row tap, so it never carries a selection across taps.
     */
    private AreaPop01 areaPop;
    /**
     * Holds the cover chosen in the picker. It is passed back to the picker as the current
     * selection, and only its first item is uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Set by getSignSuccess and handed to the OSS upload; it stays null until the signature
     * request has answered.
     */
    private OssSignBean mOssSignBean;
    private OSSPresenter mOSSPresenter;//图片上传
    private ConfigPresenter mConfigPresenter;//配置信息
    private ConfigBean mConfigBean;//配置信息

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Province and city names from the last city pick; only mCity is sent, as the room's address.
     */
    private String mProvence;
    private String mCity;


    private List<AreaBean> areaList;
    /**
     * "1" sends coordinates with the create request, "0" leaves them out; the show-location icon
     * toggles it.
     */
    private String mIsShow = "0";//是否显示位置 默认不显示

    private static final String POS = "pos";
    private static final String STATE = "state";

    /**
     * Cover URLs for the create request, joined with commas; cleared on every start so repeated
     * taps never pile up URLs.
     */
    private List<String> mPics = new ArrayList<>();
    /**
     * Keeps only non-null results, so a null callback never wipes out an earlier fix.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                mapLocation = aMapLocation;
            }
        }
    };
    /**
     * Stays null until the first fix arrives; while it is null, room creation sends 0.0
     * coordinates, which onCreatRoom then drops.
     */
    private AMapLocation mapLocation;

    /**
     * 初始化高德定位
     */
    private void extractedMap() {
        // The privacy flags are set before the client is built, since the client is created right
        // after them. Any failure is only logged, which leaves mapLocation null and the room
        // created without coordinates.
        try {
            //设置是否已获得用户同意
            MapsInitializer.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);
            //创建定位客户端
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位场景为签到
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置仅定位一次
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            //停止之前的开始定位
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Swallowed so a location failure never blocks the rest of the screen.
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Stops and frees the client if one was ever created, then nulls it so it is not released
        // twice.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live_voice_new;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Shows the user's head image as the default cover until a picked image replaces the
        // preview.
        ImageLoaderUtils.display(mActivity, ivLiveCover, userInfo.getHead_img());
        // Fills the room name from the host activity's "title" extra; the user can still edit it.
        etRoomName.setText(mActivity.getIntent().getStringExtra("title"));
        // Data loading comes before the permission request, so the area list and signature
        // requests start even if location is refused.
        onInit();
        onMonitor();
    }
    //默认房间定位
    private void onMonitor() {
        // Both fine and coarse location are asked for. Location starts only when all of them are
        // granted; a partial grant gets no fix.
        XXPermissions.with(mActivity)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            extractedMap();//地图初始化
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        if (never) {
                            // Only a permanent denial sends the user to the app's permission
                            // settings; a plain denial does nothing.
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }
    //城市列表，OSS签名，配置信息三者初始化
    private void onInit() {
        // The city list is parsed locally from the JSON text Util.getJson returns. If it parses to
        // an empty list, the city row ignores taps.
        areaList = (List<AreaBean>) JSONUtils.parseBean(Util.getJson(mActivity), new TypeToken<List<AreaBean>>() {
        }.getType());
        // Both presenters answer through this fragment's callbacks, getSignSuccess and
        // getConfigSuccess.
        mOSSPresenter = new OSSPresenter(mActivity, this);
        mOSSPresenter.onGetOssSign();

        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
    }


    /**
     * Puts the two strings in the arguments under "pos" and "state".
     */
    public static LiveVoiceNewFragment newInstance(String param1, String param2) {
        LiveVoiceNewFragment fragment = new LiveVoiceNewFragment();
        Bundle args = new Bundle();
        args.putString(POS, param1);
        args.putString(STATE, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Handles the five views that the binding wires to click listeners.
     */
    @OnClick({R.id.iv_live_cover, R.id.iv_show_icon, R.id.rl_select_city, R.id.llyt_agree, R.id.tv_start_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_cover://房间背景照
                // Opens the image picker for a single image with request code 102, which
                // onActivityResult checks.
                PictureSelectorTools.goPhotoAlbumActivity(mActivity,
                        SelectMimeType.ofImage(),
                        1, 1,
                        mSelectList, 102);
                break;
            case R.id.iv_show_icon://是否显示位置
                // Any value other than "0" counts as shown, so the toggle always returns to "0" or
                // "1".
                if ("0".equals(mIsShow)) {
                    mIsShow = "1";
                    ivShowIcon.setImageResource(R.mipmap.ic_startlive_switch);
                } else {
                    mIsShow = "0";
                    ivShowIcon.setImageResource(R.mipmap.ic_address_selectno);
                }
                break;
            case R.id.llyt_agree://选择协议
                // Tapping anywhere on the agreement row flips the checkbox, not only the box
                // itself.
                if (ivArgument.isChecked()) {
                    ivArgument.setChecked(false);
                } else {
                    ivArgument.setChecked(true);
                }
                break;
            case R.id.rl_select_city:
                // Returns instead of breaking, so with no parsed areas the city picker never
                // opens.
                if (Util.isEmpty(areaList)) {
                    return;
                }
                areaPop = new AreaPop01(mActivity, areaList, new AreaPop.OnSelectListener() {
                    @Override
                    public void onSelect(int province, int city, int area) {
                        // The picker returns indices into areaList and its child list. The third
                        // index, the area, is not used, so only province and city are kept.
                        mProvence = areaList.get(province).getCategoryname();
                        mCity = areaList.get(province).getChild().get(city).getCategoryname();
                        tvCity.setText(mCity);
                    }
                }, "选择城市", "1");
                new XPopup.Builder(mActivity).asCustom(areaPop).show();
                break;
            case R.id.tv_start_live:
                // The room can only be created once the agreement box is ticked; otherwise a toast
                // asks the user to tick it.
                if (ivArgument.isChecked()) {
                    onStartLive();
                } else {
                    toast("请勾选直播公约");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests and cancelled picks, so the current cover stays as
        // it is.
        if (requestCode != 102 || resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // Replaces the whole selection with the picker result, so only the newest pick is
            // uploaded.
            mSelectList = PictureSelector.obtainSelectorList(data);
            String photoUri = PhotoUtils.getPhotoUri(mActivity, mSelectList);
            // Errors in reading the result are swallowed and leave the preview as it was.
            ivLiveCover.setImageURI(Uri.parse(photoUri));
        } catch (Exception e) {

        }
    }

    //创建房间
    private void onStartLive() {
        // The name is sent untrimmed; only an empty field stops the start.
        String toString = etRoomName.getText().toString();
        if (StringUtils.isEmpty(toString)) {
            toast("请输入房间名称");
            return;
        }

        // Passes the user's head image URL as the cover to fall back on when no picked image ends
        // up in mPics.
        upLoadImge(toString, userInfo.getHead_img());
    }

    /**
     * A null or empty selection creates the room at once; otherwise the first image is uploaded
     * and the room is created only after a non-empty URL comes back. If the URL is empty, nothing
     * further happens and no room is created.
     */
    private void upLoadImge(String trim, String ossUrl) {
        mPics.clear();
        if (mSelectList == null) {
            // With no fix yet, 0.0 is sent for both coordinates, which makes onCreatRoom leave the
            // location out.
            if (mapLocation != null) {
                //不要背景图
                onCreatRoom(trim, mIsShow, mapLocation.getLatitude(), mapLocation.getLongitude(),
                        ossUrl);
            } else {
                //不要背景图不要定位
                onCreatRoom(trim, mIsShow, 0.0, 0.0, ossUrl);
            }
            return;
        }
        if (mSelectList.size() == 0) {
            if (mapLocation != null) {
                //            需要定位
                onCreatRoom(trim, mIsShow, mapLocation.getLatitude(), mapLocation.getLongitude(),
                        ossUrl);
            } else {
                //不需要定位
                onCreatRoom(trim, mIsShow, 0.0, 0.0, ossUrl);
            }
        } else {
            //上传选中的背景图
            OssUtils.getInstance(mActivity).uploadPic(mActivity,
                    mSelectList.get(0), mOssSignBean, new IOssCallBack() {
                        @Override
                        public void success(String url) {
                            if (!StringUtils.isEmpty(url)) {
                                // The uploaded URL goes into mPics before onCreatRoom, so the
                                // request uses it instead of the head-image fallback.
                                mPics.add(url);
                                if (mapLocation != null) {
                                    onCreatRoom(trim, mIsShow, mapLocation.getLatitude(),
                                            mapLocation.getLongitude(), ossUrl);
                                } else {
                                    onCreatRoom(trim, mIsShow, 0.0, 0.0, ossUrl);
                                }
                            }
                        }

                        @Override
                        public void successList(List<String> data) {

                        }
                    });

        }
    }

    //去创建房间
    private void onCreatRoom(String trim, String pos, double lat, double lng, String ossUrl) {
        // Sends a GET-built request with its body posted asynchronously. The outcome goes to the
        // callback below: success opens the room, failure shows the server message.
        ProRequest.RequestBuilder build = ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("62188f9c4a015"));
        // The location goes only when pos is "1" (shown). A 0.0 in either coordinate drops both, so
        // the request carries no location rather than a zero coordinate.
        if ("1".equals(pos) && 0.0 != lng && 0.0 != lat) {
            build.addParam("lng", lng).addParam("lat", lat);
        }
        // The picked city is sent as the room's address.
        if (!StringUtils.isEmpty(mCity)) {
            build.addParam("address", mCity);
        }
        // Example: with no picked cover, mPics is empty here, so "image" becomes the head-image
        // URL alone; with an uploaded cover, it is that URL only.
        if (mPics.size() == 0) {
            mPics.add(ossUrl);
        }
        // The cover list is comma-joined into one "image" parameter.
        build.addParam("title", trim)
                .addParam("image", TextUtils.join(",", mPics))
                .addParam("state", 1)
                .addParam("type", 2)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String id;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The response must hold room_id. Without it, the user stays on this screen
                    // and is told.
                    id = jsonObject.getString("room_id");
                    // Opens the room screen as its anchor with the new id, then finishes the host
                    // activity so Back does not return to this setup form.
                    Intent intent = new Intent(mActivity, LiveVoiceRoomActivity.class);
                    intent.putExtra("room_id", id);
                    intent.putExtra("anchor", true);
                    startActivity(intent);
                    mActivity.finish();
                } catch (JSONException e) {
                    toast("创建直播间失败");
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(int code, String msg) {
                // Shows the server's message as it stands.
                toast(msg);
            }
        });
    }

    @Override
    public void getConfigSuccess(ConfigBean data) {
        // A null result keeps any config already stored.
        if (data != null) {
            mConfigBean = data;
        }

    }

    @Override
    public void getSignSuccess(OssSignBean signBean) {
        // A null signature keeps the previous one, so an upload can still use an earlier
        // signature.
        if (signBean != null) {
            mOssSignBean = signBean;
        }
    }
}
