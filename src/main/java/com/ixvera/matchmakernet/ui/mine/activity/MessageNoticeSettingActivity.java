/*
 * Shows whether notifications are allowed for the app and offers to change that. Every time the
 * screen resumes, it checks the system setting and sets the toggle image and a "0"/"1" flag.
 * Tapping the toggle opens a confirmation dialog whose text depends on that flag.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.utils.OpenNoticationUtils;
import com.example.framwork.base.QuickActivity;

/**
 * 类描述: 消息通知设置
 */
public class MessageNoticeSettingActivity extends BaseTitleActivity {
    @BindView(R.id.imgButton)
    ImageView imgButton;
    /**
     * Stays empty until the first onResume. After that it is "1" when notifications are enabled
     * and "0" when they are not.
     */
    private String ifOpen="";

    @Override
    protected void getIntentData(Intent it) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.imgButton})
    public void click(View v){

        switch (v.getId()){
            case R.id.imgButton:
                // If the flag has not been set yet, it counts as off and the dialog offers to turn
                // notifications on.
                if(ifOpen.equals("1")) {
                    showTwoDialog("提示", "关闭将无法第一时间获取最新消息", "取消", "去关闭", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // Both branches open the same settings screen through openPush. Only
                            // the dialog text differs, and the actual change is made there by the
                            // user.
                            OpenNoticationUtils.openPush(mActivity);
                            dismissQuickDialog();
                        }

                        @Override
                        public void leftClick() {
                            dismissQuickDialog();
                        }
                    });
                }else{
                    showTwoDialog("提示", "第一时间获取最新消息动态", "取消", "去打开", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            OpenNoticationUtils.openPush(mActivity);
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
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the toggle shows the new state when the user comes back from
        // the settings screen.
        if (!OpenNoticationUtils.isNotificationEnabled(mActivity)) {
            ifOpen="0";
            imgButton.setBackgroundResource(R.mipmap.img_blue_close);
        }else{
            ifOpen="1";
            imgButton.setBackgroundResource(R.mipmap.img_blue_open);
        }
    }
    @Override
    protected String getActionBarTitle() {
        return "消息通知设置";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_messagenoticesetting;
    }


}
