/*
 * Models one row of gss_harvest: an id and creation time plus a sample id, food name, registration
 * id and name, business id, and shop code and name, all strings. The static type map and
 * TABLE_NAME feed the inherited createTableSQL.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.util.LinkedHashMap;
import java.util.Map;

@Table(name = "gss_harvest")
public class GssHarvest extends BaseModel {

    public final static String TABLE_NAME = "gss_harvest";

    @ApiModelProperty("id")
    @Column("id")
    private String id;

    @ApiModelProperty("create_time")
    @Column("create_time")
    private String createTime;

    /**
     * sample_id is varchar(40) here, while the same column in gss_result is varchar(50).
     */
    @ApiModelProperty("sample_id")
    @Column("sample_id")
    private String sampleId;

    /**
     * Food and registration names are declared varchar(200), wider than the varchar(40) ids.
     */
    @ApiModelProperty("food_name")
    @Column("food_name")
    private String foodName;

    @ApiModelProperty("reg_id")
    @Column("reg_id")
    private String regId;

    @ApiModelProperty("reg_name")
    @Column("reg_name")
    private String regName;

    @ApiModelProperty("business_id")
    @Column("business_id")
    private String businessId;

    @ApiModelProperty("ope_shop_code")
    @Column("ope_shop_code")
    private String opeShopCode;

    /**
     * Declared varchar(40) in the type map, the same width as the shop code.
     */
    @ApiModelProperty("ope_shop_name")
    @Column("ope_shop_name")
    private String opeShopName;


    /**
     * Nine entries in field order, with id as the primary key and every column declared as varchar
     * text.
     */
    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "varchar(40) primary key");
        put("create_time", "varchar(20)");
        put("sample_id", "varchar(40)");
        put("food_name", "varchar(200)");
        put("reg_id", "varchar(40)");
        put("reg_name", "varchar(200)");
        put("business_id", "varchar(40)");
        put("ope_shop_code", "varchar(40)");
        put("ope_shop_name", "varchar(40)");
    }};

    /**
     * Returns the inherited createTableSQL result for gss_harvest and its nine-column map. It
     * needs no instance.
     */
    public static final String createTableSQL() {
        return GssHarvest.createTableSQL(TABLE_NAME, mapColumnsType);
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


    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOpeShopCode() {
        return opeShopCode;
    }

    public void setOpeShopCode(String opeShopCode) {
        this.opeShopCode = opeShopCode;
    }

    public String getOpeShopName() {
        return opeShopName;
    }

    public void setOpeShopName(String opeShopName) {
        this.opeShopName = opeShopName;
    }
}
