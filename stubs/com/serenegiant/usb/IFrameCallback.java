package com.serenegiant.usb;

import java.nio.ByteBuffer;

/**
 * Stand-in for the UVC camera library's IFrameCallback (com.serenegiant.usb), not the real one:
 * hears each preview frame as its pixels (ARGB_8888, row by row).
 */
public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
