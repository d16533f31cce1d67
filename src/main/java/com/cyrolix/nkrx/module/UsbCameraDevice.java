/*
 * Finds a USB camera by vendor ID, watches it through USBMonitor, and opens a UVCCamera once the
 * monitor reports a connection, so frames can be previewed on a Surface and delivered to a frame
 * callback. Call order matters: newInstance, then init with the vendor ID and a callback, then
 * wait for that callback to report true before startPreview, because uvcCamera is only created in
 * onConnect. The callback reports false when no attached device matches or the camera fails to
 * open, and true after a successful open. stopPreview releases the camera and unregisters the
 * monitor, so init must run again before reuse.
 */
package com.cyrolix.nkrx.module;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;
import android.view.Surface;

import com.cyrolix.commons.constant.Callback;
import com.serenegiant.usb.DeviceFilter;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.USBMonitor.OnDeviceConnectListener;
import com.serenegiant.usb.USBMonitor.UsbControlBlock;
import com.serenegiant.usb.UVCCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * 采集Usb摄像头图片数据
 */
public class UsbCameraDevice {

    public Context mContext = null;
    /**
     * Preview resolution passed to every setPreviewSize attempt: 640 by 480.
     */
    private static int DEFAULT_WIDTH = 640;
    private static int DEFAULT_HEIGHT = 480;

    private USBMonitor mUSBMonitor;
    /**
     * Updated by each listener callback to record the last USB event seen.
     */
    private UvcConstants.UsbDeviceState mUsbDeviceState = UvcConstants.UsbDeviceState.DISCONNECT;
    private UsbControlBlock mUsbControlBlock;
    private OnDeviceConnectListener mUsbDeviceConnectListener;
    /**
     * Non-null only between a successful onConnect and stopPreview. startPreview dereferences it
     * without a check.
     */
    private UVCCamera uvcCamera = null;
    private UsbDevice mConnectUsbDevice;
    /**
     * Receives the connect result. It is set by init, and setUsbMonitor and onConnect both require
     * it to be non-null.
     */
    private Callback<Boolean> connectCallback;

    /**
     * 创建Usb摄像头模块实例
     */
    public static UsbCameraDevice newInstance(Context context) {
        UsbCameraDevice module = new UsbCameraDevice();
        module.mContext = context;
        return module;
    }

    /**
     * Stores the callback before setting up the monitor, because setUsbMonitor may report false
     * right away.
     */
    public void init(int vid, Callback<Boolean> callback) {
        this.connectCallback = callback;
        this.setUsbMonitor(mOnDeviceConnectListener, vid);
    }

    private void setUsbMonitor(OnDeviceConnectListener mOnDeviceConnectListener, int vid) {
        this.mUSBMonitor = new USBMonitor(this.mContext, mOnDeviceConnectListener);
        UsbDevice usbDevice = null;
        // Takes the first listed device whose vendor ID equals vid. If several devices match, the
        // later ones are ignored.
        List<UsbDevice> usbDevices = this.mUSBMonitor.getDeviceList();
        for (UsbDevice device : usbDevices) {
            if (device.getVendorId() == vid) {
                usbDevice = device;
                break;
            }
        }
        // On no match, reports false and returns without registering the monitor, so no connect
        // events will follow.
        if (usbDevice == null) {
            connectCallback.call(false);
            return;
        }
        // The filter holds only the found device, so the monitor reacts to that one alone.
        // Registering then starts the attach and connect events.
        DeviceFilter deviceFilter = new DeviceFilter(usbDevice);
        List<DeviceFilter> deviceFilters = new ArrayList<>();
        deviceFilters.add(deviceFilter);
        this.mUSBMonitor.setDeviceFilter(deviceFilters);
        this.mUSBMonitor.register();
    }

    public void open() {
    }

