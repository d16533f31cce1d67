/*
 * Service layer for detection results: it reads pages of results through the DAO, turns them into
 * maps with a computed expiry date, and writes single or batched results inside SQLite
 * transactions. Every write opens the database through DatabaseManager and begins a transaction.
 * It marks the transaction successful only after every step has finished, then ends the
 * transaction and closes the database in finally, so a failure rolls all of its writes back. The
 * save paths keep a per-record count of failing judgements and set the uploaded flag from it.
 * uploadHarvestListById updates harvest fields locally, posts the batch through sync2Kinon, and
 * commits only after the remote call succeeds.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.BdItemDAO;
import com.cyrolix.testing.sqlite.dao.BdResultDAO;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.BdResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BdResultService {

    private static final String TAG = BdResultService.class.getSimpleName();
    /**
     * Lazily created singleton; the DAO field below is filled at the same moment, so instance
     * methods depend on getInstance having run first.
     */
    private static BdResultService instance;

    /**
     * Synchronized so that concurrent first calls create only one instance and assign objDAO once.
     */
    public static synchronized BdResultService getInstance() {
        if (null == instance) {
            instance = new BdResultService();
            objDAO = BdResultDAO.getInstance();
        }
        return instance;
    }

    private static BdResultDAO objDAO;

    /**
     * Returns the DAO's page of entities unchanged; searchRecord below is the map form with the
     * expiry date added.
     */
    public List<BdResult> searchObjs(int page, int pageSize, JSONObject filters) {
        return objDAO.searchRecord(page, pageSize, filters);
    }

    /**
     * Flattens each result into a map for display and adds expiryDate when the result's item
     * defines a positive effective-day count; items are looked up one at a time, so each row costs
     * one extra item query.
     */
    public List<Map<String, Object>> searchRecord(int page, int pageSize, JSONObject filters) {
        List<BdResult> objList = objDAO.searchRecord(page, pageSize, filters);
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (BdResult obj : objList) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("id", obj.getId());
            dataMap.put("cropsName", obj.getCropsName());
            dataMap.put("judgement", obj.getJudgement());
            dataMap.put("harvestNumber", obj.getHarvestNumber());
            dataMap.put("createTime", obj.getCreateTime());
            dataMap.put("detectChannel", obj.getDetectChannel());
            dataMap.put("itemName", obj.getItemName());
            dataMap.put("detectValue", obj.getDetectValue());
            dataMap.put("status", obj.getStatus());

            BdItem item = BdItemDAO.getInstance().findByItemId(obj.getItemId());

            // Expiry needs both a creation time and the matching item; if either is missing, the
            // map simply has no expiryDate.
            if (StringUtils.isNotBlank(obj.getCreateTime()) && item != null) {
                int effectiveDay = StringUtil.getIntValueNotNull(item.getEffectiveDay());
                // createTime holds epoch milliseconds as text, so the days are converted to
                // milliseconds and added: a record created at 1,000,000,000,000 with effectiveDay
                // 7 gets 1,000,000,000,000 + 7 × 86,400,000 = 1,000,604,800,000. The 60L keeps the
                // product in long arithmetic.
                if(effectiveDay > 0 ) {
                    /*有效期*/
                    dataMap.put("expiryDate", Long.parseLong(obj.getCreateTime()) + effectiveDay * 60L * 60 * 24 * 1000);
                }
            }

            dataList.add(dataMap);
        }
        return dataList;
    }

    /**
     * Inserts or updates one result in its own transaction and returns it in the Result; on any
     * exception the Result becomes a failure carrying the exception message, and nothing is
     * committed.
     */
    public Result<BdResult> save(String resultId, String itemId, String itemName,
                                 String detectChannel, String detectValue, String judgement,
                                 String detectType, String harvestNumber, String cropsName) {
        Result<BdResult> resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            // Network time rather than device time stamps both creation and modification.
            Date dateNow = DateUtil.getNetworkTime();
            BdResult obj;
            int unqualifiedTimes = 0;
            // An existing record keeps its createTime, status and failure count; a blank or
            // unknown resultId starts a fresh record stamped now, with status ActiveStatus and a
            // count of zero.
            if (!StringUtils.isBlank(resultId)) {
                obj = objDAO.findById(resultId);
                if (obj != null) {
                    unqualifiedTimes = StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes());
                } else {
                    obj = new BdResult();
                    obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                    obj.setStatus("ActiveStatus");
                }
            } else {
                obj = new BdResult();
                obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setStatus("ActiveStatus");
            }
            // Each save with the failing judgement adds one to the count carried over from the
            // stored record, so a record saved once before as failing reaches 2 on this save.
            if ("不合格".equals(judgement)) {
                unqualifiedTimes++;
            }
            obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
            obj.setItemId(itemId);
            obj.setItemName(itemName);
            obj.setDetectChannel(detectChannel);
            obj.setDetectValue(detectValue);
            obj.setJudgement(judgement);
            obj.setDetectType(detectType);
            obj.setHarvestNumber(harvestNumber);
            obj.setCropsName(cropsName);
            obj.setUnqualifiedTimes(unqualifiedTimes);
            // The flag is reset on every save, then set only when a harvest number is present and
            // either the failure count has reached ConstConfig.MAX_UNQUALIFIED_TIMES or this
            // judgement passes; a failing result below the limit, or any result without a harvest
            // number, stays false.
            obj.setUploaded(false);
            if (StringUtils.isNotBlank(harvestNumber)) {
                if (unqualifiedTimes >= ConstConfig.MAX_UNQUALIFIED_TIMES || "合格".equals(judgement)) {
                    obj.setUploaded(true);
                }
            }
            // Writes through the same transaction's db handle, so the commit or rollback in
            // finally covers this write.
            objDAO.saveOrUpdate(db, obj);

            resultObj.setData(obj);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            resultObj.setResult(false);
            resultObj.setCode(Result.DEFAULT_FAIL_CODE);
            resultObj.setMessage("保存失败：" + e.getMessage());
        } finally {
            // Runs on success and failure alike: without setTransactionSuccessful this rolls back,
            // and closeDatabase balances the openDatabase call above.
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Applies the same rules as save to each map, reading fields by key (productName becomes
     * cropsName), all under one transaction and one network timestamp; if any entry throws, every
     * entry is rolled back and the failure Result carries no list.
     */
    public Result<List<BdResult>> saveList(List<Map<String, String>> paraMapList) {
        Result<List<BdResult>> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            Date dateNow = DateUtil.getNetworkTime();
            List<BdResult> objList = new ArrayList<>();
            for (Map<String, String> paraMap : paraMapList) {
                String resultId = paraMap.get("resultId");
                String judgement = StringUtil.getValueNotNull(paraMap.get("judgement"));
                String harvestNumber = StringUtil.getValueNotNull(paraMap.get("harvestNumber"));
                BdResult obj;
                int unqualifiedTimes = 0;
                if (!StringUtils.isBlank(resultId)) {
                    obj = objDAO.findById(resultId);
                    if (obj != null) {
                        unqualifiedTimes = StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes());
                    } else {
                        obj = new BdResult();
                        obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                        obj.setStatus("ActiveStatus");
                    }
                } else {
                    obj = new BdResult();
                    obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                    obj.setStatus("ActiveStatus");
                }
                if ("不合格".equals(judgement)) {
                    unqualifiedTimes++;
                }
                obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setItemId(paraMap.get("itemId"));
                obj.setItemName(paraMap.get("itemName"));
                obj.setDetectChannel(paraMap.get("detectChannel"));
                obj.setDetectValue(paraMap.get("detectValue"));
                obj.setJudgement(judgement);
                obj.setDetectType(paraMap.get("detectType"));
                obj.setHarvestNumber(harvestNumber);
                obj.setCropsName(paraMap.get("productName"));
                obj.setUnqualifiedTimes(unqualifiedTimes);
                obj.setUploaded(false);
                if (StringUtils.isNotBlank(harvestNumber)) {
                   if (unqualifiedTimes >= ConstConfig.MAX_UNQUALIFIED_TIMES || "合格".equals(judgement)) {
                       obj.setUploaded(true);
                   }
                }
                objDAO.saveOrUpdate(db, obj);
                objList.add(obj);
            }
            db.setTransactionSuccessful();
            resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, "成功", objList);
        } catch (Exception e) {
            resultObj = new Result<>(false, Result.DEFAULT_FAIL_CODE, "保存失败：" + e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    public BdResult findById(String id) {
        return objDAO.findById(id);
    }

    /**
     * Deletes by id in its own transaction; exceptions become a failure Result instead of
     * propagating.
     */
    public Result delete(String id) {
        Result resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            objDAO.deleteById(db, id);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            resultObj.setResult(false);
            resultObj.setCode(Result.DEFAULT_FAIL_CODE);
            resultObj.setMessage("删除失败：" + e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Each map must supply resultId, harvestNumber and cropsName; the stored results get the new
     * harvest values and are then sent to uploadUrl together.
     */
    public Result<Void> uploadHarvestListById(List<Map<String, Object>> dataList, String uploadUrl, String token) {
        Result<Void> resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();

            List<BdResult> resultList = new ArrayList<>();

            for (Map<String, Object> dataMap : dataList) {
                String resultId = StringUtil.getValueNotNull(dataMap.get("resultId"));
                String harvestNumber = StringUtil.getValueNotNull(dataMap.get("harvestNumber"));
                String cropsName = StringUtil.getValueNotNull(dataMap.get("cropsName"));
                // An entry missing either value aborts the whole batch; returning here skips
                // setTransactionSuccessful, so finally rolls back the rows already updated earlier
                // in the loop.
                if (harvestNumber.equals("") || cropsName.equals("")) {
                    return new Result<>(false, Result.DEFAULT_FAIL_CODE, "采收无效");
                }
                BdResult obj = objDAO.findById(resultId);
                if (obj == null) {
                    return new Result<>(false, Result.DEFAULT_FAIL_CODE, "id无效");
                }

                // Unlike the save paths, this method takes the modification time from the device
                // clock.
                Date dateNow = new Date();
                obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setHarvestNumber(harvestNumber);
                obj.setCropsName(cropsName);

                objDAO.update(db, obj);

                resultList.add(obj);
            }

            // The remote upload happens before the commit, so local harvest changes persist only
            // when the server call reports success; a failed call returns its message and finally
            // rolls back.
            HttpResult httpResult = getInstance().sync2Kinon(uploadUrl, resultList, token);
            if (!httpResult.isSuccess()) {
                return new Result<>(false, Result.DEFAULT_FAIL_CODE, httpResult.getMessage());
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

    /**
     * Validates the url and the list, then maps each result to snake_case fields and posts them as
     * one JSON string under the form key resultMapListJson, with token set on the client. Invalid
     * input returns a failure without sending any request.
     */
    public HttpResult sync2Kinon(String url, List<BdResult> resultList, String token) {
        if (StringUtils.isBlank(url)) {
            return HttpResult.FAIL.setMessage("参数无效：url");
        }
        if (resultList == null || resultList.isEmpty()) {
            return HttpResult.FAIL.setMessage("参数无效：resultList");
        }

        Map<String, Object> paraMap = new HashMap<>();

        List<Map<String, Object>> httpReqParaList = new ArrayList<>();
        for (BdResult bdResult : resultList) {
            Map<String, Object> httpReqParaMap = new HashMap<>();
            httpReqParaMap.put("detect_value", bdResult.getDetectValue());
            httpReqParaMap.put("judgement", bdResult.getJudgement());
            httpReqParaMap.put("harvest_number", bdResult.getHarvestNumber());
            httpReqParaMap.put("item_id", bdResult.getItemId());
            httpReqParaMap.put("detect_channel", bdResult.getDetectChannel());
            httpReqParaList.add(httpReqParaMap);
        }

        paraMap.put("resultMapListJson", JSON.toJSONString(httpReqParaList));
        return HttpClientUtils.createDefault()
                .setToken(token)
                .post(url, paraMap);
    }

    public List<BdResult> findByProperty(String field, String value, String orderBy) {
        return objDAO.findByProperty(field, value, orderBy);
    }

    public BdResult findObjByProperties(List<String> fields, String[] args) {
        return objDAO.findObjByProperties(fields, args);
    }

    /**
     * Returns the DAO's updated object, or null when the update throws, in which case the
     * transaction is rolled back.
     */
    public BdResult update(BdResult obj) {
        BdResult result;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            result = objDAO.update(db, obj);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            result = null;
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }
}
