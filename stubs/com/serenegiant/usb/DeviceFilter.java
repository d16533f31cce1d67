package com.serenegiant.usb;

import android.hardware.usb.UsbDevice;

/**
 * Stand-in for the UVC camera library's DeviceFilter (com.serenegiant.usb), not the real one: the
 * vendor and product id of one device; a filter made from no device lets every device pass.
 */
public final class DeviceFilter {
    public final int mVendorId;
    public final int mProductId;

    public DeviceFilter(UsbDevice device) {
        mVendorId = device == null ? -1 : device.getVendorId();
        mProductId = device == null ? -1 : device.getProductId();
    }

    public boolean matches(UsbDevice device) {
        return (mVendorId == -1 || device.getVendorId() == mVendorId)
                && (mProductId == -1 || device.getProductId() == mProductId);
    }
}
