/*
 * Displays a user's profile page, for either the logged-in user or someone else, with a collapsing
 * header, four tabbed fragments and a bottom action bar. getIntentData reads the target id.
 * initViewsAndEvents compares that id with the logged-in user to set mIsSelf, builds the tabs and
 * pager, and starts the profile and dynamics requests. getInfoSuccess stores the profile in
 * mMineInfoBean, which the follow, publish, live and report actions read, fills the header,
 * updates two fragments and then requests the guard list, whose result opens or refreshes
 * GuardPopup. Follow, blacklist and gift actions go through presenters whose callbacks reload the
 * profile or adjust local state, and EventBus string tags trigger the same reloads.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.circle.bean.CircleListBean;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.ixvera.matchmakernet.ui.circle.presenter.GiftPresenter;
import com.ixvera.matchmakernet.ui.home.adapter.ViewPageAdapter;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.ixvera.matchmakernet.ui.home.fragment.PersonalPageDynamiticFragment;
import com.ixvera.matchmakernet.ui.home.fragment.PersonalPageImagesFragment;
import com.ixvera.matchmakernet.ui.home.fragment.PersonalPageInfoFragment;
import com.ixvera.matchmakernet.ui.home.fragment.PersonalTransactionFragment;
import com.ixvera.matchmakernet.ui.home.pop.GuardPopup;
import com.ixvera.matchmakernet.ui.home.pop.LiveGiftListPopupWindow;
import com.ixvera.matchmakernet.ui.home.pop.ReportPopup;
import com.ixvera.matchmakernet.ui.live.activity.MatchmakerAudienceActivity;
import com.ixvera.matchmakernet.ui.live.bean.OnlineUserBean;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.SerViceInfoBean;
import com.ixvera.matchmakernet.ui.mine.popup.CancelBlackPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.BlackNamePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.PersonalPageGuardPresenter;
import com.ixvera.matchmakernet.utils.MessageEvent;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements seven presenter callback interfaces; each presenter created in initViewsAndEvents
 * reports back through one of them, so the callbacks below run only after the matching request
 * returns.
 */
