/*
 * Runs one scenario over BdResultService for an item whose effectiveDay is 1. It checks the
 * uploaded flag and failure count that save sets, the expiryDate that search adds, and the checks
 * on upload arguments. It then covers update, property lookup and delete. Crop names carry a
 * random tag, so the search sees only this test's three rows.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.BdResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Results in bd_result, the table behind the bridge's findResultById. */
@RunWith(RobolectricTestRunner.class)
public class BdResultServiceTest {

    @Test
    public void saveMarksUploadableResultsAndSearchListsThem() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        BdResultService service = BdResultService.getInstance();
        String tag = UUID.randomUUID().toString();
        BdItem item = new BdItem();
        item.setItemId("I-" + tag);
        // One effective day is the 86,400,000 ms added to create time for expiryDate below.
        item.setEffectiveDay(1);
        BdItemService.getInstance().saveItem(item);

        Result<BdResult> pass = service.save(null, "I-" + tag, "甲胺磷", "1", "0.1", "合格", "ItemDetectTypeFggd", "H1", "白菜" + tag);
        BdResult unnumbered = service.save(null, "I-" + tag, "甲胺磷", "2", "0.1", "合格", "ItemDetectTypeFggd", "", "白菜" + tag).getData();
        String failId = service.save(null, "I-" + tag, "甲胺磷", "3", "0.9", "不合格", "ItemDetectTypeFggd", "H1", "白菜" + tag).getData().getId();
        // The result with harvest number H1 is marked uploaded at save; the one with an empty
        // harvest number is not.
        assertTrue(service.findById(pass.getData().getId()).getUploaded());
        assertFalse(service.findById(unnumbered.getId()).getUploaded());
        // Resaving the failing result by id: the first resave leaves uploaded false, the second
        // sets it true, and the failure count reaches 3 from the original save plus two resaves.
        for (int i = 0; i < 2; i++) {
            service.save(failId, "I-" + tag, "甲胺磷", "3", "0.9", "不合格", "ItemDetectTypeFggd", "H1", "白菜" + tag);
            assertEquals(i == 1, service.findById(failId).getUploaded());
        }
        assertEquals(Integer.valueOf(3), service.findById(failId).getUnqualifiedTimes());

        JSONObject filters = new JSONObject();
        filters.put("cropsName", tag);
        List<Map<String, Object>> rows = service.searchRecord(0, 10, filters);
        assertEquals(3, rows.size());
        // expiryDate is the stored create time in milliseconds plus one day, so a create time T
        // gives T + 86400000.
        assertEquals(Long.parseLong(service.findById(failId).getCreateTime()) + 86_400_000L, rows.stream()
                .filter(row -> failId.equals(row.get("id"))).findFirst().get().get("expiryDate"));
        // With three matching rows, arguments 1 and 2 return one row, which fits page 1 with a
        // page size of 2.
        assertEquals(1, service.searchObjs(1, 2, filters).size());

        Map<String, Object> entry = new HashMap<>();
        entry.put("resultId", failId);
        entry.put("harvestNumber", "");
        // An entry with an empty harvest number fails with 采收无效; once it has one, an unknown
        // result id fails with id无效.
        assertEquals("采收无效", service.uploadHarvestListById(Collections.singletonList(entry), "http://x.example", "t").getMessage());
        entry.put("harvestNumber", "H2");
        entry.put("cropsName", "菠菜");
        entry.put("resultId", "no-such-id");
        assertEquals("id无效", service.uploadHarvestListById(Collections.singletonList(entry), "http://x.example", "t").getMessage());

        BdResult changed = service.findById(unnumbered.getId());
        changed.setHarvestNumber("H3");
        // update returns the stored result, and findByProperty reads the new harvest number back
        // by id.
        assertEquals("H3", service.update(changed).getHarvestNumber());
        assertEquals("H3", service.findByProperty("id", changed.getId(), "id").get(0).getHarvestNumber());
        assertTrue(service.delete(failId).isSuccess());
        assertNull(service.findById(failId));
    }
}
