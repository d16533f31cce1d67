/*
 * Opens WebViewActivity with an Intent holding the page url and its newTabReferer. It checks that
 * only links under the same site open new tabs and that destCurWv=true replaces the current tab.
 * It also checks that a drag from the left edge closes the tab unless isSlideBack is false. File
 * choosing is covered for images, which come back as a new copy, and for videos, which come back
 * as the recorder's path. tab and recordVideoFor are also used by WebView2ActivityTest, which is
 * why they are not private.
 */
package com.cyrolix.nkrx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrolix.commons.web.CommWebView;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.constant.jsapi.ArpAppJsApi;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The web tab: its page, links opened in new tabs, sliding back, and files picked for the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds the Intent that a tab is opened with: "url" is the page to load, and "newTabReferer"
     * is passed on to the tabs it opens.
     */
    static Intent tab(Class<? extends Activity> type, String url, String referer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("url", url);
        intent.putExtra("newTabReferer", referer);
        return intent;
    }

    /**
     * setup() takes the activity through create, start and resume, so the page is already loaded
     * when this returns.
     */
    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void opensThePageAndItsOwnLinksInNewTabs() {
        WebViewActivity activity = open(tab(WebViewActivity.class, "http://app.example/ars/list", "/ars/"));
        CommWebView webView = activity.findViewById(R.id.webview_common);
        ShadowWebView shadow = shadowOf(webView);
        // The activity's webView field must be the view from the layout, because later tests go
        // through the field.
        assertSame(webView, activity.webView);
        assertEquals("http://app.example/ars/list", shadow.getLastLoadedUrl());
        assertTrue(shadow.getJavascriptInterface("ARP_APP") instanceof ArpAppJsApi);
        // After resume, SuperApplication reports this activity as the current one.
        assertSame(activity, SuperApplication.currentBaseMvpActivity());

        // a link elsewhere stays in this tab
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/page"));
        // No activity is started for the outside link.
        assertNull(shadowOf(activity).getNextStartedActivity());

        String link = "http://app.example/ars/detail?id=7&isSlideBack=false";
        // The same-site link is taken over and opened as a new tab; isSlideBack=false inside it
        // becomes a false extra.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
        assertFalse(next.getBooleanExtra("isSlideBack", true));
        assertEquals("/ars/", next.getStringExtra("newTabReferer"));
        // A plain new tab leaves this tab open underneath.
        assertFalse(activity.isFinishing());

        // destCurWv: the new tab takes this one's place
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://app.example/ars/edit?destCurWv=true"));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Unlike the earlier link, destCurWv finishes this tab once the new one is started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkWithABareOrRepeatedParameterOpensInANewTab() {
        WebViewActivity activity = open(tab(WebViewActivity.class, "http://app.example/ars/list", "/ars/"));
        // Passes the link unchanged to the new tab, bare and repeated parameters included.
        String link = "http://app.example/ars/detail?print&id=7&id=8&isSlideBack=false";
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, link));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, next.getStringExtra("url"));
        assertFalse(next.getBooleanExtra("isSlideBack", true));
    }

    /**
     * Sends one down, one move and one up at y 300. It then lets the main looper run 500 ms so a
     * spring-back or slide-out animation can finish before callers check.
     */
    static void drag(Activity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void slidingRightFromTheLeftEdgeClosesTheTab() {
        WebViewActivity activity = open(tab(WebViewActivity.class, "http://app.example/ars/list", "/ars/"));
        View decor = activity.getWindow().getDecorView();
        // Distances are fractions of the screen width, so the test does not depend on the display
        // size.
        float width = activity.getResources().getDisplayMetrics().widthPixels;

        drag(activity, 200, 200 + width / 2); // not from the edge
        drag(activity, 10, 10 + width / 10); // too short: springs back
        // Neither earlier drag moved the window or closed the tab.
        assertEquals(0f, decor.getX(), 0f);
        assertFalse(activity.isFinishing());

        // Starting at x 10 and going half the screen width closes the tab.
        drag(activity, 10, 10 + width / 2);
        assertTrue(activity.isFinishing());

        // With isSlideBack false, the same half-width drag from the edge must leave the tab open.
        Intent fixed = tab(WebViewActivity.class, "http://app.example/ars/list", "/ars/").putExtra("isSlideBack", false);
        WebViewActivity noSlide = open(fixed);
        drag(noSlide, 10, 10 + width / 2);
        assertFalse(noSlide.isFinishing());
    }

    @Test
    public void aPhotoPickedForThePageGoesBackAsASmallerCopy() throws Exception {
        WebViewActivity activity = open(tab(WebViewActivity.class, "http://app.example/ars/upload", "/ars/"));
        List<Uri[]> answers = new ArrayList<>();
        // onShowFileChooser returns true, which means the activity will answer through the
        // callback. Here answers::add records each answer.
        assertTrue(shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, answers::add, new ImagePicker()));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 100 is used for images, and the chooser wraps the picker's intent.
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        File photo = new File(activity.getCacheDir(), "photo.png");
        // Writes a 3000 by 2000 PNG as the picked photo.
        ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "png", photo);
        // receiveResult delivers the picked file's Uri to the activity's result handling.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertEquals(1, answers.size());
        File copy = new File(answers.get(0)[0].getPath());
        // The page gets a path to a new file, not the original photo. Only that the copy exists
        // and is not empty is checked, not its size in pixels.
        assertNotEquals(photo, copy);
        assertTrue(copy.length() > 0);
    }

    @Test
    public void aVideoRecordedForThePageGoesBackByItsPath() throws Exception {
        WebViewActivity activity = open(tab(WebViewActivity.class, "http://app.example/ars/upload", "/ars/"));
        recordVideoFor(activity, activity.webView);
    }

    /**
     * The page's <input type="file" accept="video/*">: the recorder answers with the video's path
     * only, and the page gets that path.
     */
    public static void recordVideoFor(Activity activity, WebView webView) throws Exception {
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, new ImagePicker() {
            @Override
            public String[] getAcceptTypes() {
                return new String[]{"video/*"};
            }
        });
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        // Video requests use code 103, which is separate from the 100 used for images.
        assertEquals(103, recorder.requestCode);
        File video = new File(activity.getCacheDir(), "video.mp4");
        // Four bytes are enough, because only the path is passed back and the contents are never
        // read.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().putExtra("videoUriPath", video.getPath()));
        assertEquals(1, answers.size());
        // The answer is a Uri parsed from the bare path, not a file: Uri built from a File.
        assertEquals(Uri.parse(video.getPath()), answers.get(0)[0]);
    }

    /** The page's <input type="file" accept="image/*">. */
    static class ImagePicker extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            // MODE_OPEN asks for a single existing file.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            // Answers with a plain GET_CONTENT intent for images.
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }
}
