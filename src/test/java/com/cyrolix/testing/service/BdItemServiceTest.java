/*
 * Tests BdItemService on bd_item: saving whole items, partial JSON updates, lookups by id, name
 * and method, deletion by id, reading a millisecond create_time, and judging a numeric value
 * against an item's ranges. A random tag goes into every id and name, so name filters match only
 * this test's rows. item() saves a full BdItem and asserts success, so later steps can assume the
 * row exists.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.model.BdItem;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Test items in bd_item, on the database as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class BdItemServiceTest {

    private final BdItemService service = BdItemService.getInstance();
    private final String tag = UUID.randomUUID().toString();

    @Before
    public void openDatabase() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    private BdItem item(String itemId, String name, String methodId) {
        BdItem item = new BdItem();
        item.setItemId(itemId);
        item.setItemName(name);
        item.setMethodId(methodId);
        // effectiveDay 5 lets the update test show that a JSON value of "0" does not replace it.
        item.setEffectiveDay(5);
        assertTrue(service.saveItem(item).isSuccess());
        return item;
    }

    @Test
    public void saveItemChangesOnlyAnItemThatExists() {
        item("I-" + tag, "克百威" + tag, "MethodTypeFggd");
        JSONObject changes = new JSONObject();
        changes.put("itemId", "I-" + tag);
        changes.put("methodId", "MethodTypeJTJ");
        changes.put("unit", "mg/kg");
        changes.put("tempTime", "3");
        changes.put("effectiveDay", "0");
        // All values are strings: tempTime "3" is stored as Integer 3, while effectiveDay "0"
        // leaves the stored 5 in place.
        changes.put("isPass", "true");

        Result saved = service.saveItem(changes.toJSONString());
        assertTrue(saved.isSuccess());
        assertEquals("保存成功", saved.getMessage());
        BdItem stored = service.findByItemId("I-" + tag);
        assertEquals("MethodTypeJTJ", stored.getMethodId());
        assertEquals("mg/kg", stored.getUnit());
        assertEquals(Integer.valueOf(3), stored.getTempTime());
        assertEquals(Integer.valueOf(5), stored.getEffectiveDay());
        assertEquals("true", stored.getIsPass());
        // Fields absent from the JSON, such as itemName, keep their stored values.
        assertEquals("克百威" + tag, stored.getItemName());

        // An itemId with no row fails with code 555555 instead of inserting a new item.
        changes.put("itemId", "I-unknown-" + tag);
        Result missing = service.saveItem(changes.toJSONString());
        assertEquals(false, missing.isSuccess());
        assertEquals("555555", missing.getCode());
        assertEquals("检测项目未找到", missing.getMessage());
    }

    @Test
    public void findsItemsByNameAndMethodAndDeletesById() {
        BdItem fggd = item("I1-" + tag, "敌敌畏" + tag, "MethodTypeFggd");
        item("I2-" + tag, "乐果" + tag, "MethodTypeJTJ");

        JSONObject filters = new JSONObject();
        // name matches part of the item name, so the shared tag finds both items; adding method
        // narrows the result to the MethodTypeFggd one.
        filters.put("name", tag);
        assertEquals(2, service.findItems(filters).size());
        filters.put("method", "MethodTypeFggd");
        List<BdItem> found = service.findItems(filters);
        assertEquals(1, found.size());
        assertEquals("I1-" + tag, found.get(0).getItemId());
        assertEquals("I2-" + tag, service.findByItemName("乐果" + tag).getItemId());
        // Only a lower bound is checked because this lookup has no tag, so other rows with the
        // same method can also match.
        assertTrue(service.findItemsByMethod("MethodTypeJTJ").size() >= 1);

        Result deleted = service.deleteObjById(fggd.getId());
        assertTrue(deleted.isSuccess());
        assertEquals("删除成功", deleted.getMessage());
        assertNull(service.findByItemId("I1-" + tag));
    }

    @Test
    public void readsAMillisecondTimeWhole() {
        // Raw SQL puts the epoch milliseconds 1700000000123 straight into create_time; reading
        // back must keep the trailing 123 ms.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.execSQL("INSERT INTO bd_item (id, item_id, create_time) VALUES (?, ?, ?)",
                new Object[]{tag, "I-" + tag, 1700000000123L});
        // Each openDatabase is paired with closeDatabase before the service reads.
        DatabaseManager.getInstance().closeDatabase();
        assertEquals(1700000000123L, service.findByItemId("I-" + tag).getCreateTime().getTime());
    }

    @Test
    public void judgesAValueByTheItemsRanges() {
        BdItem item = item("I-" + tag, "毒死蜱" + tag, "MethodTypeFggd");
        // Ranges set here: pass 0 ≤ v < 10, fail 10 ≤ v with no right bound, doubt -5 < v < 0.
        item.setIsPass("true");
        item.setPassJudgeLeft("≤");
        item.setPassValueLeft("0");
        item.setPassJudgeRight("<");
        item.setPassValueRight("10");
        item.setIsUnpass("true");
        item.setUnpassJudgeLeft("≤");
        item.setUnpassValueLeft("10");
        item.setUnpassJudgeRight("无");
        item.setIsDoubt("true");
        item.setDoubtJudgeLeft("<");
        item.setDoubtValueLeft("-5");
        item.setDoubtJudgeRight("<");
        item.setDoubtValueRight("0");
        assertTrue(service.saveItem(item).isSuccess());

        // 0 and 9.9 fall in pass, 10 in fail and -1 in doubt. -5 is excluded by doubt's strict
        // left bound and lies below pass, so it matches no range and gets code 不判定, while matched
        // values get 已判定.
        assertEquals("合格", service.getResultCriteriaBy(item.getItemId(), 0).getMessage());
        assertEquals("不合格", service.getResultCriteriaBy(item.getItemId(), 10).getMessage());
        assertEquals("可疑", service.getResultCriteriaBy(item.getItemId(), -1).getMessage());
        Result<String> none = service.getResultCriteriaBy(item.getItemId(), -5);
        assertEquals("不判定", none.getCode());
        assertEquals("已判定", service.getResultCriteriaBy(item.getItemId(), 9.9).getCode());
        // An unknown item id reports the item as not found.
        assertEquals("项目未找到", service.getResultCriteriaBy("I-none-" + tag, 1).getMessage());
    }
}
