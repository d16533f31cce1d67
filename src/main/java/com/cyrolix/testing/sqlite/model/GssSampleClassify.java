/*
 * Models one row of the gss_sample_classify table, a sample classification with a local id, a
 * sample_id, a parent_id, two name strings and an is_food flag, all stored as text. The static
 * column map lists each column with its SQL type. createTableSQL hands that map and the table name
 * to the inherited builder to get the table definition. Instances are plain holders whose getters
 * and setters read and write the annotated fields one to one.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *
 * 样品分类表
 *
 */
@Table(name = GssSampleClassify.TABLE_NAME)
public class GssSampleClassify extends BaseModel implements Serializable {

    public static final String TABLE_NAME = "gss_sample_classify";

    /**
     * Maps column name to SQL type and is built once when the class loads. Being a LinkedHashMap,
     * it iterates in the order of the put calls below, so id comes first.
     */
    private final static Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {
        {

            put("id", "varchar(40) primary key");
            put("sample_id", "varchar(40)");
            put("parent_id", "varchar(40)");
            put("food_name", "varchar(200)");
            put("food_name_other", "varchar(200)");
            put("is_food", "varchar(40)");
        }
    };

    public final static String createTableSQL() {
        return createTableSQL(TABLE_NAME, mapColumnsType);
    }

     /**
     *
     * 创建本地数据库UUID唯一标识
     *
     */
    @ApiModelProperty("id")
    @Column("id")
    private String id;

    /**
     *
     * 后台数据库UUID唯一标识
     *
     */
    @ApiModelProperty("sample_id")
    @Column("sample_id")
    private String sampleId;

    /**
     *
     * 父ID
     *
     */
    @ApiModelProperty("parent_id")
    @Column("parent_id")
    private String parentId;

    /**
     *
     * 分类名称
     *
     */
    @ApiModelProperty("food_name")
    @Column("food_name")
    private String foodName;

    /**
     *
     * 分类名称其他
     *
     */
    @ApiModelProperty("food_name_other")
    @Column("food_name_other")
    private String foodNameOther;

    /**
     *
     * 是否为食品取样
     *
     */
    @ApiModelProperty("is_food")
    @Column("is_food")
    private String isFood;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodNameOther() {
        return foodNameOther;
    }

    public void setFoodNameOther(String foodNameOther) {
        this.foodNameOther = foodNameOther;
    }

    public String getIsFood() {
        return isFood;
    }

    public void setIsFood(String isFood) {
        this.isFood = isFood;
    }
}
