/*
 * Holds a Context and that same object cast to ITestNetView, so the context must implement that
 * interface or the constructor throws ClassCastException.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

public class TestNetPresenter implements ITestNetImpl{

    private ITestNetView mView;

    private Context mContext;
    public TestNetPresenter(Context context) {
        this.mContext = context;
        this.mView = (ITestNetView) mContext;
    }

    @Override
    public void requestTest() {

    }
}
