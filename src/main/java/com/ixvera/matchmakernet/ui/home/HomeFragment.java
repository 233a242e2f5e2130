/*
 * Drives the home screen: a banner carousel, a row of live-video categories with a video list,
 * several entry tiles, and three tabbed child pages, plus a one-shot device location. Setup in
 * initViewsAndEvents creates two presenters, asks for location permission and starts the banner,
 * video-list and category requests. Results come back through the HomePresenter.IList and
 * MinePresenter.IMemberInfo callbacks or through inline ICallback handlers, and are pushed into
 * adapters. The TabLayout and ViewPager follow each other by position, so tab order and
 * fragmentList order must match. Two tiles share btType: a tap stores it and requests the member
 * record, and getInfoSuccess reads it to route VIP members or show NotVipPop.
 */
package com.ixvera.matchmakernet.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.HomeVideoListAdapter;
import com.ixvera.matchmakernet.ui.home.adapter.HomeVideoTypeAdapter;
import com.ixvera.matchmakernet.ui.home.adapter.ViewPageAdapter;
import com.ixvera.matchmakernet.ui.home.bean.HomeBottomCardBean;
import com.ixvera.matchmakernet.ui.home.bean.VideoListBean;
import com.ixvera.matchmakernet.ui.home.bean.VideoTypeBean;
import com.ixvera.matchmakernet.ui.home.fragment.HomeFocusFragment;
import com.ixvera.matchmakernet.ui.home.fragment.HomeRecommendListFragment;
import com.ixvera.matchmakernet.ui.home.fragment.HomeStreetCornerFragment;
import com.ixvera.matchmakernet.ui.home.pop.NotVipPop;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.ixvera.matchmakernet.ui.message.bean.MessageDetBean;
import com.ixvera.matchmakernet.ui.mine.adapter.MyBannerImageAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.HomeBannerBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.previewlibrary.GPVideoPlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter callback interfaces, so HomePresenter and MinePresenter deliver banner
 * results and the member record to this same instance.
 */
