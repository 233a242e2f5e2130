package com.example.framwork.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BaseGoto {

    /**
     * 打开网页, url 不是 http 地址时按 html 内容显示
     */
    public static void toWebView(Context context, String title, String url, int titleBgColor, int backIcon, boolean hideTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE_BG, titleBgColor);
        intent.putExtra(WebViewActivity.EXTRA_BACK_ICON, backIcon);
        intent.putExtra(WebViewActivity.EXTRA_HIDE_TITLE, hideTitle);
        context.startActivity(intent);
    }

    /**
     * 查看大图
     */
    public static void toImagePreviewActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_URL, url);
        activity.startActivity(intent);
    }
}
