/*
 * Models the s_setting table, a row holding an id, a server address and a device number as
 * strings. The type map and TABLE_NAME feed the inherited createTableSQL.
 */
package com.cyrolix.testing.sqlite.model;

import com.cyrolix.testing.sqlite.annotation.ApiModelProperty;
import com.cyrolix.testing.sqlite.annotation.Column;
import com.cyrolix.testing.sqlite.annotation.Table;

import java.util.LinkedHashMap;
import java.util.Map;

@Table(name = "s_setting")
public class BdSysSetting extends BaseModel {

    public final static String TABLE_NAME = "s_setting";

    @ApiModelProperty("id")
    @Column("id")
    private String id;

    @ApiModelProperty("server_address")
    @Column("server_address")
    private String serverAddress;

    @ApiModelProperty("device_number")
    @Column("device_number")
    private String deviceNumber;


    /**
     * Three columns, each varchar(40), with id as the primary key, kept in put order.
     */
    private static final Map<String, Object> mapColumnsType = new LinkedHashMap<String, Object>() {{
        put("id", "varchar(40) primary key");
        put("server_address", "varchar(40)");
        put("device_number", "varchar(40)");
    }};

    /**
     * Returns the inherited createTableSQL result for s_setting and its three-column map.
     */
    public static final String createTableSQL() {
        return BdSysSetting.createTableSQL(TABLE_NAME, mapColumnsType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }
}
