// Stand-in for AgentWeb 4.x (com.just.agentweb), not served by any registry: the builder chain the app calls, ending in a WebView added to the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView webView;
    private final UrlLoader urlLoader = new UrlLoader();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View errorView = null;
        if (builder.errorLayout != 0) {
            final View error = LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
            error.setVisibility(View.GONE);
            frame.addView(error);
            View click = builder.errorClickId == -1 ? error : error.findViewById(builder.errorClickId);
            click.setOnClickListener(v -> {
                error.setVisibility(View.GONE);
                webView.reload();
            });
            errorView = error;
        }
        if (builder.indicator) {
            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        webView.setWebViewClient(new DefaultWebClient(activity, builder.interceptUnknownUrl, errorView));
        builder.parent.addView(frame, builder.layoutParams);
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public class UrlLoader {
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int errorLayout;
        private int errorClickId = -1;
        private boolean interceptUnknownUrl;
        private AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        /**
         * The security type is ignored in this stub, unlike AgentWeb, which keeps it in the
         * builder.
         */
        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        /**
         * The way to open other pages is ignored here, so the client built below always asks
         * first. In AgentWeb the chosen way decides whether to ask, open directly or disallow.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            return this;
        }

        /**
         * Unlike AgentWeb, go() here does not call ready() itself. JavaScript and DOM storage are
         * on only if ready() ran first, and createAgentWeb() must have run or agentWeb is null.
         */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
