/*
 * Models one row of nk_medicine_code, pairing a medicine limit item's code and name with its limit
 * value, plus an id and a number. The ordered column map is the only column data handed to the
 * inherited createTableSQL builder. The fields below carry matching @Column names and are read and
 * written through plain accessors. Every column, limit_value included, is text.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 药物限量检测 表
 */

@Table(name = NkMedicineCode.TABLE_NAME)
public class NkMedicineCode extends BaseModel implements Serializable {

    public static final String TABLE_NAME = "nk_medicine_code";

    private final static Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {
        {
            put("id", "VARCHAR(40) PRIMARY KEY");
            put("number", "varchar(40)");
            put("item_code", "varchar(40)");
            put("item_name", "varchar(200)");
            // Stored as varchar(20) rather than a number, so a limit such as 0.05 comes back as
            // the string "0.05" and any numeric comparison needs a parse first.
            put("limit_value", "varchar(20)");
        }
    };

    public final static String createTableSQL() {
        return createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * id
     */
    @ApiModelProperty("id")
    @Column("id")
    private String id;

    /**
     * 编码
     */
    @ApiModelProperty("number")
    @Column("number")
    private String number;

    /**
     * 药物限量编码
     */
    @ApiModelProperty("item_code")
    @Column("item_code")
    private String itemCode;

    /**
     * 药物限量名称
     */
    @ApiModelProperty("item_name")
    @Column("item_name")
    private String itemName;

    /**
     * 限量值
     */
    @ApiModelProperty("limit_value")
    @Column("limit_value")
    private String limitValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }
}
