/*
 * Hosts the live tab: a three-page pager of LiveChildFragment instances, each given a "type"
 * argument of "0", "1" or "2", switched either by swiping or by tapping one of three header tabs,
 * with initButon keeping the bold label and visible indicator in step with the selected page.
 * initViewsAndEvents puts the user token into the network headers, builds the pages and requests
 * location permission. A full grant starts a one-shot location fix that is kept for the start-live
 * popup. A popup choice with state 2 fetches member info through MinePresenter, and getInfoSuccess
 * then routes by matchmaker certification status either to room creation or to a certification
 * dialog.
 */
package com.ixvera.matchmakernet.ui.live;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.live.adapter.VpManAdapter;
import com.ixvera.matchmakernet.ui.live.fragment.LiveChildFragment;
import com.ixvera.matchmakernet.ui.live.pop.StartLivePopup;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.widget.NoAnimationViewPager;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.core.NetSetting;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the member-info callback so that the result of minePresenter.getInfo lands in
 * getInfoSuccess on this fragment.
 */
public class LiveFragment extends BaseFragment implements MinePresenter.IMemberInfo {

    /**
     * Header views filled in by LiveFragment_ViewBinding from fragment_live; they are null before
     * binding and after unbind, so code touching them must run while the view exists.
     */
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.ll_recommend)
    RelativeLayout ll_recommend;
    @BindView(R.id.iv_recommend)
    ImageView iv_recommend;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.ll_star)
    RelativeLayout ll_star;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.ll_city)
    RelativeLayout ll_city;
    @BindView(R.id.iv_city)
    ImageView iv_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * Page indexes 0, 1 and 2 match the recommend, star and city tabs, both in onClick and in
     * Pagerchage_Listener.
     */
    @BindView(R.id.mViewpager)
    NoAnimationViewPager mViewpager;
    private View mView;

    public static LiveFragment getInstance() {
        return new LiveFragment();
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                mapLocation = aMapLocation;
            }
        }
    };
    private AMapLocation mapLocation;
    /**
     * Created in initViewsAndEvents with this fragment as its callback, before any click can reach
     * showStartLive.
     */
    MinePresenter minePresenter;

    /**
     * Seven bound clicks share this handler: the three tabs only move the pager, whose listener
     * then restyles the header; the three list buttons open the live list; the start button opens
     * the popup.
     */
    @OnClick({R.id.ll_recommend, R.id.ll_star, R.id.ll_city, R.id.ly_open_live, R.id.tv_live_list,
            R.id.tv_live_list_matchmaker, R.id.tv_live_list_tutor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_recommend:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.ll_star:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.ll_city:
                mViewpager.setCurrentItem(2);
                break;
            case R.id.ly_open_live:
                //开播
                showStartLive();
                break;
            case R.id.tv_live_list:
                // The number passed selects the list kind: 1 for the plain button, 2 for the
                // matchmaker button, 3 for the tutor button.
                Goto.goLiveList(mActivity, 1);
                break;
            case R.id.tv_live_list_matchmaker:
                Goto.goLiveList(mActivity, 2);
                break;
            case R.id.tv_live_list_tutor:
                Goto.goLiveList(mActivity, 3);
                break;
            default:
                break;
        }
    }


    /**
     * 选择开播类型：红娘相亲先查媒婆认证，普通/金币直播去开播页
     */
    private void showStartLive() {
        // The title and type are saved before branching because the state-2 path finishes later in
        // getInfoSuccess, which reads mTitle and mValue; userInfo and mapLocation are passed as
        // they are now, so a fix arriving after the popup opens does not reach it.
        StartLivePopup startLivePopup = new StartLivePopup(mActivity, new StartLivePopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position, String v, String type, int state, String image) {
                mTitle = v;
                mValue = type;
                // State 2 needs a certification check first; any other state goes straight to the
                // anchor screen with the state as text, for example state 1 becomes "1".
                if (2 == state) {
                    // Assumes a logged-in user, since the result of getUserInfo() is dereferenced
                    // directly.
                    minePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());
                } else {
                    Goto.goNewLiveAnchorActivity(mActivity, state + "", v, type);
                }
            }
        }, userInfo, mapLocation);
        new XPopup.Builder(mActivity).asCustom(startLivePopup).show();
    }

    /**
     * A "CONTINUE_LIVE" string event reopens the start popup; any other event is handled only by
     * the base class.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        //直播结束页"继续直播"
        if ("CONTINUE_LIVE".equals(event)) {
            showStartLive();
        }
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    /**
     * All setup happens in initViewsAndEvents; nothing is deferred to this hook.
     */
    @Override
    public void lazyInit(View mView, Bundle savedInstanceState) {

    }

    @Override
    public void loginRefreshView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        AccountManger.getInstance(mActivity).getUserInfo();

    }

    /**
     * The presenter is created first so later clicks can use it; initButon styles the recommend
     * tab up front, before initFragment adds the pager listener that handles later page changes.
     */
    @Override
    protected void initViewsAndEvents(View mView, Bundle savedInstanceState) {
        this.mView = mView;
        minePresenter = new MinePresenter(getActivity(), this);
        //Token
        Map<String, Object> header = new HashMap<>();
        // The token header is added only when the inherited userInfo has a non-empty id; otherwise
        // the map passed to setHeaders is empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.id)) {
            header.put("user-token", userInfo.user_token);
        }
        NetSetting.getInstance().setHeaders(header);
        initButon(tv_recommend, iv_recommend);
        initFragment();
        // Both location permissions are requested together; only a full grant starts the fix, so a
        // partial grant leaves mapLocation null.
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
                        // never is true once the user has blocked further prompts; then the app's
                        // permission settings are opened, while an ordinary denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }

                    }
                });

    }


    /**
     * Builds three pages whose "type" argument is the page index as a string, so page 0 gets "0",
     * page 1 gets "1" and page 2 gets "2".
     */
    private void initFragment() {
        for (int i = 0; i <3; i++) {
            LiveChildFragment mFragment = new LiveChildFragment();
            Bundle bundle = new Bundle();
            String type = i + "";
            bundle.putString("type", type);
            mFragment.setArguments(bundle);
            fragmentList.add(mFragment);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        VpManAdapter fragmentAdapter = new VpManAdapter(fragmentManager, fragmentList);
        mViewpager.setAdapter(fragmentAdapter);
        Pagerchage_Listener pgl = new Pagerchage_Listener();
        mViewpager.addOnPageChangeListener(pgl);
        // The offscreen limit equals the page count of 3, so every page stays alive once created
        // and is not rebuilt when switching tabs.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        mViewpager.setCurrentItem(0);
    }


    /**
     * Maps the selected page index back to its tab styling; an index outside 0 to 2 leaves the
     * header unchanged.
     */
    class Pagerchage_Listener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    initButon(tv_recommend, iv_recommend);
                    break;
                case 1:
                    initButon(tv_star, iv_star);
                    break;
                case 2:
                    initButon(tv_city, iv_city);
                    break;
                default:
                    break;
            }


        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * Resets all three tabs to normal text with a hidden indicator, then marks the given pair bold
     * and visible, so one tab looks selected after each call when a matching pair is passed.
     */
    private void initButon(TextView text, ImageView image) {
        tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        iv_recommend.setVisibility(View.INVISIBLE);
        tv_star.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        iv_star.setVisibility(View.INVISIBLE);
        tv_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        iv_city.setVisibility(View.INVISIBLE);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        image.setVisibility(View.VISIBLE);

    }

    /**
     * Filled by initFragment and handed to VpManAdapter, so its order is the page order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    private int mType = 1;
    // The start sheet's title and its city or coin price, handed on to the screen that creates the live.
    private String mTitle;
    private String mValue;

    /**
     * 获取用户信息回调
     */
    @Override
    public void getInfoSuccess(MineInfoBean info) {
        if ("-1".equals(info.getWoman_matchmaker_certified())) {
            showTwoDialog("", "您尚未媒婆认证，请先进行认证", "取消", "前往", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // With certified equal to 1 and status "-1", the second certification screen
                    // opens with null extra data; every other combination opens the first
                    // certification screen with the status as text.
                    if (info.getCertified()==1){
                        if ("-1".equals(""+info.getWoman_matchmaker_certified())){
                            Goto.goAuthMatchMakerActivity2(getActivity(), ""+info.getWoman_matchmaker_certified(),null);
                        }else{
                            Goto.goAuthMatchMakerActivity(getActivity(), ""+info.getWoman_matchmaker_certified());
                        }
                    }else {
                        Goto.goAuthMatchMakerActivity(getActivity(), ""+info.getWoman_matchmaker_certified());
                    }
                }

                @Override
                public void leftClick() {
                    // Cancel only closes the dialog; mTitle and mValue stay set for the next
                    // attempt.
                    dismissQuickDialog();
                }
            });
        } else if ("0".equals(info.getWoman_matchmaker_certified())) {
            showTwoDialog("", "媒婆认证审核中", "知道了", "前往查看", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // Routes the same way as the right button of the first dialog.
                    if (info.getCertified()==1){
                        if ("-1".equals(""+info.getWoman_matchmaker_certified())){
                            Goto.goAuthMatchMakerActivity2(getActivity(), ""+info.getWoman_matchmaker_certified(),null);
                        }else{
                            Goto.goAuthMatchMakerActivity(getActivity(), ""+info.getWoman_matchmaker_certified());
                        }
                    }else {
                        Goto.goAuthMatchMakerActivity(getActivity(), ""+info.getWoman_matchmaker_certified());
                    }
                }

                @Override
                public void leftClick() {
                    dismissQuickDialog();
                }
            });
        } else if ("1".equals(info.getWoman_matchmaker_certified())) {
            Goto.goCreateRoomActivity(getActivity(), mTitle, mValue);
        } else {

            showTwoDialog("", "媒婆认证已被驳回", "知道了", "前往查看", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // Routes the same way as the right button of the first dialog.
                    if (info.getCertified()==1){
                        if ("-1".equals(""+info.getWoman_matchmaker_certified())){
                            Goto.goAuthMatchMakerActivity2(getActivity(), ""+info.getWoman_matchmaker_certified(),null);
                        }else{
                            Goto.goAuthMatchMakerActivity(getActivity(), ""+info.getWoman_matchmaker_certified());
                        }
                    }else {
                        Goto.goAuthMatchMakerActivity(getActivity(), ""+info.getWoman_matchmaker_certified());
                    }
                }

                @Override
                public void leftClick() {
                    dismissQuickDialog();
                }
            });
        }

    }

    /**
     * Privacy display and consent are recorded before the client is built; the client constructor
     * can throw, so the whole setup sits in a try, and a failure is only printed, leaving
     * mapLocation null.
     */
    private void extractedMap() {
        try {
            MapsInitializer.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);
            //初始化AMapLocationClient
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();

//设置定位场景
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

//给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mLocationClient.setLocationListener(mLocationListener);

            // One-shot mode delivers a single fix per start, and the latest-result flag asks for
            // the freshest available data.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            //启动定位
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the location client before base teardown; the null check covers the case
     * where permission was never fully granted and no client was made.
     */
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
