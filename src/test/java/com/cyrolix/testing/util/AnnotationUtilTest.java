package com.cyrolix.testing.util;

import static org.junit.Assert.assertEquals;

import com.cyrolix.testing.sqlite.model.NkResult;

import org.junit.Test;

/** Field values of the record models, read by field name. */
public class AnnotationUtilTest {

    @Test
    public void readsAPrivateFieldOfARecord() {
        NkResult result = new NkResult();
        result.setId("R-1");
        assertEquals("R-1", AnnotationUtil.getTableFieldValue(result, "id"));
        assertEquals("", AnnotationUtil.getTableFieldValue(result, "itemName"));
    }
}
