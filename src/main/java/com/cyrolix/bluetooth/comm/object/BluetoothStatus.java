/*
 * Event payload posted on the EventBus by BlueToothReceiver: an integer id taken from the four
 * constants names the Bluetooth event, and the device field is set only by the two-argument
 * constructor.
 */
package com.cyrolix.bluetooth.comm.object;

import android.bluetooth.BluetoothDevice;

public class BluetoothStatus {

    public static final int FOUND_DEVICE = 1;
    public static final int START_SCANNING = 2;
    public static final int SCAN_FINISHED = 3;
    public static final int PAIRED_SUCCESS = 4;

    /**
     * Used for events without a device, so getBluetoothDevice returns null for them.
     */
    public BluetoothStatus(int id) {
        this.id = id;
    }

    public BluetoothStatus(int id, BluetoothDevice bluetoothDevice) {
        this.id = id;
        this.bluetoothDevice = bluetoothDevice;
    }

    public int id;

    public int getId() {
        return id;
    }

    public BluetoothDevice bluetoothDevice;

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

}
