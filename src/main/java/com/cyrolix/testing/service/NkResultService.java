/*
 * Serves detection results stored through `NkResultDAO`. Reads convert rows into JSON enriched
 * with the harvest's supplier and the item's criteria, test standard and expiry date. Writes
 * create or update results, keep a running count of "不合格" judgements, flag records as uploaded or
 * printed, and bind sample data to a result. A delete also recomputes the linked harvest's
 * judgement. Each write opens the database through `DatabaseManager`, runs in one transaction and,
 * in a finally block, ends the transaction and closes the database, so every open is matched by a
 * close.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.BdHarvestDAO;
import com.cyrolix.testing.sqlite.dao.BdItemDAO;
import com.cyrolix.testing.sqlite.dao.NkResultDAO;
import com.cyrolix.testing.sqlite.model.BdHarvest;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NkResultService {
    private final static String TAG = NkResultService.class.getSimpleName();
    private static NkResultService instance;
    private static NkResultDAO objDAO;

    /**
     * Creates the single instance on first call, under the class lock; the static `objDAO` is
     * assigned only here.
     */
    public static synchronized NkResultService getInstance() {
        if (instance == null) {
            instance = new NkResultService();
            objDAO = NkResultDAO.getInstance();
        }
        return instance;
    }

    public List<NkResult> searchObjs(int page, int pageSize, JSONObject paraMap) {
        return objDAO.searchRecord(page, pageSize, paraMap);
    }

    public List<JSONObject> searchRecord(int page, int pageSize, JSONObject paraMap) {
        List<NkResult> objList = objDAO.searchRecord(page, pageSize, paraMap);
        List<JSONObject> dataList = new ArrayList<>();
        for (NkResult obj : objList) {
            JSONObject dataMap = new JSONObject();
            dataMap.put("id", obj.getId());
            dataMap.put("goodsName", obj.getGoodsName());
            dataMap.put("judgement", obj.getJudgement());
            dataMap.put("harvestNumber", obj.getHarvestNumber());
            dataMap.put("medicineCode", obj.getMedicineCode());
            dataMap.put("detectChannel", obj.getDetectChannel());
            dataMap.put("itemName", obj.getItemName());
            dataMap.put("detectValue", obj.getDetectValue());
            dataMap.put("tValue", obj.getTValue());
            dataMap.put("cValue", obj.getCValue());
            dataMap.put("entityName",obj.getEntityName());
            dataMap.put("uploaded", StringUtil.getBoolValue(obj.getUploaded()));
            dataMap.put("detectType", StringUtil.getValueNotNull(obj.getDetectType()));
            dataMap.put("testStandard", StringUtil.getValueNotNull(obj.getTestStandard()));

            dataMap.put("unqualifiedTimes", StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes()));
            // The supplier is looked up by harvest number; when no harvest matches, supplierName
            // is an empty string.
            BdHarvest harvest = BdHarvestService.getInstance().findByPropertyObj("number", obj.getHarvestNumber());

            dataMap.put("supplierName", harvest != null ? harvest.getSupplierName() : "");
            // createTime is stored as a string of epoch milliseconds and is parsed back into a
            // `Date` for display.
            dataMap.put("createTime", DateUtil.formatDateTime(new Date(Long.parseLong(obj.getCreateTime()))));

            BdItem item = BdItemDAO.getInstance().findByItemId(obj.getItemId());

            if(item != null){
                dataMap.put("criteriaName", StringUtil.getValueNotNull(item.getCriteriaName()));
                // The result's own test standard wins; the item's is used only when the result's
                // is blank.
                if(StringUtils.isBlank(obj.getTestStandard())){
                    dataMap.put("testStandard", StringUtil.getValueNotNull(item.getTestStandard()));
                }
                if(StringUtils.isNotBlank(obj.getCreateTime()) ){ // 到期日期 = 创建日期 + 有效期
                    int days = StringUtil.getIntValueNotNull(item.getEffectiveDay());
                    if(days > 0){
                        // Expiry is createTime plus effectiveDay whole days in milliseconds, and
                        // the `60L` keeps the product in long arithmetic. Example: createTime 1000
                        // and 7 days give 1000 + 604800000 = 604801000. With zero or fewer days,
                        // expiryDate is left out.
                        dataMap.put("expiryDate", Long.parseLong(obj.getCreateTime()) + days*60L*60*24*1000);
                    }
                }
            }
            dataList.add(dataMap);
        }
        return dataList;
    }

    /**
     * Creates a result, or updates the one found by `resultId`, and returns it wrapped in a
     * success `Result`. Any exception yields a failure with a "保存失败：" prefix and rolls back.
     */
    public Result<NkResult> save(String userId, String resultId, String itemId, String itemName,
                                 String detectChannel, String detectValue, String judgement,
                                 String detectType, String harvestId, String harvestNumber,
                                 String goodsName, String medicineCode, double tValue, double cValue, String entityName,
                                 String harvestType) {
        Result<NkResult> resultObj;
        NkResult obj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            Date dateNow = DateUtil.getNetworkTime();
            int unqualifiedTimes = 0;
            // An existing record keeps its createTime and unqualified count. A blank or unknown
            // `resultId` starts a fresh record stamped with the current time and status
            // "ActiveStatus".
            if (!StringUtils.isBlank(resultId) && (obj = objDAO.findById(resultId)) != null)
                unqualifiedTimes = StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes());
            else {
                obj = new NkResult();
                obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setStatus("ActiveStatus");
            }
            // Only the judgement "不合格" increments the count. For example, a stored count of 2
            // becomes 3, while any other judgement leaves it at 2.
            if ("不合格".equals(judgement))
                unqualifiedTimes++;
            obj.setUserId(userId);
            obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
            obj.setItemId(itemId);
            obj.setItemName(itemName);
            obj.setDetectChannel(detectChannel);
            obj.setDetectValue(detectValue);
            obj.setJudgement(judgement);
            obj.setDetectType(detectType);
            obj.setUnqualifiedTimes(unqualifiedTimes);
            // Every save clears the uploaded flag, so a changed record must be uploaded again.
            obj.setUploaded(false);
            obj.setHarvestId(harvestId);
            obj.setHarvestNumber(harvestNumber);
            obj.setGoodsName(goodsName);
            obj.setMedicineCode(medicineCode);
            obj.setEntityName(entityName);
            obj.setHarvestType(harvestType);
            // The t and c values pass through `changeDoubleData` and are stored as strings.
            obj.setTValue(StringUtil.getValueNotNull(StringUtil.changeDoubleData(tValue)));
            obj.setCValue(StringUtil.getValueNotNull(StringUtil.changeDoubleData(cValue)));
            objDAO.saveOrUpdate(db, obj);
            db.setTransactionSuccessful();
            resultObj = new Result<>(obj);
        } catch (Exception e) {
            resultObj = new Result<>(false, Result.DEFAULT_FAIL_CODE, "保存失败：" + e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Saves every map in one transaction, so a single failure rolls back the whole batch and
     * returns a failure. A null or empty list fails with "参数为空".
     */
    public Result<List<NkResult>> saveList(List<Map<String, String>> paraMapList, String userId) {
        Result<List<NkResult>> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            if (paraMapList == null || paraMapList.isEmpty())
                throw new Exception("参数为空");
            Date dateNow = DateUtil.getNetworkTime();
            NkResult obj;
            List<NkResult> objList = new ArrayList<>();
            for (Map<String, String> paraMap : paraMapList) {
                String resultId = paraMap.get("resultId");
                String judgement = StringUtil.getValueNotNull(paraMap.get("judgement"));
                int unqualifiedTimes = 0;
                if (!StringUtils.isBlank(resultId) && (obj = objDAO.findById(resultId)) != null)
                    unqualifiedTimes = StringUtil.getIntValueNotNull(obj.getUnqualifiedTimes());
                else {
                    obj = new NkResult();
                    obj.setStatus("ActiveStatus");
                }
                if ("不合格".equals(judgement))
                    unqualifiedTimes++;
                obj.setUserId(userId);
                // Unlike `save`, createTime is reset to the current time even for an existing
                // record.
                obj.setCreateTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setModifyTime(StringUtil.getValueNotNull(dateNow.getTime()));
                obj.setItemId(paraMap.get("itemId"));
                obj.setItemName(paraMap.get("itemName"));
                obj.setDetectChannel(paraMap.get("detectChannel"));
                obj.setDetectValue(paraMap.get("detectValue"));
                obj.setJudgement(judgement);
                obj.setDetectType(paraMap.get("detectType"));
                obj.setUnqualifiedTimes(unqualifiedTimes);
                obj.setUploaded(false);
                obj.setHarvestId(paraMap.get("harvestId"));
                obj.setHarvestNumber(paraMap.get("harvestNumber"));
                // The goods name is read from the "productName" key; t and c values are not set on
                // this path.
                obj.setGoodsName(paraMap.get("productName"));
                obj.setEntityName(paraMap.get("entityName"));
                obj.setHarvestType(paraMap.get("harvestType"));
                obj.setMedicineCode(paraMap.get("medicineCode"));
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

    public NkResult findById(String id) {
        return objDAO.findById(id);
    }

    /**
     * 修改上传状态
     */
    public void saveOrUpdateObjs(List<NkResult> nkResults) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            for (NkResult obj : nkResults) {
                obj.setUploaded(true);
                objDAO.saveOrUpdate(db, obj);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Saves one record in its own transaction; a failure is printed and swallowed.
     */
    public void saveOrUpdate(NkResult obj) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            objDAO.saveOrUpdate(db, obj);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Ids with no stored record are skipped; the rest get the printed status.
     */
    public void savePrinted(List<String> objIds) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            for (String id : objIds) {
                NkResult obj = objDAO.findById(id);
                if (obj == null)
                    continue;
                obj.setPrinted(ConstConfig.RESULT_STATUS_PRINTED);
                objDAO.saveOrUpdate(db, obj);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Refuses to delete a result that is missing or already uploaded and reports that as a failure
     * message.
     */
    public Result<Void> delete(String id) {
        Result<Void> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();

            NkResult nkResult = objDAO.findById(id);
            if(nkResult == null){
                throw new Exception("未找到检测历史");
            }

            if(nkResult.getUploaded()){
                throw new Exception("已上传，无法删除");
            }

            String harvestId = nkResult.getHarvestId();
            //根据是否绑定样品进行删除操作，如果没有绑定样品，则直接删除检测结果。
            //如果绑定过样品，则删除绑定样品的检测结果后，再把检测结果重新计算
            if(StringUtils.isNotBlank(harvestId)){
                // Loads every result of the same harvest. The target row is deleted when it is
                // reached in the loop, and the other rows decide the harvest's new judgement.
                List<NkResult> nkResults = objDAO.findByProperty("harvest_id", harvestId);
                String judgement = "未检测";
                for(NkResult harvestResult : nkResults){
                    if(harvestResult.getId().equals(id)){
                        objDAO.deleteById(db, id);
                        continue;
                    }
                    // The judgement starts at "未检测" and takes each remaining result's judgement in
                    // turn until one is "不合格", after which it stays. For example, [合格, 不合格, 合格]
                    // gives 不合格, [合格, 合格] gives 合格, and no remaining results give 未检测.
                    if("不合格".equals(judgement)){
                        continue;
                    }else{
                        judgement = harvestResult.getJudgement();
                    }
                }
                // The recomputed judgement is written only if the harvest row still exists.
                BdHarvest harvest = BdHarvestDAO.getInstance().findByPropertyObj("id", harvestId);
                if(harvest != null){
                    harvest.setJudgement(judgement);
                    BdHarvestDAO.getInstance().saveOrUpdate(db, harvest);
                }
            }else{
                objDAO.deleteById(db, id);
            }

            db.setTransactionSuccessful();
            resultObj = new Result<>(true, Result.DEFAULT_SUCC_CODE, "删除成功");
        } catch (Exception e) {
            resultObj = new Result<>(false, Result.DEFAULT_FAIL_CODE, e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Binds sample data to a result. The sample number and product name must be present; both
     * checks run inside the try, so a missing value becomes a failure result.
     */
    public Result<Void> updateSpecimen(String id, JSONObject paraMap) {
        Result<Void> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.beginTransaction();
        try {
            String harvestNumber = paraMap.getString("harvestNumber");
            String productName = paraMap.getString("productName");
            String medicineCode = paraMap.getString("medicineCode");
            String entityName = paraMap.getString("entityName");
            if (StringUtils.isBlank(harvestNumber))
                throw new Exception("采样编号为空");
            if (StringUtils.isBlank(productName))
                throw new Exception("样品名称为空");


            NkResult obj = objDAO.findById(id);
            if (obj == null)
                throw new Exception("检测结果id无效");

            // The reagent codes must agree. A stored code must equal the given one, and a result
            // without a stored code cannot take a given code, so only matching or both-blank codes
            // pass.
            if(StringUtils.isNotBlank(obj.getMedicineCode()) && !obj.getMedicineCode().equals(medicineCode)){
                throw new Exception("试剂码不一致");
            }
            if(StringUtils.isBlank(obj.getMedicineCode()) && StringUtils.isNotBlank(medicineCode)){
                throw new Exception("该采样含有试剂码,无法绑定");
            }

            // The modify time comes from the device clock here, whereas `save` uses
            // `getNetworkTime`.
            obj.setModifyTime(String.valueOf(new Date().getTime()));
            obj.setGoodsName(productName);
            obj.setHarvestNumber(harvestNumber);
            obj.setEntityName(entityName);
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

    public NkResult findObjByProperties(List<String> propertyNames, String[] propertyValues) {
        return objDAO.findObjByProperties(propertyNames, propertyValues);

    }

    /**
     * A blank value returns null without querying the DAO.
     */
    public NkResult findByPropertyObj(String property, String value) {

        if (StringUtils.isBlank(value)) {
            return null;
        }
        return objDAO.findByPropertyObj(property, value);
    }


}
