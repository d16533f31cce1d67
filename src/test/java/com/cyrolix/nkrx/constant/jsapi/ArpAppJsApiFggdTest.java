/*
 * Drives the spectrophotometer bridge methods fggdZeroing, detectTAndABS and fggdDetect against a
 * StandInSpectrophotometer attached over USB through the Connection shadow. FggdDetect keeps its
 * zeroing and reading values in static fields, so start() clears them before each test and
 * unplug() detaches every device after it. Zeroing reports through a toast; the other methods
 * answer through javascript: callbacks, which callBack waits for and parses. Each test saves a
 * BdItem whose id and name carry a random tag, so savedJudgements can pick out that test's
 * records.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.lvrenyang.FggdDetect;
import com.cyrolix.lvrenyang.StandInSpectrophotometer;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.usbsupport.StandInUsbDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The spectrophotometer jobs of the bridge, with the stand-in spectrophotometer on USB. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BridgeHarness.RecordingWebView.class, StandInUsbDevice.Connection.class})
public class ArpAppJsApiFggdTest {

    // The tag is the first 8 characters of a random UUID, which makes item ids and names differ
    // from test to test.
    private final String tag = UUID.randomUUID().toString().substring(0, 8);
    private final StandInSpectrophotometer fggd = new StandInSpectrophotometer();
    private BridgeHarness page;

    @Before
    public void start() {
        // These values are static. Without this reset, a zeroing or reading from an earlier test
        // would carry into the next one.
        FggdDetect.setFullAd(null);
        FggdDetect.setAdCount(0);
        FggdDetect.setFirstTestValue(null);
        FggdDetect.setLastTestValue(null);
        page = BridgeHarness.start();
    }

    @After
    public void unplug() {
        StandInUsbDevice.detachAll(RuntimeEnvironment.getApplication());
        // Idling lets the app handle the detach before the next test starts.
        BridgeHarness.idle();
    }

    // ShadowToast is reset first, so only a toast from this zeroing counts. The loop polls for up
    // to 10 s and returns null if no toast appears.
    private String zeroing() throws Exception {
        ShadowToast.reset();
        page.call("fggdZeroing");
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            BridgeHarness.idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Calls the bridge method and returns what it hands to the page's function (one call each). */
    private JSONObject callBack(String method, String function, Object... args) throws Exception {
        page.call(method, args);
        String script = page.awaitCall(function, 20_000);
        assertNotNull(method + " called no " + function, script);
        // The offset of 12 skips "javascript:" (11 characters) and the "(". For onAbs, parsing
        // starts at character 17; the trailing ")" is cut off.
        return JSON.parseObject(script.substring(function.length() + 12, script.length() - 1));
    }

    // With these limits a value from 0 up to but not including 0.5 passes, and 0.5 or more fails.
    // For example, 0.35 and 0.25 pass, while 1.0 and 0.75 fail.
    private BdItem item(String testMethod, int wavelength) {
        BdItem item = new BdItem();
        item.setItemId("F-" + tag);
        item.setItemName("有机磷" + tag);
        item.setTestMethod(testMethod);
        item.setMainWavelength(wavelength);
        item.setTempTime(0);
        item.setDetectTime(0);
        item.setIsPass("true");
        item.setPassValueLeft("0");
        item.setPassJudgeLeft("≤");
        item.setPassJudgeRight("<");
        item.setPassValueRight("0.5");
        item.setIsUnpass("true");
        item.setUnpassValueLeft("0.5");
        item.setUnpassJudgeLeft("≤");
        item.setUnpassJudgeRight("无");
        return item;
    }

    // The answer's data field is a JSON array as text. Each element is keyed by its hole name,
    // such as "B2".
    private static Map<String, JSONObject> byHole(JSONObject answer) {
        Map<String, JSONObject> holes = new HashMap<>();
        for (Object o : JSON.parseArray(answer.getString("data"))) {
            JSONObject hole = (JSONObject) o;
            holes.put(hole.getString("hole"), hole);
        }
        return holes;
    }

    // This reads up to 100 saved records and keeps only this test's item. Each channel maps to its
    // judgement and value joined by a space.
    private Map<String, String> savedJudgements() {
        Map<String, String> saved = new HashMap<>();
        for (JSONObject result : NkResultService.getInstance().searchRecord(0, 100, new JSONObject())) {
            if (("有机磷" + tag).equals(result.getString("itemName"))) {
                saved.put(result.getString("detectChannel"), result.getString("judgement") + " " + result.getString("detectValue"));
            }
        }
        return saved;
    }

    @Test
    public void zeroingThenPerHoleTransmittanceAndAbsorbance() throws Exception {
        fggd.attach(RuntimeEnvironment.getApplication());
        assertEquals("调零成功", zeroing());
        // An absorbance of 0.301 lets through 10^-0.301 ≈ 0.5 of the LED's light above the dark
        // level. That is why B3 shows T 50.00%.
        fggd.setAbsorbance("B3", 520, 0.301);
        assertTrue(BdItemService.getInstance().saveItem(item("标准曲线法", 520)).isSuccess());

        JSONObject answer = callBack("detectTAndABS", "onAbs", "F-" + tag, "onAbs", "true");
        assertEquals("000000", answer.getString("code"));
        JSONObject data = answer.getJSONObject("data");
        // 192 is 6 rows × 8 holes × 4 LEDs.
        assertEquals(192, data.getIntValue("adCount"));
        JSONArray holes = JSON.parseArray(data.getString("resultList"));
        assertEquals(48, holes.size());
        // row B, hole 3 is the 11th of the 48 holes
        assertEquals("0.301", holes.getJSONObject(10).getString("ABS"));
        assertEquals("50.00%", holes.getJSONObject(10).getString("T"));
        // Index 11 is B4, which has no absorbance set, so it reads 0.000 and 100%.
        assertEquals("0.000", holes.getJSONObject(11).getString("ABS"));
        assertEquals("100%", holes.getJSONObject(11).getString("T"));
    }

    @Test
    public void standardCurveJudgesEachHoleFromItsAbsorbanceOverTheContrast() throws Exception {
        fggd.attach(RuntimeEnvironment.getApplication());
        assertEquals("调零成功", zeroing());
        BdItem item = item("标准曲线法", 520);
        // With A0 0 and A1 5, each value works out as 5 × (hole absorbance − contrast). The
        // contrast is hole A1's 0.050. So B2 gives 5 × 0.070 = 0.35, and C7 gives 5 × 0.200 = 1.0.
        item.setA0("0");
        item.setA1("5");
        item.setAFrom("0");
        item.setATo("2");
        assertTrue(BdItemService.getInstance().saveItem(item).isSuccess());
        fggd.setAbsorbance("A1", 520, 0.050);
        fggd.setAbsorbance("B2", 520, 0.120);
        fggd.setAbsorbance("C7", 520, 0.250);
        fggd.setAbsorbance("D1", 410, 0.400);

        // The readings are taken with detectTAndABS first. fggdDetect then judges them, using A1
        // as the contrast hole.
        callBack("detectTAndABS", "onAbs", "F-" + tag, "onAbs", "true");
        JSONObject answer = callBack("fggdDetect", "onDetect", "A1", "F-" + tag, "{}", "onDetect");

        assertEquals("检测成功", answer.getString("msg"));
        Map<String, JSONObject> holes = byHole(answer);
        assertEquals(48, holes.size());
        assertEquals(0.35, holes.get("B2").getDoubleValue("value"), 1e-9);
        assertEquals("合格", holes.get("B2").getString("judgement"));
        assertEquals(1.0, holes.get("C7").getDoubleValue("value"), 1e-9);
        assertEquals("不合格", holes.get("C7").getString("judgement"));
        // A1 is the contrast itself. D1 was set only at 410 nm, so at 520 nm it reads 0, below the
        // contrast. Only B2 and C7 end up saved.
        assertEquals(false, holes.get("A1").getBooleanValue("valid"));
        assertEquals(false, holes.get("D1").getBooleanValue("valid"));
        Map<String, String> saved = savedJudgements();
        assertEquals(2, saved.size());
        assertEquals("合格 0.35", saved.get("B2"));
        assertEquals("不合格 1.0", saved.get("C7"));
        assertEquals("0.05", BdItemService.getInstance().findByItemId("F-" + tag).getContrastValue());
    }

    @Test
    public void inhibitionRateComparesTheChangeOfEachHoleWithTheContrast() throws Exception {
        fggd.attach(RuntimeEnvironment.getApplication());
        assertEquals("调零成功", zeroing());
        assertTrue(BdItemService.getInstance().saveItem(item("抑制率法", 410)).isSuccess());
        // Before any reading, the inhibition-rate method answers with a failure message and no
        // judgements.
        assertEquals("第一次获取AD值为空", callBack("fggdDetect", "onEarly", "A1", "F-" + tag, "{}", "onEarly").getString("msg"));
        // The first reading is 0.300 in A1, B1 and B2. The second is 0.700, 0.600 and 0.400, so
        // the changes are 0.4, 0.3 and 0.1. The rate is (0.4 − change) / 0.4: B1 gives 0.25 and B2
        // gives 0.75. The contrast saved is A1's 0.4, and B1's abs is its second reading, 0.6.
        for (String hole : new String[]{"A1", "B1", "B2"}) {
            fggd.setAbsorbance(hole, 410, 0.300);
        }
        callBack("detectTAndABS", "onAbs", "F-" + tag, "onAbs", "true");
        fggd.setAbsorbance("A1", 410, 0.700);
        fggd.setAbsorbance("B1", 410, 0.600);
        fggd.setAbsorbance("B2", 410, 0.400);
        callBack("detectTAndABS", "onAbs2", "F-" + tag, "onAbs2", "false");

        JSONObject answer = callBack("fggdDetect", "onDetect", "A1", "F-" + tag, "{}", "onDetect");

        assertEquals("检测成功", answer.getString("msg"));
        Map<String, JSONObject> holes = byHole(answer);
        assertEquals(0.25, holes.get("B1").getDoubleValue("value"), 1e-9);
        assertEquals("合格", holes.get("B1").getString("judgement"));
        assertEquals(0.75, holes.get("B2").getDoubleValue("value"), 1e-9);
        assertEquals("不合格", holes.get("B2").getString("judgement"));
        assertEquals(0.6, holes.get("B1").getDoubleValue("abs"), 1e-4);
        Map<String, String> saved = savedJudgements();
        assertEquals(2, saved.size());
        assertEquals("合格 0.25", saved.get("B1"));
        assertEquals("0.4", BdItemService.getInstance().findByItemId("F-" + tag).getContrastValue());
    }

    @Test
    public void zeroingWorksAgainAfterTheDeviceIsReplugged() throws Exception {
        fggd.attach(RuntimeEnvironment.getApplication());
        assertEquals("调零成功", zeroing());
        // With the device detached, zeroing fails. A newly attached instance makes it work again.
        fggd.detach(RuntimeEnvironment.getApplication());
        assertEquals("调零失败", zeroing());
        new StandInSpectrophotometer().attach(RuntimeEnvironment.getApplication());
        assertEquals("调零成功", zeroing());
    }

    @Test
    public void zeroingFailsWhenTheDeviceStopsAnswering() throws Exception {
        // This instance ignores every command, so the zeroing request never gets its answer.
        new StandInSpectrophotometer() {
            @Override
            protected void received(byte[] data) {
            }
        }.attach(RuntimeEnvironment.getApplication());
        assertEquals("调零失败", zeroing());
    }

    @Test
    public void withoutTheDeviceZeroingFailsAndDetectionAsksForZeroing() throws Exception {
        // No device is attached here, so zeroing fails and detection is refused with a prompt to
        // zero. An unknown item id is reported as a missing item.
        assertEquals("调零失败", zeroing());
        assertTrue(BdItemService.getInstance().saveItem(item("抑制率法", 410)).isSuccess());

        JSONObject answer = callBack("fggdDetect", "onDetect", "A1", "F-" + tag, "{}", "onDetect");
        assertEquals("999999", answer.getString("code"));
        assertEquals("请调零", answer.getString("msg"));
        answer = callBack("fggdDetect", "onDetect2", "A1", "none-" + tag, "{}", "onDetect2");
        assertEquals("检测项目为空", answer.getString("msg"));
    }
}