public class PersonalPageActivity extends BaseActivity implements MinePresenter.IMemberInfo, BlackNamePresenter.IOperateBlack, CirclePresenter.IList, GiftPresenter.IGetType, GiftPresenter.ISubmit, FocusAndGuardPresenter.IOperate , PersonalPageGuardPresenter.IList{


    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Shown only when the loaded profile has certified == 1.
     */
    @BindView(R.id.iv_ic_certificate)
    ImageView iv_ic_certificate;
    /**
     * Shown only when live_status == 1; tapping it opens that user's live room.
     */
    @BindView(R.id.iv_living)
    ImageView ivLiving;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_isfocused_num)
    TextView tvIsfocusedNum;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_isfocused)
    LinearLayout llIsfocused;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Holds the tab row; its top edge, read once, is used as the header's collapse height.
     */
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_give_gift)
    ImageView ivGiveGift;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Layout inflated for this screen; it must contain every id bound and clicked in this class.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_page;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    private CirclePresenter mListPresenter;
    /**
     * Target user id from the "userid" extra; compared with the logged-in id to decide mIsSelf and
     * passed to most requests.
     */
    private String mId;
    private MinePresenter mMinePresenter;
    private BlackNamePresenter mOperatePresenter;
    /**
     * True when the page shows the logged-in user; decides which header and bottom controls are
     * visible and is handed to the info, dynamics and images fragments.
     */
    private boolean mIsSelf;
    /**
     * Starts at 1 to match the dynamics tab selected at startup, and follows whichever tab is
     * selected.
     */
    private int mCurrentTab = 1;
    private String[] mTabNames;
    private View mView,mView01,mView02,mView03;
    private TabLayout.Tab tab,tab01, tab02, tab03;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;
    /**
     * Gift picked in the gift popup, kept so submitSuccess can send the matching IM message.
     */
    private SystemGiftBean mGiftInfoBean;
    private List<SystemGiftBean> mGiftBeans = new ArrayList<>();
    private int mType = 1;
    /**
     * Two instances because each is given a different callback: one loads gift types, the other
     * submits a gift.
     */
    private GiftPresenter mGiftPresenter, mSendPresenter;

    private FocusAndGuardPresenter mFocusAndGuardPresenter;
    /**
     * Null until the first getInfoSuccess; handlers that read it either check for null or run
     * after a load.
     */
    private MineInfoBean mMineInfoBean;
    private Dialog mDialog;
    /**
     * Kept so a later guard list result can refresh an open popup instead of opening a second one.
     */
    private GuardPopup mGuardPopup;
    /**
     * Serializable "bean" extra; null when the starting Intent carries none.
     */
    private OnlineUserBean.DataDTO mUserBean;
    private PersonalPageGuardPresenter mGuardPresenter;
    @Override
    protected void getIntentData(Intent intent) {
        // Reads from getIntent() rather than the intent parameter.
        mId = getIntent().getStringExtra("userid");
        mUserBean = (OnlineUserBean.DataDTO) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initPUserInfo() {
        // Asks AccountManger for the stored user before the base class runs its own user setup.
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    /**
     * Cleared and refilled in place, never replaced, so the list reference handed to GuardPopup
     * stays the same object.
     */
    private List<FocusAndGuardBean> mGuardsList = new ArrayList<>();
    /**
     * Top of llTab when first measured; a header offset of -layoutY means the header has scrolled
     * up to the tab row.
     */
    private int layoutY;
    @Override
    protected void initViewsAndEvents() {


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //appBarLayout高度是會一直變動的，首次取llTab的位置作為收合高度
                if (isFirst && llTab.getTop() != 0) {
                    layoutY = llTab.getTop();
                    isFirst = false;
                }
                // Example: llTab top 600 px, so an offset of -600 switches the child to SCROLL
                // only, and any other offset restores SCROLL | ENTER_ALWAYS, letting a downward
                // fling re-expand the header.
                if (verticalOffset == -layoutY) {
                    setAppBarScroll(false);
                } else {
                    setAppBarScroll(true);
                }
            }
        });

        // A null mId is treated as another user's page.
        if (mId != null && mId.equals(userInfo.getId())) {
            mIsSelf = true;
            ivMore.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            // The publish button is made visible only here; the other branch leaves it as the
            // layout sets it.
            tvPublish.setVisibility(View.VISIBLE);
        } else {
            mIsSelf = false;
            ivMore.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
        // Tabs and fragments must exist before any response arrives, because the success callbacks
        // cast fragmentList entries by index.
        initTabs();
        // Header image height is 80% of screen width, e.g. 1080 px wide gives 864 px.
        ivHeader.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(mActivity) * 0.8);
        initDialog();

        mMinePresenter = new MinePresenter(mActivity, this);
        mMinePresenter.getInfo(mId);
        mOperatePresenter = new BlackNamePresenter(mActivity, this);
        mListPresenter = new CirclePresenter(mActivity, this);
        // mListPresenter must be created first, as getlistIml calls it; this loads page 1 of the
        // user's dynamics.
        getlistIml(mPage);
        // The casts choose which callback each GiftPresenter receives, since this class implements
        // both interfaces.
        mGiftPresenter = new GiftPresenter(mActivity, (GiftPresenter.IGetType) this);
        mSendPresenter = new GiftPresenter(mActivity, (GiftPresenter.ISubmit) this);
        mFocusAndGuardPresenter = new FocusAndGuardPresenter(mActivity, this);
        mGuardPresenter = new PersonalPageGuardPresenter(mActivity , this);
    }

    /**
     * Builds four tabs from the same custom layout, styled by hand: selected tabs are bold 16sp
     * with the indicator image shown, and the rest are normal 14sp with it hidden.
     */
    private void initTabs() {
        // Titles are Profile, Dynamics, Album/Video and Transaction info, in the same order as the
        // fragments added to fragmentList.
        mTabNames = new String[]{"资料", "动态", "相册/视频", "交易信息"};
        tabLayout.removeAllTabs();
        tab = tabLayout.newTab();
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_walletlist_title, null);
        TextView tv_tab_name = mView.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_name = mView.findViewById(R.id.iv_tab_name);
        tab.setCustomView(mView);
        tabLayout.addTab(tab);
        tv_tab_name.setText(mTabNames[0]);
        iv_tab_name.setVisibility(View.VISIBLE);
        tv_tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_tab_name.setTextSize(16);
        tv_tab_name.setTextColor(Color.parseColor("#333333"));

        tab01 = tabLayout.newTab();
        mView01 = LayoutInflater.from(mActivity).inflate(R.layout.item_walletlist_title, null);
        TextView tv_tab_name01 = mView01.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_name01 = mView01.findViewById(R.id.iv_tab_name);
        tab01.setCustomView(mView01);
        tabLayout.addTab(tab01);
        tv_tab_name01.setText(mTabNames[1]);
        iv_tab_name01.setVisibility(View.INVISIBLE);
        tv_tab_name01.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab_name01.setTextSize(14);
        tv_tab_name01.setTextColor(Color.parseColor("#333333"));

        tab02 = tabLayout.newTab();
        mView02 = LayoutInflater.from(mActivity).inflate(R.layout.item_walletlist_title, null);
        TextView tv_tab_name02 = mView02.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_name02 = mView02.findViewById(R.id.iv_tab_name);
        tab02.setCustomView(mView02);
        tabLayout.addTab(tab02);
        tv_tab_name02.setText(mTabNames[2]);
        iv_tab_name02.setVisibility(View.INVISIBLE);
        tv_tab_name02.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab_name02.setTextSize(14);
        tv_tab_name02.setTextColor(Color.parseColor("#333333"));

        tab03 = tabLayout.newTab();
        mView03 = LayoutInflater.from(mActivity).inflate(R.layout.item_walletlist_title, null);
        TextView tv_tab_name03 = mView03.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_name03 = mView03.findViewById(R.id.iv_tab_name);
        tab03.setCustomView(mView03);
        tabLayout.addTab(tab03);
        tv_tab_name03.setText(mTabNames[3]);
        iv_tab_name03.setVisibility(View.INVISIBLE);
        tv_tab_name03.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab_name03.setTextSize(14);
        tv_tab_name03.setTextColor(Color.parseColor("#333333"));

        // Keeps each tab's custom view styled to its state and moves the pager to the selected
        // tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTab = tab.getPosition();
                View mView = tab.getCustomView();
                ImageView iv_tab_name = mView.findViewById(R.id.iv_tab_name);
                iv_tab_name.setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) mView.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) mView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#333333"));
                // The pager's onPageSelected selects the tab again; reselecting an already
                // selected tab reaches onTabReselected, which does nothing, so the two listeners
                // do not loop.
                viewpager.setCurrentItem(mCurrentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View mView = tab.getCustomView();
                ImageView iv_tab_name = mView.findViewById(R.id.iv_tab_name);
                iv_tab_name.setVisibility(View.INVISIBLE);
                ((TextView) mView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) mView.findViewById(R.id.tv_tab_name)).setTextSize(14);
                ((TextView) mView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab added becomes selected automatically, so this fires onTabUnselected for
        // tab 0 and onTabSelected for tab 1, restyling both; the pager has no adapter yet, so its
        // position is set again once the adapter is attached.
        tabLayout.getTabAt(1).select();
        // Index order matters: 0 is updated in getInfoSuccess, 1 by getCircleListSuccess, 2 by
        // getInfoSuccess.
        fragmentList.add(new PersonalPageInfoFragment());
        fragmentList.add(new PersonalPageDynamiticFragment(mIsSelf));
        fragmentList.add(new PersonalPageImagesFragment(mIsSelf, mId));
        fragmentList.add(new PersonalTransactionFragment(mId));
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe back onto the tab row.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(1);
        // A limit of 4 with four pages keeps every page alive while swiping.
        viewpager.setOffscreenPageLimit(4);
    }

    /**
     * Several actions depend on mMineInfoBean, so they do nothing useful until the profile has
     * loaded.
     */
    @OnClick({R.id.iv_back, R.id.tv_info, R.id.tv_chat, R.id.ll_focus, R.id.ll_isfocused, R.id.iv_more,R.id.ll_take_focus,R.id.iv_give_gift,R.id.tv_publish,R.id.iv_living})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_info:
                Goto.goMineInfo(mActivity);
                break;
            case R.id.tv_chat:
                //调用im
                mMinePresenter.getServiceImInfo();
                break;
            // Passes 1 for the following list and 2 for the followers list of mId.
            case R.id.ll_focus:
                //关注
                Goto.goOtherFoucusList(mActivity, 1,mId);
                break;
            case R.id.ll_isfocused:
                //被关注
                Goto.goOtherFoucusList(mActivity, 2,mId);
                break;
            case R.id.iv_more:
                showReportPop();
                break;
            case R.id.ll_take_focus:
                //关注
                if (mMineInfoBean != null) {
                    if (1 == mMineInfoBean.getIs_follow()) {
                        mFocusAndGuardPresenter.operate("" + mId, "2");
                    } else {
                        mFocusAndGuardPresenter.operate("" + mId, "1");
                    }
                }
                break;
            case R.id.iv_give_gift:
                // Gift types are fetched on every tap; the popup opens only from getTypeSuccess.
                mGiftPresenter.getType();
                break;
            case R.id.tv_publish:
                //看自己时显示 发布动图
                if (mMineInfoBean == null) {
                    break;
                }
                // Only certified == 1 may publish; otherwise a two-button dialog offers the
                // verification page, opened with the current certified value.
                if (mMineInfoBean.getCertified()==1){
                    Goto.goPublicDynamitic(mActivity);
                }else {
                    showTwoDialog("", "您还没有实名认证，暂不能\n发布动态，是否去实名认证？", "取消", "去认证", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            Goto.goAuth(mActivity, mMineInfoBean.getCertified());
                        }

                        @Override
                        public void leftClick() {
                            dismissQuickDialog();
                        }
                    });
                }
                break;
            case R.id.iv_living:
