package com.bratatix.autoreplyprint;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;
import com.sun.jna.WString;

/**
 * Stand-in for the AutoReplyPrint printer SDK (a native library bound by JNA), not the real SDK.
 * Only the members the app calls. Ports open to the stand-in printer of {@link StandInPrinter},
 * which keeps every printed page; calls on a null or closed port fail (false or null).
 */
public interface AutoReplyPrint {

    AutoReplyPrint INSTANCE = new StandInPrinter();

    /** Opens a Bluetooth SPP port to the device of this address; null when it cannot connect. */
    Pointer CP_Port_OpenBtSpp(String address, int autoReplyMode);

    /** Opens a USB port named "VID:0x....,PID:0x...."; null when no such device is attached. */
    Pointer CP_Port_OpenUsb(String name, int autoReplyMode);

    boolean CP_Port_Close(Pointer handle);

    boolean CP_Pos_SetMultiByteMode(Pointer handle);

    boolean CP_Pos_SetMultiByteEncoding(Pointer handle, int encoding);

    boolean CP_Pos_SetPrintAreaWidth(Pointer handle, int width);

    boolean CP_Pos_SetPrintAreaLeftMargin(Pointer handle, int margin);

    boolean CP_Pos_SetTextScale(Pointer handle, int widthScale, int heightScale);

    boolean CP_Pos_SetTextBold(Pointer handle, int bold);

    boolean CP_Pos_PrintTextInUTF8(Pointer handle, WString text);

    boolean CP_Pos_FeedLine(Pointer handle, int lines);

    boolean CP_Label_PageBegin(Pointer handle, int x, int y, int width, int height, int rotation);

    boolean CP_Label_DrawText(Pointer handle, int x, int y, int font, int style, String text);

    boolean CP_Label_DrawLine(Pointer handle, int startX, int startY, int endX, int endY, int lineWidth, int lineColor);

    boolean CP_Label_DrawQRCode(Pointer handle, int x, int y, int version, int eccLevel, int unitWidth, int rotation, String data);

    boolean CP_Label_PagePrint(Pointer handle, int copies);

    class CP_Label_DrawImageFromData_Helper {
        public static boolean DrawImageFromBitmap(Pointer handle, int x, int y, int width, int height, Bitmap bitmap,
                                                  int binarizationMethod, int compressionMethod) {
            return bitmap != null && ((StandInPrinter) INSTANCE).drawImage(handle, x, y, width, height);
        }
    }

    /** Text style bits: bold, underline, highlight, strikethrough, rotation, width and height scale. */
    class CP_Label_TextStyle {
        private final int style;

        public CP_Label_TextStyle(boolean bold, boolean underline, boolean highlight, boolean strikethrough,
                                  int rotation, int widthScale, int heightScale) {
            style = (bold ? 1 : 0) | (underline ? 2 : 0) | (highlight ? 4 : 0) | (strikethrough ? 8 : 0)
                    | ((rotation & 3) << 4) | ((widthScale & 15) << 8) | ((heightScale & 15) << 12);
        }

        public int getStyle() {
            return style;
        }
    }
}
