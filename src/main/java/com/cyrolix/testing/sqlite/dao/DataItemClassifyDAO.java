/*
 * Searches and clears DataItemClassify rows through the generic BaseDAO, with one instance handed
 * out by the synchronized getInstance.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.DataItemClassify;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DataItemClassifyDAO extends BaseDAO<DataItemClassify> {

    private static DataItemClassifyDAO instance = null;

    public static synchronized DataItemClassifyDAO getInstance() {
        if (instance == null) {
            instance = new DataItemClassifyDAO();
        }
        return instance;
    }

    public List<DataItemClassify> searchRecord(int page, int pageSize, JSONObject param) {
        int beginNum = Math.max(0, page);
        // A page holds at most 1000 rows.
        pageSize = Math.min(1000, pageSize);

        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        // Filters are optional: item name matches as a substring and method id matches exactly.
        // Each appended clause ends in AND and is closed by 1=1, so the '?' count always equals
        // conditionList's size.
        sb.append(" where ");

        if (StringUtils.isNotBlank(param.getString("itemName"))) {
            sb.append("item_name LIKE ? AND ");
            conditionList.add("%" + param.getString("itemName") + "%");
        }
        if (StringUtils.isNotBlank(param.getString("methodId"))) {
            sb.append("method_id = ? AND ");
            conditionList.add(param.getString("methodId"));
        }
        sb.append(" 1=1 order by create_time DESC limit " + pageSize + " offset " + beginNum);
        return find(sb.toString(), conditionList.toArray(new String[0]));
    }

    /**
     * Removes every row of data_item_classify with one DELETE, run by execSQL on the caller's
     * database, and returns execSQL's result.
     */
    public boolean deleteAll(SQLiteDatabase sdb) {
        String sql = "DELETE FROM " + "data_item_classify";
        return execSQL(sdb, sql);
    }
}
