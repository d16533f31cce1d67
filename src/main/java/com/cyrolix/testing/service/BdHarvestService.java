/*
 * Manages harvest records stored in SQLite and their links to test results identified by medicine
 * codes. Lookups by record id or by a scanned code return flat JSONObject maps for the caller,
 * each with an uploaded flag taken from the result table. Saving validates the required fields and
 * then, in one transaction, stores the record, attaches results for newly added codes, detaches
 * code-less results and stores a combined judgement. Deletion is a status change that first
 * detaches all linked results, and it is refused if any of them was uploaded. Every write opens
 * the shared database through DatabaseManager and closes it in a finally block.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.BdHarvestDAO;
import com.cyrolix.testing.sqlite.dao.NkResultDAO;
import com.cyrolix.testing.sqlite.model.BdHarvest;
import com.cyrolix.testing.sqlite.model.NkMedicineCode;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description:采购收获表
 */
public class BdHarvestService {

    /**
     * Both fields are filled together on the first getInstance call. Instance methods read objDAO
     * statically, so the service must be obtained through getInstance rather than constructed
     * directly.
     */
    private static BdHarvestService instance = null;
    private static BdHarvestDAO objDAO = null;

    public synchronized static BdHarvestService getInstance(){
        if (instance == null) {
            instance = new BdHarvestService();
            objDAO = BdHarvestDAO.getInstance();
        }
        return instance;
    }

    public List<BdHarvest> searchRecord(int page, int pageSize, JSONObject whereMap) {
        return objDAO.searchRecord(page, pageSize, whereMap);
    }
    public BdHarvest findByPropertyObj(String propertyName, String value) {
        return objDAO.findByPropertyObj(propertyName, value);
    }

    /**
     * 扫二维码
     */
    public Result<JSONObject> findHarvestDetail(String qrNumber) {
        // A null code and an id with no stored record both fall through to the same failure
        // result.
        if(qrNumber != null){
            BdHarvest obj = objDAO.findByPropertyObj("id", qrNumber);
            if(obj != null){
                JSONObject harvestMap = new JSONObject();
                harvestMap.put("id",obj.getId());
                harvestMap.put("productAreaCode", obj.getProductAreaCode());
                harvestMap.put("productAreaName", obj.getProductAreaName());
                harvestMap.put("supplierCode", obj.getSupplierCode());
                harvestMap.put("supplierName", obj.getSupplierName());
                harvestMap.put("goodsCode", obj.getGoodsCode());
                harvestMap.put("goodsBarcode", obj.getGoodsBarcode());
                harvestMap.put("goodsName", obj.getGoodsName());
                harvestMap.put("goodsCategoryCode", obj.getGoodsCategoryCode());
                harvestMap.put("goodsCategoryName", obj.getGoodsCategoryName());
                harvestMap.put("itemCode", obj.getItemCode());
                harvestMap.put("itemName", obj.getItemName());
                harvestMap.put("deliveryAreas", obj.getDeliveryArea());
                harvestMap.put("medicineCode", obj.getMedicineCode());
                // The medicineCode field holds a JSON array of code strings. Each code is resolved
                // through NkMedicineCodeService, and codes with no stored entry are left out of
                // medicineCodes, while the raw string is still kept under medicineCode.
                List<String> medicineCodes = StringUtil.json2ListString(obj.getMedicineCode());
                List<JSONObject> medicineCodeObjs = new ArrayList();
                for(String medicineCode : medicineCodes){
                    JSONObject jsonObject = new JSONObject();
                    NkMedicineCode medicineCodeObj = NkMedicineCodeService.getInstance().findObjByNumber(medicineCode);
                    if(medicineCodeObj == null)
                        continue;
                    jsonObject.put("medicineCode", medicineCodeObj.getNumber());
                    jsonObject.put("itemName", medicineCodeObj.getItemName());
                    medicineCodeObjs.add(jsonObject);
                }
                harvestMap.put("medicineCodes", medicineCodeObjs);
                //判断是否上传
                List<String> resultKeys = new ArrayList();
                resultKeys.add("harvest_id");
                resultKeys.add("uploaded");
                // The record counts as uploaded when any result row has harvest_id equal to this
                // id and uploaded stored as the string true. The flag is first written as false so
                // that it is always present.
                NkResult nkResult = NkResultService.getInstance().findObjByProperties(resultKeys, new String[]{obj.getId(),"true"});
                harvestMap.put("uploaded",false);
                if( nkResult != null ){
                    harvestMap.put("uploaded",true);
                }
                return new Result(harvestMap);
            }
        }
        return new Result(false, "未找到该采样");
    }

