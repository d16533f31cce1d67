/*
 * Models one detection result row of nk_result, the widest table here with 26 columns. It records
 * the user id, timestamps, the item and channel, measured and limit values, the judgement, upload
 * and print flags, and the harvest record and producer it belongs to. As in the other models, an
 * ordered column map and the table name go to the inherited createTableSQL builder. Each column
 * has an annotated field with a getter and setter. unqualified_times is the only integer column,
 * and a main method prints the generated definition.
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
 * 检测结果表
 *
 */
@Table(name = NkResult.TABLE_NAME)
public class NkResult extends BaseModel implements Serializable {

    public static final String TABLE_NAME = "nk_result";

    /**
     * Entries appear in put order; every column except test_standard caps its length. For example,
     * detect_value is capped at 10 characters, so 12.3456789 fits exactly while 12.34567890 (11
     * characters) exceeds the declared size.
     */
    private final static Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {
        {
            put("id", "varchar(40) primary key");
            put("user_id", "varchar(40)");
            // create_time and modify_time are varchar(20) strings with no date type. Ordering by
            // them is text ordering and only matches time order if every value uses one
            // fixed-width format.
            put("create_time", "varchar(20)");
            put("modify_time", "varchar(20)");
            put("status", "varchar(40)");
            put("type", "varchar(40)");
            put("item_id", "varchar(40)");
            put("item_name", "varchar(40)");
            put("detect_channel", "varchar(10)");
            put("detect_value", "varchar(10)");
            put("judgement", "varchar(20)");
            put("detect_type", "varchar(20)");
            put("uploaded", "varchar(5)");
            // The only integer column; the matching Integer field stays null, not 0, until set.
            put("unqualified_times", "integer");
            // harvest_id and harvest_number both refer to a harvest record, one by id and one by
            // its number. They are written separately by setHarvestId and setHarvestNumber, so
            // nothing here keeps them in step.
            put("harvest_id", "varchar(50)");
            put("harvest_number", "varchar(50)");
            put("goods_name", "varchar(50)");
            put("abs_value", "varchar(50)");
            put("medicine_code", "varchar(50)");
            put("limit_value", "varchar(50)");
            // Declared text with no length, unlike every other column here, so a long standard
            // description is not held to a size.
            put("test_standard", "text");
            // Kept as a varchar(50) string like the other readings, so arithmetic on the T and C
            // values needs parsing first.
            put("t_value", "varchar(50)");
            put("c_value", "varchar(50)");
            put("printed", "varchar(50)");
            put("entity_name", "varchar(255)");
            put("harvest_type", "varchar(10)");
        }
    };

