/*
 * Process-wide static state: the current NkyhAccount, some runtime-changeable settings, fixed
 * update and service URLs, and a shared bitmap list. Call setBdAccount before relying on getToken.
 */
package com.cyrolix.nkrx.constant;

import android.graphics.Bitmap;

import com.cyrolix.nkrx.constant.pojo.NkyhAccount;

import java.util.List;

public class ConstConfig {
    private static NkyhAccount bdAccount = null;
    public static void setBdAccount(NkyhAccount ba) {
        bdAccount = ba;
    }
    public static NkyhAccount getBdAccount() {
        return bdAccount;
    }
    /**
     * Returns null while bdAccount is unset; otherwise returns whatever the account's getToken
     * returns.
     */
    public static String getToken() {
        if (getBdAccount() != null) {
            return getBdAccount().getToken();
        }
        return null;
    }

    /**
     * These defaults can be overwritten at runtime by any code.
     */
    public static int JTJ_GENERATION = ArpConst.JTJ_GENERATION_FIRST;
    /**
     * This field is public and non-final, so any caller can change the default of 3 for the whole
     * process.
     */
    public static int MAX_UNQUALIFIED_TIMES = 3;
    public static final String APK_NAME = "Arp";
    public static final String VERSION_XML_PATH = "https://apk-bucket.example/arp/apk/ArpVersion.xml";
    public static final String VERSION_APK_PATH = "https://apk-bucket.example/arp/apk/Arp.apk";
    public static boolean IGNORE_UPDATE = false;
    public static String SCREEN_SLIDE_CALL_BACK = "screenSlideCallback";
    public static final String BLT_FINISH_CALLBACK = "finishScanCallback";

    public static final String SYNC_ITEM_API = "http://item-service.example/service/knitem/api/devices/items";

    /**
     * Stays null until setJtjBitMaps runs. The setter stores the given list reference without
     * copying it, so later changes to that list show through the getter.
     */
    private static List<Bitmap> jtjBitMaps = null;

    public static List<Bitmap> getJtjBitMaps() {
        return jtjBitMaps;
    }

    public static void setJtjBitMaps(List<Bitmap> jtjBitMaps) {
        ConstConfig.jtjBitMaps = jtjBitMaps;
    }
}
