/*
 * Activity that receives WeChat's callback intents. Both the first launch and later intents go
 * through handleIntent with this activity as handler. A pay response is sorted into success,
 * cancel or error and passed to PayListenerUtils, then the activity closes.
 */
package com.ixvera.matchmakernet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.matchmakernet.utils.PayListenerUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把结果交给 PayListenerUtils 分发后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appid 由下单接口返回并在调起支付时注册，这里不需要再传
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent returns false when the intent holds nothing the SDK can handle, so the
        // activity closes at once instead of staying open and empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are not reported, but the activity still finishes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every code other than OK and user cancel counts as an error.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PayListenerUtils.getInstance(this).addSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PayListenerUtils.getInstance(this).addCancel();
            } else {
                PayListenerUtils.getInstance(this).addError();
            }
        }
        finish();
    }
}
