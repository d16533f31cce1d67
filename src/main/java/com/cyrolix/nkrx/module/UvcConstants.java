/*
 * Lists the states a USB camera can report: attached, detached, connected and disconnected.
 */
package com.cyrolix.nkrx.module;

/**
 * UVC摄像头常量
 */
public class UvcConstants {

    /**
     * Usb摄像头设备状态
     */
    public enum UsbDeviceState {
        ATTACH,
        DETTACH,
        CONNECT,
        DISCONNECT
    }
}
