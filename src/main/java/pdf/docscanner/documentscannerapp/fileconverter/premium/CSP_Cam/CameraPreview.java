/*
 * SurfaceView that opens the camera when its surface is created, shows the preview on it and stops
 * autofocus when the surface is destroyed. surfaceCreated stores the opened camera in the static
 * CameraHolder.camera and in this.camera. startPreview then sets the orientation and a preview
 * size chosen by findBestSize from the display's pixel size, and starts the preview with one focus
 * pass. If that fails, it retries without a size. Continuous autofocus then follows the
 * "auto_focus" preference, which defaults to on. Flash mode and the list of color effects go
 * through whichever camera is held.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Cam;

import app.util.DelayedRunnable;

import focus.AutoFocusHelper;
import focus.SensorState;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.camera.CameraHolder;

import java.util.List;

import app.pdf.core.AppPreferences;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set by startPreview; null until then, and null if the camera reports no preview sizes.
     */
    public Size previewSize;
    public final AppPreferences preferences;
    /**
     * Null when opening failed or both preview attempts failed; focusOnce and setFlashMode check
     * for null, and getFilters catches the failure.
     */
    public Camera camera;
    public final Context context;
    public AutoFocusHelper autoFocusHelper;
    public final SurfaceHolder surfaceHolder;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.append(0, 90);
        sparseIntArray.append(1, 0);
        sparseIntArray.append(2, 270);
        sparseIntArray.append(3, 180);
    }

    public Size getPreviewSize() {
        return this.previewSize;
    }

    public CameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setKeepScreenOn(true);
        // Older Android versions require push buffers for a camera preview surface.
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        Context applicationContext = context.getApplicationContext();
        // The SensorState singleton is created only by the first preview constructed in the
        // process; later previews reuse it.
        if (SensorState.instance == null) {
            SensorState sensorState = new SensorState();
            sensorState.counter = 0;
            sensorState.active = false;
            sensorState.lastTime = 0L;
            // accelerometer lookup; the result is not used
            ((SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            SensorState.instance = sensorState;
        }
        this.preferences = new AppPreferences(this.context);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Picks the size whose aspect ratio is within 0.1 of width/height and whose height is closest;
     * if none matches the ratio, picks the size with the closest height.
     */
    public static Size findBestSize(List<Size> list, int width, int height) {
        Size size = null;
        if (list == null) {
            return null;
        }
        double targetWidth = width;
        // Example: a 1080 by 2340 display gives a target of about 0.46. A 1920 by 1080 size has a
        // ratio of about 1.78 and fails the 0.1 tolerance, so if every size is landscape, the
        // second loop chooses by height alone.
        double targetRatio = targetWidth / ((double) height);
        double minDiff = Double.MAX_VALUE;
        for (Size candidate : list) {
            if (Math.abs((((double) candidate.width) / ((double) candidate.height)) - targetRatio) <= 0.1d) {
                double diff = Math.abs(candidate.height - height);
                // The strict comparison keeps the first candidate when two sizes have the same
                // height difference. An empty list leaves size null in both loops.
                if (diff < minDiff) {
                    size = candidate;
                    minDiff = diff;
                }
            }
        }
        if (size == null) {
            double minHeightDiff = Double.MAX_VALUE;
            for (Size candidate : list) {
                double heightDiff = Math.abs(candidate.height - height);
                if (heightDiff < minHeightDiff) {
                    size = candidate;
                    minHeightDiff = heightDiff;
                }
            }
        }
        return size;
    }

    public final void setAutoFocus(boolean enabled) {
        if (enabled) {
            // A helper left from an earlier preview would go on focusing a released camera.
            setAutoFocus(false);
            // A failure while constructing the helper is swallowed, which leaves autoFocusHelper
            // null so a later disable does nothing.
            try {
                this.autoFocusHelper = new AutoFocusHelper(this.camera);
            } catch (Exception e) {
            }
        } else {
            AutoFocusHelper helper = this.autoFocusHelper;
            if (helper != null) {
                helper.stop();
                this.autoFocusHelper = null;
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Cleared first so that a failed open leaves the shared holder null rather than holding an
        // earlier camera.
        CameraHolder.camera = null;
        try {
            // Camera.open opens the first back-facing camera and returns null when the device has
            // none.
            CameraHolder.camera = Camera.open();
        } catch (Exception e) {
        }
        this.camera = CameraHolder.camera;
        if (this.camera != null) {
            startPreview(holder);
        }
    }

    /**
     * Requires this.camera to be non-null; surfaceCreated only calls it in that case.
     */
    public final void startPreview(SurfaceHolder holder) {
        try {
            this.camera.setPreviewDisplay(holder);
            Parameters parameters = this.camera.getParameters();
            // Portrait needs the preview and saved pictures rotated 90 degrees.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                this.camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            List<Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            // The display metrics follow the current orientation, so width and height swap between
            // portrait and landscape.
            this.previewSize = findBestSize(supportedPreviewSizes, displayMetrics.widthPixels, displayMetrics.heightPixels);
            // The best of the supported preview sizes is applied; if the camera rejects it or no
            // size was found, the catch retries without setting any size.
            parameters.setPreviewSize(this.previewSize.width, this.previewSize.height);
            this.camera.setParameters(parameters);
            this.camera.startPreview();
            // Camera.autoFocus is valid only after startPreview, so the single focus pass runs
            // after it in both attempts.
            focusOnce();
        } catch (Exception e) {
            Log.d("pdf.docscanner.documentscannerapp.fileconverter.premium.camera.CameraPreview", "Error setting camera preview: " + e.getMessage());
            try {
                // Fresh parameters carry the camera's own default preview size; only the
                // orientation is applied again.
                Parameters fallbackParameters = this.camera.getParameters();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.camera.setDisplayOrientation(90);
                    fallbackParameters.setRotation(90);
                } else {
                    this.camera.setDisplayOrientation(0);
                    fallbackParameters.setRotation(0);
                }
                this.camera.setParameters(fallbackParameters);
                this.camera.startPreview();
                focusOnce();
            } catch (Exception fallbackError) {
                e.printStackTrace();
                // With camera null, later focus and flash calls do nothing.
                this.camera = null;
            }
        }
        // Runs after either outcome. The preference is read each time a preview starts, so a
        // changed setting takes effect on the next surface.
        setAutoFocus(((SharedPreferences) this.preferences.payload).getBoolean("auto_focus", true));
    }

    public final void focusOnce() {
        Camera currentCamera = this.camera;
        if (currentCamera != null) {
            try {
                // Triggers one focus pass with no callback.
                currentCamera.autoFocus(null);
            } catch (Exception e) {
                Log.d("pdf.docscanner.documentscannerapp.fileconverter.premium.camera.CameraPreview", "takePhoto " + e);
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // The callback is removed so this view gets no more surface events. Autofocus is stopped
        // before the DelayedRunnable starts on its own thread, away from the UI thread.
        holder.removeCallback(this);
        setAutoFocus(false);
        new Thread(new DelayedRunnable(this, 8)).start();
    }

    /**
     * Returns null when there is no camera or the parameters cannot be read, since the failure is
     * caught here.
     */
    public List<String> getFilters() {
        try {
            return this.camera.getParameters().getSupportedColorEffects();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An unsupported mode makes setParameters throw a RuntimeException, which is swallowed and
     * leaves the flash unchanged.
     */
    public final void setFlashMode(String flashMode) {
        try {
            if (this.camera != null) {
                Parameters parameters = this.camera.getParameters();
                parameters.setFlashMode(flashMode);
                this.camera.setParameters(parameters);
            }
        } catch (Exception e) {
        }
    }
}
