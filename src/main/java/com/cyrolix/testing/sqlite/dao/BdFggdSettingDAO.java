/*
 * Synchronized, lazily created singleton DAO for BdFggdSetting; findMapData returns
 * BaseDAO.findData's result: first row by id as a map, empty map, or null.
 */
package com.cyrolix.testing.sqlite.dao;

import com.cyrolix.testing.sqlite.model.BdFggdSetting;

import java.util.Map;

public class BdFggdSettingDAO extends BaseDAO<BdFggdSetting> {
    private static BdFggdSettingDAO instance;

    public static synchronized BdFggdSettingDAO getInstance() {
        if (instance == null) {
            instance = new BdFggdSettingDAO();
        }
        return instance;
    }

    public Map<String, Object> findMapData() {
        return super.findData();
    }
}
