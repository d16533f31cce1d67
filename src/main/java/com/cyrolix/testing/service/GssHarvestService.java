/*
 * Stores harvest sampling records parsed from a JSON request, and lists or deletes them through
 * the DAO. A request holding several samples adds one new row per sample, each sharing the
 * registration and shop fields. A request with a single sample updates the record named by id, or
 * creates it. Writes run inside a SQLite transaction that commits only after every row is saved.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.GssHarvestDAO;
import com.cyrolix.testing.sqlite.model.GssHarvest;

import java.util.List;

public class GssHarvestService {

    private static GssHarvestService instance;
    /**
     * Set together with instance inside getInstance, so the service must be obtained through
     * getInstance before use.
     */
    private static GssHarvestDAO objDAO;

    public static synchronized GssHarvestService getInstance() {
        if (null == instance) {
            instance = new GssHarvestService();
            objDAO = GssHarvestDAO.getInstance();
        }
        return instance;
    }

    public List<GssHarvest> searchRecord(int offset, int limit, JSONObject filters) {
        return objDAO.searchRecord(offset, limit, filters);
    }

    /**
     * Returns a Result carrying only a success flag and a message; parse errors, a missing or
     * empty samples array and DAO failures all land in the catch and roll back.
     */
    public Result save(String jsonStr) {
        Result result;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            JSONObject paraJson = JSONObject.parseObject(jsonStr);
            String tsNowStr = StringUtil.getValueNotNull(DateUtil.getNetworkTime().getTime());
            String id = paraJson.getString("id");
            String regId = paraJson.getString("regId");
            String regName = paraJson.getString("regName");
            String businessId = paraJson.getString("businessId");
            String opeShopCode = paraJson.getString("opeShopCode");
            String opeShopName = paraJson.getString("opeShopName");
            JSONArray samples = paraJson.getJSONArray("samples");
            // With more than one sample, each is inserted as a new row and the top-level id is
            // ignored; all rows share one network timestamp.
            if (samples.size() > 1) {
                for (Object sample : samples) {
                    JSONObject sampleObj = (JSONObject) sample;
                    GssHarvest obj = new GssHarvest();
                    obj.setCreateTime(tsNowStr);
                    obj.setSampleId(sampleObj.getString("sampleId"));
                    obj.setFoodName(sampleObj.getString("foodName"));
                    obj.setRegId(regId);
                    obj.setRegName(regName);
                    obj.setBusinessId(businessId);
                    obj.setOpeShopCode(opeShopCode);
                    obj.setOpeShopName(opeShopName);
                    objDAO.save(db, obj);
                }
            } else {
                // Zero or one sample reaches this branch; an empty array throws on get(0) and ends
                // as a failure.
                JSONObject sampleObj = (JSONObject) samples.get(0);
                GssHarvest obj;
                // An existing record keeps its createTime and takes the new fields; otherwise a
                // new record stamped now is saved.
                if (null == (obj = objDAO.findById(id))) {
                    obj = new GssHarvest();
                    obj.setCreateTime(tsNowStr);
                }
                obj.setSampleId(sampleObj.getString("sampleId"));
                obj.setFoodName(sampleObj.getString("foodName"));
                obj.setRegId(regId);
                obj.setRegName(regName);
                obj.setBusinessId(businessId);
                obj.setOpeShopCode(opeShopCode);
                obj.setOpeShopName(opeShopName);

                objDAO.saveOrUpdate(db, obj);
            }

            db.setTransactionSuccessful();
            result = new Result(true, "保存成功");
        } catch (Exception e) {
            result = new Result(false, e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    public Result delete(String id) {
        Result resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            // Looks the record up first, so an unknown id raises an exception and produces a
            // failure Result rather than a silent no-op.
            GssHarvest obj = objDAO.findById(id);
            if (null == obj) {
                throw new Exception("未找到该采样");
            }
            objDAO.deleteById(db, obj.getId());
            db.setTransactionSuccessful();
            resultObj = new Result(true, Result.DEFAULT_SUCC_CODE, "成功");
        } catch (Exception e) {
            resultObj = new Result(false, Result.DEFAULT_FAIL_CODE, "保存失败：" + e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }
}
