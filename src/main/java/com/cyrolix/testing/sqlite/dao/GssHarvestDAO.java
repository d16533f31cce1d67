/*
 * Searches, looks up and clears GssHarvest sampling records through BaseDAO. searchRecord maps
 * optional food-name and date-range keys to bound WHERE conditions and returns the newest records
 * first by create_time. findById and deleteAll wrap the inherited single-row lookup and execSQL.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.GssHarvest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class GssHarvestDAO extends BaseDAO<GssHarvest> {

    private static GssHarvestDAO instance = null;

    public static synchronized GssHarvestDAO getInstance() {
        if (instance == null) {
            instance = new GssHarvestDAO();
        }
        return instance;
    }

    /**
     * 筛选采样记录
     *
     * @param page
     * @param pageSize
     * @param param
     * @return
     */
    public List<GssHarvest> searchRecord(int page, int pageSize, JSONObject param) {
        int beginNum = Math.max(0, page);
        pageSize = Math.min(1000, pageSize);
        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        // Every condition ends in AND and 1=1 closes the chain, so an empty param gives where 1=1.
        sb.append(" where ");

        if (StringUtils.isNotBlank(param.getString("foodName"))) {
            sb.append("food_name like ? AND ");
            conditionList.add("%" + param.getString("foodName") + "%");
        }
        if (StringUtils.isNotBlank(param.getString("startTime"))) {
            try {
                // The parse comes before both the bind value and the SQL fragment. A
                // ParseException therefore skips the start filter while keeping placeholders and
                // values in step.
                Date begin = DateUtils.parseDate(param.getString("startTime"), "yyyy-MM-dd");
                conditionList.add(begin.getTime() + "");
                sb.append("create_time >= ? AND ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotBlank(param.getString("endTime"))) {
            try {
                // The end day is widened to 23:59:59 so records made at any time that day still
                // match.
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

    public boolean deleteAll(SQLiteDatabase sdb) {
        // Empties gss_harvest in one statement; the result is whatever execSQL reports.
        String sql = "DELETE FROM " + "gss_harvest";
        return execSQL(sdb, sql);
    }

    public GssHarvest findById(String id) {
        // A null or blank id returns null with no query.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        return findByPropertyObj("id",id);
    }



}
