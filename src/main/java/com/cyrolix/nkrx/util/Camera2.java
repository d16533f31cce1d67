/*
 * Opens the rear camera through camera2 and streams a preview into a caller-supplied surface with
 * autofocus off, a fixed focus distance and the flash held on as a torch. The work is a chain of
 * callbacks: openCamera requests the device, onOpened stores it and creates a session for that one
 * surface, and onConfigured builds and starts the repeating preview request, then reports true.
 * Device and session are kept in static fields, so only one camera is tracked at a time, and
 * closeCamera releases the last device opened.
 */
package com.cyrolix.nkrx.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.cyrolix.commons.constant.Callback;

import java.util.Arrays;

/**
 * 相机工具类，采用camera2架构，Android5.0及以上支持
 */
public class Camera2 {
    /**
     * Camera ids passed to CameraManager.openCamera; only REAR_CAMERA is used here.
     */
    public static final String REAR_CAMERA = "0"; // 后摄像头
    public static final String FRONT_CAMERA = "1"; // 前摄像头
    /**
     * Set in onOpened and released by closeCamera.
     */
    public static CameraDevice mCameraDevice = null;
    private static CameraCaptureSession mCameraCaptureSession;

    /**
     * Synchronization covers only issuing the open request; the callbacks run later, and with a
     * null handler they arrive on the calling thread's looper. Without CAMERA permission the
     * method returns at once and the callback is never called.
     */
    public synchronized static void openCamera(Context context, CameraManager cameraManager, final Surface previewSurface, final Callback<Boolean> callback) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            cameraManager.openCamera(REAR_CAMERA, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice cameraDevice) {
                    mCameraDevice = cameraDevice;
                    try {
                        mCameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                                mCameraCaptureSession = cameraCaptureSession;
                                CaptureRequest.Builder builder = null;
                                try {
                                    builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                    /*
                                     * 关闭自动对焦
                                     */
                                    builder.set(CaptureRequest.CONTROL_AF_MODE,
                                            CaptureRequest.CONTROL_AF_MODE_OFF);
                                    /*
                                     * 打开闪光灯
                                     */
                                    builder.set(CaptureRequest.FLASH_MODE,
                                            CaptureRequest.FLASH_MODE_TORCH);
                                    /*
                                     * 焦距调节，当为0的时候，为无穷远
                                     */
                                    builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 15.0f);
                                    // Blocks the session callback thread for 500 ms before the
                                    // preview request is sent.
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    builder.addTarget(previewSurface);
                                    // Null listener and handler: no per-frame capture results are
                                    // reported.
                                    mCameraCaptureSession.setRepeatingRequest(builder.build(), null, null);
                                    // True is the only value ever reported; permission denial,
                                    // exceptions, a failed configuration, disconnects and errors
                                    // only log or return, so the caller gets no call in those
                                    // cases.
                                    callback.call(true);
                                } catch (CameraAccessException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {

                            }
                        }, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice cameraDevice) {
                    // The device is not closed or cleared here; only closeCamera releases it.
                    Log.e("onDisconnected", "onDisconnected");
                }

                @Override
                public void onError(@NonNull CameraDevice cameraDevice, int i) {
                    Log.e("onError", i + "");
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the device but leaves mCameraDevice set.
     */
    public static void closeCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.close();
        }
    }
}
