/*
 * Lists and clears GssSampleClassify rows, optionally narrowed to one parent id, through a single
 * shared BaseDAO subclass instance.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.GssSampleClassify;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GssSampleClassifyDAO extends BaseDAO<GssSampleClassify> {

    private static GssSampleClassifyDAO instance = null;

    public static synchronized GssSampleClassifyDAO getInstance() {
        if (instance == null) {
            instance = new GssSampleClassifyDAO();
        }
        return instance;
    }

    /**
     * 筛选样品种类名称
     *
     * @param page
     * @param pageSize
     * @param param
     * @return
     */
    public List<GssSampleClassify> searchRecord(int page, int pageSize, JSONObject param) {
        int beginNum = Math.max(0, page);
        pageSize = Math.min(1000, pageSize);

        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        sb.append(" where ");

        // An exact parent_id match is the only filter. Without it the query reduces to where 1=1
        // and returns every row up to the limit.
        if (StringUtils.isNotBlank(param.getString("parentId"))) {
            sb.append("parent_id = ? AND ");
            conditionList.add(param.getString("parentId"));
        }
        // Rows are ordered by id descending rather than by create_time.
        sb.append(" 1=1 order by id DESC limit " + pageSize + " offset " + beginNum);
        return find(sb.toString(), conditionList.toArray(new String[0]));
    }

    /**
     * Deletes all rows of gss_sample_classify through execSQL on the given database and returns
     * its result.
     */
    public boolean deleteAll(SQLiteDatabase sdb) {
        String sql = "DELETE FROM " + "gss_sample_classify";
        return execSQL(sdb, sql);
    }


}
