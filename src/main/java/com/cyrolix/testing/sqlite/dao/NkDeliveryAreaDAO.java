/*
 * Searches, looks up and clears NkDeliveryArea rows through BaseDAO. searchRecord combines an
 * optional substring name match with exact level and parent_number matches, orders by seq
 * ascending and caps the page at 1000 rows. findById guards against blank ids before the inherited
 * lookup.
 */
package com.cyrolix.testing.sqlite.dao;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.NkDeliveryArea;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NkDeliveryAreaDAO extends BaseDAO<NkDeliveryArea> {

    private static NkDeliveryAreaDAO instance = null;

    public static synchronized NkDeliveryAreaDAO getInstance() {
        if (instance == null) {
            instance = new NkDeliveryAreaDAO();
        }
        return instance;
    }

    /**
     * 筛选发证区域名称
     *
     * @param page
     * @param pageSize
     * @param param
     * @return
     */
    public List<NkDeliveryArea> searchRecord(int page, int pageSize, JSONObject param) {
        int beginNum = Math.max(0, page);
        pageSize = Math.min(1000, pageSize);

        List<String> conditionList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + getTableName());
        // Each present key appends a clause ending in AND plus one bound value, in the same order,
        // and 1=1 closes the chain.
        sb.append(" where ");

        if (StringUtils.isNotBlank(param.getString("name"))) {
            sb.append("name like ? AND ");
            conditionList.add("%" + param.getString("name") + "%");
        }
        if (StringUtils.isNotBlank(param.getString("level"))) {
            sb.append("level = ? AND ");
            conditionList.add(param.getString("level"));
        }
        if (StringUtils.isNotBlank(param.getString("parentNumber"))) {
            sb.append("parent_number = ? AND ");
            conditionList.add(param.getString("parentNumber"));
        }

        // Ordering is by seq ascending, unlike the create_time ordering of the record searches.
        sb.append(" 1=1 order by seq asc limit " + pageSize + " offset " + beginNum);
        return find(sb.toString(), conditionList.toArray(new String[0]));
    }

    public NkDeliveryArea findById(String id) {
        // Null or blank ids return null without a query.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        return findByPropertyObj("id", id);
    }

    public boolean deleteAll(SQLiteDatabase sdb) {
        // Removes every nk_delivery_area row and returns execSQL's result.
        String sql = "DELETE FROM " + "nk_delivery_area";
        return execSQL(sdb, sql);
    }
}
