/*
 * Exercises qrCodeScan, openCamera and closeCamera through BridgeHarness. For the scanner, the
 * test plays CaptureActivity by hand and hands its result back to MainActivity. The camera tests
 * first install StandInCamera with a prepared picture and point its preview at the activity's
 * TextureView; the @Config shadows come from StandInCamera. openCamera then answers through a
 * javascript: callback named by the test.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.util.StandInCamera;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The camera and scanner jobs of the bridge: qrCodeScan, openCamera and closeCamera. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BridgeHarness.RecordingWebView.class, StandInCamera.PreviewSurface.class,
        StandInCamera.PreviewTexture.class, StandInCamera.PhoneCameraDevice.class,
        StandInCamera.PhoneCamera.class})
public class ArpAppJsApiCameraTest {

    private BridgeHarness page;

    @Before
    public void start() {
        page = BridgeHarness.start();
    }

    @Test
    public void qrCodeScanHandsTheScannedTextToThePage() throws Exception {
        // The argument is JSON text whose fnCallBack names the page function that will get the
        // scanned text.
        page.call("qrCodeScan", "{\"fnCallBack\":\"onScan\"}");
        ShadowActivity main = shadowOf(page.activity);
        // qrCodeScan starts CaptureActivity for a result. Its intent is reused so the result can
        // be matched back to that request.
        Intent started = main.getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());

        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // The casts and the click require CaptureActivity's content to have an EditText as child 0
        // and a clickable view as child 1 that finishes the activity.
        ViewGroup screen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText("NK-\"2024\"-000731");
        screen.getChildAt(1).performClick();
        assertTrue(scanner.isFinishing());
        // This delivers the scanner's result code and intent to MainActivity, as the system would
        // on return.
        main.receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // Each quote in the scanned text appears as \" inside the JavaScript string literal.
        assertEquals("javascript:onScan(\"NK-\\\"2024\\\"-000731\")", page.awaitCall("onScan", 5_000));
    }

    @Test
    public void openCameraTakesAPhotoAndReadsItsQrCode() throws Exception {
        Bitmap scene = Pictures.blank(640, 480);
        Pictures.qrCode(scene, "TRACE-88021", 240, 280, 160);
        StandInCamera.install(RuntimeEnvironment.getApplication(), scene);
        StandInCamera.showPreview((TextureView) page.activity.findViewById(R.id.textureView));

        page.call("openCamera", "onPhoto");
        String script = page.awaitCall("onPhoto", 15_000);

        assertNotNull(script);
        JSONObject answer = JSON.parseObject(script.substring("javascript:onPhoto(".length(), script.length() - 1));
        assertTrue(answer.getBooleanValue("success"));
        assertEquals("TRACE-88021", answer.getJSONObject("data").getString("qrcodeText"));
        // The base64 image decodes to the photo the camera returned. One pixel of it must match
        // the scene it was made from.
        Bitmap photo = Pictures.decode(answer.getJSONObject("data").getString("base64Img"));
        assertEquals(scene.getPixel(300, 300), photo.getPixel(300, 300));
    }

    @Test
    public void closeCameraStopsThePhotoBeingTaken() throws Exception {
        StandInCamera.install(RuntimeEnvironment.getApplication(), Pictures.blank(640, 480));
        StandInCamera.showPreview((TextureView) page.activity.findViewById(R.id.textureView));

        page.call("openCamera", "onPhoto");
        // The loop pumps the main looper in 50 ms steps, for up to 10 s, until the preview is
        // showing. That way closeCamera arrives while the photo is still being taken.
        long end = System.currentTimeMillis() + 10_000;
        while (!StandInCamera.showing() && System.currentTimeMillis() < end) {
            page.awaitScript(s -> false, 50);
        }
        assertTrue("the preview shows", StandInCamera.showing());
        page.call("closeCamera");

        // After closeCamera, no onPhoto callback may arrive within 5 s.
        assertNull(page.awaitCall("onPhoto", 5_000));
    }
}
