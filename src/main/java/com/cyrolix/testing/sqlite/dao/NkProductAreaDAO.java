/*
 * Searches, looks up by number and clears NkProductArea rows through BaseDAO, with one shared
 * instance from getInstance. searchRecord pairs each optional filter's SQL fragment with its bound
 * value and orders the page by seq ascending.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.NkProductArea;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NkProductAreaDAO extends BaseDAO<NkProductArea> {

    private static NkProductAreaDAO instance = null;

    public static synchronized NkProductAreaDAO getInstance() {
        if (instance == null) {
            instance = new NkProductAreaDAO();
        }
        return instance;
    }

    /**
     * 筛选产地名称
     *
     * @param page
     * @param pageSize
     * @param param
     * @return
     */
    public List<NkProductArea> searchRecord(int page, int pageSize, JSONObject param) {
        pageSize = Math.min(1000, pageSize);
        // The offset is page times the capped size: page 1 with pageSize 50 skips 50 rows, and
        // pageSize 2000 becomes 1000 first.
        int beginNum = Math.max(0, page) * pageSize;

        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        sb.append(" where ");

        if (StringUtils.isNotBlank(param.getString("name"))) {
            sb.append("name LIKE ? AND ");
            conditionList.add("%" + param.getString("name") + "%");
        }
        if (StringUtils.isNotBlank(param.getString("level"))) {
            sb.append("level = ? AND ");
            conditionList.add(param.getString("level"));
        }
        // The parent is matched by exact name; level is also an exact match, while name is a
        // substring match.
        if (StringUtils.isNotBlank(param.getString("parentName"))) {
            sb.append("parent_name = ? AND ");
            conditionList.add(param.getString("parentName"));
        }

        sb.append(" 1=1 order by seq asc limit " + pageSize + " offset " + beginNum);
        return find(sb.toString(), conditionList.toArray(new String[0]));
    }

    public NkProductArea findByNumber(String number) {
        // Null or blank numbers return null without querying.
        if (StringUtils.isBlank(number)) {
            return null;
        }
        return findByPropertyObj("number", number);
    }

    public boolean deleteAll(SQLiteDatabase sdb) {
        // Empties nk_product_area in one DELETE through execSQL.
        String sql = "DELETE FROM " + "nk_product_area";
        return execSQL(sdb, sql);
    }


}
