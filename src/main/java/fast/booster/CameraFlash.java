/*
 * Switches the flash of camera "0" as a torch through camera2. The first turnOn or turnOff creates
 * the CameraManager and opens the camera; CameraDeviceCallback.onOpened then builds an offscreen
 * SurfaceTexture output and a capture session, and CaptureSessionCallback.onConfigured starts a
 * repeating preview request whose flash mode follows torchRequested. Later calls reuse that
 * session and request builder to change the flash mode and report the state. release closes the
 * session and device, frees the surfaces and clears the manager, so the next turnOn or turnOff
 * opens the camera again.
 */
package fast.booster;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

@TargetApi(value = 21)
public class CameraFlash extends BaseFlashlight {
    private CameraDevice cameraDevice;
    private CameraManager cameraManager;
    private CaptureRequest.Builder requestBuilder;
    private CameraCaptureSession captureSession;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    // Set by turnOn while the camera is still opening, so onConfigured lights the torch.
    private boolean torchRequested;
    public CameraFlash(Context context) throws Exception {
        super(context);
    }
    /**
     * A candidate replaces the choice only when it is no larger in both dimensions, so order
     * matters: 1920x1080, 640x480, 1280x720 ends on 640x480, while 640x480 followed by 800x400
     * keeps 640x480.
     */
    private Size chooseOutputSize(String cameraId) throws Exception {
        CameraManager cameraManager = getCameraManager();
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);

        // Thrown into onOpened, which catches and prints it, leaving no session, so the torch
        // cannot switch.
        if ((outputSizes == null) || (outputSizes.length == 0)) {
            throw new IllegalStateException("Camera " + cameraId + "doesn't support any outputSize.");
        }

        Size chosen = outputSizes[0];

        // Pick the smallest SurfaceTexture size the camera offers.

        for (Size s : outputSizes) {
            if ((chosen.getWidth() >= s.getWidth()) && (chosen.getHeight() >= s.getHeight())) {
                chosen = s;
            }
        }

        return chosen;
    }

    /**
     * Without the CAMERA permission openCamera throws SecurityException, which getCameraManager
     * catches and prints.
     */
    @SuppressLint("MissingPermission")
    private void openCamera(Context context) throws Exception {
        if (cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        // With no flash unit nothing is opened, so turnOn and turnOff only record torchRequested.
        if (isFlashAvailable()) {
            // A null handler runs the device callbacks on the calling thread's looper, so that
            // thread needs one.
            cameraManager.openCamera("0", new CameraDeviceCallback(), null);
        }

    }
    private boolean isFlashAvailable() throws Exception {
        CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics("0");
        return cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    }

    /**
     * Opens the camera when no manager is held; turnOn and turnOff call it only for that side
     * effect.
     */
    private CameraManager getCameraManager() {
        if (cameraManager == null) {
            try {
                openCamera(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cameraManager;
    }

    @Override
    public void turnOn() {
        torchRequested = true;
        getCameraManager();
        try {
            // On the first call these fields are still null because setup is asynchronous; then
            // onConfigured switches the torch on, as torchRequested asks.
            if (requestBuilder != null && captureSession != null) {
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
                setState(FlashState.SWITCHED_ON);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void turnOff() {
        torchRequested = false;
        // Opening here too means a turnOff after release reacquires the camera, with the torch
        // left off.
        getCameraManager();
        try {
            if (requestBuilder != null && captureSession != null) {
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
                setState(FlashState.SWITCHED_OFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (cameraManager != null) cameraManager = null;
        // The session is closed before its device and the surfaces after both; each close has its
        // own catch so one failure does not skip the rest.
        if (captureSession != null) {
            try {
                captureSession.close();
            } catch (Exception e){ e.printStackTrace(); }
            captureSession = null;
        }
        if (cameraDevice != null) {
            try {
                cameraDevice.close();
            } catch (Exception e) {e.printStackTrace();}
            cameraDevice = null;
        }
        if (requestBuilder != null) {
            requestBuilder = null;
        }
        if (surface != null) {
            try {
                surface.release();
            } catch (Exception e) {e.printStackTrace();}
            surface = null;
        }
        if (surfaceTexture != null) {
            try {
                surfaceTexture.release();
            } catch (Exception e) {e.printStackTrace();}
            surfaceTexture = null;
        }
    }

    class CameraDeviceCallback extends CameraDevice.StateCallback {
        private CameraDeviceCallback() {}

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Stored first because onConfigured creates its request from this device.
            cameraDevice = camera;
            try {
                List<Surface> outputs = new ArrayList<>();
                // A capture session needs at least one output Surface; this texture-backed one
                // belongs to no view.
                surfaceTexture = new SurfaceTexture(0, false);
                Size outputSize = chooseOutputSize(cameraDevice.getId());
                surfaceTexture.setDefaultBufferSize(outputSize.getWidth(), outputSize.getHeight());
                surface = new Surface(surfaceTexture);
                outputs.add(surface);
                // Callbacks on this thread's looper (what null means), named explicitly.
                camera.createCaptureSession(outputs, new CaptureSessionCallback(), new Handler(Looper.myLooper()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {

        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {

        }
    }

    class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            // Stored before the request exists; turnOn and turnOff still wait because
            // requestBuilder is set only below.
            captureSession = session;
            try {
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // FLASH_MODE takes effect only while auto-exposure is ON or OFF, not in the
                // auto-flash modes.
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, torchRequested ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                // The repeating request must target a surface configured in this session, or
                // setRepeatingRequest throws.
                requestBuilder.addTarget(surface);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, null);
                if (torchRequested) {
                    setState(FlashState.SWITCHED_ON);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            // Kept despite failure; requestBuilder stays null, so turnOn and turnOff keep skipping
            // the flash change.
            captureSession = session;
        }
    }

}
