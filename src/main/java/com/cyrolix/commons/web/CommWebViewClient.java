package com.cyrolix.commons.web;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrolix.commons.constant.Callback;

import org.apache.commons.lang3.StringUtils;

/**
 * Links whose address contains the referer go to newTabCallback (which opens them in a new tab);
 * without a callback, and for other links, the page navigates in its own web view.
 */
public class CommWebViewClient extends WebViewClient {

    private final Activity activity;

    private final Callback newTabCallback;

    private final String referer;

    public CommWebViewClient(Activity activity, Callback newTabCallback, String referer) {
        this.activity = activity;
        this.newTabCallback = newTabCallback;
        this.referer = referer;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (newTabCallback != null && StringUtils.contains(url, referer)) {
            newTabCallback.call(url);
            return true;
        }
        return false;
    }
}
