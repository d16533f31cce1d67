/*
 * Reads raw AD readings from a USB photometer through FDAAD, turns them into transmittance and
 * absorbance for each channel, hole and light source, and scores sample holes against a contrast
 * hole. initFullAd must run first. It reads a zero reference, sets the shared adCount from the
 * last positive reading and stores the reordered reference in fullAd; every later sortAdValue and
 * DetectTAndABS call sizes its arrays by that count. detectTAndABS reads the device and records
 * the latest reordered reading in static fields, and optionally the first one too;
 * detectTAndABSByYZLF2 and detectTAndABSByBZQX2 later reuse these without touching the device.
 * detectTAndABSByYZLF and detectTAndABSByBZQX instead wait the item's set times and read the
 * device themselves. Results come either from a contrast-relative ratio (YZLF) or from the item's
 * cubic standard curve in getItemTCByAbs (BZQX), and BdItemService judges them.
 */
package com.cyrolix.lvrenyang;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.testing.service.BdItemService;
import com.cyrolix.testing.sqlite.model.BdItem;
import com.cyrolix.testing.util.FggdUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 方格光电参数类
 */
public class FggdDetect {

    /**
     * 全空
     */
    private static int[] fullAd;

    /**
     * 调零AD总个数
     */
    private static int adCount;

    /**
     * 对照孔吸光度比较值
     */
    private static double yzlfCompareAbs = 0;

    /**
     * 第一次测试AD值
     */
    private static int[] firstTestValue;

    /**
     * 最后一次测试AD值
     */
    private static int[] lastTestValue;

    /**
     * 孔数
     */
    public static final int holeNum = 8;

    /**
     * 光源数
     */
    public static final int ledCount = 4;

    public static void setFullAd(int[] fullAd) {

        // Replaces the zero reference without touching adCount, so the array given here must
        // already be reordered with the same count that DetectTAndABS will later receive.
        FggdDetect.fullAd = fullAd;
    }

    public static int[] getFullAd() {

        return fullAd;
    }

    public static int getAdCount() {

        return adCount;
    }

    public static void setAdCount(int adCount) {

        // sortAdValue reads this count when it sizes and fills its result, so changing it after
        // fullAd was stored leaves fullAd and later readings built for different lengths.
        FggdDetect.adCount = adCount;
    }

    public static double getYzlfCompareAbs() {

        return yzlfCompareAbs;
    }

    public static void setYzlfCompareAbs(double yzlfCompareAbs) {

        FggdDetect.yzlfCompareAbs = yzlfCompareAbs;
    }

    public static int[] getFirstTestValue() {

        return firstTestValue;
    }

    public static void setFirstTestValue(int[] firstTestValue) {

        // Holds the reading that detectTAndABSByYZLF2 treats as the first of its two readings;
        // detectTAndABS sets it only when called with flag true.
        FggdDetect.firstTestValue = firstTestValue;
    }

    public static int[] getLastTestValue() {

        return lastTestValue;
    }

    public static void setLastTestValue(int[] lastTestValue) {

        // Every detectTAndABS call overwrites this, so detectTAndABSByYZLF2 and
        // detectTAndABSByBZQX2 see the most recent reading.
        FggdDetect.lastTestValue = lastTestValue;
    }

