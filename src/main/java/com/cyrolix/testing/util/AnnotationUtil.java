/*
 * Uses reflection on the fields a class declares itself, not inherited ones, to read values or the
 * names set in the Column annotation. getTableColumnValue maps each annotated field's column name
 * to its value on one object, getTableFieldValue reads one field by its Java name as text, and
 * getTableFieldColumn finds the column name for a Java field name on a class. When nothing
 * matches, each returns an empty map or empty string instead of throwing.
 */
package com.cyrolix.testing.util;

import com.cyrolix.testing.sqlite.annotation.Column;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 注解工具类
 *
 */
public class AnnotationUtil {

    /**
     * 获取实体对应数据库表字段名和值
     *
     * @param javaBean
     * @return
     */
    public static LinkedHashMap<String, Object> getTableColumnValue(Object javaBean) {
        // Keys follow the order getDeclaredFields returns; if two fields share a column name, the
        // later value replaces the earlier one but keeps the first key's position.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        Field[] fields = javaBean.getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) {
            return map;
        }

        for (Field field : fields) {
            // Private fields need this before get; only annotated fields are read, and a read that
            // throws leaves that field out of the map.
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                try {
                    Object value = field.get(javaBean);
                    map.put(column.value(), value);
                } catch (Exception e) {

                }
            }
        }

        return map;
    }

    /**
     * 获取实体指定字段的值
     *
     * @param javaBean
     * @return
     */
    public static String getTableFieldValue(Object javaBean, String field) {
        Field[] fields = javaBean.getClass().getDeclaredFields();
        if (StringUtils.isBlank(field) || fields == null || fields.length == 0) {
            return "";
        }

        for (Field f : fields) {
            if (Objects.equals(f.getName(), field)) {
                try {
                    f.setAccessible(true);
                    Object value = f.get(javaBean);
                    // A null field value comes back as an empty string, as do a blank name and a
                    // name with no match.
                    return Objects.toString(value, "");
                } catch (IllegalAccessException e) {
                }
            }
        }

        return "";
    }

    /**
     * 获取实体指定字段对应的数据库表列名
     *
     * @param cls
     * @return
     */
    public static String getTableFieldColumn(Class cls, String field) {
        Field[] fields = cls.getDeclaredFields();
        if (StringUtils.isBlank(field) || fields == null || fields.length == 0) {
            return "";
        }

        for (Field f : fields) {
            if (Objects.equals(f.getName(), field)) {
                Column column = f.getAnnotation(Column.class);
                if (column != null) {
                    return column.value();
                }
                // Names are unique within one class, so the search stops at the first match; a
                // match without Column gives the empty string.
                break;
            }
        }

        return "";
    }

}
