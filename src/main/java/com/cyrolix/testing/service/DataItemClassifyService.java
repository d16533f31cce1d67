/*
 * Keeps the local table of detection-item classifications: it lists pages of them as flat maps or
 * grouped by classification name, and it replaces the whole table from a JSON array in one
 * transaction. The grouped listing also pulls each item's contrast value from BdItemService.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.CollectionUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.DataItemClassifyDAO;
import com.cyrolix.testing.sqlite.model.DataItemClassify;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataItemClassifyService {

    private static DataItemClassifyService instance;

    public static synchronized DataItemClassifyService getInstance() {
        if (null == instance) {
            instance = new DataItemClassifyService();
        }
        return instance;
    }

    /**
     * Fetched at class initialization, so the DAO is ready before getInstance returns the service.
     */
    private static DataItemClassifyDAO objDAO = DataItemClassifyDAO.getInstance();

    public List<Map<String, Object>> searchRecord(int page, int pageSize, JSONObject filters) {
        List<DataItemClassify> objList = objDAO.searchRecord(page, pageSize, filters);
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (DataItemClassify obj : objList) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("classifyId", obj.getClassifyId());
            dataMap.put("classifyName", obj.getClassifyName());
            dataMap.put("itemId", obj.getItemId());
            dataMap.put("itemName", obj.getItemName());
            dataMap.put("tempTime", obj.getTempTime());
            dataMap.put("detectTime", obj.getDetectTime());
            dataMap.put("detectMethod", obj.getDetectMethod());
            dataList.add(dataMap);
        }
        return dataList;
    }

    /**
     * Groups the page's rows by classifyName; the LinkedHashMap keeps groups in the order each
     * name first appears, and rows keep DAO order within a group. For rows A/x, B/y, A/z the
     * result is A → [x, z], B → [y].
     */
    public Map<String, List<Map<String, Object>>> searchClassicAndItems(int page, int pageSize, JSONObject filters) {
        List<DataItemClassify> objList = objDAO.searchRecord(page, pageSize, filters);
        Map<String, List<Map<String, Object>>> classicMap = new LinkedHashMap<>();
        for (DataItemClassify obj : objList) {
            List<Map<String, Object>> itemList;
            Map<String, Object> dataMap = new HashMap<>();
            if (classicMap.containsKey(obj.getClassifyName())) {
                itemList = classicMap.get(obj.getClassifyName());
            } else {
                itemList = new ArrayList<>();
                classicMap.put(obj.getClassifyName(), itemList);
            }
            dataMap.put("classifyId", obj.getClassifyId());
            dataMap.put("classifyName", obj.getClassifyName());
            dataMap.put("itemId", obj.getItemId());
            dataMap.put("itemName", obj.getItemName());
            dataMap.put("tempTime", obj.getTempTime());
            dataMap.put("detectTime", obj.getDetectTime());
            dataMap.put("detectMethod", obj.getDetectMethod());

            // Adds the item's contrast value, at the cost of one BdItemService lookup per row.
            dataMap.put("contrastValue", BdItemService.getInstance().findByItemId(obj.getItemId()).getContrastValue());
            itemList.add(dataMap);
        }
        return classicMap;
    }

    /**
     * Replaces all classifications with those in data, a JSON array of objects; input that parses
     * to an empty list, or to something other than a list, fails the emptiness check or the cast
     * and is reported as a failure Result.
     */
    public Result<Void> syncItemClassify(String data) {
        Result<Void> resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            List<Map<String, Object>> dataList = (List) JSONObject.parse(data);
            if (CollectionUtil.isEmpty(dataList)) {
                throw new Exception("数据为空");
            }
            // The delete and the inserts share one transaction, so if any insert throws, the old
            // rows come back on rollback instead of leaving the table empty.
            objDAO.deleteAll(db);
            // One device-clock timestamp serves the whole batch, so every row shares the same
            // create and modify time.
            String tsNow = StringUtil.getValueNotNull(new Date().getTime());
            for (Map<String, Object> dataMap : dataList) {
                DataItemClassify obj = new DataItemClassify();
                // Each row gets a fresh UUID; ids from the incoming data are not kept, while
                // classifyId and itemId are copied as given.
                obj.setId(StringUtil.getUUID());
                obj.setCreateTime(tsNow);
                obj.setModifyTime(tsNow);
                obj.setClassifyId(StringUtil.getValueNotNull(dataMap.get("classifyId")));
                obj.setClassifyName(StringUtil.getValueNotNull(dataMap.get("classifyName")));
                obj.setItemId(StringUtil.getValueNotNull(dataMap.get("itemId")));
                obj.setItemName(StringUtil.getValueNotNull(dataMap.get("itemName")));
                obj.setMethodId(StringUtil.getValueNotNull(dataMap.get("methodId")));
                obj.setDetectMethod(StringUtil.getValueNotNull(dataMap.get("detectMethod")));
                // tempTime and detectTime are stored as ints; the other fields are stored as
                // strings.
                obj.setTempTime(StringUtil.getIntValueNotNull(dataMap.get("tempTime")));
                obj.setDetectTime(StringUtil.getIntValueNotNull(dataMap.get("detectTime")));
                objDAO.save(db, obj);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            resultObj.setResult(false);
            resultObj.setCode(Result.DEFAULT_FAIL_CODE);
            resultObj.setMessage("保存失败：" + e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }
}
