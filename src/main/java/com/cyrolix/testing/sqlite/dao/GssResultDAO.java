/*
 * Queries, saves and deletes GssResult detection records, layering a paged filter search and a
 * guarded id lookup on BaseDAO; the overridden methods delegate unchanged to the parent.
 * searchRecord builds its SQL and its bound value list side by side so each '?' has exactly one
 * value, then calls the inherited find.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.GssResult;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class GssResultDAO extends BaseDAO<GssResult> {

    private static GssResultDAO instance = null;

    public static synchronized GssResultDAO getInstance() {
        if (instance == null) {
            instance = new GssResultDAO();
        }
        return instance;
    }

    /**
     * 筛选检测结果记录
     *
     * @param page
     * @param pageSize
     * @param param
     * @return
     */
    public List<GssResult> searchRecord(int page, int pageSize, JSONObject param) {
        pageSize = Math.min(1000, pageSize);
        // The offset is page times the capped page size: page 3 with pageSize 20 skips 60 rows,
        // and a negative page counts as 0.
        int beginNum = Math.max(0, page) * pageSize;

        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        sb.append(" where ");

        // Food name is wrapped in % for a substring LIKE match. param must be non-null, since each
        // key is read from it directly.
        if (StringUtils.isNotBlank(param.getString("foodName"))) {
            sb.append("food_name LIKE ? AND ");
            conditionList.add("%" + param.getString("foodName") + "%");
        }
        if (StringUtils.isNotBlank(param.getString("startTime"))) {
            try {
                // A malformed start date is printed and ignored. The bound value and the SQL
                // fragment both follow the parse, so neither is added on failure.
                Date begin = DateUtils.parseDate(param.getString("startTime"), "yyyy-MM-dd");
                conditionList.add(begin.getTime() + "");
                sb.append("create_time >= ? AND ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotBlank(param.getString("endTime"))) {
            try {
                // Time 23:59:59 is appended so the end day is included in full.
                Date end = DateUtils.parseDate(param.getString("endTime") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                conditionList.add(end.getTime() + "");
                sb.append("create_time <= ? AND ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        sb.append(" 1=1 order by create_time DESC limit " + pageSize + " offset " + beginNum);
        return find(sb.toString(), conditionList.toArray(new String[0]));
    }

    public GssResult findById(String resultId) {
        // Blank ids short-circuit to null.
        if (StringUtils.isBlank(resultId)) {
            return null;
        }
        return findByPropertyObj("id",resultId);
    }

    @Override
    public boolean deleteById(SQLiteDatabase sdb, String id) {
        return super.deleteById(sdb, id);
    }

    @Override
    public GssResult save(SQLiteDatabase sdb, GssResult gssResult) {
        return super.save(sdb, gssResult);
    }

    @Override
    public List<GssResult> findByProperty(String propertyName, String value, String orderBy) {
        return super.findByProperty(propertyName, value, orderBy);
    }
}
