/*
 * Singleton DAO for BdItem rows: a search by optional name and method filters, lookups by method,
 * item id or name, and a full table wipe through the caller's database.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.BdItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BdItemDAO extends BaseDAO<BdItem> {
    private static BdItemDAO instance;

    public static synchronized BdItemDAO getInstance() {
        if (instance == null) {
            instance = new BdItemDAO();
        }
        return instance;
    }

    /**
     * 根据项目名称和检测方法查询项目记录
     */
    public List<BdItem> findItems(JSONObject filters) {
        // Conditions and bound values are appended in matching order; a blank name or method adds
        // nothing, and the trailing 1=1 closes the last AND.
        List<String> values = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT * FROM " + getTableName());
        sql.append(" WHERE ");
        if (StringUtils.isNotBlank(filters.getString("name"))) {
            sql.append("item_name LIKE ? AND ");
            // The name filter matches any item whose item_name contains it.
            values.add("%" + filters.getString("name") + "%");
        }
        if (StringUtils.isNotBlank(filters.getString("method"))) {
            sql.append("method_id = ? AND ");
            values.add(filters.getString("method"));
        }
        sql.append(" 1=1 ORDER BY id ");
        return find(sql.toString(), values.toArray(new String[]{}));
    }

    /**
     * 根据检测方法id查询项目记录
     */
    public List<BdItem> findItemsByMethod(String value) {
        // All items whose method_id equals value, ordered by id.
        return findByProperty("method_id", value);
    }

    /**
     * 根据项目 ID 查询项目记录
     */
    public BdItem findByItemId(String itemId) {
        // Blank ids return null without touching the database; otherwise the first item_id match
        // in id order.
        if (StringUtils.isBlank(itemId)) {
            return null;
        }
        return findByPropertyObj("item_id", itemId);
    }

    /**
     * 根据项目名称查询项目记录
     */
    public BdItem findByItemName(String itemName) {
        if (StringUtils.isBlank(itemName)) {
            return null;
        }
        return findByPropertyObj("item_name", itemName);
    }

    /**
     * 清空表
     */
    public boolean deleteAll(SQLiteDatabase db) {
        // Names the table directly and returns false only if execSQL caught an exception.
        String sql =  "DELETE FROM bd_item";
        return execSQL(db, sql);
    }
}
