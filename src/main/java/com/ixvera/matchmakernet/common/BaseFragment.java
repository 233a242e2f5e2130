/*
 * Base for the app's fragments: onCreateView reads the stored user, inflates and binds the
 * subclass layout, optionally registers with EventBus and calls initViewsAndEvents, while lazyInit
 * waits until the fragment is both resumed and visible. The lazyLoaded flag limits lazyInit to one
 * run per view, and onDestroyView resets it with rootView so a recreated view loads again. A
 * login-success string event reloads the user and calls loginRefreshView in subclasses that opt
 * in.
 */
package com.ixvera.matchmakernet.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.ToastUtil;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected AppApplication mApplication;
    protected UserInfo userInfo;
    protected Dialog twoBtnDialog;
    private View rootView;
    private Bundle savedState;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity; showTwoDialog further requires it to be a QuickActivity.
        mActivity = (Activity) context;
        mApplication = AppApplication.getInstance();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPUserInfo();
        rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        // Kept so lazyInit, which may run later from onResume or setUserVisibleHint, gets the same
        // saved state as initViewsAndEvents.
        savedState = savedInstanceState;
        ButterKnife.bind(this, rootView);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change while the fragment is not resumed; in that case onResume makes the
        // attempt instead.
        if (isResumed()) {
            tryLazyInit();
        }
    }

    private void tryLazyInit() {
        // All four must hold: not yet loaded for this view, view created, hint visible and not
        // hidden by a fragment transaction. Example: a page created off-screen has hint false, so
        // onResume skips it; when it becomes visible while resumed, setUserVisibleHint runs
        // lazyInit.
        if (!lazyLoaded && rootView != null && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyInit(rootView, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        if (isUseEventBus()) {
            // Pairs with the registration in onCreateView, so a fragment whose view is recreated
            // registers again without a duplicate registration error.
            EventBus.getDefault().unregister(this);
        }
        // Reset so the next onCreateView, for example after returning from the back stack,
        // triggers lazyInit again.
        lazyLoaded = false;
        rootView = null;
        super.onDestroyView();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected boolean isUseEventBus() {
        return false;
    }

    public void loginRefreshView() {
    }

    protected void initPUserInfo() {
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("EB_LOGIN_SUCCESS".equals(event)) {
            initPUserInfo();
            loginRefreshView();
        }
    }

    public void toast(String msg) {
        ToastUtil.show(mActivity, msg);
    }

    public void showTwoDialog(String title, String msg, String left, String right, QuickActivity.IDialogListener listener) {
        ((QuickActivity) mActivity).showTwoDialog(title, msg, left, right, listener);
    }

    /**
     * Reads the stored user on each call; when none is stored and goLogin is true it also opens
     * the login screen before returning false.
     */
    public boolean isLogin(boolean goLogin) {
        if (AccountManger.getInstance(mActivity).getUserInfo() != null) {
            return true;
        }
        if (goLogin) {
            Goto.goLogin(mActivity);
        }
        return false;
    }
}
