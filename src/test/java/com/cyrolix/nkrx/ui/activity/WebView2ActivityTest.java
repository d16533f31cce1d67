/*
 * Opens WebView2Activity with the tab Intent from WebViewActivityTest. It checks the loaded page
 * and the ARP_APP bridge, and that same-site links open new WebView2Activity tabs that carry the
 * referer and the isSlideBack flag. It also covers video upload, scrolling to the end, which loads
 * javascript:loadMore() and then reloads the original page, and a drag that ends left of its
 * start, which leaves the page in place.
 */
package com.cyrolix.nkrx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyrolix.commons.web.CommWebView;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebView2ActivityTest {

    @Test
    public void opensThePageAndItsOwnLinksInNewTabs() {
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class,
                WebViewActivityTest.tab(WebView2Activity.class, "http://app.example/ars/list", "/ars/")).setup().get();
        CommWebView webView = activity.findViewById(R.id.webview_common);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://app.example/ars/list", shadow.getLastLoadedUrl());
        assertTrue(shadow.getJavascriptInterface("ARP_APP") instanceof ArpAppJsApi);

        // Returning true means the activity took over the link and started a new tab instead of
        // loading it here.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://app.example/ars/detail?id=7"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebView2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://app.example/ars/detail?id=7", next.getStringExtra("url"));
        // The new tab inherits the "/ars/" referer from the tab that opened it.
        assertEquals("/ars/", next.getStringExtra("newTabReferer"));

        // A bare parameter ("print") and a repeated "id" must not stop isSlideBack=false from
        // being read out of the link.
        String bare = "http://app.example/ars/detail?print&id=7&id=8&isSlideBack=false";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, bare));
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isSlideBack", true));
    }

    @Test
    public void aVideoRecordedForThePageGoesBackByItsPath() throws Exception {
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class,
                WebViewActivityTest.tab(WebView2Activity.class, "http://app.example/ars/upload", "/ars/")).setup().get();
        // Reuses the recorder flow from WebViewActivityTest, here with this activity's own web
        // view.
        WebViewActivityTest.recordVideoFor(activity, activity.findViewById(R.id.webview_common));
    }

    @Test
    public void scrollingToTheEndKeepsThePageToReload() {
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class,
                WebViewActivityTest.tab(WebView2Activity.class, "http://app.example/ars/list", "/ars/")).setup().get();
        CommWebView webView = activity.findViewById(R.id.webview_common);
        // A scroll to y 10 counts as the end here, so the page is asked to load more through a
        // javascript: URL.
        webView.scrollTo(0, 10);
        assertEquals("javascript:loadMore()", shadowOf(webView).getLastLoadedUrl());
        // loadCurrentUrl loads the page address and not the javascript: call that was loaded last.
        webView.loadCurrentUrl();
        assertEquals("http://app.example/ars/list", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void draggingBackLeftOfTheStartPutsThePageBack() {
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class,
                WebViewActivityTest.tab(WebView2Activity.class, "http://app.example/ars/list", "/ars/")).setup().get();
        View decor = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The drag starts at x 20 near the left edge, moves right to 60, then comes back to 10
        // before lifting.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 300, 0));
        // The drag ends left of where it began, so the window returns to x 0 and the activity does
        // not finish.
        assertEquals(0f, decor.getX(), 0f);
        assertFalse(activity.isFinishing());
    }
}
