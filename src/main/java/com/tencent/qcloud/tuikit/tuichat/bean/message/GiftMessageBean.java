/*
 * Turns an IM custom message whose JSON has a gift entry into display text and an image link.
 * onProcessMessage starts from the not-supported fallback text and an empty image. It decodes the
 * gift field with Gson into SystemGiftBean and writes sent or received text according to isSelf.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessageBean extends TUIMessageBean {
    private String text;
    private String img;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        img = "";
        // The custom element's bytes are decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Without a gift key, the fallback text and empty image remain and setExtra is
            // skipped.
            if (!jsonObject.has("gift")) {
                return;
            }
            String s = jsonObject.getString("gift");
            SystemGiftBean bean = new Gson().fromJson(s, SystemGiftBean.class);
            if (bean != null) {
                if (isSelf()) {
                    // No space is inserted before x1, so a gift named Rose yields 送出 Rosex1.
                    text = "送出 " + bean.getName() + "x1";
                } else {
                    text = "收到 " + bean.getName() + "x1";
                }
                img = bean.getImage();
            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        }
        // The extra is set only when a non-empty image came through, so a gift without an image
        // leaves the extra unchanged.
        if (!TextUtils.isEmpty(img)) {
            setExtra(text);
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
