/*
 * Drives a USB AD acquisition device: it finds the device by vendor and product ID, opens it once
 * permission exists, sends two-byte commands and reads back framed AD data. ReadAD sends the read
 * command, waits up to 2000 ms for one frame, and decodes it into an inner ADValue whose readings
 * are offsets above a per-block baseline. All instances share one static USBPrinting link, so
 * opening or closing through any instance affects all of them. DetectTAndABS turns clean-air and
 * sample readings into transmittance and absorbance.
 */
package com.cyrolix.lvrenyang;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class FDAAD {
    /**
     * Returns an empty list, not null, when nothing matches. Only devices matching both the fixed
     * vendor ID and the fixed product ID are kept.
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
            if ((mDevice.getVendorId() == 0x4B43) && (mDevice.getProductId() == 0x4144)) {
                ret.add(mDevice);
            }
        }
        return ret;
    }

    /**
     * Without permission, this only requests it and returns false, so the port opens on a later
     * call once permission is granted. The broadcast's action is the package name.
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
    private static USBPrinting usb = new USBPrinting();

    public synchronized USBPrinting getUSB() {
        return usb;
    }

    public void isOpend2Close(){
        if(getUSB().IsOpened()) {
            getUSB().closePort();
        }
    }
    /**
     * Sends the 0x1b 0x1d command and reports only whether both bytes were written. No reply is
     * read.
     */
    public boolean Study(){
        boolean bRet = false;

        byte[] cmd = {0x1b, 0x1d};
        int nWritten = getUSB().Write(cmd, 0, cmd.length);
        if (nWritten == cmd.length) {
            bRet = true;
        }
        return bRet;
    }
    /**
     * Returns the frame payload without its two-byte header. It returns null if the command write
     * fails, if a read returns a negative count, or if timeout ms pass first.
     */
    private byte[] Read4x8x6AD(int timeout) {
        byte[] ret = null;
        boolean bSuccess = false;

        byte[] cmd = {0x1b, 0x1b};
        int nWritten = getUSB().Write(cmd, 0, cmd.length);
        if (nWritten == cmd.length) {
            byte[] buffer = new byte[1024 * 16];
            final byte nHeadSize = 2;
            final byte nPosPerBlock = 8;
            final byte nLEDPerPos = 4;
            int nTotal = 0;
            int nIndex = 0;
            long nTimeStart = System.currentTimeMillis();

            while (System.currentTimeMillis() - nTimeStart <= timeout) {
                // Reads one byte at a time, appending it at nTotal.
                int nRead = getUSB().Read(buffer, nTotal, 1, timeout);
                if (nRead < 0) break;

                nTotal += nRead;

                // Bytes before a 0x1b marker are skipped by advancing nIndex. Once a marker is
                // found, the loop exits so more bytes can be read until the whole payload is
                // buffered.
                while (nTotal - nIndex >= nHeadSize) {
                    if (System.currentTimeMillis() - nTimeStart > timeout) {
                        break;
                    }

                    if (buffer[nIndex + 0] == 0x1b) {
                        // the byte after the marker holds the block count
                        int nDataSize = ((nLEDPerPos * nPosPerBlock + 1) * 4 + 1 + 1) * (buffer[nIndex + 1] & 0xFF);
                        // Each block takes (4*8+1)*4+2 = 134 bytes, so a count of 6 needs 804
                        // payload bytes plus the 2-byte header.
                        if (nTotal - nIndex >= (nDataSize + nHeadSize)) {
                            ret = new byte[nDataSize];
                            System.arraycopy(buffer, nIndex + nHeadSize, ret, 0, nDataSize);
                            bSuccess = true;
                        }
                        break;
                    } else {
                        ++nIndex;
                    }
                }

                if (bSuccess)
                    break;
            }
        }

        return ret;
    }

    public ADValue ReadAD() {
        ADValue ret = null;

        // Rejects payloads shorter than 6 blocks of 134 bytes (804), so a device reporting fewer
        // blocks yields null.
        byte[] rawdata = Read4x8x6AD(2000);
        if (rawdata != null) {
            ADValue ad = new ADValue();
            if (rawdata.length >= ad.nBlockCount * ((ad.nHoleCountPerBlock * ad.nLedNumPerHole + 1) * 4 + 1 + 1)) {
                ret = ad;
                ret.RawDataToAD(rawdata);
            }
        }

        return ret;
    }

    public class ADValue {
        public final int nBlockCount = 6;
        public final int nHoleCountPerBlock = 8;
        public final int nLedNumPerHole = 4;

        public int pDst[];

        /**
         * Each block is one skipped byte, a 4-byte little-endian baseline, 32 little-endian
         * readings and another skipped byte. Each reading has the baseline subtracted and is
         * clamped at zero: with a baseline of 1000, 1200 becomes 200 and 900 becomes 0.
         */
        private void RawDataToAD(byte[] rawdata) {
            pDst = new int[nBlockCount * nHoleCountPerBlock * nLedNumPerHole];
            int index = 0;
            int index_r = 0;
            int orig;
            for (int i = 0; i < nBlockCount; ++i) {
                ++index_r;
                orig = (rawdata[index_r + 0] & 0xFF) +
                        ((rawdata[index_r + 1] & 0xFF) << 8) +
                        ((rawdata[index_r + 2] & 0xFF) << 16) +
                        ((rawdata[index_r + 3] & 0xFF) << 24);
                index_r += 4;
                for (int j = 0; j < nHoleCountPerBlock; ++j) {
                    for (int k = 0; k < nLedNumPerHole; ++k) {
                        pDst[index] = (rawdata[index_r + 0] & 0xFF) +
                                ((rawdata[index_r + 1] & 0xFF) << 8) +
                                ((rawdata[index_r + 2] & 0xFF) << 16) +
                                ((rawdata[index_r + 3] & 0xFF) << 24);
                        index_r += 4;
                        if (pDst[index] < orig) {
                            pDst[index] = 0;
                        } else {
                            pDst[index] = pDst[index] - orig;
                        }
                        ++index;
                    }
                }
                ++index_r;
            }
        }

        public int GetAD(int block, int holeid, int ledid) {
            return pDst[block * nHoleCountPerBlock * nLedNumPerHole + holeid * nLedNumPerHole + ledid];
        }
    }

    /**
     * For each of the first nCount entries, transmittance is detected/cleanair and absorbance is
     * log10(1/T). For example, detected 500 over clean air 1000 gives T = 0.5 and an absorbance of
     * about 0.301. The division is done in double, so a zero clean-air value gives Infinity or NaN
     * rather than an exception. All four arrays need at least nCount entries.
     */
    public static void DetectTAndABS(
            int nCount,
            int[] cleanair,
            int[] detected,
            double[] fTransmittance,
            double[] fAbs) {

        int i = 0;
        for (i = 0; i < nCount; ++i) {
            double temp = detected[i] * 1.0 / cleanair[i];
            double temp1 = Math.log10(1 / temp);

            fTransmittance[i] = temp;
            fAbs[i] = temp1;
        }
    }
}
