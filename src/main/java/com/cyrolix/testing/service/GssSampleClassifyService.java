/*
 * Refreshes the local food sample classification table from a remote service. getSampleClassify
 * clears the table and refills it page by page inside one transaction, so a failed download leaves
 * the old rows in place. searchRecord reads the stored rows through the DAO, which is shared
 * static state set in getInstance.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.GssSampleClassifyDAO;
import com.cyrolix.testing.sqlite.model.GssSampleClassify;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GssSampleClassifyService {

    private static GssSampleClassifyService instance;
    private static GssSampleClassifyDAO objDAO;

    public static synchronized GssSampleClassifyService getInstance() {
        if (instance == null) {
            instance = new GssSampleClassifyService();
            objDAO = GssSampleClassifyDAO.getInstance();
        }
        return instance;
    }

    public List<GssSampleClassify> searchRecord(int pageNumber, int pageSize, JSONObject filters) {
        return objDAO.searchRecord(pageNumber, pageSize, filters);
    }

    /**
     * pageNumber is the first page requested and is then incremented locally; pageSize is sent as
     * recordNumber and also decides when paging stops.
     */
    public HttpResult<Void> getSampleClassify(String userToken, int pageNumber, int pageSize) {
        HttpResult<Void> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            // A zero page size would keep the loop condition true for every empty page, so it is
            // rejected first.
            if (pageSize == 0)
                throw new Exception("limit不能为0");
            // The delete runs inside the same transaction, so the old rows come back if any later
            // request or insert throws.
            objDAO.deleteAll(db);
            Map<String, Object> paraMap = new HashMap<>();
            paraMap.put("userToken", userToken);
            paraMap.put("type", "food");
            paraMap.put("recordNumber", pageSize);
            String url = "http://service.example:9002/gstest/iDownload/getBasicData.do";

            // Page through the remote data until a page comes back short
            int searchQty = pageSize;
            // searchQty starts equal to pageSize, so the first request always runs; e.g. with
            // pageSize 50 and pages of 50, 50 and 12 items, three requests are made and the loop
            // ends on the 12.
            while (searchQty == pageSize) {
                paraMap.put("pageNumber", pageNumber);
                HttpResult<JSONObject> result = HttpClientUtils.createDefault()
                        .setCodeKeyStr("resultCode")
                        .setSuccessCode("0X00000")
                        .setMsgKeyStr("msg")
                        .setDataTKey("obj")
                        .setToken(userToken)
                        .post(url, paraMap);

                // Throws only when the call failed and returned no data; a failed call that still
                // carries data goes on to be parsed.
                if (!result.isSuccess() && result.getData() == null) {
                    throw new Exception(result.getMessage());
                }

                // If the data has no food entry, listData is null and size() throws, which the
                // catch turns into a failure result.
                JSONArray listData = (JSONArray) result.getData().get("food");
                // Counted before filtering, so rows skipped for delete_flag still count toward a
                // full page.
                searchQty = listData.size();
                for (Object jsonObj : listData) {
                    JSONObject jsonObject = (JSONObject) jsonObj;
                    if (jsonObject.getIntValue("delete_flag") == 1)
                        continue;
                    GssSampleClassify obj = new GssSampleClassify();
                    obj.setSampleId(jsonObject.getString("id"));
                    obj.setParentId(jsonObject.getString("parent_id"));
                    obj.setFoodName(jsonObject.getString("food_name"));
                    obj.setFoodNameOther(jsonObject.getString("food_name_other"));
                    obj.setIsFood(jsonObject.getString("isFood"));
                    objDAO.save(db, obj);
                }
                pageNumber++;
            }
            db.setTransactionSuccessful();
            resultObj = new HttpResult<>(true, true, HttpResult.DEFAULT_SUCC_CODE, "成功");
        } catch (Exception e) {
            // The failure result carries the exception's message, including the remote message
            // thrown above.
            resultObj = new HttpResult<>(true, false, "555555", e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }
}
