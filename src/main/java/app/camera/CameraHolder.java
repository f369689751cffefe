package app.camera;

import android.hardware.Camera;

/**
 * The camera opened by the scanner, shared by its preview surface and the capture code.
 */
public final class CameraHolder {
    /**
     * Static and shared between the preview and capture code. Null until a camera is assigned.
     */
    public static Camera camera;

    private CameraHolder() {
    }
}