    /**
     * 扫二维码
     */
    public Result<JSONObject> findHarvestByQrcode(String qrNumber) {
        if(StringUtils.isBlank(qrNumber))
            return new Result(false, "试剂码为空");
        JSONObject harvestMap = new JSONObject();
        // The harvest lookup is a substring match on the stored code list, so harvest fields are
        // copied only when some record contains the code. Otherwise the map still gets item and
        // uploaded data below.
        BdHarvest obj = findByMedicineCode(qrNumber);
        if(obj != null){
            harvestMap.put("id",obj.getId());
            harvestMap.put("number",obj.getNumber());
            harvestMap.put("goodsName", obj.getGoodsName());
            harvestMap.put("productAreaCode", obj.getProductAreaCode());
            harvestMap.put("productAreaName", obj.getProductAreaName());
            harvestMap.put("supplierCode", obj.getSupplierCode());
            harvestMap.put("supplierName", obj.getSupplierName());
            harvestMap.put("goodsCode", obj.getGoodsCode());
            harvestMap.put("goodsBarcode", obj.getGoodsBarcode());
            harvestMap.put("goodsCategoryCode", obj.getGoodsCategoryCode());
            harvestMap.put("goodsCategoryName", obj.getGoodsCategoryName());
            harvestMap.put("deliveryAreas", obj.getDeliveryArea());
            harvestMap.put("medicineCode", obj.getMedicineCode());
        }
        // Item name and code come from the medicine-code table, not from the harvest. The uploaded
        // check here is keyed on the scanned code rather than on the harvest id.
        NkMedicineCode medicineCode = NkMedicineCodeService.getInstance().findObjByNumber(qrNumber);
        harvestMap.put("uploaded", false);
        if( medicineCode != null ){
            harvestMap.put("itemName", medicineCode.getItemName());
            harvestMap.put("itemCode", medicineCode.getItemCode());
            /**判断采样是否已经上传**/
            List<String> resultKeys = new ArrayList();
            resultKeys.add("medicine_code");
            resultKeys.add("uploaded");
            NkResult nkResult = NkResultService.getInstance().findObjByProperties(resultKeys, new String[]{qrNumber,"true"});
            if( nkResult != null ){
                harvestMap.put("uploaded",true);
            }
        }

        // Success is returned even when neither lookup found anything; in that case the map holds
        // only uploaded set to false.
        return new Result(harvestMap);
    }

