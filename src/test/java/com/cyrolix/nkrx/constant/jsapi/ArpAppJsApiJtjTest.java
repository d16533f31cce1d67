/*
 * Runs the bridge's colloidal-gold jobs the way the web page calls them, then checks what comes
 * back to the page's callback function and what ends up saved. start() stores a detection item
 * whose fail range is 0 ≤ T/C < 1. Each detection test draws a strip with strip(), hands over a
 * matching box from boxsInfo(), and checks with assertWeakStripSaved() that the value shown and
 * the saved record agree. The other tests cover a second UVC camera, reading a QR code, having no
 * reader attached, and the stop flags set by closeDetectDevice. unplug() resets the generation to
 * "1" and detaches all USB devices so one test's setup does not carry into the next.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.TextureView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.lvrenyang.StandInJtjModule;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.module.StandInUvcCamera;
import com.cyrolix.nkrx.util.StandInCamera;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.usbsupport.StandInUsbDevice;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The colloidal-gold (JTJ) jobs of the bridge: pictures from the stand-in reader module (first
 * generation) or stand-in UVC cameras (second), T/C detection on them and on a phone photo, and
 * QR codes read from the module's pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BridgeHarness.RecordingWebView.class, StandInUsbDevice.Connection.class,
        StandInCamera.PreviewSurface.class, StandInCamera.PreviewTexture.class})
public class ArpAppJsApiJtjTest {

    // A random 8-character suffix for the item id and name, so the scan in assertWeakStripSaved
    // finds only records made from this test's item.
    private final String tag = UUID.randomUUID().toString().substring(0, 8);
    private BridgeHarness page;

    @Before
    public void start() {
        // A fresh page for each test, so the scripts recorded by one test are not seen by the
        // next.
        page = BridgeHarness.start();
        BdItem item = new BdItem();
        item.setItemId("J-" + tag);
        item.setItemName("克伦特罗" + tag);
        // Pass rule: T/C from 1 upward, with no right-hand bound.
        item.setIsPass("true");
        item.setPassValueLeft("1");
        item.setPassJudgeLeft("≤");
        item.setPassJudgeRight("无");
        // Fail rule: 0 ≤ T/C < 1, so a strip whose test line is weaker than its control line is
        // judged 不合格.
        item.setIsUnpass("true");
        item.setUnpassValueLeft("0");
        item.setUnpassJudgeLeft("≤");
        item.setUnpassJudgeRight("<");
        item.setUnpassValueRight("1");
        // Fails the test at setup if the item cannot be stored, because every detection below
        // looks it up by this id.
        assertTrue(BdItemService.getInstance().saveItem(item).isSuccess());
    }

    @After
    public void unplug() throws Exception {
        // Puts the generation back to "1" because the UVC tests switch it to "2". It runs before
        // detaching the devices and draining the pending work with idle().
        page.call("saveJtjGeneration", "1");
        StandInUsbDevice.detachAll(RuntimeEnvironment.getApplication());
        BridgeHarness.idle();
    }

    /** Calls the bridge method and returns what it hands to the page's function (one call each). */
    private JSONObject callBack(String method, String function, Object... args) throws Exception {
        // The bridge answers by running a script of the form javascript:function({...}). awaitCall
        // waits up to 20 s for it, and a null result means no callback came.
        page.call(method, args);
        String script = page.awaitCall(function, 20_000);
        assertNotNull(method + " called no " + function, script);
        // Removes the "javascript:" prefix (11 characters) and the "(" (1 more) from the front,
        // and the ")" from the end. For onPicture (9 characters) the JSON starts at index 21.
        return JSON.parseObject(script.substring(function.length() + 12, script.length() - 1));
    }

    /** A strip: a strong control line 6 columns wide at x and a weak test line 3 wide at x + 81. */
    private static Bitmap strip(int width, int height, int x, int y, int lineHeight) {
        Bitmap picture = Pictures.blank(width, height);
        // The control line covers columns x to x + 5 and rows y to y + lineHeight − 1.
        Pictures.fill(picture, x, y, 6, lineHeight, Pictures.STRONG);
        // The test line covers columns x + 81 to x + 83, in the same rows, drawn in the weaker
        // colour.
        Pictures.fill(picture, x + 81, y, 3, lineHeight, Pictures.WEAK);
        return picture;
    }

    /** What the page sends jtjDetect for one channel whose strip lies in the given box. */
    private String boxsInfo(int picWidth, int boxX, int boxY, int boxHeight, int lineCOffset, int lineTOffset) {
        // Counted from boxX, the offsets must land on the lines drawn by strip(). In the first
        // test 60 + 43 = 103 falls inside the control line (100–105) and 60 + 122 = 182 inside the
        // test line (181–183). In the second test 120 + 83 = 203 and 120 + 162 = 282 fall inside
        // 200–205 and 281–283.
        JSONObject box = new JSONObject();
        box.put("boxX", boxX);
        box.put("boxY", boxY);
        box.put("boxHeight", boxHeight);
        box.put("lineCOffset", lineCOffset);
        box.put("lineTOffset", lineTOffset);
        box.put("lineCWidth", 10);
        box.put("lineTWidth", 10);
        JSONObject channel = new JSONObject();
        channel.put("itemId", "J-" + tag);
        channel.put("productName", "猪肉");
        channel.put("detectChannel", "A1");
        channel.put("picWidth", picWidth);
        // The box is sent as a JSON string inside the channel, not as a nested object.
        channel.put("jsonStr", box.toJSONString());
        JSONObject info = new JSONObject();
        // Key "A" holds the channel list, again encoded as a string: a one-element array.
        info.put("A", JSON.toJSONString(new JSONObject[]{channel}));
        return info.toJSONString();
    }

    /** Checks the judged T/C of a strip drawn by strip(): 88.9 / 188.8, below 1 so 不合格. */
    private void assertWeakStripSaved(JSONObject shown) {
        // The judged value is about 88.9 / 188.8 ≈ 0.471, within 0.02 of 0.47. That is inside the
        // fail range 0 ≤ T/C < 1 set in start().
        assertEquals(0.47, shown.getDoubleValue("detect_value"), 0.02);
        assertEquals("不合格", shown.getString("judgement"));
        JSONObject saved = null;
        // Reads the first 100 records with no filter. If more than one record has this run's item
        // name, the last one found is kept.
        for (JSONObject result : NkResultService.getInstance().searchRecord(0, 100, new JSONObject())) {
            if (("克伦特罗" + tag).equals(result.getString("itemName"))) {
                saved = result;
            }
        }
        assertNotNull(saved);
        assertEquals("不合格", saved.getString("judgement"));
        // The saved detectValue must match the shown detect_value as text, not only as a number.
        assertEquals(shown.getString("detect_value"), saved.getString("detectValue"));
        assertEquals(shown.getDoubleValue("range_t_area"), saved.getDoubleValue("tValue"), 1e-6);
    }

    @Test
    public void firstGenerationPicturesFromTheModuleAreDetected() throws Exception {
        // First generation needs no saveJtjGeneration call: unplug() leaves the setting at "1".
        new StandInJtjModule(strip(320, 240, 100, 80, 60)).attach(RuntimeEnvironment.getApplication());

        // getJTJBitmap takes the callback name as its argument, and "data" comes back as a
        // JSON-encoded array of base64 pictures, one per reader.
        JSONObject pictures = callBack("getJTJBitmap", "onPicture", "onPicture");
        assertEquals("000000", pictures.getString("code"));
        JSONArray data = JSON.parseArray(pictures.getString("data"));
        assertEquals(1, data.size());
        Bitmap picture = Pictures.decode(data.getString(0));
        assertEquals(320, picture.getWidth());
        // Pixel (102, 100) lies inside the control line (columns 100–105, rows 80–139), so it
        // checks the picture survived the base64 round trip. The packed colour ints are compared
        // as numbers within the delta.
        assertEquals(Pictures.STRONG, picture.getPixel(102, 100), 0x030303);

        // The detection result lands in "data" as an array of arrays. The first row of the first
        // channel is the one checked.
        JSONObject answer = callBack("jtjDetect", "onDetect", boxsInfo(320, 60, 80, 60, 43, 122), "onDetect");
        assertEquals(answer.getString("msg"), "000000", answer.getString("code"));
        assertWeakStripSaved(JSON.parseArray(answer.getString("data")).getJSONArray(0).getJSONObject(0));
    }

    @Test
    public void secondGenerationPicturesFromUvcCamerasAreDetected() throws Exception {
        // Switches to the second generation, where pictures come from UVC cameras instead of the
        // module.
        assertTrue(JSON.parseObject((String) page.call("saveJtjGeneration", "2")).getBooleanValue("success"));
        new StandInUvcCamera(0x1BCF, "JTJ Camera 1", strip(640, 480, 200, 160, 120))
                .attach(RuntimeEnvironment.getApplication());
        // Gives the activity's textureView a preview before pictures are requested.
        StandInCamera.showPreview((TextureView) page.activity.findViewById(R.id.textureView));

        JSONObject pictures = callBack("getJTJBitmap", "onPicture", "onPicture");
        assertEquals("000000", pictures.getString("code"));
        Bitmap picture = Pictures.decode(JSON.parseArray(pictures.getString("data")).getString(0));
        assertEquals(640, picture.getWidth());

        // The picture is twice the size here, so the box and offsets are doubled as well (see
        // boxsInfo).
        JSONObject answer = callBack("jtjDetect", "onDetect", boxsInfo(640, 120, 160, 120, 83, 162), "onDetect");
        assertEquals(answer.getString("msg"), "000000", answer.getString("code"));
        assertWeakStripSaved(JSON.parseArray(answer.getString("data")).getJSONArray(0).getJSONObject(0));
    }

    @Test
    public void aUvcCameraWithoutAProductNameIsReadToo() throws Exception {
        assertTrue(JSON.parseObject((String) page.call("saveJtjGeneration", "2")).getBooleanValue("success"));
        Bitmap strip = strip(640, 480, 200, 160, 120);
        new StandInUvcCamera(0x1BCF, "JTJ Camera 1", strip).attach(RuntimeEnvironment.getApplication());
        // A second camera with a different product id and a null product name must still yield a
        // picture. Two cameras give two entries in "data".
        new StandInUvcCamera(0x1BD0, null, strip).attach(RuntimeEnvironment.getApplication());
        StandInCamera.showPreview((TextureView) page.activity.findViewById(R.id.textureView));

        JSONObject pictures = callBack("getJTJBitmap", "onPicture", "onPicture");
        assertEquals("000000", pictures.getString("code"));
        assertEquals(2, JSON.parseArray(pictures.getString("data")).size());
    }

    @Test
    public void phonePhotoOfAStripIsDetected() throws Exception {
        // T line above the C line, both across the box: the photo's strip lies sideways
        Bitmap photo = Pictures.blank(400, 300);
        // Horizontal lines from x = 90 to 239. The box covers x 100–219 and y 50–149, so both
        // lines (y 70–72 and y 120–125) cross it from side to side.
        Pictures.fill(photo, 90, 70, 150, 3, Pictures.WEAK);
        Pictures.fill(photo, 90, 120, 150, 6, Pictures.STRONG);
        JSONObject para = new JSONObject();
        para.put("itemId", "J-" + tag);
        para.put("productName", "猪肉");
        para.put("detectChannel", "A1");
        para.put("imgBase64", Pictures.base64(photo));
        para.put("picWidth", 400);
        para.put("boxX", 100);
        para.put("boxY", 50);
        para.put("boxWidth", 120);
        para.put("boxHeight", 100);

        JSONObject answer = callBack("jtjDetectByPhone", "onPhone", para.toJSONString(), "onPhone");
        assertEquals(answer.getString("msg"), "000000", answer.getString("code"));
        JSONObject shown = JSON.parseObject(answer.getString("data"));
        // The answer names the channel "A" for detectChannel "A1", and the row to judge sits in
        // showList.
        assertEquals("A", shown.getString("channel"));
        assertWeakStripSaved(JSON.parseArray(shown.getString("showList")).getJSONObject(0));
    }

    @Test
    public void qrCodeIsReadFromTheModulesPicture() throws Exception {
        Bitmap picture = Pictures.blank(320, 240);
        Pictures.qrCode(picture, "NK-2024-000731", 80, 40, 160);
        new StandInJtjModule(picture).attach(RuntimeEnvironment.getApplication());

        JSONObject answer = callBack("readBitmapQrCode", "onQr", "onQr");
        // readBitmapQrCode answers in the success/data shape, not the code/msg shape of
        // getJTJBitmap.
        assertTrue(answer.getBooleanValue("success"));
        assertEquals("NK-2024-000731", answer.getJSONArray("data").getJSONObject(0).getString("qrcodeText"));
        // the shared success result keeps no data
        assertNull(Result.SUCCESS.getData());
    }

    @Test
    public void withoutTheModuleNoPictureIsRead() throws Exception {
        JSONObject pictures = callBack("getJTJBitmap", "onPicture", "onPicture");
        // With no module attached, the picture request fails with code 999999 and the "no
        // available port" message. The QR read reports the same message under "message".
        assertEquals("999999", pictures.getString("code"));
        assertEquals("无可用端口", pictures.getString("msg"));
        JSONObject answer = callBack("readBitmapQrCode", "onQr", "onQr");
        assertEquals(false, answer.getBooleanValue("success"));
        assertEquals("无可用端口", answer.getString("message"));
    }

    @Test
    public void closeDetectDeviceStopsTheReaders() throws Exception {
        // Both flags are cleared first, so the assertions show that closeDetectDevice itself sets
        // them.
        ConstConfig.JTJ_FINISH_GET_PHOTO = false;
        ConstConfig.FGGD_FINISH_GET_ABS = false;
        page.call("closeDetectDevice");
        assertTrue(ConstConfig.JTJ_FINISH_GET_PHOTO);
        assertTrue(ConstConfig.FGGD_FINISH_GET_ABS);
    }
}
