package com.serenegiant.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the UVC camera library's USBMonitor (com.serenegiant.usb), not the real one. It
 * lists the attached USB devices that pass its filters; register() reports each of them attached
 * (and later attaches and detaches), on the main thread; requestPermission asks UsbManager when
 * the app lacks the permission, then opens the device and reports it connected with a
 * UsbControlBlock that holds the open connection.
 */
public final class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    /** The open connection to one device, handed to UVCCamera.open. */
    public static final class UsbControlBlock {
        private final USBMonitor mMonitor;
        private final UsbDevice mDevice;
        private UsbDeviceConnection mConnection;

        UsbControlBlock(USBMonitor monitor, UsbDevice device, UsbDeviceConnection connection) {
            mMonitor = monitor;
            mDevice = device;
            mConnection = connection;
        }

        public UsbDevice getDevice() {
            return mDevice;
        }

        public synchronized UsbDeviceConnection getConnection() {
            return mConnection;
        }

        public synchronized void close() {
            if (mConnection != null) {
                mConnection.close();
                mConnection = null;
                mMonitor.mCtrlBlocks.remove(mDevice.getDeviceName());
            }
        }
    }

    private final String mPermissionAction;
    private final Context mContext;
    private final UsbManager mUsbManager;
    private final OnDeviceConnectListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<DeviceFilter> mFilters = new ArrayList<>();
    private final Map<String, UsbControlBlock> mCtrlBlocks = new HashMap<>();
    private BroadcastReceiver mReceiver;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        mContext = context.getApplicationContext();
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        mListener = listener;
        mPermissionAction = mContext.getPackageName() + ".USB_PERMISSION";
    }

    public void setDeviceFilter(List<DeviceFilter> filters) {
        mFilters.clear();
        mFilters.addAll(filters);
    }

    public List<UsbDevice> getDeviceList() {
        List<UsbDevice> result = new ArrayList<>();
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            if (passes(device)) {
                result.add(device);
            }
        }
        return result;
    }

    private boolean passes(UsbDevice device) {
        if (mFilters.isEmpty()) return true;
        for (DeviceFilter filter : mFilters) {
            if (filter.matches(device)) return true;
        }
        return false;
    }

    public synchronized void register() {
        if (mReceiver != null) return;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device == null || !passes(device)) return;
                String action = intent.getAction();
                if (mPermissionAction.equals(action)) {
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        connect(device);
                    } else {
                        mListener.onCancel(device);
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    mListener.onAttach(device);
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    UsbControlBlock block = mCtrlBlocks.get(device.getDeviceName());
                    if (block != null) {
                        block.close();
                        mListener.onDisconnect(device, block);
                    }
                    mListener.onDettach(device);
                }
            }
        };
        IntentFilter filter = new IntentFilter(mPermissionAction);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        for (UsbDevice device : getDeviceList()) {
            mHandler.post(() -> mListener.onAttach(device));
        }
    }

    public synchronized void unregister() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        for (UsbControlBlock block : new ArrayList<>(mCtrlBlocks.values())) {
            block.close();
        }
    }

    public void requestPermission(UsbDevice device) {
        if (mUsbManager.hasPermission(device)) {
            mHandler.post(() -> connect(device));
        } else {
            Intent intent = new Intent(mPermissionAction).setPackage(mContext.getPackageName());
            mUsbManager.requestPermission(device, PendingIntent.getBroadcast(mContext, 0, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        }
    }

    private void connect(UsbDevice device) {
        UsbDeviceConnection connection = mUsbManager.openDevice(device);
        if (connection == null) {
            mListener.onCancel(device);
            return;
        }
        // A new control block is made and stored on each connect, and createNew is always true,
        // unlike the UVC library, which reuses the block it already holds for a connected device
        // and then passes false.
        UsbControlBlock block = new UsbControlBlock(this, device, connection);
        mCtrlBlocks.put(device.getDeviceName(), block);
        mListener.onConnect(device, block, true);
    }
}
