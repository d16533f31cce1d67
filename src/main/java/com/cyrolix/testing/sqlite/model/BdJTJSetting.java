/*
 * Models one row of the bd_jtj_setting table, which the class Javadoc calls the detection
 * instrument box settings: a box position and size, box_t and box_c values, a refresh time and
 * four calibration factors. The annotated fields and accessors carry one row's values. The static
 * part keeps a column-to-type map and passes it, with TABLE_NAME, to the inherited two-argument
 * createTableSQL. initTableDataSQL builds a single default row through the inherited
 * insertTableSQL.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 检测仪器盒子设置
 */
@Table(name = "bd_jtj_setting")
public class BdJTJSetting extends BaseModel implements Serializable {

    public final static String TABLE_NAME = "bd_jtj_setting";

    @ApiModelProperty("id")
    @Column("id")
    private String id;

    /**
     * The box geometry and the box_t and box_c values are held as strings and stored as
     * varchar(40), even though the default row fills them with numeric text such as 122 and 72.
     */
    @ApiModelProperty("box_x")
    @Column("box_x")
    private String boxX;

    @ApiModelProperty("box_y")
    @Column("box_y")
    private String boxY;

    @ApiModelProperty("box_width")
    @Column("box_width")
    private String boxWidth;

    @ApiModelProperty("box_height")
    @Column("box_height")
    private String boxHeight;

    @ApiModelProperty("box_t")
    @Column("box_t")
    private String boxT;

    @ApiModelProperty("box_c")
    @Column("box_c")
    private String boxC;

    /**
     * Held as Integer, with an int column, while initTableDataSQL supplies its default as the
     * string 1.
     */
    @ApiModelProperty("refresh_time")
    @Column("refresh_time")
    private Integer refreshTime;

    /**
     * The four calibration factors are Double with double columns, and the default row sets each
     * to the text 1.0.
     */
    @ApiModelProperty("calibration_1")
    @Column("calibration_1")
    private Double calibration1;

    @ApiModelProperty("calibration_2")
    @Column("calibration_2")
    private Double calibration2;

    @ApiModelProperty("calibration_3")
    @Column("calibration_3")
    private Double calibration3;

    @ApiModelProperty("calibration_4")
    @Column("calibration_4")
    private Double calibration4;

    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "varchar(40) primary key");
        put("box_x", "varchar(40)");
        put("box_y", "varchar(40)");
        put("box_width", "varchar(40)");
        put("box_height", "varchar(40)");
        put("box_t", "varchar(40)");
        put("box_c", "varchar(40)");
        put("refresh_time", "int");
        put("calibration_1","double");
        put("calibration_2","double");
        put("calibration_3","double");
        put("calibration_4","double");
    }};

    /**
     * Returns whatever the inherited createTableSQL builds from TABLE_NAME and the twelve-entry
     * type map. No instance state is read.
     */
    public static final String createTableSQL() {
        return BdJTJSetting.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Prints the generated table definition to standard output.
     */
    public static void main(String[] args) {
        System.out.println(BdJTJSetting.createTableSQL());
    }

    /**
     * Builds an insert for one default row with values in the same column order as mapColumnsType,
     * every value given as a string. Only the id changes between calls, because it is drawn from
     * StringUtil.getUUID each time, so running the statement twice gives two rows with equal
     * settings.
     */
    public static final String initTableDataSQL() {
        Map<String, Object> mapColumnsValue = new LinkedHashMap<>();
        mapColumnsValue.put("id", StringUtil.getUUID());
        mapColumnsValue.put("box_x", "122");
        mapColumnsValue.put("box_y", "72");
        mapColumnsValue.put("box_width", "70");
        mapColumnsValue.put("box_height", "15");
        mapColumnsValue.put("box_t", "17");
        mapColumnsValue.put("box_c", "58");
        mapColumnsValue.put("refresh_time", "1");
        mapColumnsValue.put("calibration_1","1.0");
        mapColumnsValue.put("calibration_2","1.0");
        mapColumnsValue.put("calibration_3","1.0");
        mapColumnsValue.put("calibration_4","1.0");
        return insertTableSQL(TABLE_NAME, mapColumnsValue);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBoxX() {
        return boxX;
    }

    public void setBoxX(String boxX) {
        this.boxX = boxX;
    }

    public String getBoxY() {
        return boxY;
    }

    public void setBoxY(String boxY) {
        this.boxY = boxY;
    }

    public String getBoxWidth() {
        return boxWidth;
    }

    public void setBoxWidth(String boxWidth) {
        this.boxWidth = boxWidth;
    }

    public String getBoxHeight() {
        return boxHeight;
    }

    public void setBoxHeight(String boxHeight) {
        this.boxHeight = boxHeight;
    }

    public String getBoxT() {
        return boxT;
    }

    public void setBoxT(String boxT) {
        this.boxT = boxT;
    }

    public String getBoxC() {
        return boxC;
    }

    public void setBoxC(String boxC) {
        this.boxC = boxC;
    }

    public Integer getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(Integer refreshTime) {
        this.refreshTime = refreshTime;
    }

    public Double getCalibration1() {
        return calibration1;
    }

    public void setCalibration1(Double calibration1) {
        this.calibration1 = calibration1;
    }

    public Double getCalibration2() {
        return calibration2;
    }

    public void setCalibration2(Double calibration2) {
        this.calibration2 = calibration2;
    }

    public Double getCalibration3() {
        return calibration3;
    }

    public void setCalibration3(Double calibration3) {
        this.calibration3 = calibration3;
    }

    public Double getCalibration4() {
        return calibration4;
    }

    public void setCalibration4(Double calibration4) {
        this.calibration4 = calibration4;
    }
}
