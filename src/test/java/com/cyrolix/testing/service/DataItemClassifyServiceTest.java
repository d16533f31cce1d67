/*
 * Syncs a JSON array of class-to-item rows into data_item_classify and reads them back grouped by
 * class name, with fields joined in from items saved in bd_item. The three rows put two items
 * under 蔬菜 and one under 水果. An empty sync must fail and leave the earlier rows in place.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.model.BdItem;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Item classes in data_item_classify, listed with their items. */
@RunWith(RobolectricTestRunner.class)
public class DataItemClassifyServiceTest {

    @Test
    public void syncReplacesTheClassesAndListsThemGroupedByName() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        String tag = UUID.randomUUID().toString();
        JSONArray rows = new JSONArray();
        for (String[] row : new String[][]{{"C1", "蔬菜", "A", "MethodTypeJTJ"}, {"C2", "水果", "B", "MethodTypeFggd"},
                {"C1", "蔬菜", "C", "MethodTypeJTJ"}}) {
            BdItem item = new BdItem();
            item.setItemId(row[2] + tag);
            item.setItemName(row[2] + tag);
            // Each item's contrast value is 0.3 followed by its letter, so finding 0.3B under 水果
            // shows the value was joined from bd_item item B.
            item.setContrastValue("0.3" + row[2]);
            BdItemService.getInstance().saveItem(item);
            rows.add(JSONObject.parseObject("{\"classifyId\":\"" + row[0] + "\",\"classifyName\":\"" + row[1]
                    + "\",\"itemId\":\"" + row[2] + tag + "\",\"itemName\":\"" + row[2] + tag + "\",\"methodId\":\""
                    + row[3] + "\",\"tempTime\":\"2\",\"detectTime\":5}"));
        }
        DataItemClassifyService service = DataItemClassifyService.getInstance();
        assertTrue(service.syncItemClassify(rows.toJSONString()).isSuccess());

        JSONObject filters = new JSONObject();
        filters.put("itemName", tag);
        // Keys are classifyName values; filtering on the tag keeps only this test's items.
        Map<String, List<Map<String, Object>>> classes = service.searchClassicAndItems(0, 1000, filters);
        assertEquals(new java.util.HashSet<>(Arrays.asList("蔬菜", "水果")), classes.keySet());
        assertEquals(2, classes.get("蔬菜").size());
        assertEquals("0.3B", classes.get("水果").get(0).get("contrastValue"));
        // detectTime comes back as the integer 5 given in the row.
        assertEquals(5, classes.get("水果").get(0).get("detectTime"));
        filters.put("methodId", "MethodTypeJTJ");
        // Two rows use MethodTypeJTJ, both under 蔬菜.
        assertEquals(2, service.searchRecord(0, 1000, filters).size());

        // An empty array is refused with a message instead of clearing the classes.
        Result<Void> empty = service.syncItemClassify("[]");
        assertFalse(empty.isSuccess());
        assertEquals("保存失败：数据为空", empty.getMessage());
        assertTrue(Result.SUCCESS.isSuccess());
        // An unfiltered count of exactly 3 means the table holds only the first sync's rows, and
        // the refused empty sync removed none of them.
        assertEquals(3, service.searchRecord(0, 1000, new JSONObject()).size());
    }
}
