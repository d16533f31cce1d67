/*
 * Builds test pictures on white ARGB_8888 bitmaps: filled rectangles in a strong or weak line
 * colour, and QR codes drawn pixel by pixel from ZXing's matrix. It also converts a picture to a
 * single-line Base64 JPEG string and back. The helpers are static and share no state, so tests can
 * call them in any order.
 */
package com.cyrolix.nkrx.constant.jsapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** Draws the pictures that the stand-in cameras and readers are given. */
final class Pictures {
    /** Dark red of a strong line and the pale one of a weak line: inverted grays 188.8 and 88.9. */
    static final int STRONG = Color.rgb(120, 40, 60);
    static final int WEAK = Color.rgb(200, 150, 160);

    static Bitmap blank(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /**
     * Fills one solid row-major array of width*height pixels and writes it with stride width, so
     * the rectangle must lie wholly inside the bitmap.
     */
    static void fill(Bitmap bitmap, int x, int y, int width, int height, int color) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, color);
        bitmap.setPixels(pixels, 0, width, x, y, width, height);
    }

    /**
     * The size by size area is read pixel by pixel from the top-left of the matrix, with dark
     * modules black and the rest white. encode can throw ZXing's WriterException, hence the throws
     * clause.
     */
    static void qrCode(Bitmap bitmap, String text, int x, int y, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        for (int j = 0; j < size; j++) {
            for (int i = 0; i < size; i++) {
                bitmap.setPixel(x + i, y + j, matrix.get(i, j) ? Color.BLACK : Color.WHITE);
            }
        }
    }

    static String base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy even at quality 100, so decode does not give back the exact pixels that
        // were drawn.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP keeps the string on one line without newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not an image it can read.
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
