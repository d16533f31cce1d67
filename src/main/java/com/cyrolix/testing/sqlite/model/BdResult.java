/*
 * Models one row of the bd_result table: a detection record with timestamps and status, crop name,
 * item id and name, harvest number, detection channel and value, a judgement, a detection type, an
 * uploaded flag and an unqualified count. Fields and accessors hold one row's values. The static
 * type map and TABLE_NAME feed the inherited createTableSQL, and main prints that result.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Must agree with TABLE_NAME below, which is what the static builder actually passes.
 */
@Table(name = "bd_result")
public class BdResult extends BaseModel implements Serializable {

    /**
     * Passed to the inherited createTableSQL together with mapColumnsType.
     */
    public final static String TABLE_NAME = "bd_result";

    /**
     * Timestamps are kept as text, with create_time and modify_time declared varchar(20) in the
     * type map.
     */
    @ApiModelProperty("id")
    @Column("id")
    private String id;

    @ApiModelProperty("create_time")
    @Column("create_time")
    private String createTime;

    @ApiModelProperty("modify_time")
    @Column("modify_time")
    private String modifyTime;

    @ApiModelProperty("status")
    @Column("status")
    private String status;

    @ApiModelProperty("crops_name")
    @Column("crops_name")
    private String cropsName;

    @ApiModelProperty("item_id")
    @Column("item_id")
    private String itemId;

    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;


    @ApiModelProperty("harvest_number")
    @Column("harvest_number")
    private String harvestNumber;

    /**
     * Channel and value are strings held in varchar(10) columns, so a detected value is text in
     * both the object and the table.
     */
    @ApiModelProperty("detect_channel")
    @Column("detect_channel")
    private String detectChannel;

    @ApiModelProperty("detect_value")
    @Column("detect_value")
    private String detectValue;

    /**
     * The judgement and detect type are free text, stored as varchar(20).
     */
    @ApiModelProperty("judgement")
    @Column("judgement")
    private String judgement;

    @ApiModelProperty("detect_type")
    @Column("detect_type")
    private String detectType;

    /**
     * Held as Boolean in the object, while the type map declares the column varchar(5). That width
     * fits the text true or false, which are four and five characters long.
     */
    @ApiModelProperty("uploaded")
    @Column("uploaded")
    private Boolean uploaded;

    /**
     * Held as Integer and declared integer in the type map.
     */
    @ApiModelProperty("unqualified_times")
    @Column("unqualified_times")
    private Integer unqualifiedTimes;

    /**
     * One entry per field, fourteen in all and in field order, mapping column names to SQL type
     * text. id is the primary key. The LinkedHashMap keeps this order for anything that iterates
     * it.
     */
    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "varchar(40) primary key");
        put("create_time", "varchar(20)");
        put("modify_time", "varchar(20)");
        put("status", "varchar(40)");
        put("crops_name", "varchar(40)");
        put("item_id", "varchar(40)");
        put("item_name", "varchar(40)");
        put("harvest_number", "varchar(40)");
        put("detect_channel", "varchar(10)");
        put("detect_value", "varchar(10)");
        put("judgement", "varchar(20)");
        put("detect_type", "varchar(20)");
        put("uploaded", "varchar(5)");
        put("unqualified_times", "integer");
    }};

    /**
     * Delegates to the inherited two-argument createTableSQL with this table's name and type map.
     * It needs no instance.
     */
    public static final String createTableSQL() {
        return BdResult.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Prints the generated bd_result table definition to standard output.
     */
    public static void main(String[] args) {
        System.out.println(BdResult.createTableSQL());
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCropsName() {
        return cropsName;
    }

    public void setCropsName(String cropsName) {
        this.cropsName = cropsName;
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

    public String getHarvestNumber() {
        return harvestNumber;
    }

    public void setHarvestNumber(String harvestNumber) {
        this.harvestNumber = harvestNumber;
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
}
