/*
 * Static helpers that check lists and maps for emptiness, turn JSON text into lists or maps with
 * fastjson, and sort USB devices by name. Each JSON helper catches parse and cast failures and
 * returns a new empty ArrayList or HashMap in place of null, so callers never get null back from
 * them.
 */
package com.cyrolix.commons.util;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 集合工具类
 */
public class CollectionUtil {

    // 是否为空
    public static boolean isEmpty(List<Map<String, Object>> list) {
        // A null list and a list of size 0 both count as empty.
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return true;
        }
        return false;
    }

    // 判断Map是否属性不为空
    public static boolean mapKeyNotNull(Map<String, Object> map, String key) {
        // Returns false when the map is null or empty, when the key is missing, or when the key
        // maps to null. A value such as "" or 0 still counts as present.
        if (map == null || map.size() == 0 || map.get(key) == null) {
            return false;
        }
        return true;
    }

    /**
     * JSON.parse gives a JSONArray, which is a List, for array text. Object text gives a
     * JSONObject, whose cast to List throws into the catch, and malformed text does the same.
     * Element types are not checked, so text such as [1,2] is returned as it is, and a wrong
     * element type only shows up when an element is read.
     */
    public static List<Map<String, Object>> json2MapList(String data) {
        List<Map<String, Object>> listData;
        try {
            listData = (List<Map<String, Object>>) JSON.parse(data);
        } catch (Exception e) {
            listData = null;
        }
        if (listData == null) {
            return new ArrayList<>();
        }
        return listData;
    }

    public static List<String> json2StringList(String data) {
        List<String> listData;
        try {
            // Follows the same rules as json2MapList; JSONObject.parse is the static parse
            // inherited from JSON.
            listData = (List<String>) JSONObject.parse(data);
        } catch (Exception e) {
            listData = null;
        }
        if (listData == null) {
            return new ArrayList<>();
        }
        return listData;
    }

    public static List<JSONObject> json2JSONObjectList(String data) {
        List<JSONObject> listData;
        try {
            listData = (List<JSONObject>) JSONObject.parse(data);
        } catch (Exception e) {
            listData = null;
        }
        if (listData == null) {
            return new ArrayList<>();
        }
        return listData;
    }

    public static Map<String, Object> json2Map(String data) {
        Map<String, Object> mapResult;
        try {
            // parseObject returns a JSONObject, which is a Map<String, Object>. Array or malformed
            // text throws, and null text returns null; all three end as an empty HashMap, so "[1]"
            // gives {}.
            mapResult = JSON.parseObject(data);
        } catch (Exception e) {
            mapResult = null;
        }
        if (mapResult == null) {
            return new HashMap<>();
        } else {
            return mapResult;
        }
    }

    /**
     * usbDevices排序
     * @param usbDevices
     */
    public static void sortByDeviceName(List<UsbDevice> usbDevices) {
        // Sorts in place by the last character of each product name, read as an integer. For
        // example, "Port 12" → 2 sorts before "Port 3" → 3. A null list is left unchanged, and a
        // missing or empty name counts as 0.
        if (usbDevices == null) return;
        // Collections.sort is stable, so devices whose names share the same last digit keep their
        // current relative order.
        Collections.sort(usbDevices, new Comparator<UsbDevice>() {
            // getProductName() exists only from API 21 (Lollipop), which is what this annotation
            // records.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public int compare(UsbDevice d1, UsbDevice d2) {
                String d1Name = d1.getProductName();
                String d2Name = d2.getProductName();
                return StringUtil.getIntValueNotNull(StringUtils.right(d1Name, 1))
                        - StringUtil.getIntValueNotNull(StringUtils.right(d2Name, 1));
            }
        });
    }

}
