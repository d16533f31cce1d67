/*
 * Describes the bd_fggd_setting table of three varchar columns and builds its create statement and
 * one seed insert through BaseModel. The fields, with their getters and setters, hold one row.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

@Table(name = BdFggdSetting.TABLE_NAME)
public class BdFggdSetting extends BaseModel implements Serializable {
    public static final String TABLE_NAME = "bd_fggd_setting";

    /**
     * The put order here becomes the column order in both generated statements: id, x_light,
     * t_light.
     */
    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "varchar(40) primary key");
        put("x_light", "varchar(40)");
        put("t_light", "varchar(40)");
    }};

    public static final String createTableSQL() {
        return BaseModel.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    /**
     * Returns insert into bd_fggd_setting(id,x_light,t_light)values('<id>','0.001','0.02'), with
     * the id taken from StringUtil.getUUID(). The two numbers are written as quoted text, not as
     * numeric literals.
     */
    public static final String initTableDataSQL() {
        Map<String, Object> mapColumnsValue = new LinkedHashMap<>();
        mapColumnsValue.put("id", StringUtil.getUUID());
        mapColumnsValue.put("x_light", "0.001");
        mapColumnsValue.put("t_light", "0.02");
        return BaseModel.insertTableSQL(TABLE_NAME, mapColumnsValue);
    }

    @ApiModelProperty("id")
    @Column("id")
    private String id;

    @ApiModelProperty("x_light")
    @Column("x_light")
    private String xLight;

    @ApiModelProperty("t_light")
    @Column("t_light")
    private String tLight;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXLight() {
        return xLight;
    }

    public void setXLight(String xLight) {
        this.xLight = xLight;
    }

    public String getTLight() {
        return tLight;
    }

    public void setTLight(String tLight) {
        this.tLight = tLight;
    }
}
