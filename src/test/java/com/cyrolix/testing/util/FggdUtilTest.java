/*
 * Checks the absorbance worked out from reference and sample readings. 1000 against 500 gives
 * log10(2) ≈ 0.301, and a zero sample reading is expected to give 5, not infinity.
 */
package com.cyrolix.testing.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Transmittance and absorbance of the spectrophotometer's self-check. */
public class FggdUtilTest {

    @Test
    public void aDarkSampleHasTheHighestAbsorbance() {
        double[] abs = (double[]) FggdUtil.detectTAndABSBySelfYZLF(new int[]{1000, 1000}, new int[]{0, 500}, 2).get("Abs");
        assertEquals(5d, abs[0], 1e-9);
        assertEquals(0.301d, abs[1], 1e-3);
    }
}
