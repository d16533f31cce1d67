/*
 * Tests GssHarvestService.save, which takes a JSON string with registration fields and a samples
 * array and stores one gss_harvest row per sample. It also covers delete, GssHarvestDAO.deleteAll
 * and the limit check in GssSampleClassifyService. Food names carry a random tag, so byFood, which
 * GssResultServiceTest also uses, sees only one test's rows. The second test shows that deleteAll
 * on gss_harvest leaves gss_sample_classify rows alone.
 */
package com.cyrolix.testing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.testing.sqlite.DatabaseHelper;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.GssHarvestDAO;
import com.cyrolix.testing.sqlite.dao.GssSampleClassifyDAO;
import com.cyrolix.testing.sqlite.model.GssHarvest;
import com.cyrolix.testing.sqlite.model.GssSampleClassify;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sampling records in gss_harvest (and the sample classes' argument check). */
@RunWith(RobolectricTestRunner.class)
public class GssHarvestServiceTest {

    /**
     * Matches on part of foodName, so the tag alone finds every sample of a test.
     */
    static List<GssHarvest> byFood(String food) {
        JSONObject filters = new JSONObject();
        filters.put("foodName", food);
        return GssHarvestService.getInstance().searchRecord(0, 100, filters);
    }

    @Test
    public void saveAddsOrUpdatesSamplesAndDeleteRemovesThem() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        GssHarvestService service = GssHarvestService.getInstance();
        String tag = UUID.randomUUID().toString();
        // Two samples give two rows, each carrying the shared regName.
        assertTrue(service.save("{\"regId\":\"R1\",\"regName\":\"城南所\",\"samples\":[{\"sampleId\":\"S1\",\"foodName\":\"韭菜"
                + tag + "\"},{\"sampleId\":\"S2\",\"foodName\":\"豇豆" + tag + "\"}]}").isSuccess());
        assertEquals(2, byFood(tag).size());
        GssHarvest leek = byFood("韭菜" + tag).get(0);
        assertEquals("城南所", leek.getRegName());

        // Saving with an existing id updates that row: the count stays 2, regName changes and
        // create time is kept.
        assertTrue(service.save("{\"id\":\"" + leek.getId() + "\",\"regName\":\"城北所\",\"samples\":[{\"sampleId\":\"S1\","
                + "\"foodName\":\"韭菜" + tag + "\"}]}").isSuccess());
        assertEquals(2, byFood(tag).size());
        assertEquals("城北所", byFood("韭菜" + tag).get(0).getRegName());
        assertEquals(leek.getCreateTime(), byFood("韭菜" + tag).get(0).getCreateTime());

        // Malformed JSON fails, and so does a body without samples.
        assertFalse(service.save("{").isSuccess());
        assertFalse(service.save("{\"regId\":\"R1\"}").isSuccess());
        // An unknown id is reported as not found.
        assertEquals("保存失败：未找到该采样", service.delete("no-such-id").getMessage());
        assertTrue(service.delete(leek.getId()).isSuccess());
        assertEquals(1, byFood(tag).size());

        // A limit of 0 fails with its own message.
        HttpResult<Void> noLimit = GssSampleClassifyService.getInstance().getSampleClassify("token", 1, 0);
        assertFalse(noLimit.isSuccess());
        assertEquals("limit不能为0", noLimit.getMessage());
    }

    @Test
    public void deleteAllEmptiesTheSamplingRecordsOnly() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        String tag = UUID.randomUUID().toString();
        assertTrue(GssHarvestService.getInstance().save("{\"samples\":[{\"sampleId\":\"S1\",\"foodName\":\"韭菜" + tag
                + "\"}]}").isSuccess());
        // A classification row whose parentId is the tag, so it can be found again after
        // deleteAll.
        GssSampleClassify sample = new GssSampleClassify();
        sample.setParentId(tag);
        // Save and deleteAll share one open handle, which is closed before the services query
        // again.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        GssSampleClassifyDAO.getInstance().save(db, sample);
        assertTrue(GssHarvestDAO.getInstance().deleteAll(db));
        DatabaseManager.getInstance().closeDatabase();

        assertEquals(0, byFood(tag).size());
        JSONObject filters = new JSONObject();
        filters.put("parentId", tag);
        assertEquals(1, GssSampleClassifyService.getInstance().searchRecord(0, 100, filters).size());
    }
}
