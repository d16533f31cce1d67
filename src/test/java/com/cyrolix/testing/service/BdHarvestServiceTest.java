/*
 * Exercises BdHarvestService together with NkResultService. Saving a harvest checks its fields,
 * links detection results by reagent code, and derives the harvest's judgement from those results.
 * Each instance uses a random user id, so stored() can filter on it and expect exactly one
 * harvest. The tests also cover detail and QR-code lookup, re-judging after a result is deleted,
 * appending codes on a second save, and refusing deletion while a linked result is uploaded.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.model.BdHarvest;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Harvest records in bd_harvest and their links to detection results. */
@RunWith(RobolectricTestRunner.class)
public class BdHarvestServiceTest {

    private final BdHarvestService service = BdHarvestService.getInstance();
    /**
     * Random per instance, so lookups by userId see only records made by this test.
     */
    private final String user = "u-" + UUID.randomUUID();

    @Before
    public void openDatabase() {
        // Called before each test so DatabaseHelper is set up with the application context before
        // any service runs.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A complete set of harvest fields; deliveryAreas is a JSON array stored as a string, and
     * userId ties the record to this test.
     */
    private JSONObject harvest() {
        return JSONObject.parseObject("{\"productAreaCode\":\"P1\",\"productAreaName\":\"寿光\",\"supplierCode\":\"S1\","
                + "\"supplierName\":\"绿源\",\"goodsCode\":\"G1\",\"goodsName\":\"黄瓜\",\"deliveryAreas\":\"[\\\"D1\\\"]\","
                + "\"userId\":\"" + user + "\"}");
    }

    /**
     * Wraps each reagent code in a map under medicineCode, the shape saveHarvest takes; calling it
     * with no codes gives an empty list.
     */
    private static List<JSONObject> codes(String... codes) {
        List<JSONObject> list = new ArrayList<>();
        for (String code : codes) {
            JSONObject map = new JSONObject();
            map.put("medicineCode", code);
            list.add(map);
        }
        return list;
    }

    /**
     * Fails the test unless exactly one harvest belongs to this user, which also proves a resave
     * with the same id adds no second row.
     */
    private BdHarvest stored() {
        JSONObject filter = new JSONObject();
        filter.put("userId", user);
        List<BdHarvest> found = service.searchRecord(0, 10, filter);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void saveHarvestNeedsItsFields() {
        assertEquals("请输入参数", service.saveHarvest(new JSONObject(), codes()).getMessage());
        JSONObject para = harvest();
        para.remove("deliveryAreas");
        // Each removal keeps the earlier ones, so the messages show the check order: product area
        // first, then goods, then delivery areas.
        assertEquals("配送区域不能为空", service.saveHarvest(para, codes()).getMessage());
        para.remove("goodsCode");
        assertEquals("商品不能为空", service.saveHarvest(para, codes()).getMessage());
        para.remove("productAreaCode");
        assertEquals("产地不能为空", service.saveHarvest(para, codes()).getMessage());
    }

    @Test
    public void saveHarvestLinksResultsByCodeAndJudgesThem() {
        String pass = "M-pass-" + user;
        String fail = "M-fail-" + user;
        // One passing and one failing result with distinct codes; a single failing result among
        // the linked ones makes the harvest fail.
        NkResult passed = NkResultServiceTest.save(user, null, "I-1", "合格", pass);
        NkResult failed = NkResultServiceTest.save(user, null, "I-1", "不合格", fail);

        Result<BdHarvest> saved = service.saveHarvest(harvest(), codes(pass, fail));
        assertTrue(saved.getMessage(), saved.isSuccess());
        BdHarvest harvest = stored();
        assertEquals("不合格", harvest.getJudgement());
        assertEquals("ActiveStatus", harvest.getStatus());
        // Codes are stored as a JSON array string in the order they were given.
        assertEquals(Arrays.asList(pass, fail), JSONObject.parseArray(harvest.getMedicineCode(), String.class));
        NkResult linked = NkResultService.getInstance().findById(passed.getId());
        // Linking copies the harvest's id, number and goods name onto each result.
        assertEquals(harvest.getId(), linked.getHarvestId());
        assertEquals(harvest.getNumber(), linked.getHarvestNumber());
        assertEquals("黄瓜", linked.getGoodsName());

        JSONObject detail = service.findHarvestDetail(harvest.getId()).getData();
        assertEquals("绿源", detail.getString("supplierName"));
        // uploaded is false because no linked result has been uploaded yet.
        assertEquals(false, detail.get("uploaded"));
        assertEquals("未找到该采样", service.findHarvestDetail("no-such-id").getMessage());
        // Any linked code, not only the first, finds its harvest.
        assertEquals(harvest.getId(), service.findHarvestByQrcode(fail).getData().getString("id"));
        // A blank code is rejected rather than searched for.
        assertEquals("试剂码为空", service.findHarvestByQrcode(" ").getMessage());

        // deleting the failed result judges the harvest again from what is left
        assertTrue(NkResultService.getInstance().delete(failed.getId()).isSuccess());
        assertEquals("合格", stored().getJudgement());

        // a second save with the same id keeps the record and appends codes
        JSONObject again = harvest();
        again.put("id", harvest.getId());
        assertTrue(service.saveHarvest(again, codes("M-new-" + user)).isSuccess());
        // The two earlier codes plus one new one make 3, so the deleted failing result's code
        // stays in the list.
        assertEquals(3, JSONObject.parseArray(stored().getMedicineCode()).size());
    }

    @Test
    public void deleteOrUpdateUnlinksResultsUnlessOneIsUploaded() {
        String code = "M-" + user;
        NkResult result = NkResultServiceTest.save(user, null, "I-1", "合格", code);
        assertTrue(service.saveHarvest(harvest(), codes(code)).isSuccess());
        BdHarvest harvest = stored();

        NkResult uploaded = NkResultService.getInstance().findById(result.getId());
        // Passing the result through saveOrUpdateObjs marks it uploaded, which the detail's
        // uploaded flag then shows.
        NkResultService.getInstance().saveOrUpdateObjs(Collections.singletonList(uploaded));
        assertTrue(service.findHarvestDetail(harvest.getId()).getData().getBoolean("uploaded"));
        // Deletion is refused, and the status stays ActiveStatus, while a linked result is
        // uploaded.
        Result refused = service.deleteOrUpdate(harvest);
        assertEquals("存在已上传检测结果，无法删除", refused.getMessage());
        assertEquals("ActiveStatus", stored().getStatus());

        // Clearing the flag and saving again lets the same deleteOrUpdate call go through.
        uploaded.setUploaded(false);
        NkResultService.getInstance().saveOrUpdate(uploaded);
        Result deleted = service.deleteOrUpdate(harvest);
        assertTrue(deleted.isSuccess());
        // Deletion is a soft delete: the row stays with DeleteStatus and an empty code list, and
        // the result no longer points at it.
        assertEquals("DeleteStatus", stored().getStatus());
        assertEquals("[]", stored().getMedicineCode());
        assertFalse(harvest.getId().equals(NkResultService.getInstance().findById(result.getId()).getHarvestId()));
    }
}
