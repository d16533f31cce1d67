/*
 * A WebView that remembers the last page URL and an optional default URL, records whether any
 * content has been loaded, and asks the page for more content when the user scrolls near the
 * bottom. Each load override sets hasLoaded and forwards to WebView. loadCurrentUrl and
 * loadDefaultUrl go straight to super.loadUrl, so they leave lastUrl as it was. initWebSettings
 * configures the settings and installs the scroll and long-press listeners, and onScrollChanged
 * forwards each scroll to the one registered ScrollInterface.
 */
package com.cyrolix.commons.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CommWebView extends WebView {
    private String lastUrl;
    private String defaultUrl;
    /**
     * Minimum gap between two loadMore calls, in seconds; the scroll listener multiplies it by
     * 1000.
     */
    public static final int SLIDE_BOTTOM_REFRESH_MIN_SECOND = 1;
    /**
     * Set by every load path and never cleared here; callers reset it through setHasLoaded.
     */
    private boolean hasLoaded = false;

    public CommWebView(Context context) {
        super(context);
    }

    public CommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCurrentUrl() {
        if (StringUtils.isNotBlank(lastUrl)) {
            hasLoaded = true;
            // Calling super skips the overrides, so this reload does not touch lastUrl.
            super.loadUrl(lastUrl);
        }
    }

    public void loadDefaultUrl(){
        if (StringUtils.isNotBlank(defaultUrl)){
            hasLoaded = true;
            // lastUrl stays at the previous page, so a later loadCurrentUrl does not return to the
            // default URL.
            super.loadUrl(defaultUrl);
        }
    }

    @Override
    public void loadUrl(String url) {
        hasLoaded = true;
        // loadData, loadDataWithBaseURL and "javascript:" scripts leave lastUrl unchanged, so
        // loadCurrentUrl reloads the last real URL.
        if (!StringUtils.startsWith(url, "javascript:")) {
            lastUrl = url;
        }
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        hasLoaded = true;
        // Unlike the one-argument overload, this records every URL, including javascript: ones.
        lastUrl = url;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding) {
        hasLoaded = true;
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        hasLoaded = true;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public boolean isHasLoaded() {
        return hasLoaded;
    }

    public void setHasLoaded(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initWebSettings(Context context){
        WebSettings webSettings = getSettings();
        // JavaScript must stay on for the load-more hook, which calls the page's loadMore
        // function.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String appCacheDir = context.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE fetches from the network rather than the HTTP cache, even though an app
        // cache path is set.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixes text at 100% so the system font-size setting does not rescale pages.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);

        setOnCustomScrollChangeListener(new ScrollInterface() {
            long lastLoadMore = 0L;
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // getContentHeight is in CSS pixels, and multiplying by the scale gives view
                // pixels to compare with the visible bottom edge. Example: 2000 × 1.5 = 3000, and
                // a 1200-pixel view scrolled to 1750 reaches 2950, which is within 100, so
                // loadMore fires.
                float scrollHeight = getContentHeight()*getScale();//网页的总高度
                float webViewCurrentHeight = getHeight()+getScrollY();
                if ((scrollHeight-webViewCurrentHeight)<= 100) {
                    // lastLoadMore starts at 0, so the first time the bottom is reached always
                    // passes this check.
                    if (System.currentTimeMillis() - lastLoadMore < SLIDE_BOTTOM_REFRESH_MIN_SECOND * 1000){
                        return;
                    }
                    lastLoadMore = System.currentTimeMillis();
                    // A script, so the overridden loadUrl keeps lastUrl on the page.
                    CommWebView.this.loadUrl("javascript:loadMore()");
                }
            }
        });
        setLongClickable(true);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, which stops WebView's default long-press
                // handling such as text selection.
                return true;
            }
        });
    }

    /**
     * Only one listener is held. Setting another one, including after initWebSettings, replaces
     * the load-more listener.
     */
    private ScrollInterface mScrollInterface;

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mScrollInterface != null){
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
    public void setOnCustomScrollChangeListener(ScrollInterface scrollInterface){
        this.mScrollInterface = scrollInterface;
    }

    public interface ScrollInterface{
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
