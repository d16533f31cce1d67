/*
 * Expects getBitmap to return null when called with the plain Robolectric application, for which
 * the test sets up no device.
 */
package com.cyrolix.testing.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pictures from the colloidal-gold reader. */
@RunWith(RobolectricTestRunner.class)
public class JTJTCUtilTest {

    @Test
    public void noPictureWithoutAReader() {
        assertNull(JTJTCUtil.getBitmap(RuntimeEnvironment.getApplication()));
    }
}