    /**
     * 获取AD值
     * @param context
     * @return
     * @throws Exception
     */
    public static synchronized FDAAD.ADValue getAdValue(Context context) throws Exception {
        // Null is the failure signal: any exception during enumeration, opening or reading is
        // caught and printed here, so callers check for null rather than catching. The method is
        // synchronized so only one thread at a time opens the port and reads through the shared
        // FDAAD instance.
        FDAAD.ADValue adValue = null;
        try {
            List<UsbDevice> list = FDAAD.EnumPort(context);
            if ((list == null) || (list.size() <= 0)) {
                throw new Exception("未找到端口");
            }
            // Only the first enumerated device is opened, and only when the shared USB link is not
            // already open; a link that is already open is reused as is.
            boolean b = FggdUtil.getFdaad().getUSB().IsOpened();
            if (!b) {
                b = FggdUtil.getFdaad().OpenPort(context, list.get(0));
            }
            if (!b) {
                throw new Exception("端口打开失败");
            }
            adValue = FggdUtil.getFdaad().ReadAD();
            // A null reading re-registers the receiver and reads once more.
            if (adValue == null) {
                FggdUtil.getFdaad().getUSB().RegisterReceiver();
                adValue = FggdUtil.getFdaad().ReadAD();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return adValue;
    }

    /**
     * 初始化全空ad值
     * @param context
     * @throws Exception
     */
    public static boolean initFullAd(Context context) throws Exception {
        FDAAD.ADValue adValue = getAdValue(context);
        if (adValue == null) {
            return false;
        }
        // j ends at the last positive entry, not at the number of positive entries. With pDst
        // positive at 0..63 and zero after that, j becomes 64, and a zero at index 10 inside that
        // span is still counted. If every entry is zero, adCount becomes 0 and fullAd an empty
        // array, which the detection methods reject with their zero-calibration message.
        int j = 0;// 实际槽数
        for (int i = 0; i < adValue.pDst.length; i++) {
            if (adValue.pDst[i] > 0) {
                j = i + 1;
            }
        }
        // adCount is set before sortAdValue runs because sortAdValue sizes and fills its result
        // from this field.
        adCount = j;
        fullAd = sortAdValue(adValue.pDst);

        return true;
    }

    /**
     * 测量T和ABS
     *
     * @param context
     * @param bdItem
     * @param flag    是否记录第一次AD值
     * @return
     * @throws Exception
     */
    public static List<Map<String, Object>> detectTAndABS(Context context, BdItem bdItem, boolean flag) throws Exception {
        // An empty list, not null, comes back when the device read fails.
        List<Map<String, Object>> maps = new ArrayList<>();
        FDAAD.ADValue adValue = FggdDetect.getAdValue(context);
        if (adValue == null) {
            return maps;
        }
        int[] ad = sortAdValue(adValue.pDst);
        // The reordered reading always becomes the last test value; with flag true it also becomes
        // the first. A run therefore calls this once with true and later with false to leave two
        // readings for detectTAndABSByYZLF2.
        setLastTestValue(ad);
        if (flag) {// 是否记录第一次AD值
            setFirstTestValue(ad);
        }
        // 当前波长
        int wavelengthIndex = 0;
        // Without an item, or when its main wavelength is missing from MAP_FGGD_HOLE_WAVELENGTH,
        // the first light source (index 0) is used.
        if (bdItem!=null){
            String mainWavelength = StringUtil.getValueNotNull(bdItem.getMainWavelength());
            if (bdItem != null && ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(mainWavelength) != null) {
                wavelengthIndex = ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(mainWavelength);
            }
        }

        double[] t = new double[FggdDetect.getAdCount()];
        double[] abs = new double[FggdDetect.getAdCount()];

        // DetectTAndABS fills t and abs in place for the first adCount entries, comparing the
        // current reading with the fullAd zero reference.
        FDAAD.DetectTAndABS(FggdDetect.getAdCount(), FggdDetect.getFullAd(), ad, t, abs);
        // Each channel spans holeNum * ledCount = 8 * 4 = 32 entries, so adCount 64 gives 2
        // channels and 16 maps; entries past the last whole block of 32 are not reported.
        for (int c = 1; c <= FggdDetect.getAdCount() / 32; c++) {// 通道
            for (int h = 1; h <= FggdDetect.holeNum; h++) {// 孔
                Map<String, Object> tAndAbsMap = new HashMap<>();

                // The maps hold formatted strings from FggdUtil in channel-then-hole order and
                // carry no hole label, so a hole is identified only by its position in the list.
                String strT = FggdUtil.getArrTValueBy(t, c, h, wavelengthIndex);
                String strAbs = FggdUtil.getArrAbsValueBy(abs, c, h, wavelengthIndex);

                tAndAbsMap.put("T", strT + "%");
                tAndAbsMap.put("ABS", strAbs);

                maps.add(tAndAbsMap);
            }
        }

        return maps;
    }

    /**
     * 空孔检测 - 两次读取AD，按对照孔ABS差值计算
     *
     * @param context
     * @param contrastHole 对照孔号
     * @param bdItem       项目
     * @return
     * @throws Exception
     */
    public static Result<List<Map<String, Object>>> detectTAndABSByYZLF(Context context, String contrastHole, BdItem bdItem) throws Exception {
        // Rejects calls made before a successful initFullAd, because fullAd is then null or empty.
        if (fullAd == null || fullAd.length == 0) {
            return new Result<>(false, "555555", "请调零");
        }
        // A contrast source is required: either a contrast hole named in this call or a nonzero
        // stored contrast value on the item.
        if (StringUtil.getDoubleValueNotNull(bdItem.getContrastValue()) == 0 && StringUtils.isBlank(contrastHole)) {
            return new Result<>(false, "555555", "未设置对照");
        }
        String itemId = bdItem.getItemId();

        // Both times are in seconds, since each is multiplied by 1000 for Thread.sleep. One call
        // blocks its thread for at least tempTime + detectTime seconds.
        int tempTime = bdItem.getTempTime();
        int detectTime = bdItem.getDetectTime();

        int wavelengthIndex = 0;
        if (ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(bdItem.getMainWavelength()) != null) {
            wavelengthIndex = ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(bdItem.getMainWavelength());
        }

        try {
            // An interrupt only ends the wait early; the read below still goes ahead.
            Thread.sleep(tempTime * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // First reading, taken after the tempTime wait; the second follows after detectTime, and
        // the score uses the change between them.
        FDAAD.ADValue tmpAdValue1 = getAdValue(context);
        if (tmpAdValue1 == null) {
            return new Result<>(false, "555555", "获取调零AD失败");
        }

        double[] arrDoubleTValue1 = new double[getAdCount()];
        double[] arrDoubleAbsValue1 = new double[getAdCount()];

        int[] curAd = sortAdValue(tmpAdValue1.pDst);
        FDAAD.DetectTAndABS(getAdCount(), getFullAd(), curAd, arrDoubleTValue1, arrDoubleAbsValue1);

        try {
            Thread.sleep(detectTime * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        FDAAD.ADValue tmpAdValue2 = getAdValue(context);
        if (tmpAdValue2 == null) {
            return new Result<>(false, "555555", "获取调零AD失败");
        }

        double[] arrDoubleTValue2 = new double[getAdCount()];
        double[] arrDoubleAbsValue2 = new double[getAdCount()];

        curAd = sortAdValue(tmpAdValue2.pDst);

        FDAAD.DetectTAndABS(getAdCount(), getFullAd(), curAd, arrDoubleTValue2, arrDoubleAbsValue2);

        // Each entry is the difference that arrDoubleSubtract builds from the first and second
        // absorbance arrays, position by position, so both arrays share the channel, hole and
        // light-source layout.
        double[] arrDoubleAbsYZLF = FggdUtil.arrDoubleSubtract(arrDoubleAbsValue1, arrDoubleAbsValue2);

        // 对照
        double cHoleAbs;
        if (StringUtils.isNotBlank(contrastHole)) {
            // The hole label is one row letter followed by a column number, e.g. "B3". If
            // MAP_FGGD_HOLE_NO maps "B" to 2, then cHole = (2 - 1) * 32 + (3 - 1) * 4 +
            // wavelengthIndex = 40 + wavelengthIndex. A letter missing from the map or a
            // non-numeric tail throws here.
            String row = contrastHole.substring(0, 1);
            int col = Integer.parseInt(contrastHole.substring(1));
            int cHole = (ConstConfig.MAP_FGGD_HOLE_NO.get(row) - 1) * holeNum * ledCount + (col - 1) * ledCount + wavelengthIndex;
            cHoleAbs = FggdUtil.formatOutput3(arrDoubleAbsYZLF[cHole]);
            // The ratio below divides by cHoleAbs, so a zero contrast is rejected; the
            // stored-value branch is already known to be nonzero from the opening check.
            if (cHoleAbs == 0) {
                return new Result<>(false, "555555", "对照ABS值为0，检测无效");
            }
            // The measured contrast is written back to the item and saved, so a later call with a
            // blank contrastHole reuses it.
            bdItem.setContrastValue(StringUtil.getValueNotNull(cHoleAbs));
            BdItemService.getInstance().saveItem(bdItem);
        } else {
            cHoleAbs = StringUtil.getDoubleValueNotNull(bdItem.getContrastValue());
        }

        List<Map<String, Object>> dataMapList = new ArrayList<>();

        String box;
        String hole;
        String passage;
        for (int c = 1; c <= FggdDetect.getAdCount() / 32; c++) {// 通道
            for (int h = 1; h <= FggdDetect.holeNum; h++) {// 孔
                // 孔位对应的数组索引
                int pos = (c - 1) * holeNum * ledCount + (h - 1) * ledCount + wavelengthIndex;
                // hole is the channel label from LIST_FGGD_HOLE_NO plus the hole number. It has
                // the same form as contrastHole, so the contrast hole can be skipped by string
                // equality.
                passage = ConstConfig.LIST_FGGD_HOLE_NO.get(c - 1);
                hole = passage+ h;
                box= hole;
                double newAbs = arrDoubleAbsYZLF == null ? 0 : arrDoubleAbsYZLF[pos];
                double corrAbs = newAbs;
                // Only holes whose second-reading absorbance exceeds 0.005 and that are not the
                // contrast hole get an entry; all others are left out of the list.
                if (arrDoubleAbsValue2[pos] > 0.005 && !hole.equals(contrastHole)) {// 有值

                    // Worked case: cHoleAbs 0.500 and corrAbs 0.200 give (0.500 - 0.200) / 0.500 =
                    // 0.6.
                    double detectValue = (cHoleAbs - corrAbs) / cHoleAbs;
                    detectValue = FggdUtil.formatOutput3(detectValue);

                    // The item's result criteria turn the value into a judgement text, which is
                    // carried in the Result message.
                    Result<String> tempRet = BdItemService.getInstance().getResultCriteriaBy(itemId, detectValue);
                    String detectResult = tempRet.getMessage();

                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("detectValue", detectValue);
                    dataMap.put("detectResult", detectResult);
                    dataMap.put("box", box);
                    dataMap.put("passage", passage);
                    dataMap.put("order", h);
                    dataMap.put("hole", hole);

                    dataMapList.add(dataMap);
                }
            }
        }
        return new Result<>(dataMapList);
    }

    /**
     * 空孔检测 - 标准曲线算法（按对照孔ABS校正后由曲线计算）
     *
     * @param context
     * @param contrastHole 对照孔号
     * @param bdItem       项目
     * @return
     * @throws Exception
     */
    public static Result<List<Map<String, Object>>> detectTAndABSByBZQX(Context context, String contrastHole, BdItem bdItem) throws Exception {
        // Same zero-calibration guard as the ratio method.
        if (fullAd == null || fullAd.length == 0) {
            return new Result<>(false, "555555", "请调零");
        }
        // Here a non-blank stored contrast string is enough even if it reads as zero, because the
        // contrast is subtracted below rather than used as a divisor.
        if (StringUtils.isBlank(bdItem.getContrastValue()) && StringUtils.isBlank(contrastHole)) {
            return new Result<>(false, "555555", "未设置对照");
        }
        String itemId = String.valueOf(bdItem.getItemId());

        int tempTime = bdItem.getTempTime();
        int detectTime = bdItem.getDetectTime();

        int wavelengthIndex = 0;
        if (ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(bdItem.getMainWavelength()) != null) {
            wavelengthIndex = ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(bdItem.getMainWavelength());
        }

        try {
            Thread.sleep(tempTime * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A single reading taken after the tempTime wait is scored directly against fullAd, with
        // no second reading to difference.
        FDAAD.ADValue tmpAdValue = getAdValue(context);
        if (tmpAdValue == null) {
            return new Result<>(false, "555555", "获取调零AD失败");
        }

        double[] arrDoubleTValue = new double[getAdCount()];
        double[] arrDoubleAbsValue = new double[getAdCount()];

        int[] curAd = sortAdValue(tmpAdValue.pDst);

        FDAAD.DetectTAndABS(getAdCount(), getFullAd(), curAd, arrDoubleTValue, arrDoubleAbsValue);

        // 对照
        double cHoleAbs;
        if (StringUtils.isNotBlank(contrastHole)) {
            String row = contrastHole.substring(0, 1);
            int col = Integer.parseInt(contrastHole.substring(1));
            int cHole = (ConstConfig.MAP_FGGD_HOLE_NO.get(row) - 1) * holeNum * ledCount + (col - 1) * ledCount + wavelengthIndex;
            // Unlike the ratio method, the contrast gets no zero check, since it is only
            // subtracted.
            cHoleAbs = FggdUtil.formatOutput3(arrDoubleAbsValue[cHole]);
            bdItem.setContrastValue(StringUtil.getValueNotNull(cHoleAbs));
            BdItemService.getInstance().saveItem(bdItem);
        } else {
            cHoleAbs = StringUtil.getDoubleValueNotNull(bdItem.getContrastValue());
        }

        List<Map<String, Object>> dataMapList = new ArrayList<>();

        String box;
        String hole;
        String passage;
        for (int c = 1; c <= FggdDetect.getAdCount() / 32; c++) {// 通道
            for (int h = 1; h <= FggdDetect.holeNum; h++) {// 孔
                // 孔位对应的数组索引
                int pos = (c - 1) * holeNum * ledCount + (h - 1) * ledCount + wavelengthIndex;
                passage = ConstConfig.LIST_FGGD_HOLE_NO.get(c - 1);
                hole = passage + h;
                box= hole;
                // Holes are kept only when this reading's absorbance exceeds 0.005; the contrast
                // hole and empty holes get no entry.
                if (arrDoubleAbsValue[pos] > 0.005 && !hole.equals(contrastHole)) {// 有值
                    // Example: absorbance 0.800 with contrast 0.300 gives corrAbs 0.500, which
                    // getItemTCByAbs maps through the item's curve.
                    double corrAbs = arrDoubleAbsValue[pos] - cHoleAbs;
                    double detectValue = getItemTCByAbs(bdItem, corrAbs);

                    Result<String> tempRet = BdItemService.getInstance().getResultCriteriaBy(itemId, detectValue);
                    String detectResult = tempRet.getMessage();

                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("detectValue", detectValue);
                    dataMap.put("detectResult", detectResult);
                    dataMap.put("box", box);
                    dataMap.put("passage", passage);
                    dataMap.put("order", h);
                    dataMap.put("hole", hole);
                    // "abs" holds the contrast-corrected absorbance, not the raw reading.
                    dataMap.put("abs", arrDoubleAbsValue[pos] - cHoleAbs);

                    dataMapList.add(dataMap);
                }
            }
        }
        return new Result<>(dataMapList);
    }

    /**
     * 空孔检测 - 使用已记录的第一次与最后一次AD值，按对照孔ABS差值计算
     *
     * @param context
     * @param contrastHole 对照孔号
     * @param bdItem       项目
     * @return
     * @throws Exception
     */
    public static Result<List<JSONObject>> detectTAndABSByYZLF2(Context context, String contrastHole, BdItem bdItem) throws Exception {
        if (fullAd == null || fullAd.length == 0) {
            return new Result<>(false, "555555", "请调零");
        }
        if (StringUtil.getDoubleValueNotNull(bdItem.getContrastValue()) == 0 && StringUtils.isBlank(contrastHole)) {
            return new Result<>(false, "555555", "未设置对照");
        }
        String itemId = String.valueOf(bdItem.getItemId());

        int tempTime = bdItem.getTempTime();
        int detectTime = bdItem.getDetectTime();

        int wavelengthIndex = 0;
        String mainWavelenth = StringUtil.getValueNotNull(bdItem.getMainWavelength());
        if (ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(mainWavelenth) != null) {
            wavelengthIndex = ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(mainWavelenth);
        }

        // Uses the readings stored by detectTAndABS instead of reading the device. Both must be
        // present and of equal length before any calculation runs.
        int[] firstAd = getFirstTestValue();
        int[] lastAd = getLastTestValue();
        if (ArrayUtils.isEmpty(firstAd)) {
            return new Result<>(false, "555555", "第一次获取AD值为空");
        }
        if (ArrayUtils.isEmpty(lastAd)) {
            return new Result<>(false, "555555", "第二次获取AD值为空");
        } else if (firstAd.length != lastAd.length) {
            return new Result<>(false, "555555", "两次获取的AD值长度不一致");
        }

        double[] arrDoubleTValue1 = new double[getAdCount()];
        double[] arrDoubleAbsValue1 = new double[getAdCount()];

        // Both stored readings were already reordered by sortAdValue when recorded, so they go to
        // DetectTAndABS unchanged.
        FDAAD.DetectTAndABS(getAdCount(), getFullAd(), firstAd, arrDoubleTValue1, arrDoubleAbsValue1);

        double[] arrDoubleTValue2 = new double[getAdCount()];
        double[] arrDoubleAbsValue2 = new double[getAdCount()];

        FDAAD.DetectTAndABS(getAdCount(), getFullAd(), lastAd, arrDoubleTValue2, arrDoubleAbsValue2);

        double[] arrDoubleAbsYZLF = FggdUtil.arrDoubleSubtract(arrDoubleAbsValue1, arrDoubleAbsValue2);
        double[] arrDoubleTYZLF = FggdUtil.arrDoubleSubtract(arrDoubleTValue1, arrDoubleTValue2);

        // 对照
        double cHoleAbs;
        if (StringUtils.isNotBlank(contrastHole)) {
            String row = contrastHole.substring(0, 1);
            int col = Integer.parseInt(contrastHole.substring(1));
            int cHole = (ConstConfig.MAP_FGGD_HOLE_NO.get(row) - 1) * holeNum * ledCount + (col - 1) * ledCount + wavelengthIndex;
            // Same label-to-index mapping as the other methods, applied to the absorbance
            // difference; a zero contrast is rejected because it becomes the divisor.
            cHoleAbs = FggdUtil.formatOutput3(arrDoubleAbsYZLF[cHole]);
            if (cHoleAbs == 0) {
                return new Result<>(false, "555555", "对照ABS值为0，检测无效");
            }
            bdItem.setContrastValue(StringUtil.getValueNotNull(cHoleAbs));
            BdItemService.getInstance().saveItem(bdItem);
        } else {
            cHoleAbs = StringUtil.getDoubleValueNotNull(bdItem.getContrastValue());
        }

        List<JSONObject> dataMapList = new ArrayList<>();

        String passage;
        String hole;
        for (int c = 1; c <= FggdDetect.getAdCount() / 32; c++) {// 通道
            for (int h = 1; h <= FggdDetect.holeNum; h++) {// 孔
                // 孔位对应的数组索引
                int index = (c - 1) * holeNum * ledCount + (h - 1) * ledCount + wavelengthIndex;

                passage = ConstConfig.LIST_FGGD_HOLE_NO.get(c - 1);
                hole = passage + h;

                // Every hole gets an entry here, unlike in detectTAndABSByYZLF: holes that are not
                // scored keep value 0 and an empty judgement.
                double detectValue = 0;
                String judgement = "";

                double newAbs = arrDoubleAbsYZLF == null ? 0 : arrDoubleAbsYZLF[index];
                double newT = arrDoubleTYZLF == null ? 0 : arrDoubleTYZLF[index];
                // The gate compares the last reading's absorbance with FggdUtil.minJudgeValue
                // instead of the fixed 0.005 used by the methods that read the device.
                if (arrDoubleAbsValue2[index] > FggdUtil.minJudgeValue && !hole.equals(contrastHole)) {// 有值
                    detectValue = (cHoleAbs - newAbs) / cHoleAbs;
                    detectValue = FggdUtil.formatOutput3(detectValue);

                    Result<String> tempRet = BdItemService.getInstance().getResultCriteriaBy(itemId, detectValue);
                    judgement = tempRet.getMessage();
                }

                JSONObject dataMap = new JSONObject();
                // valid is true only when a judgement text came back, so a scored hole whose
                // criteria return an empty message is also marked invalid.
                dataMap.put("valid", !"".equals(judgement));
                dataMap.put("passage", passage);
                dataMap.put("hole", hole);
                dataMap.put("value", detectValue);
                dataMap.put("judgement", judgement);

                // abs and t are the last reading's own values, with t multiplied by 100, not the
                // difference that produced value.
                dataMap.put("abs", arrDoubleAbsValue2[index]);
                dataMap.put("t", arrDoubleTValue2[index] * 100);

                dataMapList.add(dataMap);
            }
        }
        return new Result<>(dataMapList);
    }

    /**
     * 方格空孔检测 - 使用最后一次AD值，按标准曲线计算
     *
     * @param context
     * @param contrastHole
     * @param bdItem
     * @return
     * @throws Exception
     */
    public static Result<List<JSONObject>> detectTAndABSByBZQX2(Context context, String contrastHole, BdItem bdItem) throws Exception {
        if (fullAd == null || fullAd.length == 0) {
            return new Result<>(false, "555555", "请调零");
        }
        if (StringUtils.isBlank(bdItem.getContrastValue()) && StringUtils.isBlank(contrastHole)) {
            return new Result<>(false, "555555", "未设置对照");
        }
        String itemId = String.valueOf(bdItem.getItemId());

        int wavelengthIndex = 0;
        String mainWavelenth = StringUtil.getValueNotNull(bdItem.getMainWavelength());
        if (ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(mainWavelenth) != null) {
            wavelengthIndex = ConstConfig.MAP_FGGD_HOLE_WAVELENGTH.get(mainWavelenth);
        }

        double[] arrDoubleTValue = new double[getAdCount()];
        double[] arrDoubleAbsValue = new double[getAdCount()];

        // Only the last stored reading is used; it stays null until detectTAndABS has run at least
        // once.
        int[] curAd = getLastTestValue();
        if (curAd == null) {
            return new Result<>(false, "555555", "获取AD失败");
        }

        FDAAD.DetectTAndABS(getAdCount(), getFullAd(), curAd, arrDoubleTValue, arrDoubleAbsValue);

        // 对照
        double cHoleAbs;
        if (StringUtils.isNotBlank(contrastHole)) {
            String row = contrastHole.substring(0, 1);
            int col = Integer.parseInt(contrastHole.substring(1));
            int cHole = (ConstConfig.MAP_FGGD_HOLE_NO.get(row) - 1) * holeNum * ledCount + (col - 1) * ledCount + wavelengthIndex;
            // The contrast absorbance comes from this single reading and is saved on the item for
            // later calls with a blank contrastHole.
            cHoleAbs = FggdUtil.formatOutput3(arrDoubleAbsValue[cHole]);
            bdItem.setContrastValue(StringUtil.getValueNotNull(cHoleAbs));
            BdItemService.getInstance().saveItem(bdItem);
        } else {
            cHoleAbs = StringUtil.getDoubleValueNotNull(bdItem.getContrastValue());
        }

        List<JSONObject> dataMapList = new ArrayList<>();

        String passage;
        String hole;
        for (int c = 1; c <= FggdDetect.getAdCount() / 32; c++) {// 通道
            for (int h = 1; h <= FggdDetect.holeNum; h++) {// 孔
                // 孔位对应的数组索引
                int index = (c - 1) * holeNum * ledCount + (h - 1) * ledCount + wavelengthIndex;

                passage = ConstConfig.LIST_FGGD_HOLE_NO.get(c - 1);
                hole = passage + h;

                double detectValue = 0;
                String judgement = "";

                // Same gate as detectTAndABSByYZLF2, applied to this single reading; the value
                // comes from the standard curve after the contrast is subtracted.
                if (arrDoubleAbsValue[index] > FggdUtil.minJudgeValue && !hole.equals(contrastHole)) {
                    double corrAbs = arrDoubleAbsValue[index] - cHoleAbs;
                    detectValue = getItemTCByAbs(bdItem, corrAbs);

                    Result<String> tempRet = BdItemService.getInstance().getResultCriteriaBy(itemId, detectValue);
                    judgement = tempRet.getMessage();
                }

                JSONObject dataMap = new JSONObject();
                dataMap.put("valid", !"".equals(judgement));
                dataMap.put("passage", passage);
                dataMap.put("hole", hole);
                dataMap.put("value", detectValue);
                dataMap.put("judgement", judgement);

                dataMap.put("abs", arrDoubleAbsValue[index]);
                dataMap.put("t", arrDoubleTValue[index] * 100);

                dataMapList.add(dataMap);
            }
        }
        return new Result<>(dataMapList);
    }

    /**
     * 外部传入ABS值，由BdItem计算获得样本T-C值
     *
     * @param bdItem BD项目
     * @param newAbs 新样本的ABS值
     * @return
     */
    public static double getItemTCByAbs(BdItem bdItem, double newAbs) {
        // A null item gives 0 without consulting any curve.
        if (bdItem == null) {
            return 0;
        }
        double dResult = 0;
        // Curve bounds are read as doubles, and both ends of each range are inclusive in the tests
        // below.
        double f_from_a = StringUtil.getDoubleValueNotNull(bdItem.getAFrom());
        double f_to_a = StringUtil.getDoubleValueNotNull(bdItem.getATo());
        double f_from_b = StringUtil.getDoubleValueNotNull(bdItem.getBFrom());
        double f_to_b = StringUtil.getDoubleValueNotNull(bdItem.getBTo());

        // 在A曲线区间
        if (newAbs >= f_from_a && newAbs <= f_to_a) {
            // The A range is tested first, so an absorbance inside both ranges uses curve A;
            // outside both ranges, dResult stays 0.
            double f_x0_a = StringUtil.getDoubleValueNotNull(bdItem.getA0());
            double f_x1_a = StringUtil.getDoubleValueNotNull(bdItem.getA1());
            double f_x2_a = StringUtil.getDoubleValueNotNull(bdItem.getA2());
            double f_x3_a = StringUtil.getDoubleValueNotNull(bdItem.getA3());
            double f_correct_curve_a = StringUtil.getDoubleValueNotNull(bdItem.getCorrectA());

            // Cubic in newAbs: with a0 = 1, a1 = 2, a2 = a3 = 0 and newAbs 0.5, dResult = 1 + 2 *
            // 0.5 = 2.0.
            dResult = f_x0_a + f_x1_a * newAbs + Math.pow(newAbs, 2) * f_x2_a + Math.pow(newAbs, 3) * f_x3_a;
            // A correction factor of 0 is treated as 1 so it cannot zero the curve result; a
            // factor of 1.1 turns 2.0 into 2.2.
            f_correct_curve_a = f_correct_curve_a == 0 ? 1D : f_correct_curve_a;
            dResult = dResult * f_correct_curve_a;
        }
        // 在B曲线区间
        else if (newAbs >= f_from_b && newAbs <= f_to_b) {
            double f_x0_b = StringUtil.getDoubleValueNotNull(bdItem.getB0());
            double f_x1_b = StringUtil.getDoubleValueNotNull(bdItem.getB1());
            double f_x2_b = StringUtil.getDoubleValueNotNull(bdItem.getB2());
            double f_x3_b = StringUtil.getDoubleValueNotNull(bdItem.getB3());
            double f_correct_curve_b = StringUtil.getDoubleValueNotNull(bdItem.getCorrectB());

            dResult = f_x0_b + f_x1_b * newAbs + Math.pow(newAbs, 2) * f_x2_b + Math.pow(newAbs, 3) * f_x3_b;
            // Curve B follows the same rule: a zero correction leaves its cubic result unscaled.
            f_correct_curve_b = f_correct_curve_b == 0 ? 1D : f_correct_curve_b;
            dResult = dResult * f_correct_curve_b;
        }

        // The formatted result, including 0 when neither range matched, is what callers pass on
        // for judgement.
        return FggdUtil.formatOutput3(dResult);
    }

    /**
     * 排序ad值
     * @param adValue
     * @return
     */
    public static int[] sortAdValue(int[] adValue) {
        // The result has adCount entries and is filled block by block, each block holding holeNum
        // * ledCount = 32 entries; entries after the last full block stay 0.
        int[] newAdValue = new int[adCount];
        for (int i = 0; i < adCount/holeNum/ledCount; i++) {
            for (int j = 0; j < holeNum; j++) {
                for (int k = 0; k < ledCount; k++) {
                    // Within each block the eight groups of four are reversed while each group
                    // keeps its light-source order. In the first block, j = 0, k = 0 gives new[0]
                    // = adValue[32 - 4 + 0] = adValue[28], and j = 7 gives new[28] = adValue[0].
                    // The input must be at least as long as the blocks it covers.
                    newAdValue[i * holeNum * ledCount + j * ledCount + k] = adValue[(i+1) * holeNum * ledCount - (j+1) * ledCount + k];
                }
            }
        }
        return newAdValue;
    }

}
