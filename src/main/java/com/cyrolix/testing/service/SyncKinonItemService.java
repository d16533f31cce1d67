/*
 * Replaces the local catalogue of test items with the list the server returns for a verify code.
 * getInstance creates the shared service and both DAOs the first time it runs. syncItems rejects a
 * blank code, sends the request, and on success clears the item and classification tables and
 * saves one BdItem per JSON object. All of this runs inside a single transaction, so either the
 * whole new catalogue is committed or the old tables are left untouched. The classification table
 * is only emptied here and is not refilled.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.BdItemDAO;
import com.cyrolix.testing.sqlite.dao.DataItemClassifyDAO;
import com.cyrolix.testing.sqlite.model.BdItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SyncKinonItemService {
    private static SyncKinonItemService instance;
    private static BdItemDAO objDAO = null;
    /**
     * Used in syncItems only to clear its table; like objDAO, it is null until getInstance has
     * run.
     */
    private static DataItemClassifyDAO classifyDAO = null;

    public synchronized static SyncKinonItemService getInstance() {
        if (instance == null) {
            instance = new SyncKinonItemService();
            objDAO = BdItemDAO.getInstance();
            classifyDAO = DataItemClassifyDAO.getInstance();
        }

        return instance;
    }

    public Result<Void> syncItems(String verifyCode, String url) {
        // A blank or null code fails before any network call.
        if (StringUtils.isBlank(verifyCode)) {
            return new Result(false, "校验码不能为空");
        }

        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("verifyCode", verifyCode);

        // The response counts as successful only when its code is 000000; its message and item
        // list are read from the keys message and data, and the verify code is sent as request
        // data.
        HttpResult<List<JSONObject>> httpResult = HttpClientUtils.createDefault().setSuccessCode("000000").setMsgKeyStr("message").setDataTKey("data")
                .setRequestData(paraMap).setUrl(url)
                .get();

        if (!httpResult.isSuccess()) {
            // Only the message is passed on here, not the response code.
            return new Result(false, httpResult.getMessage());
        }
        List<JSONObject> items = httpResult.getData();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.beginTransaction();
        try {
            // Both tables are cleared in the same transaction as the inserts, so a failure partway
            // through the loop restores the previous items and classifications.
            objDAO.deleteAll(db);
            classifyDAO.deleteAll(db);

            Date now = new Date();
            for (JSONObject jsonObject : items) {
                BdItem obj = new BdItem();

                // Each JSON key is copied into the matching BdItem field as a string; a missing
                // key gives null rather than an error.
                obj.setItemId(jsonObject.getString("id"));
                obj.setItemName(jsonObject.getString("name"));
                obj.setMethodId(jsonObject.getString("methodId"));
                obj.setTestMethod(jsonObject.getString("detectMethod"));
                // criteriaName fills both testStandard here and criteriaName further down.
                obj.setTestStandard(jsonObject.getString("criteriaName"));
                obj.setDescription(jsonObject.getString("description"));
                obj.setUnit(jsonObject.getString("detectUnit"));
                obj.setStandardValueLimit(jsonObject.getString("standardValueLimit"));
                obj.setA0(jsonObject.getString("a0"));
                obj.setA1(jsonObject.getString("a1"));
                obj.setA2(jsonObject.getString("a2"));
                obj.setA3(jsonObject.getString("a3"));
                obj.setAFrom(jsonObject.getString("aFrom"));
                obj.setATo(jsonObject.getString("aTo"));
                obj.setB0(jsonObject.getString("b0"));
                obj.setB1(jsonObject.getString("b1"));
                obj.setB2(jsonObject.getString("b2"));
                obj.setB3(jsonObject.getString("b3"));
                obj.setBFrom(jsonObject.getString("bFrom"));
                obj.setBTo(jsonObject.getString("bTo"));
                obj.setCorrectA(jsonObject.getString("correctA"));
                obj.setCorrectB(jsonObject.getString("correctB"));
                obj.setRgbParameter(jsonObject.getString("rgb"));
                obj.setIsPass(jsonObject.getString("isPass"));
                obj.setIsUnpass(jsonObject.getString("isUnpass"));
                obj.setIsDoubt(jsonObject.getString("isDoubt"));
                obj.setPassJudgeLeft(jsonObject.getString("passJudgeLeft"));
                obj.setPassJudgeRight(jsonObject.getString("passJudgeRight"));
                obj.setPassValueLeft(jsonObject.getString("passValueLeft"));
                obj.setPassValueRight(jsonObject.getString("passValueRight"));
                obj.setUnpassJudgeLeft(jsonObject.getString("unpassJudgeLeft"));
                obj.setUnpassJudgeRight(jsonObject.getString("unpassJudgeRight"));
                obj.setUnpassValueLeft(jsonObject.getString("unpassValueLeft"));
                obj.setUnpassValueRight(jsonObject.getString("unpassValueRight"));
                obj.setDoubtJudgeLeft(jsonObject.getString("doubtJudgeLeft"));
                obj.setDoubtJudgeRight(jsonObject.getString("doubtJudgeRight"));
                obj.setDoubtValueLeft(jsonObject.getString("doubtValueLeft"));
                obj.setDoubtValueRight(jsonObject.getString("doubtValueRight"));
                // tempTime, detectTime, the two wavelengths and effectiveDay are read as integers;
                // a value that cannot be read as a number throws and fails the whole sync through
                // the catch.
                obj.setTempTime(jsonObject.getInteger("tempTime"));
                obj.setDetectTime(jsonObject.getInteger("detectTime"));
                obj.setMainWavelength(jsonObject.getInteger("mainWavelength"));
                obj.setSubWavelength(jsonObject.getInteger("subWavelength"));
                obj.setValueC(jsonObject.getString("valueC"));
                obj.setIsFlag(jsonObject.getString("isFlag"));
                obj.setIsFadeMethod(jsonObject.getString("isFadeMethod"));
                obj.setCriteriaName(jsonObject.getString("criteriaName"));
                obj.setEffectiveDay(jsonObject.getInteger("effectiveDay"));

                // Rows are saved one at a time inside the open transaction and become visible only
                // at commit.
                objDAO.save(db, obj);
            }

            db.setTransactionSuccessful();

            return new Result(true, "同步成功");
        } catch (Exception e) {
            e.printStackTrace();
            // The caller gets the exception's own message as the failure text.
            return new Result(false, e.getMessage());
        } finally {
            // Runs on every return path, ending the transaction before the connection is released.
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }
}
