/*
 * Holds fixed printer and detection settings as static constants: model keys, the USB printer name
 * for each model, the supported model and connection pairs, two model groupings, label sizes, and
 * display labels for three detection types.
 */
package com.cyrolix.printer.constant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConstConfig {

    public static final String NO_EXIST_KEY = "NO_EXIST_KEY";
    public static final String PRINTER_MPDEL_P58 = "P58";
    public static final String PRINTER_MPDEL_TC35 = "TC35";
    public static final String PRINTER_MPDEL_P100 = "P100";

    public static final String PRINT_LABEL_SIZE_5090 = "50*90";

    /**
     * Keyed by the model constants, with insertion order kept by LinkedHashMap. Each value is the
     * USB printer name string for that model. The map is filled by an instance initializer in an
     * anonymous subclass, and final fixes only the reference, so callers can still change its
     * entries.
     */
    public static final Map<String, String> USB_PRINTER_NAME_MAP = new LinkedHashMap(){
        {
            put(PRINTER_MPDEL_P58, "P58A+");
            put(PRINTER_MPDEL_TC35, "TC35-UP");
            put(PRINTER_MPDEL_P100, "Thermal Printer");
        }
    };

    /**
     * Each entry joins a model with a connection suffix, USB or BLT. P80 appears here and in
     * RM_PRINTER_LIST but has no entry in the USB name map.
     */
    public static final List<String> SUPPORTED_PRINTER_MODEL_LIST = new ArrayList(){
        {
            add("TC35_USB");
            add("P58_USB");
            add("P100_USB");
            add("P100_BLT");
            add("P80_BLT");
        }
    };

    /**
     * The two groups do not overlap: P100 is the only model in TD_PRINTER_LIST and is absent from
     * RM_PRINTER_LIST.
     */
    public static final List<String> RM_PRINTER_LIST = new ArrayList(){
        {
            add(PRINTER_MPDEL_P58);
            add(PRINTER_MPDEL_TC35);
            add("P80");
        }
    };


    public static final List<String> TD_PRINTER_LIST = new ArrayList(){
        {
            add(PRINTER_MPDEL_P100);
        }
    };

    public static final List<String> PRINT_LABEL_SIZE_LIST = new ArrayList(){
        {
            add(PRINT_LABEL_SIZE_5090);
        }
    };


    public final static String ITEM_DETECT_TYPE_FGGD = "ItemDetectTypeFggd";
    public final static String ITEM_DETECT_TYPE_JTJ = "ItemDetectTypeJtj";
    public final static String ITEM_DETECT_TYPE_MYZL = "ItemDetectTypeMyzv";
    /**
     * Maps each detection type key to its Chinese display label, in insertion order.
     */
    public final static Map<String, String> MAP_ITEM_DETECT_TYPE = new LinkedHashMap(){
        {
            put(ConstConfig.ITEM_DETECT_TYPE_FGGD, "分光光度");
            put(ConstConfig.ITEM_DETECT_TYPE_JTJ, "胶体金");
            put(ConstConfig.ITEM_DETECT_TYPE_MYZL, "酶抑制率");
        }
    };

}
