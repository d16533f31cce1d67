/*
 * Renders a QR code into an Android bitmap using a native library bound through JNA. The helper
 * asks the library for the code's width and sizes a pixel buffer from it. It then has the library
 * fill that buffer and report the image size, and copies the pixels into an ARGB_8888 bitmap. Any
 * failure, including a thrown error, returns null.
 */
package com.bratatix.autoreplyprint;

import android.graphics.Bitmap;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.ptr.IntByReference;

public interface NZQrcode extends Library {
    public static class GetLibraryPath_Helper{
        /**
         * On Android the library is loaded into the process first, and its bare name is then given
         * to JNA.
         */
        public static String GetLibraryPath(){
            if(Platform.isAndroid()) {
                System.loadLibrary("autoreplyprint");
            }
            return "autoreplyprint";
        }
    }

    NZQrcode INSTANCE = Native.loadLibrary(GetLibraryPath_Helper.GetLibraryPath(), NZQrcode.class);

    public static class NZQrcodeHelper{
        public static Bitmap GetQrcodeBitmap(String qrcodeData, int qrcodeVersion, int qrcodeEccLevel, int backgroundColor, int qrcodeColor) {
            Bitmap bitmap = null;
            try {
                int qrcode_width = NZQrcode.INSTANCE.CP_Qrcode_GetQrcodeWidth(qrcodeData, qrcodeVersion, qrcodeEccLevel);
                if(qrcode_width <= 0){
                    return bitmap;
                }
                // Each int pixel takes four bytes, so a width of 21 gives 441 ints and 1764 bytes.
                int bitmap_buffer_bytesize = qrcode_width * qrcode_width * 4;
                int[] bitmap_buffer = new int[qrcode_width * qrcode_width];
                IntByReference bitmap_width = new IntByReference();
                IntByReference bitmap_height = new IntByReference();
                if(NZQrcode.INSTANCE.CP_Qrcode_GetQrcodeRGBAData(qrcodeData, qrcodeVersion, qrcodeEccLevel, backgroundColor, qrcodeColor, bitmap_buffer, bitmap_buffer_bytesize, bitmap_width, bitmap_height)){
                    int w = bitmap_width.getValue();
                    int h = bitmap_height.getValue();
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    // setPixels reads w*h ints, so the size the native call reports must fit the
                    // buffer sized from the width query.
                    bitmap.setPixels(bitmap_buffer, 0, w, 0, 0, w, h);
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            return bitmap;
        }
    }
    boolean CP_Qrcode_GetQrcodeRGBAData(String data0, int version, int errorCorrectionCode, int backgroundColor0, int moduleColor0, int[] buffer, int bufferSize, IntByReference bitmapWidth, IntByReference bitmapHeight);
    int CP_Qrcode_GetQrcodeWidth(String data0, int version, int errorCorrectionCode);
}
