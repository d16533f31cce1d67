package com.cyrolix.commons.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Pictures to and from base64 text, as the web page sends and receives them.
 */
public class Base64Util {

    /**
     * PNG bytes of the bitmap as base64, see StringUtil.bitmapToBase64.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return StringUtil.bitmapToBase64(bitmap);
    }

    /**
     * Decodes base64 image bytes (without a "data:" prefix); null when they are no image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
