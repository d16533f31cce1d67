/*
 * open must succeed first: until it has claimed the interface, setPreviewSize throws and
 * startPreview returns without starting. The preview thread then reads the size, surface and
 * callback fields while other threads may change them, and stopPreview waits for that thread to
 * end.
 */
package com.serenegiant.usb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for the UVC camera library's UVCCamera (com.serenegiant.usb), not the real one (which
 * drives the camera through native libuvc). It claims the camera's streaming interface (the first
 * with an IN endpoint), reads its MJPEG stream (each frame a JPEG from FFD8 to FFD9) from that
 * endpoint while previewing, draws each frame, scaled to the preview size, on the preview surface
 * and hands its pixels to the frame callback.
 */
public class UVCCamera {
    private static final int READ_TIMEOUT = 500;

    private USBMonitor.UsbControlBlock mCtrlBlock;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointIn;
    private int mWidth = 640;
    private int mHeight = 480;
    private Surface mSurface;
    private IFrameCallback mFrameCallback;
    private Thread mPreviewThread;
    private volatile boolean mPreviewing;

    public synchronized void open(USBMonitor.UsbControlBlock ctrlBlock) {
        UsbDeviceConnection connection = ctrlBlock.getConnection();
        if (connection == null) {
            throw new UnsupportedOperationException("open failed: device is not connected");
        }
        UsbDevice device = ctrlBlock.getDevice();
        for (int i = 0; i < device.getInterfaceCount() && mEndpointIn == null; i++) {
            UsbInterface intf = device.getInterface(i);
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                if (intf.getEndpoint(j).getDirection() == UsbConstants.USB_DIR_IN) {
                    mInterface = intf;
                    mEndpointIn = intf.getEndpoint(j);
                    break;
                }
            }
        }
        if (mEndpointIn == null || !connection.claimInterface(mInterface, true)) {
            mEndpointIn = null;
            throw new UnsupportedOperationException("open failed: no video stream on " + device.getDeviceName());
        }
        mCtrlBlock = ctrlBlock;
    }

    /**
     * frameFormat and bandwidth are ignored here and any size is accepted, because each decoded
     * frame is simply scaled to it. The real library asks the camera for that size and format and
     * throws when it cannot set them.
     */
    public void setPreviewSize(int width, int height, int frameFormat, float bandwidth) {
        if (mCtrlBlock == null) {
            throw new IllegalStateException("camera is not open");
        }
        mWidth = width;
        mHeight = height;
    }

    /**
     * pixelFormat is ignored in this stub: the callback gets the scaled bitmap's own pixels,
     * whereas the real library converts frames to the requested format.
     */
    public void setFrameCallback(IFrameCallback callback, int pixelFormat) {
        mFrameCallback = callback;
    }

    public void setPreviewDisplay(Surface surface) {
        mSurface = surface;
    }

    public synchronized void startPreview() {
        if (mCtrlBlock == null || mPreviewing) return;
        mPreviewing = true;
        mPreviewThread = new Thread(this::preview, "UVCPreview");
        mPreviewThread.start();
    }

    private void preview() {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        byte[] packet = new byte[16 * 1024];
        int last = -1;
        while (mPreviewing) {
            UsbDeviceConnection connection = mCtrlBlock == null ? null : mCtrlBlock.getConnection();
            if (connection == null) break;
            int n = connection.bulkTransfer(mEndpointIn, packet, packet.length, READ_TIMEOUT);
            for (int i = 0; i < n; i++) {
                int b = packet[i] & 0xFF;
                if (last == 0xFF && b == 0xD8) {
                    frame.reset();
                    frame.write(0xFF);
                }
                frame.write(b);
                if (last == 0xFF && b == 0xD9 && frame.size() > 4) {
                    byte[] jpeg = frame.toByteArray();
                    frame.reset();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    if (bitmap != null && mPreviewing) {
                        show(Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, true));
                    }
                }
                last = b;
            }
        }
    }

    private void show(Bitmap bitmap) {
        Surface surface = mSurface;
        if (surface != null && surface.isValid()) {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawBitmap(bitmap, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
        }
        IFrameCallback callback = mFrameCallback;
        if (callback != null) {
            ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(pixels);
            pixels.flip();
            callback.onFrame(pixels);
        }
    }

    public void stopPreview() {
        Thread thread;
        synchronized (this) {
            mPreviewing = false;
            thread = mPreviewThread;
            mPreviewThread = null;
        }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized void close() {
        stopPreview();
        if (mCtrlBlock != null) {
            UsbDeviceConnection connection = mCtrlBlock.getConnection();
            if (connection != null) {
                connection.releaseInterface(mInterface);
            }
            mCtrlBlock.close();
            mCtrlBlock = null;
        }
        mEndpointIn = null;
    }

    public synchronized void destroy() {
        close();
        mFrameCallback = null;
        mSurface = null;
    }
}
