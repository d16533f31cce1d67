package com.cyrolix.usbsupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

/**
 * 接收usb权限返回广播: the answer to a USB permission request (sent with the package name as its
 * action). A granted permission is kept by UsbManager itself, so this only reports the answer.
 */
public class USBReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
        Log.i("USBReceiver", "permission " + (granted ? "granted" : "denied") + ": "
                + (usbDevice == null ? "" : usbDevice.getDeviceName()));
    }
}
