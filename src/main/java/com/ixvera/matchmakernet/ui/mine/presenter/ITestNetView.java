/*
 * Callback contract that receives a TestResponse through its single method, testNetCallBack.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import com.ixvera.matchmakernet.ui.mine.bean.TestResponse;

public interface ITestNetView {
    void testNetCallBack(TestResponse response);
}
