/*
 * Models one row of nk_delivery_area, the stall-area table, with an id plus a number, name, parent
 * number, level and seq. The ordered column map pairs each column with its SQL type, and
 * createTableSQL passes it with the table name to the inherited builder. level and seq are the
 * only integer columns; the rest are varchar.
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
 * 摆摊地区
 *
 */
@Table(name = NkDeliveryArea.TABLE_NAME)
public class NkDeliveryArea extends BaseModel implements Serializable {

    public static final String TABLE_NAME = "nk_delivery_area";

    /**
     * Insertion order here is iteration order, and the five-argument constructor takes its values
     * in the same order, leaving out id.
     */
    private final static Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {
        {
            put("id", "VARCHAR(40) PRIMARY KEY");
            put("number", "varchar(40)");
            put("name", "varchar(200)");
            put("parent_number", "varchar(40)");
            put("level", "integer");
            put("seq", "integer");
        }
    };

    /**
     * Builds the definition from this class's own table name and columns only; nothing
     * instance-specific is read, so it can run before any object exists.
     */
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
     * 名称
     */
    @ApiModelProperty("name")
    @Column("name")
    private String name;

    /**
     * 父编码
     */
    @ApiModelProperty("parent_number")
    @Column("parent_number")
    private String parentNumber;

    /**
     * 级别
     */
    @ApiModelProperty("level")
    @Column("level")
    private Integer level;

    /**
     * 序号
     */
    @ApiModelProperty("seq")
    @Column("seq")
    private Integer seq;

    public NkDeliveryArea() {
    }

    /**
     * Sets every column field except id, which stays null until setId is called; for example, new
     * NkDeliveryArea("01", "A", null, 1, 1) has a null id and a null parent number.
     */
    public NkDeliveryArea(String number, String name, String parentNumber, Integer level, Integer seq) {
        this.number = number;
        this.name = name;
        this.parentNumber = parentNumber;
        this.level = level;
        this.seq = seq;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentNumber() {
        return parentNumber;
    }

    public void setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
}
