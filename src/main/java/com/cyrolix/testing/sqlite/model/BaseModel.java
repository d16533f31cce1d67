/*
 * Builds SQL statement text from ordered column maps. createTableSQL joins name and type pairs
 * into a create statement and prints it to standard output. insertTableSQL joins the names and the
 * quoted values into an insert and logs it with Log.e.
 */
package com.cyrolix.testing.sqlite.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BaseModel {
    private static final String TAG = BaseModel.class.getSimpleName();

    /**
     * Joins the map's keys with commas and no spaces, in the map's iteration order; an empty map
     * yields an empty string.
     */
    private static final String map2Columns(Map<String, Object> mapColumns) {
        List<String> listColumns = new ArrayList<String>();
        for(String key : mapColumns.keySet()) {
            listColumns.add(key);
        }
        return StringUtils.join(listColumns, ",");
    }

    private static final String map2ColumnsType(Map<String, Object> mapColumns) {
        List<String> listColumns = new ArrayList<String>();
        for(String key : mapColumns.keySet()) {
            listColumns.add(key + " " + mapColumns.get(key));
        }
        return StringUtils.join(listColumns, ",");
    }

    /**
     * values() on a LinkedHashMap follows the same insertion order as keySet(), so the nth value
     * lines up with the nth name from map2Columns. O'Brien becomes 'O''Brien', and a null value
     * becomes the quoted text 'null', not SQL NULL.
     */
    private static final String map2ColumnsValue(Map<String, Object> mapColumns) {
        List<String> listColumns = new ArrayList<String>();
        for(Object value : mapColumns.values()) {
            // escape single quotes so values cannot break out of the SQL literal
            listColumns.add("'" + String.valueOf(value).replace("'", "''") + "'");
        }
        return StringUtils.join(listColumns, ",");
    }

    /**
     * For table t and {id=varchar(40)} this returns "create table t(id varchar(40));\n"; the type
     * text is copied verbatim after one space.
     */
    public static final String createTableSQL(String tableName, Map<String, Object> mapColumnsType) {
        StringBuffer sbSql = new StringBuffer();
        sbSql.append("create table " + tableName + "(");
        sbSql.append(map2ColumnsType(mapColumnsType));
        sbSql.append(");\n");
        System.out.println("创建表(" + tableName + ") >>> \n" + sbSql.toString());
        return sbSql.toString();
    }

    /**
     * For table t and {a=1, b=x} this returns "insert into t(a,b)values('1','x')\n".
     */
    public static final String insertTableSQL(String tableName, Map<String, Object> mapColumnsValue) {
        StringBuffer sbSql = new StringBuffer();
        sbSql.append("insert into " + tableName + "(");
        sbSql.append(map2Columns(mapColumnsValue));
        sbSql.append(")values(");
        sbSql.append(map2ColumnsValue(mapColumnsValue));
        sbSql.append(")\n");
        Log.e(TAG, "插入表(" + tableName + ")SQL:" + sbSql.toString());
        return sbSql.toString();
    }

}
