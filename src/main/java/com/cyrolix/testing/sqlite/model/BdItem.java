/*
 * Describes the bd_item table. mapColumnsType lists its 56 columns with their SQL types in order,
 * and createTableSQL turns that map into a create statement through BaseModel. The 56 annotated
 * fields, with their getters and setters, hold one row in Java form. The fields follow the map's
 * order and each field's @Column value repeats one map key, so adding, renaming or retyping a
 * column means editing both places. Every setter only assigns its argument, with no checks.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extends BaseModel only for its static SQL builders; BaseModel has no instance fields, so nothing
 * is inherited per object. Serialization covers the 56 instance fields but not the static column
 * map.
 */
@Table(name = BdItem.TABLE_NAME)
public class BdItem extends BaseModel implements Serializable {
    public static final String TABLE_NAME = "bd_item";

    /**
     * A static map from column name to type, built as an anonymous LinkedHashMap subclass, so
     * iteration follows the put order below. Each type string is copied verbatim into the SQL,
     * including its letter case and any length in parentheses.
     */
    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        // Only this entry carries PRIMARY KEY, so id is the single key column.
        put("id", "VARCHAR(40) PRIMARY KEY");// id
        // Declared as date; the matching createTime and modifyTime fields are java.util.Date,
        // while the text-typed columns all map to String fields.
        put("create_time", "date");// 新增时间
        put("modify_time", "date");// 修改时间
        put("item_id", "VARCHAR(40)");// 项目编号
        put("item_name", "VARCHAR(200)");// 项目名称
        put("method_id", "VARCHAR(40)");// 检测编号
        put("test_method", "VARCHAR(40)");// 检测方法
        put("test_standard", "VARCHAR(40)");// 检测标准
        put("description", "text");// 项目描述
        put("unit", "VARCHAR(40)");// 计量单位
        put("standard_value_limit", "VARCHAR(40)");// 标准值范围
        put("a_0", "VARCHAR(20)");// a_0
        put("a_1", "VARCHAR(20)");// a_1
        put("a_2", "VARCHAR(20)");// a_2
        put("a_3", "VARCHAR(20)");// a_3
        put("a_from", "VARCHAR(20)");// a_from
        put("a_to", "VARCHAR(20)");// a_to
        put("b_0", "VARCHAR(20)");// b_0
        put("b_1", "VARCHAR(20)");// b_1
        put("b_2", "VARCHAR(20)");// b_2
        put("b_3", "VARCHAR(20)");// b_3
        put("b_from", "VARCHAR(20)");// b_from
        put("b_to", "VARCHAR(20)");// b_to
        put("x_0", "VARCHAR(20)");// x_0
        put("x_1", "VARCHAR(20)");// x_1
        put("x_2", "VARCHAR(20)");// x_2
        put("x_3", "VARCHAR(20)");// x_3
        put("correct_a", "VARCHAR(20)");// correct_a
        put("correct_b", "VARCHAR(20)");// correct_b
        put("rgb_parameter", "VARCHAR(20)");// rgb_parameter
        put("is_pass", "VARCHAR(20)");// 是否判定合格
        put("is_unpass", "VARCHAR(20)");// 是否判定不合格
        put("is_doubt", "VARCHAR(20)");// 是否判定可疑
        put("pass_judge_left", "VARCHAR(20)");// pass_judge_left
        put("pass_judge_right", "VARCHAR(20)");// pass_judge_right
        put("pass_value_left", "VARCHAR(20)");// pass_value_left
        put("pass_value_right", "VARCHAR(20)");// pass_value_right
        put("unpass_judge_left", "VARCHAR(20)");// unpass_judge_left
        put("unpass_judge_right", "VARCHAR(20)");// unpass_judge_right
        put("unpass_value_left", "VARCHAR(20)");// unpass_value_left
        put("unpass_value_right", "VARCHAR(20)");// unpass_value_right
        put("doubt_judge_left", "VARCHAR(20)");// doubt_judge_left
        put("doubt_judge_right", "VARCHAR(20)");// doubt_judge_right
        put("doubt_value_left", "VARCHAR(20)");// doubt_value_left
        put("doubt_value_right", "VARCHAR(20)");// doubt_value_right
        // The integer columns temp_time, detect_time, main_wavelength, sub_wavelength and
        // effective_day pair with Integer fields.
        put("temp_time", "integer");// 明暗场测试次数
        put("detect_time", "integer");// 检测次数
        put("main_wavelength", "integer");// 主波段
        put("sub_wavelength", "integer");// 副波段
        put("is_fade_method", "VARCHAR(20)");// 是否褪色法
        put("is_flag", "VARCHAR(20)");// 是否带标记位
        put("value_c", "VARCHAR(20)");// 标记位设置值
        // criteria_name is the only column declared TEXT(20) rather than VARCHAR(20) or text; its
        // field is still a plain String.
        put("criteria_name", "TEXT(20)");// 标准名称
        put("contrast_value", "VARCHAR(20)");// 对比值
        put("effective_day", "integer");// 有效期
        put("product_type_id", "VARCHAR(40)");// 类别编号
    }};

    /**
     * Returns text that starts "create table bd_item(id VARCHAR(40) PRIMARY KEY,create_time
     * date,modify_time date,item_id VARCHAR(40)," and ends "product_type_id VARCHAR(40));\n".
     * BaseModel also prints it to standard output.
     */
    public static final String createTableSQL() {
        return BaseModel.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Nothing in this class assigns the key; it stays null until setId is called.
     */
    @ApiModelProperty("id")
    @Column("id")
    private String id;

    @ApiModelProperty("create_time")
    @Column("create_time")
    private Date createTime;

    @ApiModelProperty("modify_time")
    @Column("modify_time")
    private Date modifyTime;

    @ApiModelProperty("item_id")
    @Column("item_id")
    private String itemId;

    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;

    @ApiModelProperty("method_id")
    @Column("method_id")
    private String methodId;

    @ApiModelProperty("test_method")
    @Column("test_method")
    private String testMethod;

    @ApiModelProperty("test_standard")
    @Column("test_standard")
    private String testStandard;

    @ApiModelProperty("description")
    @Column("description")
    private String description;

    @ApiModelProperty("unit")
    @Column("unit")
    private String unit;

    @ApiModelProperty("standard_value_limit")
    @Column("standard_value_limit")
    private String standardValueLimit;

    /**
     * a0 through x3, correctA, correctB and rgbParameter are String fields on VARCHAR(20) columns.
     * Any numeric value they carry is held and stored as text and needs parsing before it can be
     * used as a number.
     */
    @ApiModelProperty("a_0")
    @Column("a_0")
    private String a0;

    @ApiModelProperty("a_1")
    @Column("a_1")
    private String a1;

    @ApiModelProperty("a_2")
    @Column("a_2")
    private String a2;

    @ApiModelProperty("a_3")
    @Column("a_3")
    private String a3;

    @ApiModelProperty("a_from")
    @Column("a_from")
    private String aFrom;

    @ApiModelProperty("a_to")
    @Column("a_to")
    private String aTo;

    @ApiModelProperty("b_0")
    @Column("b_0")
    private String b0;

    @ApiModelProperty("b_1")
    @Column("b_1")
    private String b1;

    @ApiModelProperty("b_2")
    @Column("b_2")
    private String b2;

    @ApiModelProperty("b_3")
    @Column("b_3")
    private String b3;

    @ApiModelProperty("b_from")
    @Column("b_from")
    private String bFrom;

    @ApiModelProperty("b_to")
    @Column("b_to")
    private String bTo;

    @ApiModelProperty("x_0")
    @Column("x_0")
    private String x0;

    @ApiModelProperty("x_1")
    @Column("x_1")
    private String x1;

    @ApiModelProperty("x_2")
    @Column("x_2")
    private String x2;

    @ApiModelProperty("x_3")
    @Column("x_3")
    private String x3;

    @ApiModelProperty("correct_a")
    @Column("correct_a")
    private String correctA;

    @ApiModelProperty("correct_b")
    @Column("correct_b")
    private String correctB;

    @ApiModelProperty("rgb_parameter")
    @Column("rgb_parameter")
    private String rgbParameter;

    /**
     * isPass, isUnpass and isDoubt are Strings, not booleans. Whatever text a caller sets is kept
     * as is, and an unset value stays null.
     */
    @ApiModelProperty("is_pass")
    @Column("is_pass")
    private String isPass;

    @ApiModelProperty("is_unpass")
    @Column("is_unpass")
    private String isUnpass;

    @ApiModelProperty("is_doubt")
    @Column("is_doubt")
    private String isDoubt;

    /**
     * The twelve judge and value fields below form left and right pairs for each of pass, unpass
     * and doubt, all held as String.
     */
    @ApiModelProperty("pass_judge_left")
    @Column("pass_judge_left")
    private String passJudgeLeft;

    @ApiModelProperty("pass_judge_right")
    @Column("pass_judge_right")
    private String passJudgeRight;

    @ApiModelProperty("pass_value_left")
    @Column("pass_value_left")
    private String passValueLeft;

    @ApiModelProperty("pass_value_right")
    @Column("pass_value_right")
    private String passValueRight;

    @ApiModelProperty("unpass_judge_left")
    @Column("unpass_judge_left")
    private String unpassJudgeLeft;

    @ApiModelProperty("unpass_judge_right")
    @Column("unpass_judge_right")
    private String unpassJudgeRight;

    @ApiModelProperty("unpass_value_left")
    @Column("unpass_value_left")
    private String unpassValueLeft;

    @ApiModelProperty("unpass_value_right")
    @Column("unpass_value_right")
    private String unpassValueRight;

    @ApiModelProperty("doubt_judge_left")
    @Column("doubt_judge_left")
    private String doubtJudgeLeft;

    @ApiModelProperty("doubt_judge_right")
    @Column("doubt_judge_right")
    private String doubtJudgeRight;

    @ApiModelProperty("doubt_value_left")
    @Column("doubt_value_left")
    private String doubtValueLeft;

    @ApiModelProperty("doubt_value_right")
    @Column("doubt_value_right")
    private String doubtValueRight;

    /**
     * The five Integer fields are boxed, so an unset value is null rather than 0.
     */
    @ApiModelProperty("temp_time")
    @Column("temp_time")
    private Integer tempTime;

    @ApiModelProperty("detect_time")
    @Column("detect_time")
    private Integer detectTime;

    @ApiModelProperty("main_wavelength")
    @Column("main_wavelength")
    private Integer mainWavelength;

    @ApiModelProperty("sub_wavelength")
    @Column("sub_wavelength")
    private Integer subWavelength;

    @ApiModelProperty("is_fade_method")
    @Column("is_fade_method")
    private String isFadeMethod;

    @ApiModelProperty("is_flag")
    @Column("is_flag")
    private String isFlag;

    @ApiModelProperty("value_c")
    @Column("value_c")
    private String valueC;

    @ApiModelProperty("criteria_name")
    @Column("criteria_name")
    private String criteriaName;

    @ApiModelProperty("contrast_value")
    @Column("contrast_value")
    private String contrastValue;

    @ApiModelProperty("effective_day")
    @Column("effective_day")
    private Integer effectiveDay;

    @ApiModelProperty("product_type_id")
    @Column("product_type_id")
    private String productTypeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the Date object itself, not a copy. Calling setTime on the result changes this
     * model's createTime too, and the same holds for getModifyTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date reference as given, null included; later changes the caller makes
     * to that object show up here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * item_id is a separate column from id. Only id is the primary key, so this schema does not
     * stop item_id values from repeating.
     */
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

    public String getTestMethod() {
        return testMethod;
    }

    public void setTestMethod(String testMethod) {
        this.testMethod = testMethod;
    }

    public String getTestStandard() {
        return testStandard;
    }

    public void setTestStandard(String testStandard) {
        this.testStandard = testStandard;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStandardValueLimit() {
        return standardValueLimit;
    }

    public void setStandardValueLimit(String standardValueLimit) {
        this.standardValueLimit = standardValueLimit;
    }

    public String getA0() {
        return a0;
    }

    public void setA0(String a0) {
        this.a0 = a0;
    }

    public String getA1() {
        return a1;
    }

    public void setA1(String a1) {
        this.a1 = a1;
    }

    public String getA2() {
        return a2;
    }

    public void setA2(String a2) {
        this.a2 = a2;
    }

    public String getA3() {
        return a3;
    }

    public void setA3(String a3) {
        this.a3 = a3;
    }

    public String getAFrom() {
        return aFrom;
    }

    public void setAFrom(String aFrom) {
        this.aFrom = aFrom;
    }

    public String getATo() {
        return aTo;
    }

    public void setATo(String aTo) {
        this.aTo = aTo;
    }

    public String getB0() {
        return b0;
    }

    public void setB0(String b0) {
        this.b0 = b0;
    }

    public String getB1() {
        return b1;
    }

    public void setB1(String b1) {
        this.b1 = b1;
    }

    public String getB2() {
        return b2;
    }

    public void setB2(String b2) {
        this.b2 = b2;
    }

    public String getB3() {
        return b3;
    }

    public void setB3(String b3) {
        this.b3 = b3;
    }

    public String getBFrom() {
        return bFrom;
    }

    public void setBFrom(String bFrom) {
        this.bFrom = bFrom;
    }

    public String getBTo() {
        return bTo;
    }

    public void setBTo(String bTo) {
        this.bTo = bTo;
    }

    /**
     * getX0 maps to the bean property x0, since its second character is a digit, unlike getAFrom.
     */
    public String getX0() {
        return x0;
    }

    public void setX0(String x0) {
        this.x0 = x0;
    }

    public String getX1() {
        return x1;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public String getX2() {
        return x2;
    }

    public void setX2(String x2) {
        this.x2 = x2;
    }

    public String getX3() {
        return x3;
    }

    public void setX3(String x3) {
        this.x3 = x3;
    }

    public String getCorrectA() {
        return correctA;
    }

    public void setCorrectA(String correctA) {
        this.correctA = correctA;
    }

    public String getCorrectB() {
        return correctB;
    }

    public void setCorrectB(String correctB) {
        this.correctB = correctB;
    }

    public String getRgbParameter() {
        return rgbParameter;
    }

    public void setRgbParameter(String rgbParameter) {
        this.rgbParameter = rgbParameter;
    }

    /**
     * The is prefix belongs to the name here, not to the boolean getter form. The type is String,
     * so bean tools read this as property isPass through getIsPass.
     */
    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getIsUnpass() {
        return isUnpass;
    }

    public void setIsUnpass(String isUnpass) {
        this.isUnpass = isUnpass;
    }

    public String getIsDoubt() {
        return isDoubt;
    }

    public void setIsDoubt(String isDoubt) {
        this.isDoubt = isDoubt;
    }

    public String getPassJudgeLeft() {
        return passJudgeLeft;
    }

    public void setPassJudgeLeft(String passJudgeLeft) {
        this.passJudgeLeft = passJudgeLeft;
    }

    public String getPassJudgeRight() {
        return passJudgeRight;
    }

    public void setPassJudgeRight(String passJudgeRight) {
        this.passJudgeRight = passJudgeRight;
    }

    public String getPassValueLeft() {
        return passValueLeft;
    }

    public void setPassValueLeft(String passValueLeft) {
        this.passValueLeft = passValueLeft;
    }

    public String getPassValueRight() {
        return passValueRight;
    }

    public void setPassValueRight(String passValueRight) {
        this.passValueRight = passValueRight;
    }

    public String getUnpassJudgeLeft() {
        return unpassJudgeLeft;
    }

    public void setUnpassJudgeLeft(String unpassJudgeLeft) {
        this.unpassJudgeLeft = unpassJudgeLeft;
    }

    public String getUnpassJudgeRight() {
        return unpassJudgeRight;
    }

    public void setUnpassJudgeRight(String unpassJudgeRight) {
        this.unpassJudgeRight = unpassJudgeRight;
    }

    public String getUnpassValueLeft() {
        return unpassValueLeft;
    }

    public void setUnpassValueLeft(String unpassValueLeft) {
        this.unpassValueLeft = unpassValueLeft;
    }

    public String getUnpassValueRight() {
        return unpassValueRight;
    }

    public void setUnpassValueRight(String unpassValueRight) {
        this.unpassValueRight = unpassValueRight;
    }

    public String getDoubtJudgeLeft() {
        return doubtJudgeLeft;
    }

    public void setDoubtJudgeLeft(String doubtJudgeLeft) {
        this.doubtJudgeLeft = doubtJudgeLeft;
    }

    public String getDoubtJudgeRight() {
        return doubtJudgeRight;
    }

    public void setDoubtJudgeRight(String doubtJudgeRight) {
        this.doubtJudgeRight = doubtJudgeRight;
    }

    public String getDoubtValueLeft() {
        return doubtValueLeft;
    }

    public void setDoubtValueLeft(String doubtValueLeft) {
        this.doubtValueLeft = doubtValueLeft;
    }

    public String getDoubtValueRight() {
        return doubtValueRight;
    }

    public void setDoubtValueRight(String doubtValueRight) {
        this.doubtValueRight = doubtValueRight;
    }

    /**
     * Returns the boxed value, which may be null. Assigning it straight to an int unboxes it and
     * throws NullPointerException when unset, and the same applies to the other Integer getters
     * below.
     */
    public Integer getTempTime() {
        return tempTime;
    }

    /**
     * Accepts null, which clears the value. No range check is made, so a negative count is kept as
     * given.
     */
    public void setTempTime(Integer tempTime) {
        this.tempTime = tempTime;
    }

    public Integer getDetectTime() {
        return detectTime;
    }

    public void setDetectTime(Integer detectTime) {
        this.detectTime = detectTime;
    }

    public Integer getMainWavelength() {
        return mainWavelength;
    }

    public void setMainWavelength(Integer mainWavelength) {
        this.mainWavelength = mainWavelength;
    }

    public Integer getSubWavelength() {
        return subWavelength;
    }

    public void setSubWavelength(Integer subWavelength) {
        this.subWavelength = subWavelength;
    }

    /**
     * Like isPass, isFadeMethod and isFlag hold flag text as String on VARCHAR(20) columns.
     */
    public String getIsFadeMethod() {
        return isFadeMethod;
    }

    public void setIsFadeMethod(String isFadeMethod) {
        this.isFadeMethod = isFadeMethod;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    public String getValueC() {
        return valueC;
    }

    public void setValueC(String valueC) {
        this.valueC = valueC;
    }

    public String getCriteriaName() {
        return criteriaName;
    }

    public void setCriteriaName(String criteriaName) {
        this.criteriaName = criteriaName;
    }

    public String getContrastValue() {
        return contrastValue;
    }

    public void setContrastValue(String contrastValue) {
        this.contrastValue = contrastValue;
    }

    /**
     * The last of the five Integer getters; like getTempTime it returns null when the value was
     * never set.
     */
    public Integer getEffectiveDay() {
        return effectiveDay;
    }

    public void setEffectiveDay(Integer effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    /**
     * product_type_id is the last column in mapColumnsType. A column appended after it needs its
     * field and accessors placed after this pair to keep the field order matching the map order.
     */
    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }
}
