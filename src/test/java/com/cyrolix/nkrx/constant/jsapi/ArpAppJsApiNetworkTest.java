package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.util.ApkVersionUtil;
import com.cyrolix.stubserver.StubServer;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.io.File;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The bridge's network jobs (syncItems, syncResults, syncDetectionData, getNetworkTime,
 * checkNewVersion) against the stand-in server, called as the web page calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class ArpAppJsApiNetworkTest {

    private static final byte[] APK = "PK\u0003\u0004 stand-in apk bytes".getBytes();
    private static JSONObject data;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File apk = File.createTempFile("Arp", ".apk");
        Files.write(apk.toPath(), APK);
        data = JSON.parseObject("{accounts: {admin: '123456'}, tokens: {'t-admin': 'admin'}, verifyCodes: ['ARP-2024'],"
                + " items: [{id: '2002', name: '甲醛', detectMethod: '标准曲线法', detectUnit: 'mg/kg', criteriaName: 'SC/T 3025', tempTime: 0, detectTime: 60}],"
                + " results: [{itemId: '1002', itemName: '甲醛', testType: '分光光度', testValue: '3.2', testValueUnit: 'mg/kg', testTimeUx: '1600000000000',"
                + " judgeName: '合格', harvestNumber: 'H-0001', productName: '白菜'}],"
                + " version: {version: '10046', description: '修复若干问题'}, apk: '" + apk.getAbsolutePath() + "'}");
        server = new StubServer(data).start(80, 443, -1, -1, System.getProperty("javax.net.ssl.trustStore"), "changeit");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void syncItemsFillsTheItemTableOnlyForAKnownVerifyCode() throws Exception {
        BridgeHarness page = BridgeHarness.start();

        page.call("syncItems", "blankDone", " ");
        assertNotNull(page.awaitCall("blankDone", 10_000));
        assertEquals("请求失败：校验码不能为空", ShadowToast.getTextOfLatestToast());

        page.call("syncItems", "wrongDone", "NOPE");
        assertNotNull(page.awaitCall("wrongDone", 10_000));
        assertEquals("请求失败：校验码无效", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) page.call("isSyncItem"));
        assertNull(BdItemService.getInstance().findByItemId("2002"));

        page.call("syncItems", "itemsDone", "ARP-2024");
        assertEquals("javascript:itemsDone()", page.awaitCall("itemsDone", 10_000));
        assertEquals("甲醛", BdItemService.getInstance().findByItemId("2002").getItemName());
        assertEquals("mg/kg", BdItemService.getInstance().findByItemId("2002").getUnit());
        assertTrue((Boolean) page.call("isSyncItem"));
    }

    @Test
    public void syncResultsBringsTheServersResultsForAValidToken() throws Exception {
        BridgeHarness page = BridgeHarness.start();

        page.call("setCookie", "{\"token\":\"expired\",\"account\":\"admin\"}");
        page.call("syncResults", "resultsDone");
        assertEquals("javascript:resultsDone(false)", page.awaitCall("resultsDone", 10_000));
        assertEquals("请求失败：登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(NkResultService.getInstance().findByPropertyObj("harvest_number", "H-0001"));

        page.call("setCookie", "{\"token\":\"t-admin\",\"account\":\"admin\"}");
        page.call("syncResults", "resultsAgain");
        assertEquals("javascript:resultsAgain(true)", page.awaitCall("resultsAgain", 10_000));
        NkResult result = NkResultService.getInstance().findByPropertyObj("harvest_number", "H-0001");
        assertEquals("合格", result.getJudgement());
        assertEquals("ItemDetectTypeFggd", result.getDetectType());
        assertEquals("admin", result.getUserId());
        assertTrue(result.getUploaded());
    }

    @Test
    public void syncDetectionDataUploadsTheChosenResults() throws Exception {
        BridgeHarness page = BridgeHarness.start();
        BdItem item = new BdItem();
        item.setItemId("1002");
        item.setItemName("甲醛");
        item.setUnit("mg/kg");
        item.setCriteriaName("SC/T 3025");
        BdItemService.getInstance().saveItem(item);
        String id = NkResultService.getInstance().save("admin", null, "1002", "甲醛", "1", "12.5", "不合格",
                "ItemDetectTypeFggd", "h1", "H-0100", "菠菜", "", 0, 0, "农户甲", "蔬菜").getData().getId();

        page.call("syncDetectionData", "[]", "emptyDone");
        JSONObject empty = script(page.awaitCall("emptyDone", 10_000));
        assertFalse(empty.getBooleanValue("success"));
        assertEquals("未选择上传数据", empty.getString("message"));

        page.call("syncDetectionData", JSON.toJSONString(Collections.singletonList(id)), "uploadDone");
        JSONObject done = script(page.awaitCall("uploadDone", 10_000));
        assertTrue(done.getBooleanValue("success"));
        assertEquals("上传成功", done.getString("message"));
        JSONObject held = null;
        for (Object result : server.state().getJSONArray("results")) {
            if ("H-0100".equals(((JSONObject) result).getString("harvestNumber"))) held = (JSONObject) result;
        }
        assertEquals("不合格", held.getString("judgeName"));
        assertEquals("分光光度", held.getString("testType"));
        assertEquals("12.5", held.getString("testValue"));
        assertEquals("mg/kg", held.getString("testValueUnit"));
        assertTrue(NkResultService.getInstance().findById(id).getUploaded());
    }

    @Test
    public void getNetworkTimeAnswersTheServersTime() throws Exception {
        Instant serverTime = Instant.parse("2021-03-04T05:06:07Z");
        server.setClock(Clock.fixed(serverTime, ZoneOffset.UTC));
        try {
            BridgeHarness page = BridgeHarness.start();
            assertEquals(DateUtil.formatDateTime(Date.from(serverTime)), page.call("getNetworkTime"));
        } finally {
            server.setClock(Clock.systemUTC());
        }
    }

    @Test
    public void checkNewVersionOffersAHigherVersionAndInstallsTheDownload() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BridgeHarness page = BridgeHarness.start();

        page.call("checkNewVersion");
        assertTrue(await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        data.getJSONObject("version").put("version", "10047");
        page.call("checkNewVersion");
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent[] install = new Intent[1];
        assertTrue(await(() -> (install[0] = shadowOf(page.activity).getNextStartedActivity()) != null
                && Intent.ACTION_INSTALL_PACKAGE.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        BridgeHarness.idle();
        assertNull(ApkVersionUtil.getInstance().downloadDialog);
        assertArrayEquals(APK, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Arp/Arp.apk").toPath()));
    }

    private static JSONObject script(String script) {
        return JSON.parseObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
    }

    private static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            BridgeHarness.idle();
            Thread.sleep(10);
        }
        return false;
    }
}