    /**
     * start preview
     */
    public void startPreview(Surface mCameraViewSurface, IFrameCallback mFrameCallback) {
        try {
            // Tries frame format code 4 first. If the camera throws, it retries the same 640 by
            // 480 size with code 0, keeping the float argument at 1.0 in both tries.
            this.uvcCamera.setPreviewSize(DEFAULT_WIDTH, DEFAULT_HEIGHT, 4, 1.0f);
        } catch (final Exception e) {
            this.uvcCamera.setPreviewSize(DEFAULT_WIDTH, DEFAULT_HEIGHT, 0, 1.0f);
        }
        // Registers the frame callback with pixel format code 4 before the display surface is set
        // and streaming starts.
        this.uvcCamera.setFrameCallback(mFrameCallback, 4);
        this.uvcCamera.setPreviewDisplay(mCameraViewSurface);
        this.uvcCamera.startPreview();
    }


    /**
     * stop preview
     */
    public void stopPreview() {
        // Detaches the frame callback before stopping, then closes and destroys the camera.
        // Afterwards uvcCamera is null, so startPreview cannot run again until a new onConnect.
        this.uvcCamera.setFrameCallback(null, 0);
        this.uvcCamera.stopPreview();
        this.uvcCamera.close();
        this.uvcCamera.destroy();
        this.uvcCamera = null;
        // Unregistering ends attach and connect events; init must be called again to watch the
        // device.
        this.mUSBMonitor.unregister();
    }


    /**
     * Bridges USBMonitor events into this object's state and forwards each one to
     * mUsbDeviceConnectListener when that field is non-null.
     */
    private final OnDeviceConnectListener mOnDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onAttach(final UsbDevice device) {
            mUsbDeviceState = UvcConstants.UsbDeviceState.ATTACH;
            if (mUSBMonitor!=null){
                // Attaching only requests permission; the camera itself is opened later in
                // onConnect.
                mUSBMonitor.requestPermission(device);
            }
            if (mUsbDeviceConnectListener != null) {
                mUsbDeviceConnectListener.onAttach(device);
            }
        }

        @Override
        public void onConnect(final UsbDevice device, final UsbControlBlock ctrlBlock, final boolean createNew) {
            // Stores the control block and device, then opens a fresh UVCCamera on that control
            // block.
            mUsbDeviceState = UvcConstants.UsbDeviceState.CONNECT;
            mUsbControlBlock = ctrlBlock;
            mConnectUsbDevice = device;
            uvcCamera = new UVCCamera();
            try {
                uvcCamera.open(UsbCameraDevice.this.mUsbControlBlock);
            } catch (Exception e) {
                e.printStackTrace();
                // If the open fails, tears down through stopPreview, which also unregisters the
                // monitor, and then reports false.
                stopPreview();
                connectCallback.call(false);
                Log.v("openerr","openerr");
                return;
            }
            if (mUsbDeviceConnectListener != null) {
                mUsbDeviceConnectListener.onConnect(mConnectUsbDevice, ctrlBlock, createNew);
            }
            Log.v("onConnect","onConnect");
            // Reported only after the open succeeded and any extra listener was notified.
            connectCallback.call(true);
        }

        @Override
        public void onDisconnect(final UsbDevice device, final UsbControlBlock ctrlBlock) {
            // Disconnect and detach only update the state. They do not close uvcCamera; only
            // stopPreview does that.
            mUsbDeviceState = UvcConstants.UsbDeviceState.DISCONNECT;
            if (mUsbDeviceConnectListener != null) {
                mUsbDeviceConnectListener.onDisconnect(device, ctrlBlock);
            }
        }

        @Override
        public void onDettach(final UsbDevice device) {
            mUsbDeviceState = UvcConstants.UsbDeviceState.DETTACH;
            if (mUsbDeviceConnectListener != null) {
                mUsbDeviceConnectListener.onDettach(device);
            }
        }

        @Override
        public void onCancel(final UsbDevice device) {
            if (mUsbDeviceConnectListener != null) {
                mUsbDeviceConnectListener.onCancel(device);
            }
        }
    };
}
