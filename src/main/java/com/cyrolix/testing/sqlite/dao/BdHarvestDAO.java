/*
 * Singleton DAO for BdHarvest records that adds a filtered, paged search built from optional JSON
 * filters and makes two inherited single-row lookups public. searchRecord appends one condition
 * per non-blank filter, collects the bound values in matching order, and hands both to
 * BaseDAO.find.
 */
package com.cyrolix.testing.sqlite.dao;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.testing.sqlite.model.BdHarvest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class BdHarvestDAO extends BaseDAO<BdHarvest> {
    private static BdHarvestDAO instance;

    public static synchronized BdHarvestDAO getInstance() {
        // Created on the first call; the synchronized method makes concurrent callers share one
        // instance.
        if (instance == null) {
            instance = new BdHarvestDAO();
        }
        return instance;
    }

    /**
     * 根据条件分页查询记录
     * @param page 页码
     * @param size 行数
     * @param filters 查询条件
     * @return 查询结果
     */
    public List<BdHarvest> searchRecord(int page, int size, JSONObject filters) {
        // size is capped at 1000 and page is reused as the row offset: page 3 with size 5000
        // becomes size 1000 and offset 3000; a negative page gives offset 0.
        size = Math.min(1000, size);
        page = Math.max(0, page) * size;
        // Bound values, kept in the same order as the ? placeholders appended to sql.
        List<String> values = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        sql.append("select * from " + getTableName());
        sql.append(" where ");

        // 商品名称
        if (StringUtils.isNotBlank(filters.getString("goodsName"))) {
            sql.append("goods_name LIKE ? AND ");
            // goodsName is wrapped in % for a substring match, whereas medicineCode below is bound
            // as given.
            values.add("%" + filters.getString("goodsName") + "%");
        }
        // 用户ID
        if (StringUtils.isNotBlank(filters.getString("userId"))) {
            sql.append("user_id = ? AND ");
            values.add(filters.getString("userId"));
        }
        // 状态
        if (StringUtils.isNotBlank(filters.getString("status"))) {
            sql.append("status = ? AND ");
            values.add(filters.getString("status"));
        }
        // 农药编码
        if (StringUtils.isNotBlank(filters.getString("medicineCode"))) {
            sql.append("medicine_code LIKE ? AND ");
            values.add(filters.getString("medicineCode"));
        }
        // 查询时间段 - 开始日期
        if (StringUtils.isNotBlank(filters.getString("startDate"))) {
            try {
                // parseDate runs before values.add and the SQL fragment, so a date that fails to
                // parse adds neither and placeholders stay aligned; the start date becomes local
                // midnight in epoch milliseconds.
                values.add(DateUtils.parseDate(filters.getString("startDate"), "yyyy-MM-dd").getTime() + "");
                sql.append("create_time >= ? AND ");
            } catch (ParseException ignored) {
                ignored.printStackTrace();
            }
        }
        // 查询时间段 - 结束日期
        if (StringUtils.isNotBlank(filters.getString("endDate"))) {
            try {
                // The end date is extended to 23:59:59 so records up to the last second of that
                // day are included.
                values.add(DateUtils.parseDate(filters.getString("endDate") + " 23:59:59", "yyyy-MM-dd HH:mm:ss").getTime() + "");
                sql.append("create_time <= ? AND ");
            } catch (ParseException ignored) {
                ignored.printStackTrace();
            }
        }
        // The final 1=1 closes the last dangling AND, or the bare WHERE when no filter applies;
        // limit and offset are concatenated as integers.
        sql.append(" 1=1 order by create_time DESC limit " + size + " offset " + page);
        return super.find(sql.toString(), values.toArray(new String[]{}));
    }

    /**
     * 根据属性名和属性值查找数据
     *
     * @param field 字段名
     * @param value 字段值
     * @return 查询结果
     */
    @Override
    public BdHarvest findByPropertyObj(String field, String value) {
        // Overrides only to make the protected base lookup public with a BdHarvest result.
        return super.findByPropertyObj(field, value);
    }

    /**
     * 根据属性名和属性值模糊查找数据
     *
     * @param field 字段名
     * @param value 字段值
     * @return 查询结果
     */
    @Override
    public BdHarvest likeByPropertyObj(String field, String value) {
        // Same widening as above; the caller supplies any LIKE wildcards in value.
        return super.likeByPropertyObj(field, value);
    }
}
