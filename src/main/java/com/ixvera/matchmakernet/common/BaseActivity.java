/*
 * Base for the app's activities, where onCreate runs a fixed order: status bar setup, intent
 * parsing, reading the stored user, optional live-room lookup, layout inflation, view binding,
 * optional EventBus registration and finally subclass initialisation. Subclasses adjust it through
 * the overridable hooks rather than overriding onCreate. The cached userInfo is refreshed on a
 * "EB_LOGIN_SUCCESS" string event, but only in subclasses that opt into EventBus.
 */
package com.ixvera.matchmakernet.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.ToastUtil;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

public abstract class BaseActivity extends QuickActivity {
    protected FragmentActivity mActivity;
    protected AppApplication mApplication;
    protected UserInfo userInfo;
    protected TRTCLiveRoom mLiveRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mApplication = AppApplication.getInstance();
        hideStatusBar();
        setStatusBar();
        if (getIntent() != null) {
            // Runs before setContentView, so overrides must not touch views here.
            getIntentData(getIntent());
        }
        initPUserInfo();
        if (isInitLiveRoom()) {
            mLiveRoom = mApplication.getLiveRoom();
        }
        // Must precede ButterKnife.bind, which looks up views in the inflated layout;
        // BaseTitleActivity overrides setContentView, so its title bar also exists before binding.
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        // isUseEventBus must return the same value at create and destroy so this registration and
        // the unregistration in onDestroy pair up.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getIntentData(Intent intent) {
    }

    protected void initPUserInfo() {
        userInfo = AccountManger.getInstance(this).getUserInfo();
    }

    protected boolean isInitLiveRoom() {
        return false;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean needStatusBarDarkText() {
        return true;
    }

    public void hideStatusBar() {
    }

    public void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        StatusBarUtil.setAndroidNativeLightStatusBar(this, needStatusBarDarkText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Every String posted on the default bus arrives here; only the login-success string
        // reloads the user.
        if ("EB_LOGIN_SUCCESS".equals(event)) {
            initPUserInfo();
        }
    }

    public void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Checks the stored user rather than the cached field, so it reflects a login or logout made
     * elsewhere; with goLogin true it also opens the login screen and still returns false.
     */
    public boolean isLogin(boolean goLogin) {
        if (AccountManger.getInstance(this).getUserInfo() != null) {
            return true;
        }
        if (goLogin) {
            Goto.goLogin(this);
        }
        return false;
    }
}
