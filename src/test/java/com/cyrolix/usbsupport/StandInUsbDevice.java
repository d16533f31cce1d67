package com.cyrolix.usbsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for a USB device, not a real one, for tests: a device with one interface holding a
 * bulk OUT and a bulk IN endpoint, plugged in through Robolectric's ShadowUsbManager with the
 * system's attach and detach broadcasts. Subclasses answer what the host writes to the OUT
 * endpoint by queueing bytes that the host then reads from the IN endpoint; {@link Connection}
 * (add it to the test's @Config shadows) carries the bulk transfers of every opened connection to
 * the stand-in of its device.
 */
public abstract class StandInUsbDevice {

    private static final Map<String, StandInUsbDevice> ATTACHED = new ConcurrentHashMap<>();
    private static int nextBus = 1;

    public final UsbDevice device;
    private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();

    protected StandInUsbDevice(int vendorId, int productId, int deviceClass, String productName) {
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbInterface intf = new UsbInterface(0, 0, productName, deviceClass, 0, 0);
        intf.setEndpoints(new Parcelable[]{out, in});
        UsbConfiguration configuration = new UsbConfiguration(1, productName, 0x80, 100);
        configuration.setInterfaces(new Parcelable[]{intf});
        String name = "/dev/bus/usb/001/" + String.format("%03d", nextBus++);
        device = new UsbDevice.Builder(name, vendorId, productId, deviceClass, 0, 0, "stand-in",
                productName, "1.0", new UsbConfiguration[]{configuration}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    /** Plugs the device in, with the app's permission to use it. */
    public void attach(Context context) {
        ATTACHED.put(device.getDeviceName(), this);
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    public void detach(Context context) {
        ATTACHED.remove(device.getDeviceName());
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    public static void detachAll(Context context) {
        for (StandInUsbDevice standIn : ATTACHED.values()) {
            standIn.detach(context);
        }
    }

    /** What the host wrote to the OUT endpoint. */
    protected abstract void received(byte[] data);

    /** Queues bytes for the host to read from the IN endpoint. */
    protected void send(byte[] data) {
        toHost.add(data);
    }

    /** Called when the host reads and nothing is queued; a stream device may queue more here. */
    protected void idle() {
    }

    private byte[] packet;
    private int position;

    private synchronized int read(byte[] buffer, int offset, int length, int timeout) {
        if (packet == null || position >= packet.length) {
            if (toHost.isEmpty()) {
                idle();
            }
            try {
                packet = toHost.poll(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                packet = null;
            }
            position = 0;
            if (packet == null) {
                return -1;
            }
        }
        int n = Math.min(length, packet.length - position);
        System.arraycopy(packet, position, buffer, offset, n);
        position += n;
        return n;
    }

    /** Carries bulk transfers of opened connections to the stand-in of the connection's device. */
    @Implements(UsbDeviceConnection.class)
    public static class Connection extends ShadowUsbDeviceConnection {
        @RealObject
        private UsbDeviceConnection realConnection;

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            UsbDevice usbDevice = ReflectionHelpers.getField(realConnection, "mDevice");
            StandInUsbDevice standIn = ATTACHED.get(usbDevice.getDeviceName());
            if (standIn == null) {
                return -1;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                return standIn.read(buffer, offset, length, timeout);
            }
            byte[] data = new byte[length];
            System.arraycopy(buffer, offset, data, 0, length);
            standIn.received(data);
            return length;
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            return bulkTransfer(endpoint, buffer, 0, length, timeout);
        }
    }
}
