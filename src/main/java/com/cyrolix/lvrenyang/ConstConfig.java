/*
 * Gathers app-wide constants: result and data status codes, detection type keys with their display
 * names, and lookup tables for spectrophotometry hole letters and wavelengths.
 */
package com.cyrolix.lvrenyang;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConstConfig {
    /**
     * These three fields are not final, so they act as shared state that any code can change and
     * every reader sees.
     */
    public static int MAX_UNQUALIFIED_TIMES = 3;//无效次数上限
    public static boolean JTJ_FINISH_GET_PHOTO = false;//胶体金图片获取完成
    public static boolean FGGD_FINISH_GET_ABS = false;//分光光度吸光度获取完成
    public final static String RESULT_STATUS_UNPRINT = "1";//结果未打印
    public final static String RESULT_STATUS_PRINTED = "2";//结果已打印
    public final static String RESULT_TYPE_IMPORT = "1";//导入
    public final static String DATA_STATUS_ACTIVE = "ActiveStatus";
    public final static String DATA_STATUS_DELETE = "DeleteStatus";
    public final static String ITEM_DETECT_TYPE_FGGD = "ItemDetectTypeFggd";//分光光度
    public final static String ITEM_DETECT_TYPE_JTJ = "ItemDetectTypeJtj";//胶体金
    public final static String ITEM_DETECT_TYPE_MYZL = "ItemDetectTypeMyzv";//酶抑制率

    /**
     * LinkedHashMap keeps insertion order, so iteration yields A to F. Each value is 1-based, one
     * more than that letter's index in LIST_FGGD_HOLE_NO.
     */
    public static final Map<String, Integer> MAP_FGGD_HOLE_NO = new LinkedHashMap<String, Integer>() {{
        put("A", 1);
        put("B", 2);
        put("C", 3);
        put("D", 4);
        put("E", 5);
        put("F", 6);
    }};
    public static final List<String> LIST_FGGD_HOLE_NO = new ArrayList<String>(){{
        add("A");
        add("B");
        add("C");
        add("D");
        add("E");
        add("F");
    }};

    /**
     * Maps each wavelength key to a 0-based position, 410 to 0 through 620 to 3, iterated in that
     * order.
     */
    public static final Map<String, Integer> MAP_FGGD_HOLE_WAVELENGTH = new LinkedHashMap<String, Integer>() {{
        put("410", 0);
        put("520", 1);
        put("595", 2);
        put("620", 3);
    }};

    /**
     * Keyed by the ITEM_DETECT_TYPE constants above, with their display names as values.
     */
    public static final Map<String,String> MAP_ITEM_DETECT_TYPE = new LinkedHashMap<String,String>(){{
        put(ITEM_DETECT_TYPE_FGGD,"分光光度");
        put(ITEM_DETECT_TYPE_JTJ,"胶体金");
        put(ITEM_DETECT_TYPE_MYZL,"酶抑制率");
    }};
}
