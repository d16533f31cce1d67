package com.cyrolix.lvrenyang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

/**
 * USB link of the detector modules (FDAAD, FDACCD): claims the device's interface with a bulk IN
 * and a bulk OUT endpoint, writes commands to the OUT endpoint and reads the answers from the IN
 * endpoint. A packet that is read is kept and handed out over as many Read calls as the caller
 * needs, so the byte-by-byte readers of FDAAD and FDACCD see the whole answer.
 */
public class USBPrinting {
    private static final String TAG = "USBPrinting";
    private static final int WRITE_TIMEOUT = 1000;

    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointIn;
    private UsbEndpoint mEndpointOut;
    private Context mContext;
    private BroadcastReceiver mReceiver;

    private byte[] mRxBuffer = new byte[16 * 1024];
    private int mRxStart = 0;
    private int mRxEnd = 0;

    public synchronized boolean Open(UsbManager usbManager, UsbDevice usbDevice, Context context) {
        Close();
        UsbInterface usbInterface = null;
        UsbEndpoint in = null, out = null;
        for (int i = 0; i < usbDevice.getInterfaceCount() && usbInterface == null; i++) {
            UsbInterface intf = usbDevice.getInterface(i);
            in = null;
            out = null;
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_IN) in = ep;
                else out = ep;
            }
            if (in != null && out != null) usbInterface = intf;
        }
        if (usbInterface == null) {
            Log.e(TAG, "no bulk interface on " + usbDevice.getDeviceName());
            return false;
        }
        UsbDeviceConnection connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            return false;
        }
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            return false;
        }
        mUsbDevice = usbDevice;
        mConnection = connection;
        mInterface = usbInterface;
        mEndpointIn = in;
        mEndpointOut = out;
        mRxStart = mRxEnd = 0;
        mContext = context.getApplicationContext();
        RegisterReceiver();
        return true;
    }

    public synchronized boolean IsOpened() {
        return mConnection != null;
    }

    /**
     * Writes count bytes from buffer[offset]; returns the number written, or -1 when the port is
     * not open or nothing could be written.
     */
    public int Write(byte[] buffer, int offset, int count) {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) return -1;
        int written = 0;
        while (written < count) {
            int n = connection.bulkTransfer(mEndpointOut, buffer, offset + written, count - written, WRITE_TIMEOUT);
            if (n <= 0) break;
            written += n;
        }
        return written == 0 && count > 0 ? -1 : written;
    }

    /**
     * Reads up to count bytes into buffer[offset], waiting at most timeout ms for the device.
     * Returns the number of bytes read, 0 when nothing came in time, -1 when the port is not open.
     */
    public int Read(byte[] buffer, int offset, int count, int timeout) {
        UsbDeviceConnection connection = mConnection;
        if (connection == null) return -1;
        if (mRxStart >= mRxEnd) {
            int n = connection.bulkTransfer(mEndpointIn, mRxBuffer, 0, mRxBuffer.length, timeout);
            mRxStart = 0;
            mRxEnd = Math.max(n, 0);
            if (n <= 0) return 0;
        }
        int n = Math.min(count, mRxEnd - mRxStart);
        System.arraycopy(mRxBuffer, mRxStart, buffer, offset, n);
        mRxStart += n;
        return n;
    }

    /**
     * Releases the interface and closes the connection; the detach receiver stays registered.
     */
    public synchronized void Close() {
        if (mConnection != null) {
            try {
                mConnection.releaseInterface(mInterface);
                mConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mConnection = null;
        mInterface = null;
        mEndpointIn = null;
        mEndpointOut = null;
        mRxStart = mRxEnd = 0;
    }

    /**
     * Closes the connection and unregisters the detach receiver.
     */
    public synchronized void closePort() {
        Close();
        unregister();
        mUsbDevice = null;
    }

    /**
     * (Re-)registers the receiver that closes the port when its device is detached.
     */
    public synchronized void RegisterReceiver() {
        if (mContext == null) return;
        unregister();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null && mUsbDevice != null && device.getDeviceName().equals(mUsbDevice.getDeviceName())) {
                    Close();
                }
            }
        };
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    private void unregister() {
        if (mReceiver != null && mContext != null) {
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (Exception ignore) {
            }
        }
        mReceiver = null;
    }
}
