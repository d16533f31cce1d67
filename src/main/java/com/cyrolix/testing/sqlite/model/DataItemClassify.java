/*
 * Models one row of data_item_classify, which links a classification id and name to an item id and
 * name and to a method id and detection method, with two integer timings. Fields and accessors
 * hold a row's values. The static type map and TABLE_NAME go to the inherited createTableSQL, and
 * main prints the result.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Must match TABLE_NAME, which is what createTableSQL receives.
 */
@Table(name = "data_item_classify")
public class DataItemClassify extends BaseModel implements Serializable {

    public final static String TABLE_NAME = "data_item_classify";

    @ApiModelProperty("id")
    @Column("id")
    private String id;

    /**
     * Timestamps are text, declared varchar(20).
     */
    @ApiModelProperty("create_time")
    @Column("create_time")
    private String createTime;

    @ApiModelProperty("modify_time")
    @Column("modify_time")
    private String modifyTime;

    @ApiModelProperty("classify_id")
    @Column("classify_id")
    private String classifyId;

    /**
     * Names get wider columns than ids: classify_name and item_name are varchar(200), item_id is
     * varchar(50), and the other ids are varchar(40).
     */
    @ApiModelProperty("classify_name")
    @Column("classify_name")
    private String classifyName;

    @ApiModelProperty("item_id")
    @Column("item_id")
    private String itemId;

    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;

    @ApiModelProperty("method_id")
    @Column("method_id")
    private String methodId;

    @ApiModelProperty("detect_method")
    @Column("detect_method")
    private String detectMethod;

    /**
     * Both timings are Integer fields with integer columns. Here detect_time is numeric, while
     * GssResult keeps a detect_time column as text.
     */
    @ApiModelProperty("temp_time")
    @Column("temp_time")
    private Integer tempTime;

    @ApiModelProperty("detect_time")
    @Column("detect_time")
    private Integer detectTime;


    /**
     * Eleven entries in field order. The id type is written in upper case, unlike the other maps,
     * which makes no difference because SQL keywords are case-insensitive.
     */
    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "VARCHAR(40) PRIMARY KEY");
        put("create_time", "varchar(20)");
        put("modify_time", "varchar(20)");
        put("classify_id", "varchar(40)");
        put("classify_name", "varchar(200)");
        put("item_id", "varchar(50)");
        put("item_name", "varchar(200)");
        put("method_id", "varchar(40)");
        put("detect_method", "varchar(40)");
        put("temp_time", "integer");
        put("detect_time", "integer");
    }};



    /**
     * Passes this table's name and type map to the inherited two-argument createTableSQL.
     */
    public static final String createTableSQL() {
        return DataItemClassify.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Prints the generated definition to standard output.
     */
    public static void main(String[] args) {
        System.out.println(DataItemClassify.createTableSQL());
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getDetectMethod() {
        return detectMethod;
    }

    public void setDetectMethod(String detectMethod) {
        this.detectMethod = detectMethod;
    }

    public Integer getTempTime() {
        return tempTime;
    }

    public void setTempTime(Integer tempTime) {
        this.tempTime = tempTime;
    }

    public Integer getDetectTime() {
        return detectTime;
    }

    public void setDetectTime(Integer detectTime) {
        this.detectTime = detectTime;
    }
}
