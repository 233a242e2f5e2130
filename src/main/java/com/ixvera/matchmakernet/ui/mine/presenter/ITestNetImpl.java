/*
 * Declares a single no-argument, no-result method, requestTest, for implementors to provide.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

public interface ITestNetImpl {
    void requestTest();
}
