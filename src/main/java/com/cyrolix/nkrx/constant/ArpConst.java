/*
 * Shared fixed values for the app: URLs built by joining SERVER_NAME with paths, the detect-type
 * keys, and the two JTJ generation codes with their display labels.
 */
package com.cyrolix.nkrx.constant;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArpConst {

    public final static String SERVER_NAME = "http://agri-host.example";
    public final static String PRODUCT_NAME = "arp";
    /**
     * The "{}" stays in the string as literal text, so this is a template rather than a finished
     * URL.
     */
    public final static String TRACE_URL = SERVER_NAME + "/trace/#/?code={}";
    public final static String SYNC_RESULT_URL = SERVER_NAME + "/" + PRODUCT_NAME + "/kn360/results";
    public final static String HGZ_PAGE_URL = SERVER_NAME + "/am/#/retrospect/trace?number={}";
    public static final int JTJ_GENERATION_FIRST = 1;
    public static final int JTJ_GENERATION_SECOND = 2;
    public static final String ITEM_DETECT_TYPE_FGGD = "ItemDetectTypeFggd";
    public static final String ITEM_DETECT_TYPE_JTJ = "ItemDetectTypeJtj";
    public static final String ITEM_DETECT_TYPE_MYZL = "ItemDetectTypeMyzv";
    /**
     * LinkedHashMap keeps insertion order, so iterating yields generation 1 before generation 2.
     */
    public static final Map<Integer, String> JTJ_GENERATION_MAP = new LinkedHashMap<Integer, String>() {{
        put(JTJ_GENERATION_FIRST, "第一代");
        put(JTJ_GENERATION_SECOND, "第二代");
    }};
}
