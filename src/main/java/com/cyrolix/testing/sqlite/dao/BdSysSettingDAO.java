/*
 * Gives one shared, lazily created DAO for BdSysSetting rows; its findMapData passes on the map
 * produced by the inherited findData.
 */
package com.cyrolix.testing.sqlite.dao;

import com.cyrolix.testing.sqlite.model.BdSysSetting;

import java.util.Map;

/**
 * 系统设置
 */
public class BdSysSettingDAO extends BaseDAO<BdSysSetting> {

    private static BdSysSettingDAO instance = null;

    public static synchronized BdSysSettingDAO getInstance() {
        if (instance == null) {
            instance = new BdSysSettingDAO();
        }
        return instance;
    }

    public Map<String, Object> findMapData() {
        return super.findData();
    }

}