public class HomeFragment extends BaseFragment implements HomePresenter.IList, MinePresenter.IMemberInfo {
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.bannar)
    Banner banner;
    private List<BannerItem> bannerList = new ArrayList<>();
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Index of the last selected tab, written by the tab listener; 0 matches the tab given the
     * selected look in initTabs.
     */
    private int mCurrentTab = 0;
    @BindView(R.id.vp_content)
    ViewPager viewpager;
    private String[] mTabNames;
    private TabLayout.Tab tab;
    private View mView, mView01, mView02;
    private TabLayout.Tab tab01;
    private TabLayout.Tab tab02;
    private ViewPageAdapter viewPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Top of the tab row inside the app bar, captured once by the offset listener; stays 0 until
     * that row has been laid out.
     */
    private int layoutY;
    /**
     * Guards the one-time capture of layoutY, so later offset callbacks reuse the first non-zero
     * measurement.
     */
    private boolean isFirst = true;
    MinePresenter mMinePresenter;
    @BindView(R.id.rl_marriage_info)
    RelativeLayout rlMarriageInfo;
    @BindView(R.id.rl_friends)
    RelativeLayout rlFriends;
    @BindView(R.id.rl_vote)
    RelativeLayout rlVote;
    @BindView(R.id.rl_transaction)
    RelativeLayout rlTransaction;
    @BindView(R.id.rl_offline)
    RelativeLayout rlOffline;
    /**
     * Records which tile started the pending member-info request: "1" for rl_friends and "2" for
     * rl_marriage_info. getInfoSuccess reads it when the response returns, so the last tap before
     * the response wins.
     */
    private String btType = "";
    private AMapLocation mapLocation;
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Handles the single result requested in extractedMap; the client is stopped first on every
     * callback, failures included, so no further updates arrive.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //停止定位
            mLocationClient.stopLocation();
            //解析定位结果
            if (null != amapLocation) {
                // Error code 0 means a valid fix; any other code only logs the code and message
                // and leaves the stored coordinates untouched.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功
                    Log.e("定位", "成功");
                    // Coordinates are stored as strings built by concatenation, so a latitude of
                    // 30.5 becomes "30.5". They go into AccountManger and into the static
                    // NetUrlUtils fields, so code reading those fields sees the new fix at once.
                    AccountManger.getInstance(getActivity()).setLat(""+amapLocation.getLatitude());
                    AccountManger.getInstance(getActivity()).setlgt(""+amapLocation.getLongitude());
                    AccountManger.getInstance(getActivity()).setCity(amapLocation.getCity());
                    NetUrlUtils.lat = "" + amapLocation.getLatitude();
                    NetUrlUtils.lng = "" + amapLocation.getLongitude();
                    // Subscribers on the default EventBus learn that fresh coordinates are stored;
                    // a null result or a failed fix posts nothing.
                    EventBus.getDefault().post("EB_LOCATION_SUCCESS");

                } else {
                    Log.e("定位", "失败");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Beans behind the banner pages; OnBannerClick indexes this list by page position, so it must
     * be replaced together with the adapter's image list.
     */
    private List<HomeBannerBean> mHomeBannerBeanList = new ArrayList<>();
    HomePresenter homePresenter;

    //直播视频
    @BindView(R.id.ll_video_list)
    LinearLayout ll_video_list;
    @BindView(R.id.rv_video_type)
    RecyclerView rvVideoType;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private HomeVideoTypeAdapter mHomeVideoTypeAdapter;
    /**
     * Category beans shown in rvVideoType. The category response replaces this list, and the
     * item-click handler indexes it, so it must hold the same items the adapter received.
     */
    private List<VideoTypeBean> VideoTypeBeanList = new ArrayList<>();
    private HomeVideoListAdapter mHomeVideoListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Both presenters must exist before any request or tile tap, because their callbacks land
        // on this fragment.
        homePresenter = new HomePresenter(getActivity(), this);
        mMinePresenter = new MinePresenter(getActivity(), this);
        location();

        homePresenter.getBanner("16");
        // initVideoList creates the category adapter, so it must run before getVideoTypeList,
        // whose callback adds data to that adapter.
        initVideoList();
        initTabs();
        getVideoTypeList();
        // Only pull-to-refresh is used; the requests below carry no page parameter.
        sml.setEnableLoadMore(false);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads only the banner in this fragment and broadcasts "REFRESH_HOME"
                // for other subscribers; getBannerSuccess ends the spinner through finishRefresh.
                homePresenter.getBanner("16");
                EventBus.getDefault().post("REFRESH_HOME");

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // getTop() returns 0 before the tab row is laid out, so the first non-zero value
                // is taken as its resting offset; a top of 600 px gives layoutY 600.
                if (isFirst && llTab.getTop() != 0) {
                    layoutY = llTab.getTop();
                    isFirst = false;
                }
                // verticalOffset is 0 when the app bar is fully open and turns negative as it
                // scrolls up; equality with -layoutY, for example -600, means the tab row has
                // reached the top edge.
                if (verticalOffset == -layoutY) {
                    setAppBarScroll(false);
                } else {
                    setAppBarScroll(false);
                }
            }
        });


    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_more_live, R.id.rl_marriage_info, R.id.rl_friends, R.id.rl_vote, R.id.rl_transaction, R.id.rl_offline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_live://更多直播
                Goto.goMoreLiveVideo(mActivity);
                break;
            // This tile and rl_friends need the member's VIP flag, so they only record their type
            // and request the record; with no stored user, a tap does nothing.
            case R.id.rl_marriage_info:
                if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
                    btType = "2";
                    mMinePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());
                }
                break;
            case R.id.rl_friends:
                if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
                    btType = "1";
                    mMinePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());

                }
                break;
            case R.id.rl_vote:
                Goto.goVote(mActivity);
                break;
            case R.id.rl_transaction:
                Goto.goTransaction(mActivity);
                break;
            case R.id.rl_offline:
                Goto.goOffLine(mActivity);
                break;
        }

    }


    private void location() {
        // Asks for fine and coarse location together; the location client is built only when every
        // requested permission is granted.
        XXPermissions.with(mActivity)
                // 申请位置权限
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted, for example coarse
                        // but not fine, and then no location client is created.
                        if (all) {


                            extractedMap();

                          }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again, and the system
                        // settings page then opens for the same permissions; any other denial is
                        // accepted silently.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

    private void extractedMap() {
        try {
            // The AMap SDK expects privacy display and consent to be reported before a location
            // client is created; otherwise the client constructor throws.
            MapsInitializer.updatePrivacyShow(mActivity, true, true);
            MapsInitializer.updatePrivacyAgree(mActivity, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(mActivity);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // High-accuracy mode lets the SDK combine GPS with network positioning.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
//设置定位参数
            mLocationOption.setOnceLocation(true);
            // With once-location set, the SDK returns a single result, and this flag asks for the
            // most recent fix rather than the first one obtained.
            mLocationOption.setOnceLocationLatest(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();//启动定位
        } catch (Exception e) {
            // Any failure, including the constructor's declared exception, is only printed, so the
            // screen still works without location.
            e.printStackTrace();

        }
    }

    private void initVideoList() {
        // Categories scroll horizontally in a single row.
        rvVideoType.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mHomeVideoTypeAdapter = new HomeVideoTypeAdapter();
        rvVideoType.setAdapter(mHomeVideoTypeAdapter);
        mHomeVideoTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes VideoTypeBeanList, which holds the items the adapter shows; the
                // category id is passed as a string, so id 7 becomes "7".
                Goto.goSearchLiveVideo(mActivity, VideoTypeBeanList.get(position).getId() + "");
            }
        });
        mHomeVideoListAdapter = new HomeVideoListAdapter();
        rvVideo.setAdapter(mHomeVideoListAdapter);
        mHomeVideoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item opens the full-screen player with the value of that item's getVideo(),
                // read from the adapter's own data.
                GPVideoPlayerActivity.startActivity(getContext(), mHomeVideoListAdapter.getItem(position).getVideo());
            }
        });
        // The video list is requested only once its adapter exists, so the response always has an
        // adapter to fill.
        getVideoList();
    }

    private void setAppBarScroll(boolean isNestedScroll) {
        // Scroll flags live on the app bar's first child, and they take effect only once the
        // changed params are set back on that child.
        View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
        if (isNestedScroll) {
            // With ENTER_ALWAYS the header reappears on any downward scroll; SCROLL alone brings
            // it back only when the content below reaches its top.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        child.setLayoutParams(params);
    }

    private void initTabs() {
        mTabNames = new String[]{"推荐", "爱转角", "关注"};
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        tabLayout.removeAllTabs();

        //TAB: 推荐
        tab = tabLayout.newTab();
        // All three tabs use the same custom layout. Tab 0 gets the selected look by hand (bold,
        // 18 sp, dark text, visible marker) because it starts selected.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_title, null);
        TextView tvtab1 = mView.findViewById(R.id.tv_tab_name);
        ImageView iv1 = mView.findViewById(R.id.iv_tab_name);
        tab.setCustomView(mView);
        tabLayout.addTab(tab);
        tvtab1.setText(mTabNames[0]);
        tvtab1.setTextColor(getResources().getColor(R.color.color_333333));
        iv1.setVisibility(View.VISIBLE);
        tvtab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvtab1.setTextSize(18);

        //TAB1:爱转角
        tab01 = tabLayout.newTab();
        // Tabs 1 and 2 start with the unselected look: normal weight, 16 sp, grey text, and a
        // marker that is invisible but still keeps its space.
        mView01 = LayoutInflater.from(mActivity).inflate(R.layout.item_home_title, null);
        TextView tvtab2 = (TextView) mView01.findViewById(R.id.tv_tab_name);
        ImageView iv2 = (ImageView) mView01.findViewById(R.id.iv_tab_name);
        tab01.setCustomView(mView01);
        tabLayout.addTab(tab01);
        tvtab2.setTextColor(getResources().getColor(R.color.color_666666));
        tvtab2.setText(mTabNames[1]);
        iv2.setVisibility(View.INVISIBLE);
        tvtab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvtab2.setTextSize(16);

        //TAB2:关注
        tab02 = tabLayout.newTab();
        mView02 = LayoutInflater.from(mActivity).inflate(R.layout.item_home_title, null);
        TextView tvtab3 = (TextView) mView02.findViewById(R.id.tv_tab_name);
        ImageView iv3 = (ImageView) mView02.findViewById(R.id.iv_tab_name);
        tab02.setCustomView(mView02);
        tabLayout.addTab(tab02);
        tvtab3.setTextColor(getResources().getColor(R.color.color_666666));
        tvtab3.setText(mTabNames[2]);
        iv3.setVisibility(View.INVISIBLE);
        tvtab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvtab3.setTextSize(16);

        // On every change the listener reapplies the same two looks used above and moves the
        // ViewPager to the matching page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTab = tab.getPosition();
                View ll = tab.getCustomView();
                ImageView img = ll.findViewById(R.id.iv_tab_name);
                img.setVisibility(View.VISIBLE);
                ((TextView) ll.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) ll.findViewById(R.id.tv_tab_name)).setTextSize(18);
                ((TextView) ll.findViewById(R.id.tv_tab_name)).setTextColor(getResources().getColor(R.color.color_333333));
                // Page index equals tab position, so tab order must match the order of
                // fragmentList below.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View ll = tab.getCustomView();
                ImageView img = ll.findViewById(R.id.iv_tab_name);
                img.setVisibility(View.INVISIBLE);
                ((TextView) ll.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) ll.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) ll.findViewById(R.id.tv_tab_name)).setTextColor(getResources().getColor(R.color.color_666666));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 already carries the selected look, so its appearance does not depend on whether
        // this call reports a new selection or a reselection.
        tabLayout.getTabAt(0).select();

        // The order here defines the pages: indexes 0, 1 and 2 line up with the three tabs built
        // above.
        fragmentList.add(new HomeRecommendListFragment());
        fragmentList.add(new HomeStreetCornerFragment());
        fragmentList.add(new HomeFocusFragment());
        // The child fragment manager ties these pages to this fragment's lifecycle.
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Tab and page updates call each other, but the loop stops, because selecting a tab or
            // page that is already selected raises no new selection event.
            @Override
            public void onPageSelected(int position) {
                //切换了viewpager  同时也切换一下tab
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 3 exceeds the two neighbours any of the three pages can have, so all three
        // fragments stay alive while switching.
        viewpager.setOffscreenPageLimit(3);
    }

    //分类列表
    private void getVideoTypeList() {
        // The category list is fetched once, during setup; if the request fails, the category row
        // stays empty because onFail does nothing.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("6502f1fcda254"))
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                // The field is replaced rather than filled, so the click handler always reads the
                // list just given to the adapter.
                VideoTypeBeanList = JSONUtils.jsonString2Beans(s, VideoTypeBean.class);
                mHomeVideoTypeAdapter.addNewData(VideoTypeBeanList);

            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    //轮播图
    @Override
    public void getBannerSuccess(List<HomeBannerBean> homeBannerBeanList) {
        // Called for both the first load and pull-to-refresh; ending the refresh here stops the
        // spinner when banner data arrives.
        sml.finishRefresh();
        mHomeBannerBeanList.clear();
        // The incoming list becomes the backing list for clicks; bannerList below is built from it
        // in the same order, so page i shows the thumbnail of bean i.
        mHomeBannerBeanList = homeBannerBeanList;
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < homeBannerBeanList.size(); i++) {
            bannerList.add(homeBannerBeanList.get(i).getThumb());
        }

        // A new adapter is set on each success, so a refresh replaces every page at once.
        MyBannerImageAdapter adappt = new MyBannerImageAdapter(getContext(), bannerList);

        banner.setAdapter(adappt);
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setIndicatorNormalWidth(10);
        banner.setIndicatorNormalColor(0xffd8d8ea);
        banner.setIndicatorSelectedColor(0xffffffff);
        // 指示器居中
        banner.setIndicatorGravity(1);
        banner.setIndicatorSpace(15);
        banner.setIndicatorRadius(15);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // link_type picks the action. "2" fetches content by href and shows it through
                // getBannerContentSuccess; "3", "4" and "5" open screens with href as the
                // argument; any other value does nothing.
                HomeBannerBean homeBannerBean = mHomeBannerBeanList.get(position);
                if ("2".equals(homeBannerBean.getLink_type())) {
                    homePresenter.getBannerContent(homeBannerBean.getHref());
                } else if ("3".equals(homeBannerBean.getLink_type())) {
                    Goto.goVoteDetail(mActivity, homeBannerBean.getHref());
                } else if ("4".equals(homeBannerBean.getLink_type())) {
                    Goto.goOffLineDetActivity(mActivity, homeBannerBean.getHref()+"");
                } else if ("5".equals(homeBannerBean.getLink_type())) {
                    Goto.goMatchmakerAudienceLive(mActivity, homeBannerBean.getHref()+"","");
                }
            }
        });
    }

    @Override
    public void getBannerContentSuccess(MessageDetBean messageDetBean) {
        // The fetched content is handed to the web view for rendering, using the white colour and
        // black back-icon resources.
        BaseGoto.toWebView(mActivity, "详情", messageDetBean.getContent(), R.color.white, R.mipmap.ic_back_black, false);

    }


    /**
     * Nothing in this fragment requests this list, so the body is empty.
     */
    @Override
    public void getListSuccess(List<HomeBottomCardBean.DataDTO> data, Integer... type) {

    }

    @Override
    public void getListFail(String msg) {

    }


    //视频列表
    private void getVideoList() {
        // Fetched once during setup; if the request fails, the container keeps the visibility set
        // in its layout.
        ProRequest.get(mActivity).setUrl(NetUrlUtils.getUrl("647844338223a"))
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                List<VideoListBean.DataBean> videoTypeListlist = JSONUtils.jsonString2Beans(s, VideoListBean.DataBean.class);
                // A null or empty result hides the whole video section; zero items sets GONE, so
                // the section takes no space.
                if (videoTypeListlist != null && videoTypeListlist.size() > 0) {
                    ll_video_list.setVisibility(View.VISIBLE);
                    mHomeVideoListAdapter.addNewData(videoTypeListlist);
                } else {
                    ll_video_list.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    public void getInfoSuccess(MineInfoBean infoBean) {
        // getIs_vip() equal to "1" marks a VIP. Both known btType values pass that value to
        // goMakeFriends, so the tapped tile's type reaches the next screen.
        if (infoBean.getIs_vip().equals("1")) {//是vip
            if("1".equals(btType)){
                Goto.goMakeFriends(mActivity, btType);
            }else if ("2".equals(btType)){
                Goto.goMakeFriends(mActivity, btType);

            }
        } else {
            // Non-VIP members get a centred popup whose confirm action opens the member centre
            // with the arguments 0 and "".
            NotVipPop notVipPop = new NotVipPop(getActivity(), new NotVipPop.OnSelectValueListener() {
                @Override
                public void ok() {
                    Goto.goMemberCenter(mActivity,0,"");
                }
            });
            notVipPop.setPopupGravity(Gravity.CENTER);
            notVipPop.showPopupWindow();
        }

    }

    @Override
    public void getInfoFail(String msg) {

    }

    @Override
    public void onDestroy() {
        // The client exists only if location permission was granted. It is released before the
        // base teardown and then cleared, so a second call does nothing.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
