/*
 * Formats dates as fixed text patterns, reads back text in Date.toString() form, and gets the
 * current time from a server's Date response header, falling back to the device clock. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.cyrolix.commons.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * The form of Date.toString(), e.g. "Tue Dec 16 11:17:00 GMT+08:00 2025".
     */
    public static final String PATTERN_GMT = "EEE MMM dd HH:mm:ss zzz yyyy";

    /**
     * 格式化日期，例如 2025-12-16
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN_DATE, Locale.getDefault()).format(date);
    }

    /**
     * 格式化日期时间，例如 2025-12-16 11:17:00
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.getDefault()).format(date);
    }

    /**
     * Reads back a date stored as Date.toString() text; null when the text is not in that form.
     */
    public static Date toUtilDateByGMT(String dateStr) {
        try {
            // Locale.US is needed because Date.toString() always writes English day and month
            // names; a device in another locale would fail to parse "Tue Dec".
            return new SimpleDateFormat(PATTERN_GMT, Locale.US).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 获取网络时间：业务服务器响应头 Date 的时间；请求失败时取设备时间
     */
    public static Date getNetworkTime() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://arp.example/arp/").openConnection();
            // Each timeout is 3 seconds, so a slow server can hold the calling thread for about 6
            // seconds before the fallback.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.connect();
            // getDate returns 0 when the response has no Date header, and that case also falls
            // through to the device time.
            long time = conn.getDate();
            conn.disconnect();
            if (time > 0) {
                return new Date(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the request throws or the header is missing.
        return new Date();
    }
}
