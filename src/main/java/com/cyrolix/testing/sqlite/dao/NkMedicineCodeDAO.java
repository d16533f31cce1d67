/*
 * Provides one lazily created DAO for NkMedicineCode rows. Its lookup by number returns null for a
 * null or blank number and otherwise defers to the inherited findByPropertyObj.
 */
package com.cyrolix.testing.sqlite.dao;

import com.cyrolix.testing.sqlite.model.NkMedicineCode;

import org.apache.commons.lang3.StringUtils;

public class NkMedicineCodeDAO extends BaseDAO<NkMedicineCode> {

    private static NkMedicineCodeDAO instance = null;

    public static synchronized NkMedicineCodeDAO getInstance() {
        if (instance == null) {
            instance = new NkMedicineCodeDAO();
        }
        return instance;
    }

    public NkMedicineCode findByNumber(String number) {
        if (StringUtils.isBlank(number)) {
            return null;
        }
        return findByPropertyObj("number", number);
    }


}