//                查看直播间
                if (("" + mMineInfoBean.getId()).equals(  AccountManger.getInstance(mActivity).getUserInfo().id))
                {
//                    是自己的直播则直接关闭页面
                    finish();
                }else

                {
//                    点击直播则直接进用户端的 直播间
                    Intent intent = new Intent(mActivity, MatchmakerAudienceActivity.class);
                    // Room and user ids are passed as strings to the audience live screen.
                    intent.putExtra("room_id" , mMineInfoBean.getRoom_id()+"");
                    intent.putExtra("user_id" , mMineInfoBean.getId()+"");
                    startActivity(intent);
                }
                break;
        }
    }

    // 设置app bar 的滑动方式
    private void setAppBarScroll(boolean isScroll) {
        // Changes scroll flags on the app bar's first child only.
        View mAppBarChildAt = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        // The bar reports its offset on every layout, so setting the flags it already has would
        // relayout it again without end.
        int flags = isScroll ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL;
        // Example: collapsed and already SCROLL only, so a repeated false returns here without
        // touching the layout.
        if (mParams.getScrollFlags() == flags) {
            return;
        }
        if (isScroll) {
            //滑动布局，下拉时优先展开
            mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            //仅随内容滑动
            mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        mAppBarChildAt.setLayoutParams(mParams);
    }

    /**
     * Shows the gift list from mGiftBeans; picking a gift submits it for mId and remembers it for
     * the IM message, and the charge button opens top-up.
     */
    private void showGiftPop() {
        LiveGiftListPopupWindow popupWindow = new LiveGiftListPopupWindow(this, mGiftBeans);
        popupWindow.setOnButtonClickListener(new LiveGiftListPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickSelectGiftInfo(SystemGiftBean bean) {
                popupWindow.dismiss();
                // Arguments are target id, gift id as a string, 0 and an empty string.
                mSendPresenter.submit(mId, bean.getId() + "", 0, "");
                mGiftInfoBean = bean;
            }

            @Override
            public void OnClickCharge() {
                popupWindow.dismiss();
                Goto.goCharge(mActivity);
            }
        });
        // llBottom only supplies the window; Gravity.BOTTOM with zero offsets places the popup at
        // the bottom of the window.
        popupWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Confirmation for blacklisting; only position 0 confirms and sends operateBlack with action 1
     * for mId, and other positions do nothing.
     */
    private void showSelectPop() {
        CancelBlackPopup mPopup = new CancelBlackPopup(this, new CancelBlackPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    mOperatePresenter.operateBlack(mId, 1);
                }
            }
        }, "拉黑后将无法收到对方私信，确认要拉黑ta吗?");
        mPopup.setPopupGravity(Gravity.BOTTOM);
        mPopup.showPopupWindow();
    }

    /**
     * Needs the loaded profile because the popup is told the current is_black value; position 0
     * opens reporting, position 1 toggles the blacklist.
     */
    private void showReportPop() {
        if (mMineInfoBean == null) {
            return;
        }
        ReportPopup mPopup = new ReportPopup(this, new ReportPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    //举报
                    Goto.goReport(mActivity, "", mId);
                } else if (position == 1) {
                    //已经拉黑 去掉拉黑
                    if (1 == mMineInfoBean.getIs_black()) {
                        // Removal uses action 2 and the profile's own id rather than mId.
                        mOperatePresenter.operateBlack(String.valueOf(mMineInfoBean.getId()), 2);
                    } else {//拉黑弹出弹窗
                        showSelectPop();
                    }
                }
            }
        }, mMineInfoBean.getIs_black());
        mPopup.setPopupGravity(Gravity.BOTTOM);
        mPopup.showPopupWindow();
    }

    /**
     * Each item toggles follow for that guard: is_follow 0 sends "1", anything else "2". Success
     * goes to operateSuccess, which reloads the profile; getInfoSuccess then requests the guard
     * list again, and getGuardListSuccess refreshes this popup if it is still showing.
     */
    private void showGuardPop(){
        mGuardPopup = new GuardPopup(this, mGuardsList, new GuardPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position , List<FocusAndGuardBean> list) {
                // An empty or null list means there is nothing to act on.
                if (list == null || list.size() <= 0)
                    return;
                if (list.get(position).getIs_follow()==0){
                    mFocusAndGuardPresenter.operate("" + list.get(position).getId(), "1");
                } else {
                    mFocusAndGuardPresenter.operate("" + list.get(position).getId(), "2");
                }

            }
        });
        mGuardPopup.setPopupGravity(Gravity.CENTER);
        mGuardPopup.showPopupWindow();
    }

    /**
     * Builds a centered dialog once: the give-up button only dismisses, and the open-VIP button
     * dismisses and opens the member center with 1 and an empty string.
     */
    private void initDialog() {
        mDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_home_chat_novip);
        mDialog.findViewById(R.id.tv_giveup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.findViewById(R.id.tv_openvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Goto.goMemberCenter(mActivity, 1, "");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 results are posted on EventBus under "EB_UPLOAD_PICS" with the whole
        // Intent and both codes, so a subscriber can read the picked media.
        if (100 == requestCode) {
            PictureSelector.obtainSelectorList(data);
            EventBus.getDefault().post(new MessageEvent<Intent>("EB_UPLOAD_PICS", data, requestCode, resultCode));
        }
    }

    /**
     * Runs on the first load and on every reload after follow, delete or refresh events; a null
     * bean leaves the page unchanged.
     */
    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        if (bean != null) {
            mMineInfoBean = bean;
            tvName.setText(bean.getUser_nickname());
            ImageLoaderUtils.display(mActivity, ivHeader, bean.getHead_img(), R.mipmap.ic_default_header, R.mipmap.ic_default_wide);
            if (1 == bean.getCertified()) {
                iv_ic_certificate.setVisibility(View.VISIBLE);
            } else {
                iv_ic_certificate.setVisibility(View.GONE);
            }

            if (1 == bean.getLive_status()) {
                ivLiving.setVisibility(View.VISIBLE);
            } else {
                ivLiving.setVisibility(View.GONE);
            }
            if (1 == bean.getVip()) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            // Commas in the address become hyphens, e.g. age 25 with "A,B" shows "25岁 · A-B".
            tvAge.setText(bean.getAge() + "岁 · " + bean.getAddress().replace(",", "-"));
            tvFocusNum.setText("" + bean.getFollow_num());
            tvIsfocusedNum.setText("" + bean.getFan_num());
            if (1 == bean.getIs_follow()) {
                imgLike.setBackgroundResource(R.mipmap.ic_like);
                tvFocus.setText("已关注");
            } else {
                imgLike.setBackgroundResource(R.mipmap.ic_page_like_empty);
                tvFocus.setText("关注");
            }
            ((PersonalPageInfoFragment)fragmentList.get(0)).update(bean , mIsSelf);
            ((PersonalPageImagesFragment) fragmentList.get(2)).update();
            // Requested after every profile load; a non-empty result opens or refreshes the guard
            // popup.
            mGuardPresenter.getList(1, mId, "2", "2");
        }
    }

    /**
     * Only the exact message for a missing user closes the page; the message is shown as a toast
     * in every case.
     */
    @Override
    public void getInfoFail(String failMsg) {
        if (failMsg.equals("用户不存在")) {
            finish();
        }
        toast(failMsg);
    }

    /**
     * Shared by the follow actions from the bottom bar and the guard popup; posts the
     * "REFRESH_FOlOWW" tag as written and reloads the profile so follow state and counts update.
     */
    @Override
    public void operateSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("REFRESH_FOlOWW");
        mMinePresenter.getInfo(mId);
    }

    @Override
    public void getCircleListFail(String msg) {

    }


    /**
     * Passes both the page the response belongs to and this activity's mPage to the dynamics
     * fragment.
     */
    @Override
    public void getCircleListSuccess(List<CircleListBean> list, int page) {
        ((PersonalPageDynamiticFragment) fragmentList.get(1)).updateList(list, page, mPage);
    }

    /**
     * Requests list type "1" for mId, with the coordinates held in NetUrlUtils.
     */
    private void getlistIml(int page) {
        mListPresenter.getList(page, "1", mId, NetUrlUtils.lat, NetUrlUtils.lng);
    }

    /**
     * True until llTab reports a non-zero top, so layoutY is captured once after layout.
     */
    private boolean isFirst = true;
    private int mPage = 1;

    /**
     * Opts this screen into EventBus so onEventMainThread receives string tags.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String tag) {
        super.onEventMainThread(tag);
        // Both tags do the same thing: reset to page 1, reload the dynamics and reload the
        // profile.
        if (tag.equals("EB_DELETE_DYNAMITIC_SUCCESS")) {
            mPage = 1;
            getlistIml(mPage);
            mMinePresenter.getInfo(mId);
        } else if (tag.equals("REFRESH_MINE_INFO")) {
            mPage = 1;
            getlistIml(mPage);
            mMinePresenter.getInfo(mId);
        }
    }

    /**
     * A null or empty list opens no popup; otherwise the list is replaced in place and the popup
     * shown.
     */
    @Override
    public void getTypeSuccess(List<SystemGiftBean> list) {
        if (list != null && list.size() > 0) {
            mGiftBeans.clear();
            mGiftBeans.addAll(list);
            showGiftPop();
        }
    }

    /**
     * Shows the server message, then sends the IM gift message only if a gift was picked.
     */
    @Override
    public void submitSuccess(BaseResponseBean bean) {
        if (bean != null) {
            toast(bean.getMessage());
            if (mGiftInfoBean != null) {
                sendGiftMessage(mGiftInfoBean);
            }
        }
    }

    /**
     * Sends a C2C custom message whose JSON has one key, "gift", holding the bean already
     * serialized to a JSON string, so a reader must parse that value a second time.
     */
    private void sendGiftMessage(SystemGiftBean bean) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("gift", com.alibaba.fastjson.JSONObject.toJSONString(bean));
            // The receiver is the profile's tencent_id once loaded; before that, a fixed prefix
            // joined with mId is used.
            V2TIMManager.getInstance().sendC2CCustomMessage(obj.toString().getBytes(), mMineInfoBean != null ? mMineInfoBean.getTencent_id() : "meirenwang" + mId, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                }

                @Override
                public void onError(int i, String desc) {
                    // IM send errors are shown as a short toast with the SDK's description.
                    ToastUtil.toastShortMessage(desc);
                }
            });
        } catch (JSONException e) {
            // Only the put can throw here; the failure is printed and no message is sent.
            e.printStackTrace();
        }
    }

    /**
     * Handles both adding and removing from the blacklist by flipping is_black locally between 1
     * and 2, with no reload, so the next report popup shows the new state.
     */
    @Override
    public void operateBlackSuccess(BaseResponseBean bean) {
        if (1 == mMineInfoBean.getIs_black()) {
            mMineInfoBean.setIs_black(2);
        } else {
            mMineInfoBean.setIs_black(1);
        }
    }

    /**
     * A null or empty list is ignored; otherwise the shared list is refilled and the open popup
     * refreshed, or a new popup is shown.
     */
    @Override
    public void getGuardListSuccess(List<FocusAndGuardBean> list, int page) {
        if (list != null && list.size() > 0) {
            mGuardsList.clear();
            mGuardsList.addAll(list);
            if (mGuardPopup != null && mGuardPopup.isShowing()) {
                mGuardPopup.update();
            } else {
                showGuardPop();
            }
        }
    }

    @Override
    public void getGuardListError(String message) {

    }

    /**
     * Opens the chat screen registered with TUICore as "TUIC2CChatActivity", using chatType 1 and
     * the returned tencent_id as chatId.
     */
    @Override
    public void getServiceInfoSuccess(SerViceInfoBean bean) {
        Bundle params = new Bundle();
        params.putInt("chatType", 1);
        params.putString("chatId", bean.getTencent_id());
        TUICore.startActivity("TUIC2CChatActivity", params);
    }
}
