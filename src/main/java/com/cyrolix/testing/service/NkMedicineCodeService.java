/*
 * Resolves a code to its test item and uses a local table as a cache. saveAndCheckMedicineCode
 * returns the stored entry when one exists; otherwise it asks a remote service, stores the answer
 * and returns it. Both paths produce the same JSON shape with medicineCode, itemCode, itemName and
 * limitValue. objDAO is shared static state set in getInstance.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.NkMedicineCodeDAO;
import com.cyrolix.testing.sqlite.model.NkMedicineCode;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;

public class NkMedicineCodeService {

    private static NkMedicineCodeService instance;
    private static NkMedicineCodeDAO objDAO;

    public static synchronized NkMedicineCodeService getInstance() {
        if (instance == null) {
            instance = new NkMedicineCodeService();
            objDAO = NkMedicineCodeDAO.getInstance();
        }
        return instance;
    }

    /**
     * SneakyThrows lets checked exceptions from calls here escape without a throws clause; only a
     * blank code, a failed remote call or a failed local write come back as failure Results.
     */
    @SneakyThrows
    public Result<JSONObject> saveAndCheckMedicineCode(String medicineCode, String companyCode, String postUrl, String userId, String token, String mac, String version) {
        if (StringUtils.isBlank(medicineCode)) {
            return new Result<>(false, "试剂码为空");
        }
        // A cached entry skips the network entirely, so this method never refreshes stored values.
        NkMedicineCode obj = objDAO.findByNumber(medicineCode);
        if (obj == null) {
            // Request body: credentials at the top level and the code pair nested under data,
            // serialised to a JSON string; LinkedHashMap keeps keys in insertion order.
            Map<String, Object> paraMap = new LinkedHashMap<>();
            Map<String, Object> para2Map = new LinkedHashMap<>();
            paraMap.put("userId", userId);
            paraMap.put("token", token);
            paraMap.put("mac", mac);
            paraMap.put("version", version);
            para2Map.put("medicineCode", medicineCode);
            para2Map.put("companyCode", companyCode);
            paraMap.put("data", para2Map);
            HttpResult<JSONObject> resultObj = HttpClientUtils.createDefault()
                    .setSuccessCode("200000")
                    .setDataTKey("result")
                    .post(postUrl, JSONObject.toJSONString(paraMap));

            if (!resultObj.isSuccess()) {
                return new Result<>(false, resultObj.getMessage());
            }
            String itemCode = resultObj.getData().getString("testItemCode");
            String itemName = resultObj.getData().getString("testItemName");
            String limitValue = resultObj.getData().getString("limitValue");
            // The marker text is stripped from the item name before storing, so later cached
            // lookups return the same trimmed name.
            if (itemName.contains("--胶体金")) {
                itemName = itemName.replace("--胶体金", "");
            }
            // The database is opened only after a successful remote reply; a return from catch
            // still runs finally, which rolls back and closes.
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            try {
                obj = new NkMedicineCode();
                obj.setNumber(medicineCode);
                obj.setItemName(itemName);
                obj.setItemCode(itemCode);
                obj.setLimitValue(limitValue);
                db.beginTransaction();
                objDAO.saveOrUpdate(db, obj);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                return new Result<>(false, e.getMessage());
            } finally {
                db.endTransaction();
                DatabaseManager.getInstance().closeDatabase();
            }
        }
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("medicineCode", obj.getNumber());
        jsonObj.put("itemCode", obj.getItemCode());
        jsonObj.put("itemName", obj.getItemName());
        jsonObj.put("limitValue", obj.getLimitValue());
        return new Result<>(jsonObj);
    }

    public NkMedicineCode findObjByNumber(String medicineCode) {
        // A null code returns null without a query; blank strings still reach the DAO.
        if (medicineCode == null)
            return null;
        return objDAO.findByNumber(medicineCode);
    }
}
