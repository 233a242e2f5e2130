/*
 * First step of setting a withdrawal password. It takes "flag" and "old" from the intent, watches
 * the six-digit PasswordInputView, and, once six characters are entered, hides the keyboard and
 * opens the second step with the entered text plus both extras. It opts into EventBus and closes
 * itself when the "EB_MODIDY_PAYPWD" event arrives, so it leaves the back stack once the password
 * flow completes.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.widget.PasswordInputView;

public class SettingWithdrawPwdFirstActivity extends BaseTitleActivity {
    @BindView(R.id.tv_point1)
    TextView tvPoint1;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_point2)
    TextView tvPoint2;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_point3)
    TextView tvPoint3;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.piv_view)
    PasswordInputView pivView;

    /**
     * Both extras are passed through unchanged to the second step and are not read here otherwise.
     */
    private String mFlag;
    private String mOldPWd;

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting_withdrawpwd_first;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mFlag = intent.getStringExtra("flag");
        mOldPWd = intent.getStringExtra("old");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        pivView.getText();
        pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("ppppppp", "afterTextChanged: length " + editable.length());
                // This fires whenever the length becomes exactly 6, so deleting one digit and
                // typing it again opens the second step again.
                if (editable.length() == 6) {
                    hideSoftInput(pivView);
                    Goto.goSettingWithdrawPwdSecond(mActivity, editable.toString(), mFlag, mOldPWd);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts into EventBus delivery, which onEventMainThread relies on.
        return true;
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // Any other string event is left to the base class only.
        if ("EB_MODIDY_PAYPWD".equals(event)) {
            finish();
        }
    }
}
