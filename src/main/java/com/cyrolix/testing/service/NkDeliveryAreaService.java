/*
 * Replaces the stored delivery area tree with a three-level hierarchy in one transaction.
 * saveDeliveryArea deletes all rows, then walks each first-level object, its children and their
 * children, and saves every node with its code, name, parent code, level and position among its
 * siblings. searchRecord reads the stored rows through the DAO.
 */
package com.cyrolix.testing.service;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.dao.NkDeliveryAreaDAO;
import com.cyrolix.testing.sqlite.model.NkDeliveryArea;

import java.util.List;

public class NkDeliveryAreaService {

    private static NkDeliveryAreaService instance;
    private static NkDeliveryAreaDAO objDAO;

    public static synchronized NkDeliveryAreaService getInstance(){
        if (instance == null){
            instance = new NkDeliveryAreaService();
            objDAO = NkDeliveryAreaDAO.getInstance();
        }
        return instance;
    }

    public List<NkDeliveryArea> searchRecord(int pageNumber, int pageSize, JSONObject filters){
        return objDAO.searchRecord(pageNumber, pageSize, filters);
    }

    /**
     * Any exception, including one from a null list, rolls back both the delete and the inserts
     * and returns a failure Result with the exception's message.
     */
    public Result<Void> saveDeliveryArea(List<JSONObject> firstLevels) {
        Result<Void> resultObj;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            objDAO.deleteAll(db);
            // Counters are pre-incremented, so numbering starts at 1, and the second- and
            // third-level counters restart under each parent; e.g. a first-level node with two
            // children gets seq 1, and its children get 1 and 2.
            int firstSeq = 0;
            for (JSONObject firstLevel : firstLevels) {
                List<JSONObject> secLevels = StringUtil.str2JsonObjs(firstLevel.getString("children"));
                String firstCode = firstLevel.getString("code");
                String firstName = firstLevel.getString("name");
                // First-level nodes have a null parent; lower levels store their parent's code as
                // the parent reference.
                NkDeliveryArea firstArea = new NkDeliveryArea(firstCode, firstName, null, 1, ++firstSeq);
                objDAO.save(db, firstArea);
                int secSeq = 0;
                for (JSONObject secLevel : secLevels) {
                    List<JSONObject> threeLevels = StringUtil.str2JsonObjs(secLevel.getString("children"));
                    String secCode = secLevel.getString("code");
                    String secName = secLevel.getString("name");
                    NkDeliveryArea secArea = new NkDeliveryArea(secCode, secName, firstCode, 2, ++secSeq);
                    objDAO.save(db, secArea);
                    int threeSeq = 0;
                    // A third-level node's own children field is never read, so the stored tree
                    // stops at three levels.
                    for (JSONObject threeLevel : threeLevels) {
                        String threeCode = threeLevel.getString("code");
                        String threeName = threeLevel.getString("name");
                        NkDeliveryArea threeArea = new NkDeliveryArea(threeCode, threeName, secCode, 3, ++threeSeq);
                        objDAO.save(db, threeArea);
                    }
                }
            }
            db.setTransactionSuccessful();
            resultObj = new Result<>(true, "成功");
        } catch (Exception e) {
            resultObj = new Result<>(false, e.getMessage());
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultObj;
    }
}
