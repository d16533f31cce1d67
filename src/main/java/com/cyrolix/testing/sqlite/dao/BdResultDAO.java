/*
 * Builds filtered, paged queries over BdResult records and adds a null-guarded lookup by id on top
 * of the generic BaseDAO. searchRecord turns optional JSON filter keys into a WHERE clause whose
 * '?' placeholders are matched one-for-one by a list of bound string values, then hands both to
 * the inherited find. One shared instance is obtained through the synchronized getInstance.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.BdResult;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class BdResultDAO extends BaseDAO<BdResult> {

    private static BdResultDAO instance = null;

    public static synchronized BdResultDAO getInstance() {
        if (instance == null) {
            instance = new BdResultDAO();
        }
        return instance;
    }

    /**
     * 检测记录筛选
     *
     * @param page
     * @param pageSize
     * @param param
     * @return
     */
    public List<BdResult> searchRecord(int page, int pageSize, JSONObject param) {
        // Caps a page at 1000 rows before the offset is derived, so page 2 with pageSize 5000
        // gives limit 1000 offset 2000. A negative page is treated as page 0.
        pageSize = Math.min(1000, pageSize);
        int beginNum = Math.max(0, page) * pageSize;
        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        // Each condition is appended with a trailing AND, and 1=1 closes the chain. With no
        // filters the query reads where 1=1 and every row matches.
        sb.append(" where ");
        if (StringUtils.isNotBlank(param.getString("cropsName"))) {
            sb.append("crops_name LIKE ? AND ");
            conditionList.add("%" + param.getString("cropsName") + "%");
        }
        if (StringUtils.isNotBlank(param.getString("startTime"))) {
            try {
                // The start day is parsed in the default time zone and bound as epoch-millisecond
                // text. The value is added only after a successful parse, so a malformed date
                // drops the filter without leaving a placeholder unmatched.
                Date begin = DateUtils.parseDate(param.getString("startTime"), "yyyy-MM-dd");
                conditionList.add(begin.getTime() + "");
                sb.append("create_time >= ? AND ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotBlank(param.getString("endTime"))) {
            try {
                // Appending 23:59:59 makes the bound include the whole end day.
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

    public BdResult findById(String resultId) {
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
    public BdResult save(SQLiteDatabase sdb, BdResult entity) {
        return super.save(sdb, entity);
    }

    @Override
    public List<BdResult> findByProperty(String propertyName, String value, String orderBy) {
        return super.findByProperty(propertyName, value, orderBy);
    }


    @Override
    public BdResult findObjByProperties(List<String> propertyNameList, String[] values) {
        return super.findObjByProperties(propertyNameList, values);
    }
}
