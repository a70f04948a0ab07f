/*
 * Switches the camera flash with the legacy android.hardware.Camera API. turnOn and turnOff both
 * call readFlashMode first, which opens the camera on first use and refreshes the cached
 * parameters and supported modes. They write a new mode only when it differs from the current one.
 * release frees the camera so the next call reopens it.
 */
package fast.booster;

import android.content.Context;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class FlashlightController extends BaseFlashlight{
    private Camera camera;
    private Camera.Parameters parameters;
    private List<String> supportedFlashModes;

    public FlashlightController(Context context) {
        super(context);
    }

    /**
     * Must run before the switch methods read parameters or supportedFlashModes, because it fills
     * both.
     */
    private String readFlashMode() throws RuntimeException {
        if (camera == null)
            camera = Camera.open();
        parameters = camera.getParameters();
        // Null when the camera has no flash unit: then no mode is supported.
        supportedFlashModes = parameters.getSupportedFlashModes() != null ? parameters.getSupportedFlashModes() : new ArrayList<String>();
        return parameters.getFlashMode();
    }

    @Override
    public void turnOn() throws RuntimeException {
        // Does nothing, and leaves the state unchanged, when the torch is already on or the device
        // does not list torch mode.
        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(readFlashMode())
                && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            setState(FlashState.SWITCHED_ON);
        }
    }

    @Override
    public void turnOff() throws RuntimeException {
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(readFlashMode())) {
            // Stays UNAVAILABLE when the flash is not off but off mode is unsupported.
            FlashState state = FlashState.UNAVAILABLE;
            if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                state = FlashState.SWITCHED_OFF;
            }
            setState(state);
        }
    }

    @Override
    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
