/*
 * Generic SQLite data access for entity types extending BaseModel, shared by the singleton DAOs
 * that subclass it. The constructor resolves T from the subclass's generic superclass, and
 * getTableName puts T's @Table name into each generated statement. Read methods open the shared
 * database through DatabaseManager and run rawQuery. They turn each row into a column-to-value map
 * or, through a fastjson JSONObject, into a T, then close the database and the cursor. Write
 * methods instead use a SQLiteDatabase the caller supplies, build ContentValues from
 * AnnotationUtil.getTableColumnValue, and read or set the id field by reflection.
 */
package com.cyrolix.testing.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.util.DateUtil;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.DatabaseManager;
import com.cyrolix.testing.sqlite.annotation.Table;
import com.cyrolix.testing.sqlite.model.BaseModel;
import com.cyrolix.testing.util.AnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @ClassName BaseDAO
 * @Description 基础DAO
 */
public class BaseDAO<T extends BaseModel> {

    private static final String TAG = BaseDAO.class.getSimpleName();
    /**
     * Entity class used by getTableName and by the JSON-to-bean conversion; set once during
     * construction and left null unless the runtime class directly extends BaseDAO with a concrete
     * type argument.
     */
    private Class<T> entityClass = null;

    public BaseDAO() {
        // Runs during construction so each DAO instance knows its entity class before any query
        // builds a table name.
        initEntityClass();
    }

    /**
     * 通过反射技术得到T的真实类型
     */
    @SuppressWarnings("unchecked")
    protected void initEntityClass() {
        // getClass() yields the concrete subclass, e.g. BdItemDAO, whose generic superclass is
        // BaseDAO<BdItem>; the first actual type argument, BdItem.class, becomes entityClass.
        Class c = getClass();
        Type t = c.getGenericSuperclass();
        // When the superclass is not parameterized, as for a raw or directly instantiated BaseDAO,
        // this check fails and entityClass stays null.
        if (t instanceof ParameterizedType) {
            Type[] p = ((ParameterizedType) t).getActualTypeArguments();
            entityClass = (Class<T>) p[0];
        }
    }

