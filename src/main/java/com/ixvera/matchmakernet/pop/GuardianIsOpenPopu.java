/*
 * Shows a bottom popup with the user's guardian status for one room. The constructor stores the
 * Activity and the room id and sets request headers on the shared NetSetting. onCreate finds the
 * views, starts an asynchronous request for the guardian data, and connects the two action buttons
 * to the listener. When the response arrives, the expiry text is filled in and the
 * privilege-introduction button is set to open a web page taken from the returned data. Neither
 * action button closes the popup; both only notify the listener.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.pop.bean.GuardianIsOpenBean;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.utils.JSONUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class GuardianIsOpenPopu extends BottomPopupView {
    private Activity mActivity;
    private TextView tvOnWheat;

    private TextView tvExpireDate;

    private TextView tvPrivilegeIntroduction;

    private TextView tvRenewNow;
    private String mRoomId;

    public GuardianIsOpenPopu(Context context, String roomId) {
        super(context);
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        mRoomId = roomId;
        // Headers are set on the shared NetSetting instance before onCreate makes its request.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(context).getHeaders(true));

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.guardian_is_open_popu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvOnWheat = findViewById(R.id.tv_on_wheat);
        tvExpireDate = findViewById(R.id.tv_expire_date);
        tvPrivilegeIntroduction = findViewById(R.id.tv_privilege_introduction);
        tvRenewNow = findViewById(R.id.tv_renew_now);
        // Runs asynchronously. Until it succeeds, the expiry text keeps its layout default and the
        // privilege button has no click handler.
        onGetMineGuardian(mRoomId);
        tvOnWheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWheatLisner != null) {
                    onWheatLisner.onWheat();
                }
            }
        });
        tvRenewNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWheatLisner != null) {
                    onWheatLisner.onRenewal();
                }
            }
        });
    }

    //获取我的守护
    private void onGetMineGuardian(String mRoomId) {
        // Sends room_id to the URL that NetUrlUtils builds and parses the string result into
        // GuardianIsOpenBean. A null result or a failed parse leaves the views untouched, and
        // onFail is empty, so a failed request shows the user nothing.
        ProRequest.get(mActivity)
                .setUrl(NetUrlUtils.getUrl("623be28d2a883"))
                .addParam("room_id", mRoomId)
                .build()
                .postBodyAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (result != null) {
                            GuardianIsOpenBean mineGuardianBean = JSONUtils.jsonString2Bean(result, GuardianIsOpenBean.class);
                            if (mineGuardianBean != null) {
                                // The label prefix is fixed text, and the value is appended
                                // exactly as the bean returns it, with no date formatting.
                                tvExpireDate.setText("到期时间：" + mineGuardianBean.getGurad_last_time());
                                tvPrivilegeIntroduction.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the bean's instruct value in the in-app web view,
                                        // titled with the privilege-introduction label. The
                                        // handler captures this response's bean, so a later
                                        // response would replace it with its own.
                                        BaseGoto.toWebView(mActivity, "特权介绍", mineGuardianBean.getInstruct(), R.color.white, R.mipmap.ic_back_black, false);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFail(int ErrorCode, String msg) {
                    }
                });
    }

    public interface OnItemClistOnWheatLisner {
        void onWheat();

        void onRenewal();
    }

    OnItemClistOnWheatLisner onWheatLisner;

    public void setOnWheatLisner(OnItemClistOnWheatLisner onWheatLisner) {
        this.onWheatLisner = onWheatLisner;
    }
}
