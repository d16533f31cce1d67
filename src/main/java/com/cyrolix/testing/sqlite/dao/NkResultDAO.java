/*
 * Queries, saves and removes NkResult detection records on top of BaseDAO; the overridden members
 * delegate unchanged to the parent. In searchRecord, each optional key in the search JSON adds one
 * AND-terminated clause and its bound values. The print-status key is compared against ConstConfig
 * constants, and a comma-separated id list becomes an IN clause. The SQL and values go to the
 * inherited find, newest create_time first. deleteImportData removes type 1 rows in one statement.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.testing.sqlite.model.NkResult;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class NkResultDAO extends BaseDAO<NkResult> {

    private static NkResultDAO instance = null;

    public static synchronized NkResultDAO getInstance() {
        if (instance == null) {
            instance = new NkResultDAO();
        }
        return instance;
    }

    /**
     * 检测记录筛选
     *
     * @param page
     * @param pageSize
     * @param searchParam
     * @return
     */
    public List<NkResult> searchRecord(int page, int pageSize, JSONObject searchParam) {
        // This search allows pages of up to 10000 rows, ten times the cap in the other DAOs. Page
        // 2 with pageSize 50 yields limit 50 offset 100.
        pageSize = Math.min(10000, pageSize);
        int beginNum = Math.max(0, page) * pageSize;

        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from "+ getTableName());
        sb.append(" where ");

        // Goods name is a substring match; user id, type and judgement are exact matches, each
        // skipped when blank.
        if (StringUtils.isNotBlank(searchParam.getString("goodsName"))) {
            sb.append("goods_name LIKE ? AND ");
            conditionList.add("%" + searchParam.getString("goodsName") + "%");
        }
        if (StringUtils.isNotBlank(searchParam.getString("userId"))) {
            sb.append("user_id = ? AND ");
            conditionList.add(searchParam.getString("userId"));
        }
        if (StringUtils.isNotBlank(searchParam.getString("type"))) {
            sb.append("type = ? AND ");
            conditionList.add(searchParam.getString("type"));
        }
        if (StringUtils.isNotBlank(searchParam.getString("judgement"))) {
            sb.append("judgement = ? AND ");
            conditionList.add(searchParam.getString("judgement"));
        }
        // When printed equals the printed constant, only printed rows match. When it equals the
        // unprinted constant, rows whose printed value differs from the printed constant match,
        // which under SQL comparison rules leaves out rows where printed is NULL. Any other value
        // applies no print filter.
        if (ConstConfig.RESULT_STATUS_PRINTED.equals(searchParam.getString("printed"))) {
            sb.append("printed = ? AND ");
            conditionList.add(ConstConfig.RESULT_STATUS_PRINTED);
        }
        if (ConstConfig.RESULT_STATUS_UNPRINT.equals(searchParam.getString("printed"))) {
            sb.append("printed != ? AND ");
            conditionList.add(ConstConfig.RESULT_STATUS_PRINTED);
        }
        // Start and end dates are parsed in the default time zone. On a ParseException the filter
        // is dropped and no value is bound, keeping placeholders and values aligned.
        if (StringUtils.isNotBlank(searchParam.getString("startTime"))) {
            try {
                Date begin = DateUtils.parseDate(searchParam.getString("startTime"), "yyyy-MM-dd");
                conditionList.add(begin.getTime() + "");
                sb.append("create_time >= ? AND ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotBlank(searchParam.getString("endTime"))) {
            try {
                // The end bound is pushed to 23:59:59 so the whole end day counts.
                Date end = DateUtils.parseDate(searchParam.getString("endTime") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                conditionList.add(end.getTime() + "");
                sb.append("create_time <= ? AND ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Any non-null value adds an IN clause. For input 'a', "b" ,, c the loop binds a, b and c
        // and emits id in (?,?,?).
        if(searchParam.getString("resultIds") != null){
            // bind each id of the comma separated list instead of splicing it into the SQL
            List<String> placeholders = new ArrayList<>();
            for (String resultId : searchParam.getString("resultIds").split(",")) {
                // Whitespace is trimmed first, then any leading or trailing single or double
                // quotes are stripped.
                String trimmedId = StringUtils.strip(resultId.trim(), "'\"");
                if (!trimmedId.isEmpty()) {
                    placeholders.add("?");
                    conditionList.add(trimmedId);
                }
            }
            sb.append("id in (" + StringUtils.join(placeholders, ",") + ") AND ");
        }

        sb.append(" 1=1 order by create_time DESC limit " + pageSize + " offset " + beginNum);
        return find(sb.toString(), conditionList.toArray(new String[0]));
    }

    public NkResult findById(String resultId) {
        // Blank ids return null before any query.
        if (StringUtils.isBlank(resultId)) {
            return null;
        }
        return findByPropertyObj("id", resultId);
    }

    @Override
    public boolean deleteById(SQLiteDatabase sdb, String id) {
        return super.deleteById(sdb, id);
    }

    @Override
    public NkResult save(SQLiteDatabase sdb, NkResult nkResult) {
        return super.save(sdb, nkResult);
    }

    @Override
    public List<NkResult> findByProperty(String propertyName, String value, String orderBy) {
        return super.findByProperty(propertyName, value, orderBy);
    }

    @Override
    public List<NkResult> findByProperty(String propertyName, String value) {
        return super.findByProperty(propertyName, value);
    }

    @Override
    public NkResult findObjByProperties(List<String> propertyNameList, String[] values) {
        return super.findObjByProperties(propertyNameList, values);
    }

    @Override
    public NkResult findByPropertyObj(String propertyName, String value) {
        return super.findByPropertyObj(propertyName, value);
    }

    public boolean deleteImportData(SQLiteDatabase sdb) {
        // Only rows with type 1 are removed; type is the same column that searchRecord's type key
        // filters on.
        String sql = "DELETE FROM nk_result WHERE type = 1";
        return execSQL(sdb, sql);
    }
}
