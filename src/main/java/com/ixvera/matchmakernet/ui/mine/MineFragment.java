/*
 * Shows the signed-in user's profile page: name, avatar, ID, follow and fan counts, VIP and
 * real-name state, coin balance and invite totals. initViewsAndEvents creates two MinePresenter
 * instances and one WalletPresenter. Data comes back through their callback interfaces, which this
 * fragment implements. Profile data is requested again on resume, on pull-to-refresh and when the
 * "REFRESH_MINE_INFO_DATA" event arrives. getInfoSuccess fills the views, stores the result in
 * mMineInfoBean and writes fields back to the cached account info. Several click actions need that
 * stored bean and do nothing until the first load has succeeded.
 */
package com.ixvera.matchmakernet.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.MoneyBean;
import com.ixvera.matchmakernet.ui.mine.bean.SerViceInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WalletPresenter;
import com.ixvera.matchmakernet.utils.LoginCheckUtils;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.TUICore;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements MinePresenter.IMemberInfo, MinePresenter.IInviteNum, WalletPresenter.IGetMoney {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_isfocused)
    TextView tvIsfocused;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tvCoinCounts)
    TextView tvCoinCounts;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R.id.tvGetCoins)
    TextView tvGetCoins;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_open_vip)
    LinearLayout rlOpenVip;
    @BindView(R.id.rl_mineinfo)
    LinearLayout rlMineinfo;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.imgReal)
    ImageView imgReal;
    @BindView(R.id.ly_real_auth)
    LinearLayout ly_real_auth;
    @BindView(R.id.tv_goldcoin_num)
    TextView tvGoldcoinNum;
    @BindView(R.id.ly_auth)
    LinearLayout ly_auth;
    @BindView(R.id.ly_feedback)
    LinearLayout ly_feedback;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Serves both profile info (getInfo) and the customer-service chat lookup (getServiceImInfo),
     * answering through IMemberInfo.
     */
    private MinePresenter mMinePresenter;
    /**
     * A separate MinePresenter that reports only through IInviteNum, so invite-count results do
     * not mix with the profile callbacks.
     */
    private MinePresenter mInviteNumPresenter;
    /**
     * Most recent profile from getInfoSuccess; null until the first successful load, and the
     * invite, VIP, certification, auth and personal-page clicks check it before use.
     */
    private MineInfoBean mMineInfoBean;
    private WalletPresenter mWalletPresenter;
    /**
     * Set by getMoneySuccess from the single getMoney call made in initViewsAndEvents.
     */
    private MoneyBean mMoneyBean;

    public MineFragment() {
    }

    /**
     * Returns a new instance on each call, with no arguments bundle attached.
     */
    public static MineFragment getInstance() {
        MineFragment def = new MineFragment();
        return def;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void loginRefreshView() {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Sets the spacer to the status bar height so the page content starts below the system
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Only pull-to-refresh is used; loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A logged-in user gets both the profile and the invite count requested.
                if (!LoginCheckUtils.noLogin(mApplication)) {
                    getDetail();
                    mInviteNumPresenter.inviteNum();
                }
                // When no profile request was sent (logged out, or no cached user info for
                // getDetail to use), the spinner is stopped here; otherwise it stops in
                // getInfoSuccess or getInfoFail.
                if (LoginCheckUtils.noLogin(mApplication) || AccountManger.getInstance(mActivity).getUserInfo() == null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // The cast picks which callback interface the presenter gets; the fragment implements
        // both, so the cast decides which constructor is used.
        mMinePresenter = new MinePresenter(mActivity, (MinePresenter.IMemberInfo) this);
        mInviteNumPresenter = new MinePresenter(mActivity, (MinePresenter.IInviteNum) this);
        mWalletPresenter = new WalletPresenter(mActivity, this);
        mWalletPresenter.getMoney();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenters are created in initViewsAndEvents, so this check skips the reload if onResume
        // runs before that.
        if (mMinePresenter != null) {
            getDetail();
        }
        if (!LoginCheckUtils.noLogin(mApplication) && mInviteNumPresenter != null) {
            mInviteNumPresenter.inviteNum();
        }
    }


    /**
     * Sends a request only when cached user info exists, using that user's ID; otherwise nothing
     * is sent and no callback follows.
     */
    private void getDetail() {
        if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
            mMinePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());
        }
    }

    @OnClick({R.id.ly_setting, R.id.tv_copy, R.id.rl_open_vip, R.id.lyService, R.id.ly_feedback, R.id.ly_real_auth, R.id.imgSetting,
            R.id.ly_fangpian, R.id.lyTouGao, R.id.ly_rePlay, R.id.ly_auth, R.id.rlInvite, R.id.rl_wallet, R.id.rl_mineinfo,
            R.id.ll_focus, R.id.ll_isfocused, R.id.lyCopy, R.id.ly_real_person, R.id.ly_guard})
    public void onClick(View view) {
        // Each case handles one or more of the IDs listed in @OnClick; an ID listed there with no
        // case below is ignored.
        switch (view.getId()) {
            // Copies the trimmed text of tvId, which getInfoSuccess fills with the user's numeric
            // ID; before any load it copies whatever text the layout shows.
            case R.id.tv_copy:
            case R.id.lyCopy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, tvId.getText().toString().trim());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                toast("复制成功");
                break;
            case R.id.ll_focus:
                // The focus and fan entries open the same list screen, told apart only by the
                // argument 1 or 2.
                Goto.goMyFoucusList(mActivity, 1);
                break;
            case R.id.ll_isfocused:
                Goto.goMyFoucusList(mActivity, 2);
                break;
            case R.id.ly_guard:
                Goto.goGuardList(mActivity, "", "");
                break;
            case R.id.rl_wallet:
                Goto.goWallet(mActivity);
                break;
            case R.id.rlInvite:
                if (mMineInfoBean != null) {
                    Goto.goInviteFrient(mActivity, mMineInfoBean.getInvite_code());
                }
                break;
            case R.id.ly_rePlay:
                Goto.goLiveRecordActivity(getActivity());
                break;
            case R.id.ly_setting:
            case R.id.imgSetting:
                Goto.goSetting(getActivity());
                break;
            case R.id.rl_open_vip:
                if (mMineInfoBean != null) {
                    Goto.goMemberCenter(mActivity, mMineInfoBean.getVip(), mMineInfoBean.getVip_last_time());
                }
                break;
            case R.id.lyTouGao:
                Goto.goXiangQiActivity(getActivity());
                break;
            case R.id.ly_feedback:
                Goto.goFeedback(mActivity);
                break;
            case R.id.ly_fangpian:
                Goto.goFangPianActivity(getActivity());
                break;
            case R.id.ly_real_auth:
                if (mMineInfoBean != null) {
                    // Matchmaker certification opens only when getCertified() is exactly 1.
                    if (mMineInfoBean.getCertified() == 1) {
                        // Concatenating with "" turns the value into text for the comparison, so
                        // -1 and "-1" both match; that case opens the second certification screen
                        // with a null third argument.
                        if ("-1".equals("" + mMineInfoBean.getWoman_matchmaker_certified())) {
                            Goto.goAuthMatchMakerActivity2(getActivity(), "" + mMineInfoBean.getWoman_matchmaker_certified(), null);
                        } else {
                            Goto.goAuthMatchMakerActivity(getActivity(), "" + mMineInfoBean.getWoman_matchmaker_certified());
                        }
                    } else {
                        toast("请先完成实名认证");
                    }

                }
                break;
            case R.id.ly_auth:
                if (mMineInfoBean != null) {
                    Goto.goAuth(mActivity, mMineInfoBean.getCertified());
                }
                break;
            case R.id.ly_real_person:
                Goto.goRealPersonAuthentication(mActivity);
                break;
            case R.id.rl_mineinfo:
                if (mMineInfoBean != null) {
                    Goto.goPersonalPage(mActivity, mMineInfoBean.getId() + "");
                }
                break;
            case R.id.lyService:
                // The chat itself opens later, in getServiceInfoSuccess, once the presenter
                // returns the service account.
                mMinePresenter.getServiceImInfo();
                break;
        }
    }


    @Override
    public void getInfoSuccess(MineInfoBean mineInfoBean) {
        // Stops the spinner before the null check, so it also stops when the result is null.
        refreshLayout.finishRefresh();
        if (mineInfoBean != null) {
            mMineInfoBean = mineInfoBean;
            tvName.setText(mineInfoBean.getUser_nickname());
            ImageLoaderUtils.display(mActivity, ivHeader, mineInfoBean.getHead_img(), R.mipmap.ic_default_header);
            if (StringUtils.isEmpty(mineInfoBean.getAutograph())) {
                tvNote.setText("未设置");
            } else {
                tvNote.setText(mineInfoBean.getAutograph());
            }

            tvId.setText(mineInfoBean.getId() + "");
            tvFocus.setText(mineInfoBean.getFollow_num() + "");
            tvIsfocused.setText(mineInfoBean.getFan_num() + "");
            // VIP state is compared as the text "0"; any other value, including null, shows the
            // VIP badge and the renew label.
            if ("0".equals(mineInfoBean.getIs_vip())) {
                tvName.setCompoundDrawables(null, null, null, null);
                tvOpenVip.setText("立即开通");
                imgVip.setVisibility(View.GONE);
            } else {
                imgVip.setVisibility(View.VISIBLE);
                tvOpenVip.setText("立即续费");
            }
            if (mineInfoBean.getCertified() == 1) {
                imgReal.setVisibility(View.VISIBLE);
            } else {
                imgReal.setVisibility(View.GONE);
            }
            // Removes every ".00" from the balance text, so "120.00" shows as "120", while
            // "120.50" is left as it is.
            tvCoinCounts.setText(mineInfoBean.getUser_money().replace(".00", ""));
            //更新缓存中的用户信息
            AccountManger.getInstance(mActivity).getUserInfo();
            userInfo.setUser_nickname(mineInfoBean.getUser_nickname());
            userInfo.setHead_img(mineInfoBean.getHead_img());
            userInfo.setSex(mineInfoBean.getSex());
            userInfo.setMobile(mineInfoBean.getMobile());
            userInfo.setVip(mineInfoBean.getVip());
            userInfo.setIs_real(mineInfoBean.getIs_real());
            userInfo.setIs_personality_recommendation(mineInfoBean.getIs_personality_recommendation());
            userInfo.setLastid(mineInfoBean.getLastid());
            // Saves the edited account info back, so other screens that read the cached user see
            // the refreshed name, avatar, VIP and similar fields.
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
        }
    }

    @Override
    public void getInfoFail(String msg) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getServiceInfoSuccess(SerViceInfoBean serViceInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", serViceInfoBean.getTencent_id());
        // chatType 1 and the service account's Tencent ID are passed in the bundle, and TUICore
        // opens its one-to-one chat screen by that name.
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    @Override
    public void getInviteNumSuccess(BaseResponseBean baseResponseBean) {
        // Both invite counters are read from the response data with JSONUtils.getNoteJson,
        // "total_user" for the invited-user count and "total" for the coin total.
        if (null != baseResponseBean) {
            tvInviteNumber.setText(JSONUtils.getNoteJson(baseResponseBean.getData(), "total_user"));
            tvGetCoins.setText(JSONUtils.getNoteJson(baseResponseBean.getData(), "total") + "");
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts this fragment into the string events handled in onEventMainThread.
        return true;
    }

    @Override
    public void onEventMainThread(String type) {
        super.onEventMainThread(type);
        // Reloads the profile directly with the cached user's ID; the invite count is not reloaded
        // on this event.
        if ("REFRESH_MINE_INFO_DATA".equals(type) && AccountManger.getInstance(mActivity).getUserInfo() != null) {
            mMinePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());
        }
    }

    @Override
    public void getMoneySuccess(MoneyBean moneyBean) {
        mMoneyBean = moneyBean;
    }
}
