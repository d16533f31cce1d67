/*
 * Constant keys and lookup tables for detection types, printer models, label sizes and test
 * verdicts. Double-brace initializers fill each map and list once when the class loads; each is a
 * public mutable collection that every caller shares.
 */
package com.cyrolix.nkrx.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectConst {

    /**
     * These keys hold the same strings as the matching ArpConst fields, so a key from either class
     * equals the other.
     */
    public final static String ITEM_DETECT_TYPE_FGGD = "ItemDetectTypeFggd";
    public final static String ITEM_DETECT_TYPE_JTJ = "ItemDetectTypeJtj";
    public final static String ITEM_DETECT_TYPE_MYZL = "ItemDetectTypeMyzv";
    /**
     * Insertion order is kept, so iteration lists the types in the order they were put.
     */
    public static final Map<String, String> MAP_ITEM_DETECT_TYPE = new LinkedHashMap<String, String>() {{
        put(ITEM_DETECT_TYPE_FGGD, "分光光度");
        put(ITEM_DETECT_TYPE_JTJ, "胶体金");
        put(ITEM_DETECT_TYPE_MYZL, "酶抑制率");
    }};

    public final static String PRINTER_MPDEL_TC35 = "TC35";
    public final static String PRINTER_MPDEL_P58 = "P58";
    public final static String PRINTER_MPDEL_P100 = "P100";
    public final static Map<String, String> USB_PRINTER_NAME_MAP = new LinkedHashMap<String, String>() {{
        put(PRINTER_MPDEL_P58, "P58A+");
        put(PRINTER_MPDEL_TC35, "TC35-UP");
        put(PRINTER_MPDEL_P100, "Thermal Printer");
    }};
    /**
     * Entries join a model and a suffix, e.g. PRINTER_MPDEL_TC35 plus "_USB" gives "TC35_USB";
     * P100 appears with both suffixes.
     */
    public static final List<String> SUPPORTED_PRINTER_MODEL_LIST = new ArrayList<String>() {{
        add(PRINTER_MPDEL_TC35 + "_USB");
        add(PRINTER_MPDEL_P58 + "_USB");
        add(PRINTER_MPDEL_P100 + "_USB");
        add("P80_BLT");
        add("P90_BLT");
        add("P100_BLT");
    }};
    /**
     * P100 is not here; it is only in TD_PRINTER_LIST.
     */
    public static final List<String> RM_PRINTER_LIST = new ArrayList<String>() {{
        add(PRINTER_MPDEL_P58);
        add(PRINTER_MPDEL_TC35);
        add("P80");
        add("P90");
    }};
    public static final List<String> TD_PRINTER_LIST = new ArrayList<String>() {{
        add(PRINTER_MPDEL_P100);
    }};
    public final static String PRINT_LABEL_SIZE_5090 = "50*90";
    public final static String PRINT_LABEL_SIZE_75105 = "75*105";
    public static final List<String> PRINT_LABEL_SIZE_LIST = new ArrayList<String>() {{
        add(PRINT_LABEL_SIZE_5090);
        add(PRINT_LABEL_SIZE_75105);
    }};

    public final static String TEST_JUDGE_PASS = "TestJudgePass";
    public final static String TEST_JUDGE_UNPASS = "TestJudgeUnpass";
    public final static String TEST_JUDGE_UNKNOWN = "TestJudgeUnknown";
    /**
     * Keys are the Chinese verdict labels and values are TEST_JUDGE_* codes, the reverse direction
     * of MAP_ITEM_DETECT_TYPE; a HashMap gives no iteration order.
     */
    public final static Map<String, String> TEST_RESULT_TYPE = new HashMap<String, String>() {{
        put("合格", TEST_JUDGE_PASS);
        put("不合格", TEST_JUDGE_UNPASS);
        put("未判定", TEST_JUDGE_UNKNOWN);
    }};

    public static final List<String> ARP_PRINT_DEVICE_NAME_LIST = new ArrayList<String>() {{
        add("CA411-UB");
        add("CD410-UB");
    }};
}
