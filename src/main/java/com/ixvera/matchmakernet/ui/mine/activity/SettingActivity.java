/*
 * Settings screen. On start it requests the app config through ConfigPresenter, shows the local
 * cache size and installed version, and fetches the latest release info into mUpdateBean. A single
 * onClick dispatches every settings row to a navigation call, the cache-clearing dialog, the
 * update check, the logout sequence, or a page request. For the user agreement and privacy rows,
 * mTitle records which row was tapped before getSinglePage runs, so getSinglePageSuccess knows
 * which text to open. initView also runs on every resume, so the cache size, version label and
 * release info are refreshed then.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoomCallback;
import com.ixvera.matchmakernet.ui.mine.bean.ConfigBean;
import com.ixvera.matchmakernet.ui.mine.bean.SinglePageBean;
import com.ixvera.matchmakernet.ui.mine.bean.UpdateBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ConfigPresenter;
import com.ixvera.matchmakernet.utils.CacheUtils;
import com.ixvera.matchmakernet.utils.DataCleanManager;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseTitleActivity implements ConfigPresenter.IConfig {
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    /**
     * Stays null until getNetVersion succeeds; the update row does nothing while it is null.
     */
    private UpdateBean mUpdateBean;
    private ConfigBean mConfigBean;
    private ConfigPresenter mConfigPresenter;
    /**
     * Set by the agreement and privacy rows, then read by getSinglePageSuccess to choose the page
     * text and title.
     */
    private String mTitle;
    /**
     * Shared live-room instance, used here only to log out of the room service when the user signs
     * out.
     */
    private TRTCLiveRoom mLiveRoom;

    @Override
    protected String getActionBarTitle() {
        return "设置";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_blackname)
    RelativeLayout rlBlackname;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.tv_clear_no)
    TextView tv_clear_no;
    @BindView(R.id.tv_update_no)
    TextView tv_update_no;

    @Override
    protected void initViewsAndEvents() {
        // Taken before any click can reach the logout branch, so it is never null there.
        mLiveRoom = TRTCLiveRoom.sharedInstance(mActivity);
        mConfigPresenter = new ConfigPresenter(mActivity, this);
        mConfigPresenter.getConfig();
        initView();
    }

    private void initView() {
        // Each label is filled in its own try, so a failure reading the cache size still lets the
        // version label be set; errors are only printed.
        try {
            tv_clear_no.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tv_update_no.setText("v" + CommonUtil.getVersion(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取网络版本
        getNetVersion();

    }

    private void getNetVersion() {
        // Fetches the latest release description from the endpoint keyed by this id and parses it
        // into mUpdateBean. A failed request is ignored, so the previous value, or null, stays in
        // place.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("5f3de8d284639"))
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        mUpdateBean = (UpdateBean) JSONUtils.parseBean(data, UpdateBean.class);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running initView on resume refreshes the cache size and re-fetches the release info,
        // for example after returning from another screen.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here wires the annotated fields and the shared onClick handler through
        // SettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all twelve listed ids; the switch picks the action from the clicked
     * view's id.
     */
    @OnClick({R.id.rlyt_tongzhi, R.id.rlyt_power, R.id.rl_dingxiang, R.id.rl_account, R.id.rl_blackname, R.id.rl_zhuxiao, R.id.rl_privacy, R.id.rl_clear, R.id.rl_up, R.id.rl_aboutus, R.id.rl_agreement, R.id.tv_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            //关于我们
            case R.id.rl_aboutus:
                Goto.goAboutUs(mActivity);
                break;
            //账号设置
            case R.id.rl_account:
                Goto.goAccount(mActivity);
                break;
            case R.id.rl_dingxiang:
                Goto.goDingXiangSettingActivity(this);
                break;
            case R.id.rlyt_power:
                Goto.goPowerManagerActivity(this);
                break;
            case R.id.rlyt_tongzhi:
                Goto.goMessageNoticeSettingActivity(this);
                break;
            //注销
            case R.id.rl_zhuxiao:
                Goto.goCancellation(mActivity);
                break;
            //黑名单
            case R.id.rl_blackname:
                Goto.goBlackNameList(mActivity);
                break;
            //用户协议
            case R.id.rl_agreement:
                // mTitle must be set before the request, because the success callback only sees
                // the response and decides which text to show from this title.
                mTitle = "用户协议";
                mConfigPresenter.getSinglePage();
                break;
            //隐私政策
            case R.id.rl_privacy:
                mTitle = "隐私政策";
                mConfigPresenter.getSinglePage();
                break;
            //清除缓存
            case R.id.rl_clear:
                twoBtnDialog = null;
                showTwoDialog("提示", "确定要清除本地缓存？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        ToastUtil.show(mActivity, "缓存已清理");
                        // The label is set to "0KB" directly instead of measuring the cache again
                        // after clearing.
                        tv_clear_no.setText("0KB");
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            //检查新版本
            case R.id.rl_up:
                // If the release info has not arrived yet, or its request failed, the tap is
                // silently ignored.
                if (mUpdateBean == null) {
                    return;
                }
                // Compares the installed version code with the server's version parsed as an int.
                // For example, local 12 against "13" shows the update prompt, while "12" shows the
                // "already latest" toast.
                if (CommonUtil.getVersionCode(mActivity) < StringUtils.toInt(mUpdateBean.version)) {
                    // A musted value of 1 shows a one-button dialog whose only choice is to
                    // update; any other value offers Cancel as well.
                    if (mUpdateBean.musted.intValue() != 1) {
                        showTwoDialog("提示", mUpdateBean.content+"，是否进行版本更新？" , "取消",
                                "立即更新", new QuickActivity.IDialogListener() {

                                    @Override
                                    public void rightClick() {
                                        Intent intent = new Intent();
                                        // ACTION_VIEW on the server URL hands the download link to
                                        // whichever app handles it, such as a browser.
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_uri_browsers = Uri.parse(mUpdateBean.getUrl());
                                        intent.setData(content_uri_browsers);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void leftClick() {

                                    }
                                });
                    } else {
                        showOneDialog("提示", mUpdateBean.content + "，是否进行版本更新？", "立即更新", false, new QuickActivity.IOneDialogListener() {
                                    @Override
                                    public void clickLisenter() {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_uri_browsers = Uri.parse(mUpdateBean.getUrl());
                                        intent.setData(content_uri_browsers);
                                        startActivity(intent);
                                    }
                                });
                    }
                } else {
                    toast("当前是最新版本~");
                }
                break;
            //退出
            case R.id.tv_loginout:
                showTwoDialog("", "确认退出登录?", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // The room logout result is ignored, and the steps below run at once
                        // without waiting for it.
                        mLiveRoom.logout(new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                            }
                        });
                        // Clears stored user data before broadcasting "LOGOUT_SUCCESS", so
                        // subscribers already see the logged-out state. All open activities are
                        // then finished before the login screen starts.
                        AccountManger.getInstance(mActivity).clearUserInfo();
                        EventBus.getDefault().post("LOGOUT_SUCCESS");
                        AppManager.getAppManager().finishAllActivity();
                        Goto.goLogin(mActivity);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    public void getConfigSuccess(ConfigBean bean) {
        // A null config is ignored, so an earlier value is kept.
        if (bean != null) {
            mConfigBean = bean;
        }
    }

    @Override
    public void getSinglePageSuccess(SinglePageBean mSinglePageBean) {
        // Any title other than the privacy one opens the user agreement text.
        if (mTitle.equals("隐私政策")) {
            BaseGoto.toWebView(mActivity, mTitle, mSinglePageBean.getPrivacy_agreement(), R.color.white, R.mipmap.ic_back_black, false);
        } else {
            BaseGoto.toWebView(mActivity, mTitle, mSinglePageBean.getUser_agreement(), R.color.white, R.mipmap.ic_back_black, false);
        }
    }
}
