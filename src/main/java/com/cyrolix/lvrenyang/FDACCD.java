/*
 * Drives a USB image device: it finds the device by vendor and product ID, opens it once
 * permission exists, sets exposure, and fetches JPEG data through a length-prefixed, checksummed
 * frame that ReadImage decodes into a Bitmap. Unlike FDAAD, each instance holds its own
 * USBPrinting link. JTJDetectTC hands strip analysis to JTJDLTCAlgorithm.
 */
package com.cyrolix.lvrenyang;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.lvrenyang.io.JTJDLTCAlgorithm;
import com.lvrenyang.io.JTJDetectTCPara;
import com.lvrenyang.io.JTJDetectTCResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class FDACCD {
    /**
     * Keeps vendor 0x4B43 devices whose product ID is 0x4343 or below 5. Returns an empty list
     * when none match.
     */
    public static List<UsbDevice> EnumPort(Context context) {
        List<UsbDevice> ret = new ArrayList<UsbDevice>();
        UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> localIterator = deviceList.values().iterator();
        if (deviceList.size() <= 0)
            return ret;
        while (true) {
            if (!localIterator.hasNext())
                break;
            UsbDevice mDevice = localIterator.next();
            if (mDevice.getVendorId() == 0x4B43) {
                if(mDevice.getProductId() == 0x4343 || mDevice.getProductId() < 5){
                    ret.add(mDevice);
                }
            }
        }
        return ret;
    }

    /**
     * Follows the same flow as FDAAD.OpenPort: without permission, it only requests it and returns
     * false.
     */
    public boolean OpenPort(Context context, UsbDevice device) {
        boolean ret = false;
        UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (mUsbManager.hasPermission(device))
            ret = getUSB().Open(mUsbManager, device, context);
        else
            mUsbManager.requestPermission(
                    device
                    , PendingIntent.getBroadcast(context, 0, new Intent(context.getApplicationInfo().packageName), PendingIntent.FLAG_IMMUTABLE));
        return ret;
    }

    public void ClosePort() {
        getUSB().Close();
    }
    private USBPrinting usb = new USBPrinting();

    public synchronized USBPrinting getUSB() {
        return usb;
    }

    /**
     * Sends 0x1b 0x50 followed by the value's low 16 bits in big-endian order, so 300 becomes 0x01
     * 0x2C. Higher bits are dropped. Returns true only if all four bytes were written.
     */
    public boolean SetExposure(int value){
        boolean bRet = false;

        byte[] cmd = new byte[4];

        cmd[0] = 0x1b;
        cmd[1] = 0x50;
        cmd[2] = (byte)((value >> 8) & 0xFF);
        cmd[3] = (byte)(value & 0xFF);

        int nWritten = getUSB().Write(cmd, 0, cmd.length);
        if (nWritten == cmd.length) {
            bRet = true;
        }

        return bRet;
    }
    /**
     * Writes cmd, then collects bytes one at a time into a 256 KB buffer until a full frame
     * arrives or timeout ms pass. Returns the payload, or null.
     */
    private byte[] ProtoPackage(byte[] cmd, int timeout) {
        byte[] ret = null;
        boolean succ = false;

        int written = getUSB().Write(cmd, 0, cmd.length);
        if (written == cmd.length) {
            byte[] buffer = new byte[1024 * 256];
            int total = 0, cur = 0;
            byte headerLen = 10;
            int exp_len = 0, crc = 0, i = 0;
            long tick = System.currentTimeMillis();
            while (System.currentTimeMillis() - tick <= timeout) {
                int rc = getUSB().Read(buffer, total, 1, timeout);
                if (rc < 0)
                    break;
                total += rc;

                // A header is 10 bytes: a big-endian payload length in bytes 0-3, four 0xFF bytes,
                // an XOR of bytes 0-7 in byte 8, and an unchecked byte 9. For a length of 1024,
                // the header starts 00 00 04 00 FF FF FF FF and the XOR is 0x04.
                while (total - cur >= headerLen) {
                    if (System.currentTimeMillis() - tick > timeout) {
                        break;
                    }

                    if ((buffer[cur + 4] & 0xff) == 0xff && (buffer[cur + 5] & 0xff) == 0xff &&
                            (buffer[cur + 6] & 0xff) == 0xff && (buffer[cur + 7] & 0xff) == 0xff) {
                        for (crc = 0, i = 0; i < 8; ++i) {
                            crc ^= buffer[cur + i];
                        }
                        if (crc == buffer[cur + 8]) {
                            exp_len = (
                                    (buffer[cur + 0] & 0xff) << 24 |
                                            (buffer[cur + 1] & 0xff) << 16 |
                                            (buffer[cur + 2] & 0xff) << 8 |
                                            (buffer[cur + 3] & 0xff));
                            // A valid header whose payload is still incomplete ends the scan
                            // without moving cur, so the next pass retries it with more bytes. Any
                            // mismatch advances cur by one.
                            if (exp_len >= 0 && total - cur >= (exp_len + headerLen)) {
                                ret = new byte[exp_len];
                                System.arraycopy(buffer, cur + headerLen, ret, 0, ret.length);
                                succ = true;
                            }
                            break;
                        }
                    }
                    ++cur;
                }
                if (succ)
                    break;
            }
        }

        return ret;
    }
    private byte[] Read320x240Jpg(int timeout) {
        byte[] cmd = {0x1c, 0x52};

        return ProtoPackage(cmd, timeout);
    }

    /**
     * Returns null when no frame arrives or when BitmapFactory cannot decode the bytes.
     */
    public Bitmap ReadImage(int timeout) {
        Bitmap ret = null;

        byte[] buffer = Read320x240Jpg(timeout);

        if (buffer != null) {
            ret = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        }

        return ret;
    }
    /**
     * Creates a new JTJDLTCAlgorithm on each call and returns its caculate result.
     */
    public JTJDetectTCResult JTJDetectTC(JTJDetectTCPara para) {
        JTJDLTCAlgorithm tc = new JTJDLTCAlgorithm();
        return tc.caculate(para);
    }
    /**
     * Closes through closePort only when the link reports open, whereas ClosePort calls Close
     * unconditionally.
     */
    public void isOpend2Close(){
        if(getUSB().IsOpened()) {
            getUSB().closePort();
        }
    }
}
