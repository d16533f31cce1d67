/*
 * Models one row of nk_product_area, the origin-area table, with an id, an area code, a full name
 * and a short name, a parent field, a level and a sequence number. Its ordered column map and
 * table name go to the inherited createTableSQL builder, and the fields carry matching @Column
 * names with plain accessors. Field declaration order differs from column order, since level is
 * declared before parentName. The map and the six-argument constructor both follow column order.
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
 * 产地地区
 *
 */
@Table(name = NkProductArea.TABLE_NAME)
public class NkProductArea extends BaseModel implements Serializable {

    public static final String TABLE_NAME = "nk_product_area";

    /**
     * name and second_name allow 255 characters while code and parent_name allow 40; level and seq
     * are the only integer columns.
     */
    private final static Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {
        {
            put("id", "VARCHAR(40) PRIMARY KEY");
            put("code", "varchar(40)");
            put("name", "varchar(255)");
            put("second_name", "varchar(255)");
            put("parent_name", "varchar(40)");
            put("level", "integer");
            put("seq", "integer");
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
     * 地区代码
     */
    @ApiModelProperty("code")
    @Column("code")
    private String code;

    /**
     * 名称
     */
    @ApiModelProperty("name")
    @Column("name")
    private String name;

    /**
     *地区简称
     */
    @ApiModelProperty("second_name")
    @Column("second_name")
    private String secondName;

    /**
     * 级别
     */
    @ApiModelProperty("level")
    @Column("level")
    private Integer level;

    /**
     * 父级代码
     */
    @ApiModelProperty("parent_name")
    @Column("parent_name")
    private String parentName;

    /**
     * 序号
     */
    @ApiModelProperty("seq")
    @Column("seq")
    private Integer seq;

    public NkProductArea() {
    }

    /**
     * Arguments follow the map's column order after id, so new NkProductArea("110000", "X", "X",
     * null, 1, 1) puts null in parentName and 1 in level. Swapping parentName and level would not
     * compile, since one is a String and the other an Integer. id is left null.
     */
    public NkProductArea(String code, String name, String secondName, String parentName,Integer level, Integer seq) {
        this.code = code;
        this.name = name;
        this.secondName = secondName;
        this.parentName=parentName;
        this.level = level;
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
