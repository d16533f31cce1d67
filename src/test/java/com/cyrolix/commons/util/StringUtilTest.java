package com.cyrolix.commons.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** StringUtil's number helpers, as the detection results use them. */
public class StringUtilTest {

    @Test
    public void aHalfwayValueRoundsUpToTwoDecimals() {
        assertEquals(2.68, StringUtil.changeDoubleData(2.675), 0);
    }
}
