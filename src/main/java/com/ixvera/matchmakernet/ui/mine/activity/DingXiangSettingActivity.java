/*
 * Settings screen with one toggle image for personalized recommendation. onResume reads the flag
 * from AccountManger's cached user info and sets ifOpen ("0" or "1") and the icon. A tap opens a
 * confirmation dialog whose right button flips ifOpen, the cached user info and the icon, and then
 * posts the new value through setRecommend. ifOpen is shared by the click handler, onResume and
 * the request's failure callback.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.model.UserInfo;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;

public class DingXiangSettingActivity extends BaseTitleActivity {


    @BindView(R.id.imgButton)
    ImageView imgButton;

    @OnClick({R.id.imgButton})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imgButton:
                // "1" means on, so the dialog offers to turn it off. Any other value, including
                // the initial empty string, offers to turn it on.
                if (ifOpen.equals("1")) {
                    // Warns that turning it off means not getting the latest news at once. The
                    // right button "关闭" (Close) applies the change.
                    showTwoDialog("提示", "关闭将无法第一时间获取最新消息", "取消", "关闭", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Updates the flag, the cached user info and the icon before the
                            // request is sent. If the request fails, setRecommend sets them back.
                            ifOpen = "0";

                            UserInfo userInfo = AccountManger.getInstance(mActivity).getUserInfo();
                            userInfo.setIs_personality_recommendation(0);
                            AccountManger.getInstance(mActivity).setUserInfo(userInfo);

                            imgButton.setBackgroundResource(R.mipmap.img_blue_close);
                            setRecommend(0);
                            // The dialog is dismissed only after the local state is updated and
                            // the request is started.
                            dismissQuickDialog();
                        }

                        @Override
                        public void leftClick() {
                            // Cancelling leaves the flag, the cache and the icon unchanged.
                            dismissQuickDialog();
                        }
                    });
                } else {
                    // Mirror of the off branch: the right button "打开" (Open) turns the setting on.
                    showTwoDialog("提示", "第一时间获取最新消息动态", "取消", "打开", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Same order as the off branch: the flag, then the cache, then the
                            // icon, then the request.
                            ifOpen = "1";

                            UserInfo userInfo = AccountManger.getInstance(mActivity).getUserInfo();
                            userInfo.setIs_personality_recommendation(1);
                            AccountManger.getInstance(mActivity).setUserInfo(userInfo);

                            imgButton.setBackgroundResource(R.mipmap.img_blue_open);
                            setRecommend(1);
                            dismissQuickDialog();
                        }

                        @Override
                        public void leftClick() {
                            dismissQuickDialog();
                        }
                    });


                }
                break;
        }
    }

    /**
     * String form of the flag, "0" or "1". It is compared with equals in click.
     */
    private String ifOpen = "";

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * The int parameter shadows the field and is sent as 0 or 1. On failure the flag, the cached
     * user info and the icon are set back; a failed request is not shown to the user.
     */
    private void setRecommend(int ifOpen) {
        // Posts the value to the endpoint given by NetUrlUtils.getUrl. onSuccess does nothing,
        // because the local state was already updated before the call.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("64a54ce057054"))
                .addParam("is_personality_recommendation", ifOpen)
                .build().postBodyAsync(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String message) {

            }

            @Override
            public void onFail(int code, String msg) {
                // Derives the value from before the change. For example, sending 0 gives previous
                // 1, so the flag goes back to "1" and the icon to img_blue_open.
                int previous = ifOpen == 1 ? 0 : 1;
                // Qualified with the class name to reach the field instead of the int parameter of
                // the same name.
                DingXiangSettingActivity.this.ifOpen = String.valueOf(previous);
                UserInfo userInfo = AccountManger.getInstance(mActivity).getUserInfo();
                userInfo.setIs_personality_recommendation(previous);
                AccountManger.getInstance(mActivity).setUserInfo(userInfo);
                imgButton.setBackgroundResource(previous == 0 ? R.mipmap.img_blue_close : R.mipmap.img_blue_open);
            }
        });


    }


    @Override
    protected void initViewsAndEvents() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // 个性化推荐 0关闭 1开启
        if (AccountManger.getInstance(mActivity).getUserInfo().getIs_personality_recommendation() == 0) {
            ifOpen = "0";
            imgButton.setBackgroundResource(R.mipmap.img_blue_close);
        } else {
            ifOpen = "1";
            imgButton.setBackgroundResource(R.mipmap.img_blue_open);
        }

    }

    @Override
    protected String getActionBarTitle() {
        return "个性化推送设置";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dingxiangsetting;
    }
}
