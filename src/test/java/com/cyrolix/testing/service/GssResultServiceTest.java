/*
 * Ties GssResultService results to gss_harvest records saved through GssHarvestService. A result
 * saved with a harvest id takes that harvest's food name, registration name and sample id. The
 * test then moves a result to another harvest, marks it uploaded, deletes it, and saves a list of
 * results built from maps.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.model.GssHarvest;
import com.cyrolix.testing.sqlite.model.GssResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Results of sampled foods in gss_result, tied to gss_harvest records. */
@RunWith(RobolectricTestRunner.class)
public class GssResultServiceTest {

    @Test
    public void resultsTakeTheSampleOfTheirHarvest() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        String tag = UUID.randomUUID().toString();
        GssHarvestService.getInstance().save("{\"regName\":\"城南所\",\"samples\":[{\"sampleId\":\"S1\",\"foodName\":\"芹菜"
                + tag + "\"},{\"sampleId\":\"S2\",\"foodName\":\"菠菜" + tag + "\"}]}");
        // The shared helper finds each harvest by its tagged food name.
        GssHarvest celery = GssHarvestServiceTest.byFood("芹菜" + tag).get(0);
        GssHarvest spinach = GssHarvestServiceTest.byFood("菠菜" + tag).get(0);
        GssResultService service = GssResultService.getInstance();

        // Saving again by the same id with a failing judgement raises unqualifiedTimes from 1 to 2
        // and replaces the detect value 0.3 with 0.4.
        Result<GssResult> saved = service.save(null, "I1", "甲胺磷", "1", "0.3", "不合格", "ItemDetectTypeFggd", celery.getId());
        assertTrue(saved.isSuccess());
        String id = saved.getData().getId();
        service.save(id, "I1", "甲胺磷", "1", "0.4", "不合格", "ItemDetectTypeFggd", celery.getId());
        GssResult stored = service.findById(id);
        assertEquals("芹菜" + tag, stored.getFoodName());
        assertEquals("城南所", stored.getRegName());
        assertEquals(Integer.valueOf(2), stored.getUnqualifiedTimes());
        assertEquals("0.4", stored.getDetectValue());

        JSONObject filters = new JSONObject();
        filters.put("foodName", tag);
        assertEquals(1, service.searchObjs(0, 10, filters).size());
        // An unknown result id and an unknown harvest id each fail with their own message; a valid
        // pair moves the result to spinach, whose sample is S2.
        assertEquals("检测结果id无效", service.updateResultInfo("no-such-id", spinach.getId()).getMessage());
        assertEquals("抽样单未找到", service.updateResultInfo(id, "no-such-id").getMessage());
        assertTrue(service.updateResultInfo(id, spinach.getId()).isSuccess());
        assertEquals("S2", service.findById(id).getSampleId());

        // Passing the result through saveOrUpdateObjs sets its uploaded flag.
        service.saveOrUpdateObjs(Collections.singletonList(service.findById(id)));
        assertTrue(service.findById(id).getUploaded());
        assertTrue(service.delete(id).isSuccess());
        assertNull(service.findById(id));

        Map<String, String> entry = new HashMap<>();
        entry.put("harvestId", celery.getId());
        entry.put("judgement", "合格");
        // Each map needs only a harvest id and a judgement; the saved result takes sample S1 from
        // celery.
        Result<List<GssResult>> list = service.saveList(Collections.singletonList(entry));
        assertTrue(list.isSuccess());
        assertEquals("S1", service.findById(list.getData().get(0).getId()).getSampleId());
        // An empty list fails rather than returning an empty success.
        Result<List<GssResult>> empty = service.saveList(new ArrayList<>());
        assertFalse(empty.isSuccess());
        assertEquals("保存失败：参数为空", empty.getMessage());
    }
}
