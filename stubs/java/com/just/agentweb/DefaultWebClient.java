// Stand-in for AgentWeb 4.x (com.just.agentweb), not served by any registry: the WebViewClient with the error page and the ask-before-other-app links.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays {
        ASK
    }

    private final Activity activity;
    private final boolean interceptUnknownUrl;
    private final View errorView;

    DefaultWebClient(Activity activity, boolean interceptUnknownUrl, View errorView) {
        this.activity = activity;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.errorView = errorView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        // The stub always asks before opening another app. AgentWeb's client asks only when
        // OpenOtherPageWays.ASK was set.
        new AlertDialog.Builder(activity)
                .setMessage("是否允许页面打开其他应用？")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(intent);
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
