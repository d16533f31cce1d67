/*
 * Drives the bridge's item and detection-result jobs through a started page harness. Each test
 * seeds rows straight through the item and result services, then checks the JSON text that the
 * page call returns. Before each test, preferences are reset and a token and account id built from
 * a random tag are stored before the page starts, so the page opens signed in as that user. The
 * tag also prefixes every item id and item name, so name searches by tag match only this test's
 * rows. Answers are compared as parsed JSON, so key order does not matter.
 */
package com.cyrolix.nkrx.constant.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.service.DataItemClassifyService;
import com.cyrolix.testing.service.NkResultService;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bridge's record jobs (test items and detection results), called as the web page calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class ArpAppJsApiRecordsTest {

    /** The database outlives a test in this JVM, so each test keeps to its own user and items. */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);
    /**
     * The account id stored at sign-in; detected() saves results under it, and the result lists
     * are expected to hold only the rows this test made.
     */
    private final String user = "u-" + tag;
    private BridgeHarness page;

    @Before
    public void signedInPage() {
        // The token and id must be stored before start(), because the session test shows the page
        // restores its login from these keys at startup.
        BridgeHarness.freshPreferences();
        SharedPreferencesUtil.set("ACCOUNT_TOKEN", "t-" + tag);
        SharedPreferencesUtil.set("ACCOUNT_ID", user);
        page = BridgeHarness.start();
    }

    /** Items come to the terminal by the item sync; the page then edits them with saveItem. */
    private BdItem syncedItem(String itemId, String name) {
        // Every synced item starts with method MethodTypeFggd and contrast value 0.5;
        // listItemClassify later expects that 0.5 back, and the MethodTypeJTJ filter in findItems
        // relies on this method not matching.
        BdItem item = new BdItem();
        item.setItemId(itemId);
        item.setItemName(name);
        item.setMethodId("MethodTypeFggd");
        item.setContrastValue("0.5");
        // Fails at once if the service refuses the row, so later assertions never run against a
        // missing item.
        assertTrue(BdItemService.getInstance().saveItem(item).isSuccess());
        return item;
    }

    /**
     * Stores one result as the detector would, for the signed-in user; calls differ only in
     * judgement and medicine code, and the page reports these rows with product name 白菜 and the
     * medicine code as agentieCode. getData() unwraps the saved row so tests can use its generated
     * id.
     */
    private NkResult detected(String judgement, String medicineCode) {
        return NkResultService.getInstance().save(user, null, "I-" + tag, "甲胺磷", "1", "0.35", judgement,
                "ItemDetectTypeJtj", null, null, "白菜", medicineCode, 0.4, 0.6, "一号摊", "1").getData();
    }

    /**
     * Result queries take a page size, a page number counted from 1 and a JSON filter text. For
     * example, with two rows, size 10 page 1 gives both, size 1 page 2 gives the second, and size
     * 1 page 3 gives none.
     */
    private JSONArray results(String method, int limit, int offset, String filters) throws Exception {
        return JSON.parseArray((String) page.call(method, limit, offset, filters));
    }

    /**
     * Sends the page's edit as JSON text with unit mg/kg and effectiveDay 7; the itemId must name
     * a synced item.
     */
    private String saveItem(String itemId, String methodId) throws Exception {
        return (String) page.call("saveItem", "{\"itemId\":\"" + itemId + "\",\"methodId\":\"" + methodId
                + "\",\"unit\":\"mg/kg\",\"tempTime\":\"2\",\"effectiveDay\":\"7\"}");
    }

    /**
     * Both sides are parsed, so field order in the bridge's answer does not matter, but every key
     * and value must match.
     */
    private static void assertAnswer(String expected, Object answer) {
        assertEquals(JSON.parseObject(expected), JSON.parseObject((String) answer));
    }

    @Test
    public void saveItem() throws Exception {
        syncedItem("A-" + tag, "克百威" + tag);
        // Success carries code 000000, and the save changes the stored method and turns the
        // effectiveDay text 7 into an Integer.
        assertAnswer("{\"code\":\"000000\",\"message\":\"保存成功\",\"success\":true}", saveItem("A-" + tag, "MethodTypeJTJ"));
        BdItem saved = BdItemService.getInstance().findByItemId("A-" + tag);
        assertEquals("MethodTypeJTJ", saved.getMethodId());
        assertEquals(Integer.valueOf(7), saved.getEffectiveDay());
        // An empty itemId finds no item and is answered with code 555555 rather than an exception.
        assertAnswer("{\"code\":\"555555\",\"message\":\"检测项目未找到\",\"success\":false}", saveItem("", "MethodTypeJTJ"));
    }

    @Test
    public void findItemByItemId() throws Exception {
        syncedItem("A-" + tag, "克百威" + tag);
        saveItem("A-" + tag, "MethodTypeJTJ");
        JSONObject item = JSON.parseObject((String) page.call("findItemByItemId", "A-" + tag));
        assertEquals("克百威" + tag, item.getString("itemName"));
        assertEquals("mg/kg", item.getString("unit"));
        // A miss answers the JSON text null, not a Java null, for both an unknown id and an empty
        // id.
        assertEquals("null", page.call("findItemByItemId", "B-" + tag));
        assertEquals("null", page.call("findItemByItemId", ""));
    }

    @Test
    public void findItems() throws Exception {
        syncedItem("A-" + tag, "克百威" + tag);
        syncedItem("B-" + tag, "乐果" + tag);
        saveItem("A-" + tag, "MethodTypeJTJ");
        // The name filter matches the tag, which is part of both names, and an empty method filter
        // keeps both items; after the edit, only the A- item has MethodTypeJTJ.
        assertEquals(2, JSON.parseArray((String) page.call("findItems", tag, "")).size());
        JSONArray jtj = JSON.parseArray((String) page.call("findItems", tag, "MethodTypeJTJ"));
        assertEquals(1, jtj.size());
        assertEquals("A-" + tag, jtj.getJSONObject(0).getString("itemId"));
        // No match answers an empty array text.
        assertEquals("[]", page.call("findItems", "无此项目" + tag, ""));
    }

    @Test
    public void deleteItemById() throws Exception {
        BdItem item = syncedItem("A-" + tag, "克百威" + tag);
        // Deletes by the row's database id, not by itemId; this answer uses msg instead of message
        // and has no success flag.
        assertAnswer("{\"msg\":\"删除成功\",\"code\":\"000000\"}", page.call("deleteItemById", item.getId()));
        assertEquals("null", page.call("findItemByItemId", "A-" + tag));
    }

    @Test
    public void listItemClassify() throws Exception {
        syncedItem("A-" + tag, "克百威" + tag);
        syncedItem("B-" + tag, "乐果" + tag);
        saveItem("B-" + tag, "MethodTypeJTJ");
        // Classes arrive through their own sync as a JSON array of class name plus item id and
        // name; here both items fall under one class.
        assertTrue(DataItemClassifyService.getInstance().syncItemClassify("[{\"classifyName\":\"蔬菜\",\"itemId\":\"A-" + tag
                + "\",\"itemName\":\"克百威" + tag + "\"},{\"classifyName\":\"蔬菜\",\"itemId\":\"B-" + tag
                + "\",\"itemName\":\"乐果" + tag + "\",\"detectTime\":3}]").isSuccess());
        // The answer is an object keyed by class name, each holding the matching items together
        // with their item data, as the contrastValue 0.5 from the synced item shows.
        JSONObject classes = JSON.parseObject((String) page.call("listItemClassify", "{\"itemName\":\"" + tag + "\"}"));
        assertEquals(Collections.singleton("蔬菜"), classes.keySet());
        JSONArray items = classes.getJSONArray("蔬菜");
        assertEquals(2, items.size());
        assertEquals("0.5", items.getJSONObject(0).getString("contrastValue"));
        // With no matching name, the answer is an empty object text.
        assertEquals("{}", page.call("listItemClassify", "{\"itemName\":\"无此项目\"}"));
    }

    @Test
    public void findResultById() throws Exception {
        NkResult detected = detected("合格", "");
        JSONObject result = JSON.parseObject((String) page.call("findResultById", detected.getId()));
        assertEquals("合格", result.getString("judgement"));
        assertEquals(detected.getId(), result.getString("id"));
        // Unknown and empty ids both answer the text null.
        assertEquals("null", page.call("findResultById", "no-such-id"));
        assertEquals("null", page.call("findResultById", ""));
    }

    @Test
    public void findResultList() throws Exception {
        NkResult printed = detected("合格", "");
        detected("不合格", "M-" + tag);
        // Only the first result is marked printed, so the printed filter splits the two rows one
        // and one.
        NkResultService.getInstance().savePrinted(Collections.singletonList(printed.getId()));
        JSONArray all = results("findResultList", 10, 1, "{}");
        assertEquals(2, all.size());
        // Both rows share the product name, so this check does not depend on row order.
        assertEquals("白菜", all.getJSONObject(0).getString("productName"));
        JSONArray done = results("findResultList", 10, 1, "{\"printed\":\"true\"}");
        assertEquals(1, done.size());
        assertEquals(printed.getId(), done.getJSONObject(0).getString("id"));
        // printed=false gives the unprinted failing row, carrying its medicine code as
        // agentieCode.
        assertEquals("M-" + tag, results("findResultList", 10, 1, "{\"printed\":\"false\"}").getJSONObject(0).getString("agentieCode"));
        assertEquals(1, results("findResultList", 1, 2, "{}").size());
        assertEquals(0, results("findResultList", 1, 3, "{}").size());
    }

    @Test
    public void export() throws Exception {
        detected("合格", "");
        NkResult failed = detected("不合格", "");
        // export takes the same paging and filter arguments as findResultList; the judgement
        // filter 不合格 keeps only the failing row.
        JSONArray rows = results("export", 10, 1, "{\"judgement\":\"不合格\"}");
        assertEquals(1, rows.size());
        assertEquals(failed.getId(), rows.getJSONObject(0).getString("id"));
        // Neither row was printed, so printed=false keeps both and printed=true keeps none.
        assertEquals(2, results("export", 10, 1, "{\"printed\":\"false\"}").size());
        assertEquals(0, results("export", 10, 1, "{\"printed\":\"true\"}").size());
        assertEquals(1, results("export", 1, 2, "{}").size());
    }

    @Test
    public void updateResultInfo() throws Exception {
        NkResult result = detected("合格", "");
        // Updates the sample fields of an existing result by its id; success uses the message
        // Success.
        assertAnswer("{\"code\":\"000000\",\"message\":\"Success\",\"success\":true}", page.call("updateResultInfo",
                result.getId(), "{\"harvestNumber\":\"H-" + tag + "\",\"productName\":\"菠菜\",\"entityName\":\"二号摊\"}"));
        // Only one result exists, so row 0 is the updated one.
        JSONObject listed = results("findResultList", 10, 1, "{}").getJSONObject(0);
        assertEquals("H-" + tag, listed.getString("harvestNumber"));
        assertEquals("菠菜", listed.getString("productName"));
        // An empty id is refused as an invalid result id even when the fields are valid.
        assertAnswer("{\"code\":\"555555\",\"message\":\"检测结果id无效\",\"success\":false}", page.call("updateResultInfo",
                "", "{\"harvestNumber\":\"H1\",\"productName\":\"菠菜\"}"));
        // An existing id with an empty object is refused because harvestNumber is missing.
        assertAnswer("{\"code\":\"555555\",\"message\":\"采样编号为空\",\"success\":false}",
                page.call("updateResultInfo", result.getId(), "{}"));
    }

    @Test
    public void deleteResultById() throws Exception {
        NkResult kept = detected("合格", "");
        NkResult deleted = detected("不合格", "");
        assertAnswer("{\"msg\":\"删除成功\",\"code\":\"000000\"}", page.call("deleteResultById", deleted.getId()));
        JSONArray left = results("findResultList", 10, 1, "{}");
        assertEquals(1, left.size());
        assertEquals(kept.getId(), left.getJSONObject(0).getString("id"));
        // Deleting the same id again, or an empty id, answers code 555555 instead of throwing.
        assertAnswer("{\"msg\":\"未找到检测历史\",\"code\":\"555555\"}", page.call("deleteResultById", deleted.getId()));
        assertAnswer("{\"msg\":\"未找到检测历史\",\"code\":\"555555\"}", page.call("deleteResultById", ""));
    }

    @Test
    public void exportExcel() throws Exception {
        detected("合格", "");
        NkResult failed = detected("不合格", "M-" + tag);
        // exportExcel is expected to write every stored result, not only this test's, so the count
        // is taken from the service with an empty filter and a limit of 10000 just before the
        // export.
        int stored = NkResultService.getInstance().searchObjs(0, 10000, new JSONObject()).size();
        assertAnswer("{\"message\":\"导出成功\",\"success\":true}", page.call("exportExcel"));

        // The workbook goes under TestData on external storage, and its name holds the current
        // date as DateUtil formats it.
        File file = new File(Environment.getExternalStorageDirectory(), "TestData/ARP360-" + DateUtil.formatDate(new Date()) + "导出数据.xls");
        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet(0);
        assertEquals("检测数据", sheet.getName());
        assertEquals("检测方法", sheet.getCell(6, 0).getContents());
        // One header row plus one row per stored result.
        assertEquals(stored + 1, sheet.getRows());
        boolean found = false;
        for (int row = 1; row < sheet.getRows(); row++) {
            // Column 0 numbers the data rows from 1.
            assertEquals(String.valueOf(row), sheet.getCell(0, row).getContents());
            // Finds the failing row by judgement in column 8, method shown as 胶体金 in column 6 for
            // ItemDetectTypeJtj, product in column 1 and detect value in column 7.
            found |= sheet.getCell(8, row).getContents().equals("不合格") && sheet.getCell(6, row).getContents().equals("胶体金")
                    && sheet.getCell(1, row).getContents().equals("白菜") && failed.getDetectValue().equals(sheet.getCell(7, row).getContents());
        }
        workbook.close();
        assertTrue(found);
    }
}
