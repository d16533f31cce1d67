/*
 * Models one row of gss_result, a detection record. It carries the same result columns as
 * bd_result except crop name and harvest number, and adds a text detect_time. It also repeats six
 * sample and registration columns that gss_harvest also has: sample_id, food_name, reg_id,
 * reg_name, business_id and ope_shop_code. Fields and accessors hold a row's values, and the
 * static type map with TABLE_NAME feeds the inherited createTableSQL, which main prints.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

@Table(name = "gss_result")
public class GssResult extends BaseModel implements Serializable {

    public final static String TABLE_NAME = "gss_result";

    @ApiModelProperty("id")
    @Column("id")
    private String id;

    /**
     * All three times are strings in varchar(20) columns, so detect_time here is text, unlike the
     * integer detect_time of data_item_classify.
     */
    @ApiModelProperty("create_time")
    @Column("create_time")
    private String createTime;

    @ApiModelProperty("detect_time")
    @Column("detect_time")
    private String detectTime;
    @ApiModelProperty("modify_time")
    @Column("modify_time")
    private String modifyTime;

    @ApiModelProperty("status")
    @Column("status")
    private String status;

    @ApiModelProperty("item_id")
    @Column("item_id")
    private String itemId;

    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;

    /**
     * Channel and value are text in varchar(10) columns, and judgement and detect type are
     * varchar(20).
     */
    @ApiModelProperty("detect_channel")
    @Column("detect_channel")
    private String detectChannel;

    @ApiModelProperty("detect_value")
    @Column("detect_value")
    private String detectValue;

    @ApiModelProperty("judgement")
    @Column("judgement")
    private String judgement;

    @ApiModelProperty("detect_type")
    @Column("detect_type")
    private String detectType;

    /**
     * Boolean in the object, but declared varchar(5) in the type map, enough for the
     * five-character text false.
     */
    @ApiModelProperty("uploaded")
    @Column("uploaded")
    private Boolean uploaded;

    /**
     * Integer field with an integer column.
     */
    @ApiModelProperty("unqualified_times")
    @Column("unqualified_times")
    private Integer unqualifiedTimes;

    /**
     * The six sample and registration fields share their column names with gss_harvest, but each
     * is declared varchar(50) here, while gss_harvest uses 40 or 200.
     */
    @ApiModelProperty("sample_id")
    @Column("sample_id")
    private String sampleId;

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

    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "varchar(40) primary key");
        put("create_time", "varchar(20)");
        put("detect_time", "varchar(20)");
        put("modify_time", "varchar(20)");
        put("status", "varchar(40)");
        put("item_id", "varchar(40)");
        put("item_name", "varchar(40)");
        put("detect_channel", "varchar(10)");
        put("detect_value", "varchar(10)");
        put("judgement", "varchar(20)");
        put("detect_type", "varchar(20)");
        put("uploaded", "varchar(5)");
        put("unqualified_times", "integer");
        put("sample_id", "varchar(50)");
        put("food_name", "varchar(50)");
        put("reg_id", "varchar(50)");
        put("reg_name", "varchar(50)");
        put("business_id", "varchar(50)");
        put("ope_shop_code", "varchar(50)");
    }};

    /**
     * Delegates to the inherited two-argument createTableSQL with gss_result and its
     * nineteen-column map.
     */
    public static final String createTableSQL() {
        return GssResult.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Prints the generated gss_result definition to standard output.
     */
    public static void main(String[] args) {
        System.out.println(GssResult.createTableSQL());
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
    /**
     * The detect_time accessors sit between getModifyTime and setModifyTime. Their order has no
     * effect on behaviour.
     */
    public String getDetectTime() {
        return detectTime;
    }

    public void setDetectTime(String detectTime) {
        this.detectTime = detectTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getDetectChannel() {
        return detectChannel;
    }

    public void setDetectChannel(String detectChannel) {
        this.detectChannel = detectChannel;
    }

    public String getDetectValue() {
        return detectValue;
    }

    public void setDetectValue(String detectValue) {
        this.detectValue = detectValue;
    }

    public String getJudgement() {
        return judgement;
    }

    public void setJudgement(String judgement) {
        this.judgement = judgement;
    }

    public String getDetectType() {
        return detectType;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public Integer getUnqualifiedTimes() {
        return unqualifiedTimes;
    }

    public void setUnqualifiedTimes(Integer unqualifiedTimes) {
        this.unqualifiedTimes = unqualifiedTimes;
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
}
