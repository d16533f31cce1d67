/*
 * Checks the bridge jobs that open new web screens, step back through them, and save a picture the
 * page sends. Screens opened by openWebView are built from their started intents, and the tests
 * expect later page calls to act on the newest screen, with back(true) checked against the screen
 * below. saveBase64 is checked through the file on external storage, the path given to the media
 * scanner, and the javascript callback.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.ui.activity.WebViewActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The bridge's openWebView, back and saveBase64, called as the web page calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class ArpAppJsApiWebTest {

    @Test
    public void openWebViewOpensATabAndBackReloadsTheTabBelow() throws Exception {
        BridgeHarness page = BridgeHarness.start();
        page.call("openWebView", "http://app.example/ars/list");
        // openWebView starts a WebViewActivity carrying the URL, slide-back turned on, and a
        // referer taken from the URL's first path segment, here /ars/.
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://app.example/ars/list", intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("isSlideBack", false));
        assertEquals("/ars/", intent.getStringExtra("newTabReferer"));
        // Robolectric does not run a started activity by itself, so it is built and set up from
        // the intent.
        WebViewActivity first = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        page.call("openWebView", "http://app.example/ars/detail");
        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();

        // back(true) finishes the top tab and reloads the tab below it once.
        page.call("back", true);
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals(1, shadowOf(first.webView).getReloadInvocations());

        // below the first tab is the start page, which is no tab and is left as it is
        page.call("back", true);
        assertTrue(first.isFinishing());
        assertFalse(page.activity.isFinishing());
        WebView start = page.activity.findViewById(R.id.currentWebView);
        assertEquals(0, shadowOf(start).getReloadInvocations());
    }

    @Test
    public void saveBase64WritesThePictureAndAnswersThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BridgeHarness page = BridgeHarness.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG encoded in memory gives real image bytes.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        // Sent as a data URL; success comes back as the script javascript:savedCb(true).
        page.call("saveBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()), "savedCb");
        assertEquals("javascript:savedCb(true)", page.awaitCall("savedCb", 5000));
        // Exactly one non-empty .png should appear at the top of external storage, and its path is
        // the one handed to the media scanner.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(saved[0].getAbsolutePath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }
}
