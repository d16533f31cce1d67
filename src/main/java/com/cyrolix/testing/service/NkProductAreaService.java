/*
 * Keeps a local table of product origin areas. `searchRecord` returns a page of rows as small JSON
 * maps. `syncProductArea` rebuilds the whole table from JSON entries whose "name" is a
 * slash-separated path. The sync deletes every row, groups the entries by first and then by second
 * path segment, and writes rows on up to three levels. All of this runs in one transaction, so an
 * exception leaves the earlier rows in place. The DAO reference is assigned only in `getInstance`.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.NkProductAreaDAO;
import com.cyrolix.testing.sqlite.model.NkProductArea;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NkProductAreaService {
    private static NkProductAreaService instance;
    private static NkProductAreaDAO objDAO;

    /**
     * Creates the single instance on first call, under the class lock, and fetches the DAO at the
     * same moment; the static `objDAO` is set nowhere else.
     */
    public static synchronized NkProductAreaService getInstance() {
        if (instance == null) {
            instance = new NkProductAreaService();
            objDAO = NkProductAreaDAO.getInstance();
        }
        return instance;
    }

    /**
     * Copies code, parentName, level and name from each DAO row into a new JSON object; an empty
     * page gives an empty list.
     */
    public List<JSONObject> searchRecord(int page, int pageSize, JSONObject paraMap) {
        List<NkProductArea> objList = objDAO.searchRecord(page, pageSize, paraMap);
        List<JSONObject> dataList = new ArrayList<>();
        for (NkProductArea obj : objList) {
            JSONObject dataMap = new JSONObject();
            dataMap.put("code", obj.getCode());
            dataMap.put("parentName", obj.getParentName());
            dataMap.put("level", obj.getLevel());
            dataMap.put("name", obj.getName());
            dataList.add(dataMap);
        }
        return dataList;
    }

    public Result syncProductArea(List<JSONObject> jsonObjects) {
        // Open and close go through `DatabaseManager` as a pair, and the finally block always ends
        // the transaction before closing.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            // Every row is deleted up front; because `setTransactionSuccessful` runs only after
            // all saves, a later exception rolls this delete back too.
            objDAO.deleteAll(db);
            Map<String, Object> map = new LinkedHashMap<>();
            for(JSONObject jsonObject : jsonObjects){
                // Entries whose name has exactly two segments, such as "A/B", are skipped. The
                // rest are bucketed by first segment in a `LinkedHashMap`, so first-level order
                // follows first appearance in the input.
                String[] addreses = jsonObject.getString("name").split("/");
                if(addreses.length == 2){
                    continue;
                }
                List<JSONObject> firstMapValue = (List<JSONObject>) map.get(addreses[0]);
                if(firstMapValue == null){
                    firstMapValue = new ArrayList<>();
                }
                firstMapValue.add(jsonObject);
                map.put(addreses[0], firstMapValue);
            }
            int firstSeq = 0;
            for (String firstMapKey :
                    map.keySet()) {
                // `firstSeq` numbers the level-1 rows 1, 2, 3… in map order.
                NkProductArea firstObj = new NkProductArea(null, firstMapKey, null, null, 1, ++firstSeq);
                List<JSONObject> firstMapValue = (List<JSONObject>) map.get(firstMapKey);
                // A first segment seen in only one entry becomes a single level-1 row that carries
                // that entry's code and full name and has no children.
                if(firstMapValue.size() == 1){
                    firstObj.setCode(firstMapValue.get(0).getString("code"));
                    firstObj.setSecondName(firstMapValue.get(0).getString("name"));
                    objDAO.save(db, firstObj);
                }else {
                    // Otherwise the level-1 row is written without a code, and its entries are
                    // regrouped by second segment. Example: "A/B/C", "A/B/D", "A/E/F" give A, then
                    // B (seq 1) with C (1) and D (2), then E (seq 2) with F (1).
                    objDAO.save(db, firstObj);
                    Map<String, Object> secMap = new LinkedHashMap<>();
                    for (JSONObject secJson : firstMapValue){
                        String[] addreses = secJson.getString("name").split("/");
                        List<JSONObject> secMapValue = (List<JSONObject>)secMap.get(addreses[1]);
                        if(secMapValue == null){
                            secMapValue = new ArrayList<>();
                        }
                        secMapValue.add(secJson);
                        secMap.put(addreses[1], secMapValue);
                    }
                    int secSeq = 0;
                    for(String secMapKey : secMap.keySet()){
                        // Level-2 rows take the first segment as parent; `secSeq` restarts at 1
                        // for each first-level group.
                        NkProductArea secObj = new NkProductArea(null, secMapKey, null, firstMapKey, 2, ++secSeq);
                        objDAO.save(db, secObj);
                        List<JSONObject> threeMapValue = (List<JSONObject>)secMap.get(secMapKey);
                        int threeSeq = 0;
                        for (JSONObject threeMap : threeMapValue){
                            String[] addreses = threeMap.getString("name").split("/");
                            // Level-3 rows get the entry's code, its third segment as name and the
                            // full path, with `threeSeq` restarting per second-level group.
                            NkProductArea threeObj = new NkProductArea(threeMap.getString("code"), addreses[2], threeMap.getString("name"), secMapKey, 3, ++threeSeq);
                            objDAO.save(db, threeObj);
                        }
                    }

                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception message becomes the failure result; the finally block still ends the
            // transaction and closes the database.
            return new Result(false, e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }

        return new Result(true, "同步产地成功");
    }

}
