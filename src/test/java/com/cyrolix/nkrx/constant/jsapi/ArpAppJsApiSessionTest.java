/*
 * Checks what starting the page screen does, and the bridge jobs that act on the screen, the
 * account and the device rather than on records. Each test starts its own page through
 * BridgeHarness. It then either calls a bridge method by name and reads the direct answer, or, for
 * location, waits for the javascript: callback that the bridge loads into the web view.
 * Robolectric shadows record toasts, dialogs, receivers and location so each effect can be read
 * back.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.cyrolix.commons.dialog.fragment.DialogLoading;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.receiver.DownloadCompleteReceiver;
import com.cyrolix.nkrx.ui.activity.WebViewActivityTest;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The app's start and the bridge's page and session jobs, called as the web page calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class ArpAppJsApiSessionTest {

    @Test
    public void startLoadsThePageRestoresTheLoginAndListensForDownloads() {
        // A token and id are stored before start so the screen has a saved login to restore.
        BridgeHarness.freshPreferences();
        SharedPreferencesUtil.set("ACCOUNT_TOKEN", "saved-token");
        SharedPreferencesUtil.set("ACCOUNT_ID", "u7");
        BridgeHarness page = BridgeHarness.start();

        WebView webView = page.activity.findViewById(R.id.currentWebView);
        // The start page URL loaded into the web view.
        assertEquals("http://app.example/am", ((ShadowWebView) shadowOf(webView)).getLastLoadedUrl());
        assertEquals("saved-token", SuperApplication.getNkyhAccount().getToken());
        assertEquals("u7", SuperApplication.getNkyhAccount().getUserId());
        boolean listening = false;
        // Scans every receiver the application registered, looking for a download-complete
        // receiver whose filter has the download manager's completion action.
        for (ShadowApplication.Wrapper wrapper : shadowOf((Application) RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            listening |= wrapper.broadcastReceiver instanceof DownloadCompleteReceiver
                    && wrapper.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        }
        assertTrue(listening);
        // The started activity is recorded as the application's current screen.
        assertEquals(page.activity, SuperApplication.currentBaseMvpActivity());
    }

    @Test
    public void backStepsBackInThePageAndOtherKeysReachTheScreen() {
        BridgeHarness page = BridgeHarness.start();
        ShadowWebView webView = (ShadowWebView) shadowOf((WebView) page.activity.findViewById(R.id.currentWebView));
        // With page history available, back must go back in the page instead of acting on the
        // screen.
        webView.setCanGoBack(true);
        page.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, webView.getGoBackInvocations());
        // No toast shows on this back press.
        assertNull(ShadowToast.getLatestToast());
        // a key the screen does not use is left to the system (the volume keys set the volume)
        assertFalse(page.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void aVideoRecordedForThePageGoesBackByItsPath() throws Exception {
        BridgeHarness page = BridgeHarness.start();
        // The recording steps and checks are shared with the screen's own test.
        WebViewActivityTest.recordVideoFor(page.activity, page.activity.findViewById(R.id.currentWebView));
    }

    @Test
    public void pageCallsReachTheScreen() throws Exception {
        BridgeHarness page = BridgeHarness.start();
        // The page reads the app version text.
        assertEquals("1.4.6", page.call("getVersionName"));

        page.call("showToast", "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        page.call("setStatusBarColor", "#ff0000");
        // The #rrggbb text is parsed into the window's status bar color; #ff0000 equals Color.RED.
        assertEquals(Color.RED, page.activity.getWindow().getStatusBarColor());

        page.call("showLoading");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLoading);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.call("hideLoading");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // back with false finishes the screen itself.
        page.call("back", false);
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void cookieKeepsTheAccountUntilRemoved() throws Exception {
        BridgeHarness page = BridgeHarness.start();
        String cookie = "{\"token\":\"t1\",\"account\":\"u1\"}";
        // The cookie is JSON with a token and an account; setting it also signs in the application
        // account and saves the token to preferences.
        page.call("setCookie", cookie);
        assertEquals(cookie, page.call("getCookie"));
        assertEquals("t1", SuperApplication.getNkyhAccount().getToken());
        assertEquals("u1", SuperApplication.getNkyhAccount().getUserId());
        assertEquals("t1", SharedPreferencesUtil.get("ACCOUNT_TOKEN", ""));

        // Removing it leaves an empty cookie text, signs the account out, and isSyncItem then
        // answers false.
        page.call("removeCookie");
        assertEquals("", page.call("getCookie"));
        assertNull(SuperApplication.getNkyhAccount());
        assertEquals(false, page.call("isSyncItem"));
    }

    @Test
    public void jtjGenerationIsSavedOnlyWhenKnown() throws Exception {
        BridgeHarness page = BridgeHarness.start();
        // Generations 1 and 2 are both accepted, and the latest is kept in preferences under
        // JTJ_GENERATION.
        assertTrue(JSON.parseObject((String) page.call("saveJtjGeneration", "1")).getBooleanValue("success"));
        assertEquals("1", page.call("getJtjGeneration"));
        assertTrue(JSON.parseObject((String) page.call("saveJtjGeneration", "2")).getBooleanValue("success"));
        assertEquals("2", page.call("getJtjGeneration"));
        assertEquals("2", SharedPreferencesUtil.get("JTJ_GENERATION", ""));

        // 3 is refused with a message, and the stored 2 stays.
        String refused = (String) page.call("saveJtjGeneration", "3");
        assertFalse(JSON.parseObject(refused).getBooleanValue("success"));
        assertEquals("不存在该模块", JSON.parseObject(refused).getString("message"));
        assertEquals("2", page.call("getJtjGeneration"));
    }

    @Test
    public void lngLatAnswersTheDevicePosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BridgeHarness page = BridgeHarness.start();
        // No answer comes back directly; the position arrives later as a javascript:lngLatCb(json)
        // script loaded into the page.
        page.call("getLngLat", "lngLatCb");

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);

        String script = page.awaitCall("lngLatCb", 5000);
        assertNotNull(script);
        // Strips the javascript:lngLatCb( prefix and the closing parenthesis to leave the JSON
        // argument.
        String json = script.substring("javascript:lngLatCb(".length(), script.length() - 1);
        assertTrue(JSON.parseObject(json).getBooleanValue("success"));
        assertEquals(30.5, JSON.parseObject(json).getJSONObject("data").getDoubleValue("latitude"), 1e-9);
        assertEquals(114.25, JSON.parseObject(json).getJSONObject("data").getDoubleValue("longitude"), 1e-9);

        // one answer per call: a later position is not sent
        location.setLatitude(31.5);
        // Both clocks move forward a minute so the second fix is newer than the first.
        location.setTime(location.getTime() + 60_000);
        location.setElapsedRealtimeNanos(location.getElapsedRealtimeNanos() + 60_000_000_000L);
        shadowOf(locationManager).simulateLocation(location);
        // awaitScript waits up to 2 s for a script that mentions 31.5; null means none came.
        assertNull(page.awaitScript(s -> s.contains("31.5"), 2000));
    }
}
