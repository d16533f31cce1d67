/*
 * Downloads detection results from a server and replaces the locally imported results with them.
 * getInstance creates the shared service and its NkResultDAO the first time it runs. syncResults
 * makes one GET, stops on a failed response, and otherwise deletes and re-inserts rows inside one
 * SQLite transaction. The rows are committed only if every record is saved; the database handle is
 * released on every path once it is opened.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.NkResultDAO;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SyncDetectResultService {
    private static SyncDetectResultService instance;
    /**
     * Assigned only the first time getInstance runs; until then it is null, so syncResults must be
     * reached through getInstance.
     */
    private static NkResultDAO objDAO = null;

    public synchronized static SyncDetectResultService getInstance() {
        if (instance == null) {
            instance = new SyncDetectResultService();
            objDAO = NkResultDAO.getInstance();
        }

        return instance;
    }

    public Result<Void> syncResults(String url, String token, final String userId) {
        Map<String, Object> filter = new HashMap<>();
        filter.put("page", 1);
        filter.put("limit", -1);

        // The whole dataList comes from this single request; no further pages are fetched.
        HttpResult<List<JSONObject>> resultGet = HttpClientUtils.createDefaultOfList("dataList").setToken(token)
                .setConnectTimeout(10000).get(url, filter);

        // A failed request returns early with the HTTP result's code and message, before the
        // database is opened, so the stored results stay as they were.
        if (!resultGet.isSuccess()) {
            return new Result(false, resultGet.getCode(), resultGet.getMessage());
        }
        List<JSONObject> dataList = resultGet.getData();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The delete and all inserts share this transaction; if any save throws, the catch returns
        // failure without marking success, and endTransaction discards the deletion too.
        db.beginTransaction();
        try {
            objDAO.deleteImportData(db);
            for (JSONObject m : dataList) {
                NkResult obj = new NkResult();

                String testType = m.getString("testType");
                // These are separate checks, so a type that matches several keywords keeps the
                // last match, and one with no match leaves detectType unset.
                if (testType.contains("胶体金")) {
                    obj.setDetectType("ItemDetectTypeJtj");
                }
                if (testType.contains("分光光度")) {
                    obj.setDetectType("ItemDetectTypeFggd");
                }
                if (testType.contains("酶抑制率")) {
                    obj.setDetectType("ItemDetectTypeMyzv");
                }

                String testValueStr = m.getString("testValue");
                String testValueUnit = m.getString("testValueUnit");
                double testValue;
                // A percent sign in the value or a unit of "%" turns the number into a fraction,
                // so "12.5%" (or "12.5" with unit "%") is stored as 0.125.
                if (testValueStr.contains("%") || Objects.equals("%", testValueUnit)) {
                    testValue = StringUtil.getDoubleValueNotNull(testValueStr.replace("%", "")) / 100.0D;
                } else {
                    testValue = StringUtil.getDoubleValueNotNull(testValueStr);
                }

                obj.setUserId(userId);
                obj.setCreateTime(m.getString("testTimeUx"));
                obj.setModifyTime(m.getString("testTimeUx"));
                obj.setItemId(m.getString("itemId"));
                obj.setItemName(m.getString("itemName"));
                obj.setDetectValue(StringUtil.getValueNotNull(testValue));
                obj.setJudgement(m.getString("judgeName"));
                obj.setUnqualifiedTimes(0);
                obj.setUploaded(true);
                obj.setMedicineCode(m.getString("medicineCode"));
                obj.setTestStandard(m.getString("testStandard"));
                obj.setHarvestNumber(m.getString("harvestNumber"));
                obj.setGoodsName(m.getString("productName"));
                obj.setType(ConstConfig.RESULT_TYPE_IMPORT);
                obj.setEntityName(m.getString("entityName"));

                objDAO.save(db, obj);
            }

            // This is reached only after every record has been saved.
            db.setTransactionSuccessful();

            return new Result(true, "同步成功");
        } catch (Exception e) {
            e.printStackTrace();
            return new Result(false, "同步失败");
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }
}