    /**
     * Calls the inherited builder with this table's name and the full 26-entry map; it takes no
     * instance, so main can use it directly.
     */
    public final static String createTableSQL() {
        return createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Prints the generated definition to standard output so the table's SQL can be inspected; args
     * are ignored, and nothing else runs.
     */
    public static void main(String[] args) {
        System.out.println(createTableSQL());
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
     * 用户ID
     *
     */
    @ApiModelProperty("user_id")
    @Column("user_id")
    private String userId;

    /**
     *
     * 创建时间
     *
     */
    @ApiModelProperty("create_time")
    @Column("create_time")
    private String createTime;

    /**
     *
     * 更新时间
     *
     */
    @ApiModelProperty("modify_time")
    @Column("modify_time")
    private String modifyTime;

    /**
     *
     * 状态
     *
     */
    @ApiModelProperty("status")
    @Column("status")
    private String status;

    /**
     *
     * 类型
     *
     */
    @ApiModelProperty("type")
    @Column("type")
    private String type;

    /**
     *
     * 项目ID
     *
     */
    @ApiModelProperty("item_id")
    @Column("item_id")
    private String itemId;

    /**
     *
     * 项目名称
     *
     */
    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;

    /**
     *
     * 检测通道
     *
     */
    @ApiModelProperty("detect_channel")
    @Column("detect_channel")
    private String detectChannel;

    /**
     *
     * 检测值
     *
     */
    @ApiModelProperty("detect_value")
    @Column("detect_value")
    private String detectValue;

    /**
     *
     * 判定
     *
     */
    @ApiModelProperty("judgement")
    @Column("judgement")
    private String judgement;

    /**
     *
     * 检测类型
     *
     */
    @ApiModelProperty("detect_type")
    @Column("detect_type")
    private String detectType;

    /**
     *
     * 是否已上传
     *
     */
    @ApiModelProperty("uploaded")
    @Column("uploaded")
    private Boolean uploaded;

    /**
     *
     * 不合格次数
     *
     */
    @ApiModelProperty("unqualified_times")
    @Column("unqualified_times")
    private Integer unqualifiedTimes;

    /**
     *
     * 采收管理ID
     *
     */
    @ApiModelProperty("harvest_id")
    @Column("harvest_id")
    private String harvestId;

    /**
     *
     * 采收管理编号
     *
     */
    @ApiModelProperty("harvest_number")
    @Column("harvest_number")
    private String harvestNumber;

    /**
     *
     * 产品/产品圈 种植/采购 类别
     *
     */
    @ApiModelProperty("goods_name")
    @Column("goods_name")
    private String goodsName;

    /**
     *
     *测定值
     *
     */
    @ApiModelProperty("abs_value")
    @Column("abs_value")
    private String absValue;

    /**
     * 药物编码
     *
     */
    @ApiModelProperty("medicine_code")
    @Column("medicine_code")
    private String medicineCode;

    /**
     * 限量值
     *
     */
    @ApiModelProperty("limit_value")
    @Column("limit_value")
    private String limitValue;

    /**
     * 测试标准
     *
     */
    @ApiModelProperty("test_standard")
    @Column("test_standard")
    private String testStandard;

    /**
     * 检测通道的 T值
     *
     */
    @ApiModelProperty("t_value")
    @Column("t_value")
    private String tValue;

    /**
     * 检测通道的 C值
     *
     */
    @ApiModelProperty("c_value")
    @Column("c_value")
    private String cValue;

    /**
     * 是否已打印
     *
     */
    @ApiModelProperty("printed")
    @Column("printed")
    private String printed;


    /**
     * 生产单位
     *
     */
    @ApiModelProperty("entity_name")
    @Column("entity_name")
    private String entityName;
    
    /**
     * 采样类别
     *
     */
    @ApiModelProperty("harvest_type")
    @Column("harvest_type")
    private String harvestType;

    /**
     * Getters and setters below store and return each field as is, with no copying, trimming or
     * validation; their order differs from the column order.
     */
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

    /**
     * Returns the Boolean field as stored; null means it was never set, and unboxing a null result
     * into a boolean throws NullPointerException.
     */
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

    public String getHarvestId() {
        return harvestId;
    }

    public void setHarvestId(String harvestId) {
        this.harvestId = harvestId;
    }

    public String getHarvestNumber() {
        return harvestNumber;
    }

    public void setHarvestNumber(String harvestNumber) {
        this.harvestNumber = harvestNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getAbsValue() {
        return absValue;
    }

    public void setAbsValue(String absValue) {
        this.absValue = absValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public String getMedicineCode() {
        return medicineCode;
    }

    public void setMedicineCode(String medicineCode) {
        this.medicineCode = medicineCode;
    }

    public String getTValue() {
        return tValue;
    }

    public void setTValue(String tValue) {
        this.tValue = tValue;
    }

    public String getCValue() {
        return cValue;
    }

    public void setCValue(String cValue) {
        this.cValue = cValue;
    }

    public String getTestStandard() {
        return testStandard;
    }

    public void setTestStandard(String testStandard) {
        this.testStandard = testStandard;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * printed is a String while uploaded is a Boolean, so the two flags are handled with different
     * types.
     */
    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * harvest_type is the last entry put in the map, so it comes last in the map's iteration
     * order.
     */
    public String getHarvestType() {
        return harvestType;
    }

    public void setHarvestType(String harvestType) {
        this.harvestType = harvestType;
    }
}
