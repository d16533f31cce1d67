/*
 * Numeric helpers for a reader's measurement arrays: they pick one reading out of a flat array by
 * group, hole and channel and turn it into display text for absorbance or percent transmittance.
 * They also compute transmittance and absorbance from two AD count arrays, and round or format
 * doubles. The display methods use the class's threshold fields to snap near-zero absorbance and
 * near-one ratios, and pass other positive values to formatTCLOutputString3 or
 * formatTCLOutputString2. getFdaad hands out one lazily created FDAAD shared by all callers.
 */
package com.cyrolix.testing.util;

import com.cyrolix.lvrenyang.FDAAD;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class FggdUtil {

    /**
     * 低于其值的则为0
     */
    private static double absFilterValue = 0.005d;

    /**
     * 百分比阀值
     */
    private static double tFilterValue = 0.05;

    /**
     * 最小判断值
     */
    public static double minJudgeValue = 0.005;

    private static FDAAD fdaad = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FDAAD getFdaad() {
        if (fdaad == null) {
            fdaad = new FDAAD();
        }
        return fdaad;
    }


    public static String getArrAbsValueBy(double[] arrDouble, int group, int hole, int f_led_index) {
        if (arrDouble == null || arrDouble.length == 0) {
            return "";
        }
        String result = "";
        int i_index = 0;
        try {
            // The array holds 4 entries per hole and 8 holes per group, both counted from 1: group
            // 2, hole 3, index 1 gives 32 + 8 + 1 = 41. An index outside the array throws, is
            // printed, and leaves the result empty.
            i_index = (group - 1) * 8 * 4 + (hole - 1) * 4 + f_led_index;
            // Readings within plus or minus 0.005 print as 0.000, so a value such as -0.004 never
            // shows as a negative.
            if ((arrDouble[i_index] >= -absFilterValue) && (arrDouble[i_index] <= absFilterValue)) {
                result = "0.000";
            } else if (arrDouble[i_index] < 0d) {
                //NB 不能用#.###来表示，因为-0.007会变成-.007
                result = String.format("%.3f", arrDouble[i_index]);
                if ("-0.000".equals(result)) {
                    result = "0.000";
                }
            } else {
                result = formatTCLOutputString3(arrDouble[i_index]);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return result;
    }

    public static String getArrTValueBy(double[] arrDouble, int group, int hole, int f_led_index) {
        if (arrDouble == null || arrDouble.length == 0) {
            return "0";
        }
        String result = "0";
        int i_index = 0;
        try {
            i_index = (group - 1) * 8 * 4 + (hole - 1) * 4 + f_led_index;
            // Ratios from 0.95 to 1.05 read as exactly 100; others are scaled to percent with two
            // decimals, so 0.5 gives 50.00. An out-of-range index leaves the default "0".
            if ((arrDouble[i_index] >= 1d - tFilterValue) && (arrDouble[i_index] <= 1d + tFilterValue)) {
                result = "100";
            } else {
                if ("-0.000".equals(arrDouble[i_index])) {
                }
                result = formatTCLOutputString2(arrDouble[i_index] * 100d);
            }
        } catch (Exception err) {
        }
        return result;
    }

    // 自检用透过率和吸光度计算
    public static Map<String, Object> detectTAndABSBySelfYZLF(int[] fullAD, int[] curAD, int adCount) {
        Map<String, Object> map = new HashMap<String, Object>();
        //Result：0=计算成功，-1=计算失败
        map.put("Result", "-1");
        if ((fullAD == null) || (curAD == null)) {
            return map;
        }
        try {
            // Result stays -1 and no T or Abs is stored unless both arrays are exactly adCount
            // long.
            if ((fullAD.length != curAD.length) || fullAD.length != adCount) {
                return map;
            } else {
                double[] pTransmittance = new double[adCount];
                double[] pAbsorbance = new double[adCount];
                for (int i = 0; i < adCount; i++) {
                    double t = 0d;
                    if (fullAD[i] == 0d) {
                        t = 1E-05d;
                    } else {
                        // Example: full 1000 and current 100 give T = 0.1 and Abs = log10(10) = 1;
                        // a current above full gives T above 1 and a negative Abs.
                        t = (curAD[i] * 1d) / (fullAD[i] * 1d);
                        if (t < 1E-05d) {
                            // Ratios below 1E-05 are held at 1E-05, so abs tops out at 5.
                            t = 1E-05d;
                        }
                    }
                    double abs = Math.log10(1d / t);
                    pTransmittance[i] = t;
                    pAbsorbance[i] = abs;
                }
                map.put("Result", "0");
                map.put("T", pTransmittance);
                map.put("Abs", pAbsorbance);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return map;
    }

    /**
     * 对输入的数字，保留3位小数
     *
     * @param dObj
     * @return
     */
    public static String formatTCLOutputString3(Double dObj) {
        Double dthis = dObj;
        if (dthis == null) {
            dthis = new Double(0d);
        }
        // DecimalFormat rounds half-even and drops a leading zero, so 0.5 first becomes .500 and
        // then 0.500; a null input prints as 0.000.
        String strOUT = new DecimalFormat("#.000").format(dthis);
        if (strOUT.startsWith(".")) { // 如果没有1 要前面加0
            strOUT = "0" + strOUT;
        }
        return strOUT;
    }

    /**
     * 对输入的数字，保留2位小数
     *
     * @param dObj
     * @return
     */
    public static String formatTCLOutputString2(Double dObj) {
        Double dthis = dObj;
        if (dthis == null) {
            dthis = new Double(0d);
        }
        // Same as the three-decimal version with two places: 50 becomes 50.00 and 0.25 becomes
        // 0.25 after the zero is added.
        String strOUT = new DecimalFormat("#.00").format(dthis);
        if (strOUT.startsWith(".")) { // 如果没有1 要前面加0
            strOUT = "0" + strOUT;
        }
        return strOUT;
    }

    /**
     * 两数组使用减法，减数-被减数，即arrDouble2[i]-arrDouble1[i]
     *
     * @param arrDouble1
     * @param arrDouble2
     * @return
     */
    public static double[] arrDoubleSubtract(double[] arrDouble1, double[] arrDouble2) {
        // Returns null, not an empty array, when either array is null or empty or their lengths
        // differ; [1, 2] and [4, 6] give [3, 4].
        if (arrDouble1 == null || arrDouble1.length == 0 || arrDouble2 == null || arrDouble2.length == 0 || arrDouble1.length != arrDouble2.length) {
            return null;
        }
        int arrLength = arrDouble1.length;
        double[] arrIntNew = new double[arrLength];
        for (int i = 0; i < arrLength; i++) {
            arrIntNew[i] = arrDouble2[i] - arrDouble1[i];
        }
        return arrIntNew;
    }

    /**
     * 提供精确的四舍五入
     *
     * @param dValue          需要处理的数据
     * @param intScale        精度位数
     * @param intRoundingMode 舍入模式
     * @return 处理后的结果
     */

    public static double round(Double dValue, int intScale, int intRoundingMode) {
        if (dValue == null) {
            return 0d;
        }
        // -1 selects half-up; any other value is passed to setScale as a BigDecimal rounding-mode
        // constant.
        int intRM = intRoundingMode == -1 ? BigDecimal.ROUND_HALF_UP : intRoundingMode; //四舍五入
        // Building from the decimal string rather than the binary double makes rounding work on
        // the digits as printed: 2.3455 to 3 places half-up gives 2.346.
        BigDecimal bd = new BigDecimal(Double.toString(dValue.doubleValue()));
        return bd.setScale(intScale, intRM).doubleValue();
    }

    public static double formatOutput3(Object objValue) {
        double dResult = 0d;
        if (objValue == null) {
            return dResult;
        }
        try {
            // Any object whose text is not a number gives 0; "1.23456" becomes 1.235.
            dResult = Double.parseDouble(objValue.toString());
        } catch (Exception err) {
        }
        return FggdUtil.round(dResult, 3, -1);
    }
}
