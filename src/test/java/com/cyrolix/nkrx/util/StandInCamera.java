package com.cyrolix.nkrx.util;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Stand-ins for the phone's camera and the preview display, not real ones, for tests (add the
 * four shadows to the test's @Config). Robolectric draws nothing on a TextureView, so here a
 * Surface gives a canvas on a 640x480 picture, what is posted on it becomes the frame shown, and
 * TextureView.getBitmap returns that frame. The phone camera ("0", rear) draws the scene it looks
 * at on every target of a repeating capture request; UVC cameras draw their frames themselves.
 */
public class StandInCamera {
    static volatile Bitmap frame;
    static volatile Bitmap scene;

    /** Installs the rear camera looking at the scene, with the app's permission to use it. */
    public static void install(Application app, Bitmap sceneSeen) {
        scene = sceneSeen;
        frame = null;
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(4.8f, 3.6f));
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Whether a frame has been shown since showPreview. */
    public static boolean showing() {
        return frame != null;
    }

    /** The display makes the view's surface available, as it does once the view is drawn. */
    public static void showPreview(TextureView view) {
        frame = null;
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
    }

    @Implements(Surface.class)
    public static class PreviewSurface extends ShadowSurface {
        private Bitmap picture;

        @Implementation
        @Override
        protected Canvas lockCanvas(Rect inOutDirty) {
            picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            return new Canvas(picture);
        }

        @Implementation
        @Override
        protected void unlockCanvasAndPost(Canvas canvas) {
            frame = picture;
        }
    }

    @Implements(TextureView.class)
    public static class PreviewTexture extends ShadowTextureView {
        @Implementation
        protected Bitmap getBitmap() {
            Bitmap shown = frame;
            return shown == null ? null : shown.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** As Android does and Robolectric does not, a session asked for with no handler answers on the caller's looper. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl")
    public static class PhoneCameraDevice extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                                            Handler handler) throws CameraAccessException {
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class PhoneCamera extends ShadowCameraCaptureSessionImpl {
        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                          Handler handler) throws CameraAccessException {
            Bitmap seen = scene;
            for (Surface surface : request.getTargets()) {
                if (seen != null && surface != null && surface.isValid()) {
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawBitmap(Bitmap.createScaledBitmap(seen, 640, 480, true), 0, 0, null);
                    surface.unlockCanvasAndPost(canvas);
                }
            }
            return super.setRepeatingRequest(request, callback, handler);
        }
    }
}
