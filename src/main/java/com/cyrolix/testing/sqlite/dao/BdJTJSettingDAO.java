/*
 * Lazily created, synchronized singleton DAO for BdJTJSetting whose findMapData returns the first
 * row in id order as a column map, via BaseDAO.findData.
 */
package com.cyrolix.testing.sqlite.dao;

import com.cyrolix.testing.sqlite.model.BdJTJSetting;

import java.util.Map;

public class BdJTJSettingDAO extends BaseDAO<BdJTJSetting> {
    private static BdJTJSettingDAO instance;

    public static synchronized BdJTJSettingDAO getInstance() {
        if (instance == null) {
            instance = new BdJTJSettingDAO();
        }
        return instance;
    }

    public Map<String, Object> findMapData() {
        return super.findData();
    }
}
