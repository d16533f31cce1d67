package com.cyrolix.nkrx.module;

import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;

import com.cyrolix.usbsupport.StandInUsbDevice;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for a UVC (USB video class) camera, not a real one, for tests: a USB_CLASS_MISC device
 * whose IN endpoint streams MJPEG, each frame the JPEG of the picture it is given, about 20 a
 * second while the host reads.
 */
public class StandInUvcCamera extends StandInUsbDevice {
    private final byte[] jpeg;

    public StandInUvcCamera(int vendorId, String productName, Bitmap picture) {
        super(vendorId, 0x0001, UsbConstants.USB_CLASS_MISC, productName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        jpeg = out.toByteArray();
    }

    @Override
    protected void received(byte[] data) {
    }

    @Override
    protected void idle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        send(jpeg);
    }
}