    /**
     * paraMap supplies the record fields and an optional id, and the medicineCode entries in
     * newMedicineMaps are added to the record. On success the shared Result.SUCCESS is returned
     * without the saved record. Any exception becomes a failure result carrying its message, and
     * the transaction is rolled back.
     */
    public Result<BdHarvest> saveHarvest(JSONObject paraMap, List<JSONObject> newMedicineMaps) {
        Result<BdHarvest> resultObj = Result.SUCCESS;
        // The database is opened before validation, so the finally block also closes it on the
        // early validation returns.
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        try {
            if(paraMap == null || paraMap.isEmpty())
                return new Result(false,"请输入参数");
            List<String> medicineCodes = null;
            String productAreaCode = paraMap.getString("productAreaCode");
            String supplierCode = paraMap.getString("supplierCode");
            String goodsCode = paraMap.getString("goodsCode");
            String deliveryAreas = paraMap.getString("deliveryAreas");
            if(StringUtils.isBlank(productAreaCode))
                return new Result(false,"产地不能为空");
            if(StringUtils.isBlank(supplierCode))
                return new Result(false,"供应商不能为空");
            if(StringUtils.isBlank(goodsCode))
                return new Result(false,"商品不能为空");
            if(StringUtils.isBlank(deliveryAreas))
                return new Result(false,"配送区域不能为空");
            // One millisecond timestamp string serves as the create time for a new record, the
            // modify time and the record number, so the number changes on every save.
            String tsNow = StringUtil.getValueNotNull(new Date().getTime());

            String id = StringUtil.getValueNotNull(paraMap.getString("id"));
            database.beginTransaction();

            BdHarvest obj = null;
            // A blank or unknown id creates a new record instead of failing.
            if(!StringUtils.isBlank(id)){
                obj = objDAO.findByPropertyObj("id", id);
            }

            // A new record starts with an empty code list, while an existing one keeps its stored
            // codes and gets the new ones appended. A null newMedicineMaps throws and comes back
            // as a failure result.
            if(obj == null) {
                obj = new BdHarvest();
                obj.setCreateTime(tsNow);
                obj.setStatus("ActiveStatus");
                obj.setJudgement("未检测");
                medicineCodes = new ArrayList();
                obj.setMedicineCode(JSONObject.toJSONString(medicineCodes));
            }else{
                medicineCodes = StringUtil.json2ListString(obj.getMedicineCode());
            }
            obj.setModifyTime(tsNow);

            obj.setNumber(tsNow);

            obj.setUserId(paraMap.getString("userId"));

            obj.setProductAreaCode(productAreaCode);
            obj.setProductAreaName(paraMap.getString("productAreaName"));
            obj.setSupplierCode(supplierCode);
            obj.setSupplierName(paraMap.getString("supplierName"));
            obj.setGoodsCode(goodsCode);
            obj.setGoodsBarcode(paraMap.getString("goodsBarcode"));
            obj.setGoodsName(paraMap.getString("goodsName"));
            obj.setGoodsCategoryCode(paraMap.getString("goodsCategoryCode"));
            obj.setGoodsCategoryName(paraMap.getString("goodsCategoryName"));

            obj.setItemCode(paraMap.getString("itemCode"));
            obj.setItemName(paraMap.getString("itemName"));
            obj.setItemMethod(paraMap.getString("itemMethod"));
            obj.setDeliveryArea(deliveryAreas);
            // Codes are appended without a duplicate check, so saving the same code again stores
            // it twice in the list.
            for(JSONObject object : newMedicineMaps){
                medicineCodes.add(object.getString("medicineCode"));
            }
            obj.setMedicineCode(JSONObject.toJSONString(medicineCodes));
            // The record is saved here so that it exists before results are linked to it. It is
            // saved again at the end with the final judgement.
            objDAO.saveOrUpdate(database, obj);
            // The judgement starts as 未检测 and takes each linked result's judgement in turn until
            // one is 不合格, which then sticks. For example, results 合格, 不合格, 合格 give 不合格, while 合格
            // then 未检测 gives 未检测.
            String judgement = "未检测";

            for(JSONObject newMedicineMap : newMedicineMaps) {
                medicineCodes.add(newMedicineMap.getString("medicineCode"));
                // Codes with no stored result are skipped. Each result that is found is pointed at
                // this record by goods name, harvest number and harvest id.
                NkResult nkResult = NkResultService.getInstance().findByPropertyObj("medicine_code",newMedicineMap.getString("medicineCode"));
                if( nkResult == null )
                    continue;

                nkResult.setGoodsName(obj.getGoodsName());
                //设置采样id
                nkResult.setHarvestNumber(obj.getNumber());
                nkResult.setHarvestId(obj.getId());
                NkResultDAO.getInstance().saveOrUpdate(database, nkResult);
                if( judgement.equals("不合格") )
                    continue;
                judgement = nkResult.getJudgement();

            }

            // This query also returns the results just linked above, so they feed the judgement a
            // second time under the same sticky rule. Results linked to this record but with a
            // blank medicine code are detached by clearing their goods name, number and harvest
            // id.
            List<NkResult> noCodeResults = NkResultDAO.getInstance().findByProperty("harvest_id", obj.getId());
            if(noCodeResults.size() > 0){
                for(NkResult noCodeResult : noCodeResults ){
                    if(StringUtils.isNotBlank(noCodeResult.getMedicineCode())){
                        if( judgement.equals("不合格") )
                            continue;
                        judgement = noCodeResult.getJudgement();
                        continue;
                    }
                    noCodeResult.setGoodsName(null);
                    noCodeResult.setHarvestNumber(null);
                    noCodeResult.setHarvestId(null);
                    NkResultDAO.getInstance().saveOrUpdate(database, noCodeResult);

                }
            }


            // If no linked result carries a code, the judgement stays 未检测.
            obj.setJudgement(judgement);
            objDAO.saveOrUpdate(database, obj);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            resultObj = new Result(false, e.getMessage());
        } finally {
            // validation errors return before the transaction is begun
            if (database.inTransaction()) {
                database.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Saves the given record unchanged in its own transaction. A failure rolls it back and returns
     * the exception message with the default fail code.
     */
    public Result saveOrUpdate(BdHarvest obj) {
        Result resultObj;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        try {
            database.beginTransaction();
            objDAO.saveOrUpdate(database, obj);
            database.setTransactionSuccessful();
            resultObj = new Result(true,Result.DEFAULT_SUCC_CODE, "删除成功");
        } catch (Exception e) {
            resultObj = new Result(false,Result.DEFAULT_FAIL_CODE,  e.getMessage());
        } finally {
            database.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * The row is kept, with status DeleteStatus and an empty code list, and every result linked by
     * harvest_id is detached from it first.
     */
    public Result deleteOrUpdate(BdHarvest obj){
        Result resultObj;
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        try {
            database.beginTransaction();
            List<String> newMedicineCode = new ArrayList();
            List<NkResult> nkResults = NkResultDAO.getInstance().findByProperty("harvest_id", obj.getId());
            for(NkResult nkResult :nkResults){
                // A single uploaded result blocks the whole delete. The exception skips
                // setTransactionSuccessful, so endTransaction rolls back any results already
                // detached earlier in the loop.
                if(nkResult.getUploaded()) {
                    throw  new Exception("存在已上传检测结果，无法删除");
                }
                nkResult.setGoodsName(null);
                nkResult.setHarvestId(null);
                nkResult.setHarvestNumber(null);
                NkResultDAO.getInstance().saveOrUpdate(database, nkResult);
            }
            // The code list is reset to an empty JSON array, so the substring search in
            // findByMedicineCode no longer matches this record.
            obj.setMedicineCode(JSONObject.toJSONString(newMedicineCode));
            obj.setStatus("DeleteStatus");
            objDAO.saveOrUpdate(database, obj);
            database.setTransactionSuccessful();
            resultObj = new Result(true,Result.DEFAULT_SUCC_CODE, "删除成功");
        } catch (Exception e) {
            resultObj = new Result(false,Result.DEFAULT_FAIL_CODE,  e.getMessage());
        } finally {
            database.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }

    /**
     * Wraps the value in % wildcards for a LIKE query on the stored JSON code list, so any record
     * whose list text contains the value matches. For example, 12 also matches a list holding
     * A123. A null value becomes the text null in the pattern.
     */
    public BdHarvest findByMedicineCode(String value) {
        return objDAO.likeByPropertyObj("medicine_code", "%"+value+"%");
    }
}