    /**
     * 执行原始的sql查询操作
     *
     * @param sql 查询SQL
     * @param selectionArgs 参数
     * @return Cursor
     */
    protected Cursor rawQuery(SQLiteDatabase db, String sql, String... selectionArgs) {
        // Stays null when db.rawQuery throws; the error is logged and swallowed, so callers see
        // null instead of an exception, and each row converter below starts with a null check.
        Cursor cursor = null;
        try {
            // A null args array is replaced by an empty one so parameterless SQL binds nothing.
            cursor = db.rawQuery(sql, selectionArgs == null ? new String[]{} : selectionArgs);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return cursor;
    }

    /**
     * 执行sql删除等操作
     *
     * @param sql 执行SQL
     * @param selectionArgs 参数
     * @return 操作结果
     */
    protected boolean execSQL(SQLiteDatabase db, String sql, String... selectionArgs) {
        try {
            // Same null-to-empty argument rule as rawQuery; the boolean reports only whether an
            // exception occurred, not how many rows were affected.
            db.execSQL(sql, selectionArgs == null ? new String[]{} : selectionArgs);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 根据值类型返回对应值
     *
     * @param cursor 游标
     * @param column 字段
     * @return 值
     */
    private Object getCursorTypeValue(Cursor cursor, String column) {
        Object colValue;
        // Called once per column for every row by the converters; the index is looked up by name
        // on each call.
        int columnIndex = cursor.getColumnIndex(column);
        int type = cursor.getType(columnIndex);
        // 对时间类型单独处理
        if (column.contains("time") && StringUtil.getValueNotNull(cursor.getString(columnIndex)).contains("GMT")) {
            // Only columns whose name contains "time" and whose text contains "GMT" are tried as
            // dates; if DateUtil.toUtilDateByGMT returns null the value falls through to the type
            // dispatch below.
            Date date = DateUtil.toUtilDateByGMT(cursor.getString(columnIndex));
            if (date != null) {
                return date;
            }
        }
        // Dispatch on the SQLite storage class: INTEGER becomes a boxed Long, REAL a Float read
        // through getFloat, TEXT a String, BLOB a byte array; for example an INTEGER status of 1
        // yields 1L.
        if (Cursor.FIELD_TYPE_INTEGER == type) {
            colValue = cursor.getLong(columnIndex);
        }
        else if (Cursor.FIELD_TYPE_FLOAT == type) {
            colValue = cursor.getFloat(columnIndex);
        }
        else if (Cursor.FIELD_TYPE_STRING == type) {
            colValue = cursor.getString(columnIndex);
        }
        else if (Cursor.FIELD_TYPE_BLOB == type) {
            colValue = cursor.getBlob(columnIndex);
        }
        else {
            // Of the five cursor field types only FIELD_TYPE_NULL reaches this branch, and it is
            // read through getString.
            colValue = cursor.getString(columnIndex);
        }
        return colValue;
    }

    /**
     * 获取表名
     * @return 表名
     */
    protected String getTableName() {
        // The annotation is read from entityClass on every call rather than cached.
        Annotation table = entityClass.getAnnotation(Table.class);
        if(table!=null && table instanceof Table) {
            return ((Table) table).name();
        }
        // Without a @Table annotation the table name is an empty string, which is concatenated
        // into the SQL as is.
        return "";
    }

    /**
     * 游标转map数据
     *
     * @param cursor 游标
     * @return 数据
     */
    private List<Map<String, Object>> cursor2List(Cursor cursor) {
        List<Map<String, Object>> listMapData = new ArrayList<>();
        if (cursor == null) {return null;}
        String[] arrColumnsName = cursor.getColumnNames();
        Map<String, Object> mapData;
        while (cursor.moveToNext()) {
            mapData = new HashMap<>();
            for (String column : arrColumnsName) {
                mapData.put(column, getCursorTypeValue(cursor, column));
            }
            listMapData.add(mapData);
        }
        return listMapData;
    }

    /**
     * 从cursor中生成相应的实体类对象列表
     *
     * @param cursor 游标
     * @return 数据
     */
    private List<T> getListJavaBean(Cursor cursor) {
        List<T> list = new ArrayList<>();
        // A null cursor, meaning the query failed, yields an empty list, so the list finders built
        // on this method never return null.
        if (cursor == null) {
            return list;
        }
        JSONObject jsonObject;
        List<T> entities = new ArrayList<>();
        String[] arrColumnsName = cursor.getColumnNames();
        while (cursor.moveToNext()) {
            // Each row becomes a JSONObject keyed by column name, and JSONObject.toJavaObject maps
            // those keys onto properties of entityClass; the Date, Long, Float, String or byte[]
            // values come from getCursorTypeValue.
            jsonObject = new JSONObject();
            for (String column : arrColumnsName) {
                jsonObject.put(column, getCursorTypeValue(cursor, column));
            }
            // 转bean实体
            entities.add(JSONObject.toJavaObject(jsonObject, entityClass));
        }
        return entities;
    }

    /**
     * 获取列表数据
     *
     * @param cursor 游标
     * @return 数据
     */
    private List<Map<String, Object>> getListMap(Cursor cursor) {
        // Unlike getListJavaBean, a null cursor returns null here, while a query with no rows
        // returns an empty list.
        if (cursor == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        String[] arrColumnsName = cursor.getColumnNames();
        Map<String, Object> map;
        while (cursor.moveToNext()) {
            map = new HashMap<>();
            for (String column : arrColumnsName) {
                map.put(column, getCursorTypeValue(cursor, column));
            }
            list.add(map);
        }
        return list;
    }

    /**
     * 从cursor中取第一行数据生成map
     *
     * @param cursor 游标
     * @return 数据
     */
    private Map<String, Object> getMap(Cursor cursor) {
        // Three outcomes: null for a failed query, the immutable Collections.emptyMap() when there
        // are no rows, or a HashMap of the first row.
        if (cursor == null) {return null;}
        Map<String, Object> map;
        String[] arrColumnsName = cursor.getColumnNames();
        // The loop body returns on its first pass, so only the first row is read.
        while (cursor.moveToNext()) {
            map = new HashMap<>();
            for (String column : arrColumnsName) {
                map.put(column, getCursorTypeValue(cursor, column));
            }
            return map;
        }
        return Collections.emptyMap();
    }

    /**
     * 从cursor中生成相应的实体类对象
     *
     * @param cursor 游标
     * @return Bean实体对象
     */
    private T getJavaBean(Cursor cursor) {
        // Null for a failed query or an empty result; otherwise the first row converted to T, with
        // later rows ignored.
        if (cursor == null) {return null;}
        JSONObject jsonObject;
        String[] arrColumnsName = cursor.getColumnNames();
        while (cursor.moveToNext()) {
            jsonObject = new JSONObject();
            for (String column : arrColumnsName) {
                jsonObject.put(column, getCursorTypeValue(cursor, column));
            }
            // 转bean实体
            return JSONObject.toJavaObject(jsonObject, entityClass);
        }
        return null;
    }

    /**
     * 游标转 ContentValues
     *
     * @param cursor 游标
     * @return ContentValues
     */
    private ContentValues cursor2ContentValues(Cursor cursor) {
        ContentValues cv = new ContentValues();
        String[] arrColumnsName = cursor.getColumnNames();
        if (cursor.moveToFirst()) {
            for (String column : arrColumnsName) {
                Object colValue;
                int type = cursor.getType(cursor.getColumnIndex(column));
                if (Cursor.FIELD_TYPE_INTEGER == type) {
                    colValue = cursor.getLong(cursor.getColumnIndex(column));
                    cv.put(column, (long) colValue);
                }
                else if (Cursor.FIELD_TYPE_FLOAT == type) {
                    colValue = cursor.getFloat(cursor.getColumnIndex(column));
                    cv.put(column, (float) colValue);
                }
                else if (Cursor.FIELD_TYPE_STRING == type) {
                    colValue = cursor.getString(cursor.getColumnIndex(column));
                    cv.put(column, (String) colValue);
                }
                else if (Cursor.FIELD_TYPE_BLOB == type) {
                    colValue = cursor.getBlob(cursor.getColumnIndex(column));
                    cv.put(column, (byte[]) colValue);
                }
                else {
                    colValue = cursor.getString(cursor.getColumnIndex(column));
                    cv.put(column, (String) colValue);
                }
            }
        }
        // 关闭游标
        if (cursor != null) {
            cursor.close();
        }
        return cv;
    }

    /**
     * 游标转 Map
     *
     * @param cursor 游标
     * @return 数据
     */
    private Map<String, Object> cursor2Map(Cursor cursor) {
        Map<String, Object> mapData = new HashMap<>();
        String[] arrColumnsName = cursor.getColumnNames();
        if (cursor.moveToFirst()) {
            for (String column : arrColumnsName) {
                mapData.put(column, getCursorTypeValue(cursor, column));
            }
        }
        // 关闭游标
        if (cursor != null) {
            cursor.close();
        }
        return mapData;
    }

    /**
     * 判断当前表中是否存在该字段
     *
     * @param column 字段名
     * @return 操作结果
     */
    private boolean isColumnExist(String column) {
        boolean isExists = false;
        // 打开数据库
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT * FROM sqlite_master WHERE name = ? AND sql LIKE ?";
        Cursor cursor = rawQuery(db, sql, getTableName(), "%" + column + "%");
        if (cursor != null && cursor.moveToFirst()) {
            isExists = true;
        }
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return isExists;
    }

    /**
     * 查询所有数据 默认按照ID排序
     *
     * @return 查询结果
     */
    protected List<T> findAll() {
        // 打开数据库
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Each read method follows the same order: open the shared database, run the query, drain
        // the cursor into objects, then close the database and the cursor; conversion finishes
        // first so rows are read while the connection is still open.
        String sql = "SELECT * FROM " + getTableName() + " ORDER BY id ";
        Cursor cursor = rawQuery(db, sql);
        List<T> list = getListJavaBean(cursor);

        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return list;
    }

    /**
     * 查询所有数据 默认按照ID排序
     *
     * @return 查询结果
     */
    protected List<Map<String, Object>> findAllData() {
        // 打开数据库
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Same query as findAll() but returns raw column maps, or null when the query fails.
        String sql = "SELECT * FROM " + getTableName() + " ORDER BY id ";
        Cursor cursor = rawQuery(db, sql);
        List<Map<String, Object>> list = getListMap(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return list;
    }

    /**
     * 查询第一条数据 默认按照ID排序
     *
     * @return 查询结果
     */
    protected Map<String, Object> findData() {
        // 打开数据库
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Selects all rows ordered by id, but getMap keeps only the first; the settings DAOs
        // expose this as findMapData.
        String sql = "SELECT * FROM " + getTableName() + " ORDER BY id ";
        Cursor cursor = rawQuery(db, sql);
        Map<String, Object> map = getMap(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return map;
    }

    /**
     * 查询所有数据
     *
     * @param orderBy 排序字段
     * @return 查询结果
     */
    protected List<T> findAll(String orderBy) {
        // 打开数据库
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // orderBy is inserted verbatim after ORDER BY, so it can carry a direction or several
        // columns, e.g. "create_time DESC, id".
        String sql = "SELECT * FROM " + getTableName() + " ORDER BY " + orderBy;
        Cursor cursor = rawQuery(db, sql);
        List<T> list = getListJavaBean(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return list;
    }

    /**
     * 根据属性名和属性值查找数据
     *
     * @param field 字段名
     * @param value 字段值
     * @return 查询结果
     */
    protected List<T> findByProperty(String field, String value) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The column name is concatenated into the SQL and only the value is bound, e.g.
        // findByProperty("method_id", "7") runs WHERE method_id=? with "7" bound.
        String sql = "SELECT * FROM " + getTableName() + " WHERE " + field + "=? ORDER BY id ";
        Cursor cursor = rawQuery(db, sql, value);
        List<T> list = getListJavaBean(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return list;
    }

    /**
     * 根据属性名和属性值查找数据
     *
     * @param field 字段名
     * @param value 字段值
     * @param orderBy 排序字段
     * @return 查询结果
     */
    protected List<T> findByProperty(String field, String value, String orderBy) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Combines the bound equality filter with a caller-supplied ORDER BY clause.
        String sql = "SELECT * FROM " + getTableName() + " WHERE " + field + "=? ORDER BY " + orderBy;
        Cursor cursor = rawQuery(db, sql, value);
        List<T> list = getListJavaBean(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return list;
    }

    /**
     * 根据属性名和属性值查找数据
     *
     * @param field 字段名
     * @param value 字段值
     * @return 查询结果
     */
    protected T findByPropertyObj(String field, String value) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Returns only the first match in id order, or null when nothing matches or the query
        // fails.
        String sql = "SELECT * FROM " + getTableName() + " WHERE " + field + "=? ORDER BY id ";
        Cursor cursor = rawQuery(db, sql, value);
        T obj = getJavaBean(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return obj;
    }

    /**
     * 根据属性名和属性值模糊查找数据
     *
     * @param field 字段名
     * @param value 字段值
     * @return 查询结果
     */
    protected T likeByPropertyObj(String field, String value) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The value is bound unchanged as the LIKE pattern, so the caller supplies any % or _
        // wildcards; without them it must match the whole value, which SQLite compares
        // case-insensitively for ASCII letters.
        String sql = "SELECT * FROM " + getTableName() + " WHERE " + field + " LIKE ? ORDER BY id ";
        Cursor cursor = rawQuery(db, sql, value);
        T obj = getJavaBean(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return obj;
    }

    /**
     * 根据自定义sql查询数据
     *
     * @param sql sql语句
     * @return 查询结果
     */
    protected List<T> find(String sql, String[] args) {
        List<T> listResult;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // sql is run as given, with args bound to its placeholders in order; a null args array
        // binds nothing.
        Cursor cursor = rawQuery(db, sql, args);
        listResult = getListJavaBean(cursor);
        // 关闭数据库
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return listResult;
    }

    /**
     * 根据查询字段集合查询相应数据
     *
     * @param fields 字段
     * @param args 值
     * @return 查询结果
     */
    protected List<T> findByProperties(List<String> fields, String[] args) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // 拼装sql
        StringBuffer sbSql = new StringBuffer();
        sbSql.append("SELECT * FROM " + getTableName());
        // 如果给的字段不为空
        if (fields != null && fields.size() > 0) {
            sbSql.append(" WHERE ");
            for (String field : fields) {
                // Each field adds "name= ? AND " and the trailing 1=1 closes the last AND; fields
                // [user_id, status] give WHERE user_id= ? AND status= ? AND  1=1, with args
                // listing the two values in that order.
                sbSql.append(field + "= ? AND ");
            }
            sbSql.append(" 1=1 ");
        }
        // No ORDER BY is added, so row order is whatever SQLite returns.
        Cursor cursor = rawQuery(db, sbSql.toString(), args);

        List<T> list = getListJavaBean(cursor);
        // 关闭连接
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return list;
    }

    /**
     * 根据查询字段集合查询相应数据
     *
     * @param fields 字段
     * @param args 值
     * @return 查询结果
     */
    protected T findObjByProperties(List<String> fields, String[] args) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // 拼装sql
        StringBuffer sbSql = new StringBuffer();
        sbSql.append("SELECT * FROM " + getTableName());
        // 如果给的字段不为空
        if (fields != null && !fields.isEmpty()) {
            sbSql.append(" WHERE ");
            for (String field : fields) {
                sbSql.append(field + "= ? AND ");
            }
            sbSql.append(" 1=1 ");
        }
        Cursor cursor = rawQuery(db, sbSql.toString(), args);
        // Same SQL as findByProperties, but only the first returned row becomes the result, or
        // null if there is none.
        T obj = getJavaBean(cursor);
        // 关闭连接
        DatabaseManager.getInstance().closeDatabase();
        // 关闭游标
        DatabaseManager.closeCursor(cursor);
        return obj;
    }

    /**
     * 反射设置属性值
     *
     * @param obj       对象
     * @param fieldName 属性名称
     * @param value     属性值
     */
    private static void setValue(Object obj, String fieldName, Object value) {
        // getDeclaredField searches only the object's own runtime class, not its superclasses;
        // setAccessible lets private fields be written, and any failure such as a missing field or
        // mismatched type is swallowed, leaving the object unchanged.
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * 反射获取属性值
     *
     * @param obj Bean实体类对象
     * @param fieldName 字段名称
     * @return Value
     */
    private static Object getValue(Object obj, String fieldName) {
        // Same declared-field lookup as setValue, but reading the value.
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception ex) {
        }
        // Any failure yields an empty string, not null, so a null result means the field was read
        // and holds null.
        return "";
    }

    /**
     * 新增数据存储dbmodel对象
     *
     * @param javaBean 存储对象
     */
    public T save(SQLiteDatabase db, T javaBean) {
        // 生成ID
        setValue(javaBean, "id", StringUtil.getUUID());
        // 生成插入值
        LinkedHashMap<String, Object> columnValueMap = AnnotationUtil.getTableColumnValue(javaBean);
        // Column values come from AnnotationUtil.getTableColumnValue in the LinkedHashMap's
        // iteration order, each passed through StringUtil.getValueNotNull before going into
        // ContentValues; the id was just replaced with a new StringUtil.getUUID value even if one
        // was set.
        ContentValues cv = new ContentValues();
        for (String column : columnValueMap.keySet()) {
            cv.put(column, StringUtil.getValueNotNull(columnValueMap.get(column)));
        }
        // Uses the caller's database without opening or closing it, so the caller controls the
        // connection and any surrounding transaction.
        db.insert(getTableName(), null, cv);
        // Returns the same bean, now carrying the generated id.
        return javaBean;
    }

    /**
     * 修改数据对象
     *
     * @param javaBean 存储对象
     */
    public T update(SQLiteDatabase db, T javaBean) {
        // 获取ID
        Object id = getValue(javaBean, "id");
        // A null id throws NullPointerException with this message before anything is written.
        Objects.requireNonNull(id, "对象id 值为空，无法进行更新操作");
        // 生成更新值
        LinkedHashMap<String, Object> columnValueMap = AnnotationUtil.getTableColumnValue(javaBean);
        ContentValues cv = new ContentValues();
        for (String column : columnValueMap.keySet()) {
            cv.put(column, StringUtil.getValueNotNull(columnValueMap.get(column)));
        }
        // Every mapped column is rewritten on rows whose id equals id.toString(); if no row
        // matches, nothing changes and no error is raised.
        db.update(getTableName(), cv, "id = ?", new String[]{id.toString()});
        return javaBean;
    }

    /**
     * 新增或者修改数据对象
     *
     * @param javaBean 存储对象
     */
    public T saveOrUpdate(SQLiteDatabase db, T javaBean) {
        // 获取ID
        Object id = getValue(javaBean, "id");
        if (id == null) {
            // A null id means a new record: save assigns a generated id and inserts.
            return save(db, javaBean);
        } else {
            // 生成更新值
            LinkedHashMap<String, Object> columnValueMap = AnnotationUtil.getTableColumnValue(javaBean);
            ContentValues cv = new ContentValues();
            for (String column : columnValueMap.keySet()) {
                cv.put(column, StringUtil.getValueNotNull(columnValueMap.get(column)));
            }
            // Any non-null id takes the update path, so a bean whose id has no row is not
            // inserted.
            db.update(getTableName(), cv, "id = ?", new String[]{id.toString()});
            return javaBean;
        }

    }

    /**
     * 根据Id删除数据
     *
     * @param id 主键
     * @return 操作结果
     */
    public boolean deleteById(SQLiteDatabase db, String id) {
        String sql =  "DELETE FROM " + getTableName() + " WHERE id = ?";
        // The id is bound as a parameter; the result is true even when no row matched, false only
        // if execSQL caught an exception.
        return execSQL(db, sql, id);
    }
}
