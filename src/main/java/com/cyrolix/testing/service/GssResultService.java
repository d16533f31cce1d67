/*
 * Records detection results in the local SQLite store and keeps them linked to harvest records.
 * save handles one result and saveList a batch: each creates a new row, or updates the row found
 * by id, adds to a failure counter on a failing verdict, copies sample details from a harvest
 * record and clears the uploaded flag. saveOrUpdateObjs marks rows as uploaded, and
 * updateResultInfo re-links a result to another harvest. Every writing method opens the database
 * from DatabaseManager, does its work in one transaction and calls closeDatabase in finally.
 * objDAO is shared static state that getInstance sets.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.GssHarvestDAO;
import com.cyrolix.testing.sqlite.dao.GssResultDAO;
import com.cyrolix.testing.sqlite.model.GssHarvest;
import com.cyrolix.testing.sqlite.model.GssResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GssResultService {

    private static final String TAG = GssResultService.class.getSimpleName();

    /**
     * objDAO is static and is assigned only inside getInstance, so the instance methods depend on
     * getInstance having run first.
     */
    private static GssResultService instance;
    private static GssResultDAO objDAO;

    /**
     * Lazily creates the single service and fetches the DAO on the first call; synchronized so two
     * threads cannot both see instance as null and build two.
     */
    public static synchronized GssResultService getInstance(){
        if (instance == null){
            instance = new GssResultService();
            objDAO = GssResultDAO.getInstance();
        }
        return instance;
    }

    /**
     * Passes paging and filter arguments straight to the DAO; no database handle or transaction is
     * opened here.
     */
    public List<GssResult> searchObjs(int pageNumber, int pageSize, JSONObject filters){
        return objDAO.searchRecord(pageNumber, pageSize, filters);
    }

    public Result<GssResult> save(String resultId, String itemId, String itemName, String detectChannel,
                                              String detectValue, String judgement, String detectType, String harvestId) {
        // Starts as success and is flipped to failure in catch, so callers see success only if
        // every step up to setTransactionSuccessful ran without throwing.
        Result<GssResult> resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            GssResult obj;
            int unqualifiedTimes = 0;
            // One timestamp is read once and reused, so a new row's create, modify and detect
            // times are identical.
            Date dateNow = DateUtil.getNetworkTime();
            // The lookup in the condition runs only when resultId is not blank; a non-blank id
            // that matches no row also falls through to a fresh object, which does not take the
            // given resultId.
            if (StringUtils.isBlank(resultId)
                    || (obj = objDAO.findById(resultId)) == null) {
                obj = new GssResult();
                obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setStatus("ActiveStatus");
            }else{
                // An existing row carries its failure count forward, e.g. a stored 2 plus a
                // failing verdict becomes 3, while a new row starts at 0 and becomes 1.
                unqualifiedTimes = StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes());
            }
            // Only the exact failing verdict text counts; any other judgement, including null,
            // leaves the count unchanged.
            if ("不合格".equals(judgement))
                unqualifiedTimes++;
            obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
            obj.setDetectTime(StringUtil.getValueNotNull(dateNow.getTime()));
            obj.setItemId(itemId);
            obj.setItemName(itemName);
            obj.setDetectChannel(detectChannel);
            obj.setDetectValue(detectValue);
            obj.setJudgement(judgement);
            obj.setDetectType(detectType);
            obj.setUnqualifiedTimes(unqualifiedTimes);
            // Every save clears the flag, so a row that was uploaded reads as not uploaded after
            // any edit through this method.
            obj.setUploaded(false);
            GssHarvest harvest;
            // If harvestId matches no harvest, the sample, food, region, business and shop fields
            // stay as they were: unset for a new row, unchanged for an existing one.
            if ((harvest = GssHarvestDAO.getInstance().findById(harvestId)) != null) {
                obj.setSampleId(harvest.getSampleId());
                obj.setFoodName(harvest.getFoodName());
                obj.setRegId(harvest.getRegId());
                obj.setRegName(harvest.getRegName());
                obj.setBusinessId(harvest.getBusinessId());
                obj.setOpeShopCode(harvest.getOpeShopCode());
            }
            // Written through the same db handle so the write joins the open transaction.
            objDAO.saveOrUpdate(db, obj);
            resultObj.setData(obj);
            // Must come after the write; if anything above throws, endTransaction in finally rolls
            // the write back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            resultObj.setResult(false);
            resultObj.setCode(Result.DEFAULT_FAIL_CODE);
            resultObj.setMessage("保存失败：" + e.getMessage());
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; otherwise it
            // rolls back.
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }

        return resultObj;
    }

    /**
     * Batch form of save in one shared transaction: each map supplies the same fields by key, and
     * a failure on any entry rolls back every row of the batch, not just the failing one.
     */
    public Result<List<GssResult>> saveList(List<Map<String, String>> paraMapList) {
        Result<List<GssResult>> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            // A null or empty list is raised inside try, so it becomes a failure Result and the
            // finally block still closes the database.
            if(paraMapList == null || paraMapList.isEmpty())
                throw new Exception("参数为空");

            Date dateNow = DateUtil.getNetworkTime();
            List<GssResult> objList = new ArrayList<>();
            for(Map<String, String> paraMap : paraMapList){
                String resultId = paraMap.get("resultId");
                // judgement and harvestId go through StringUtil.getValueNotNull before use, while
                // resultId is used as given.
                String judgement = StringUtil.getValueNotNull(paraMap.get("judgement"));
                String harvestId = StringUtil.getValueNotNull(paraMap.get("harvestId"));
                GssResult obj;
                int unqualifiedTimes = 0;
                if (StringUtils.isBlank(resultId)
                        || (obj = objDAO.findById(resultId)) == null) {
                    obj = new GssResult();
                    obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                    obj.setStatus("ActiveStatus");
                }else{
                    unqualifiedTimes = StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes());
                }
                if ("不合格".equals(judgement))
                    unqualifiedTimes++;
                obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setDetectTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setItemId(paraMap.get("itemId"));
                obj.setItemName(paraMap.get("itemName"));
                obj.setDetectChannel(paraMap.get("detectChannel"));
                obj.setDetectValue(paraMap.get("detectValue"));
                obj.setJudgement(judgement);
                obj.setDetectType(paraMap.get("detectType"));
                obj.setUnqualifiedTimes(unqualifiedTimes);
                obj.setUploaded(false);
                GssHarvest harvest;
                if ((harvest = GssHarvestDAO.getInstance().findById(harvestId)) != null) {
                    obj.setSampleId(harvest.getSampleId());
                    obj.setFoodName(harvest.getFoodName());
                    obj.setRegId(harvest.getRegId());
                    obj.setRegName(harvest.getRegName());
                    obj.setBusinessId(harvest.getBusinessId());
                    obj.setOpeShopCode(harvest.getOpeShopCode());
                }
                objDAO.saveOrUpdate(db, obj);
                objList.add(obj);
            }
            db.setTransactionSuccessful();
            // The returned list holds the written objects in input order.
            resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, "成功",objList);
        } catch (Exception e) {
            resultObj = new Result<>(false, Result.DEFAULT_FAIL_CODE, "保存失败：" + e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }

        return resultObj;
    }

    public GssResult findById(String id) {
        return objDAO.findById(id);
    }

    /**
     * Marks each given result as uploaded and writes it back. An exception is printed, not
     * rethrown, and rolls back the whole list, so the caller gets no sign of failure.
     */
    public void saveOrUpdateObjs(List<GssResult> gssResults) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try{
            db.beginTransaction();
            for(GssResult obj : gssResults){
                obj.setUploaded(true);
                objDAO.saveOrUpdate(db, obj);
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Writes the object as given, without touching its timestamps or uploaded flag; on an error
     * the stack trace is printed and the write is rolled back.
     */
    public void saveOrUpdate(GssResult obj) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try{
            db.beginTransaction();
            objDAO.saveOrUpdate(db, obj);
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Returns a raw Result; on failure its message is the exception's own text.
     */
    public Result delete(String id) {
        Result resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try{
            db.beginTransaction();
            objDAO.deleteById(db, id);
            db.setTransactionSuccessful();
            resultObj = new Result(true, Result.DEFAULT_SUCC_CODE, "删除成功");
        }catch (Exception e){
            resultObj = new Result(false, Result.DEFAULT_FAIL_CODE, e.getMessage());
        }finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Re-links an existing result to a harvest and refreshes its modify time. Judgement, count and
     * uploaded flag are kept, and if either id is not found, a failure Result is returned and
     * nothing is written.
     */
    public Result<Void> updateResultInfo(String id, String harvestId) {
        Result<Void> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // beginTransaction sits before try, so if it throws, the finally that ends the transaction
        // and closes the database does not run.
        db.beginTransaction();
        try {
            GssResult obj = objDAO.findById(id);
            if (obj == null)
                throw new Exception("检测结果id无效");
            GssHarvest harvest;
            if ((harvest = GssHarvestDAO.getInstance().findById(harvestId)) == null) {
                throw new Exception("抽样单未找到");
            }
            // Uses the device clock through new Date(), unlike save and saveList, which use
            // DateUtil.getNetworkTime.
            obj.setModifyTime(String.valueOf(new Date().getTime()));
            obj.setSampleId(harvest.getSampleId());
            obj.setFoodName(harvest.getFoodName());
            obj.setRegId(harvest.getRegId());
            obj.setRegName(harvest.getRegName());
            obj.setBusinessId(harvest.getBusinessId());
            obj.setOpeShopCode(harvest.getOpeShopCode());
            objDAO.saveOrUpdate(db, obj);
            db.setTransactionSuccessful();
            resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        } catch (Exception e) {
            resultObj = new Result<>(false, Result.DEFAULT_FAIL_CODE, e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }

        return resultObj;
    }
}
