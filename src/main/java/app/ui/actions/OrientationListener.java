/*
 * Sensor listener with two modes chosen by the constructor. Mode 0 holds a PhotoScannerActivity
 * and maps the x and y readings to a rotation of 0, 90, 180 or 270 kept in its deviceRotation.
 * Mode 1 treats target as an AdImage and calls initializeSdks when total acceleration passes about
 * 2.3 g, skipping events while TaskErrorHandler has flagged this listener and passing any
 * throwable to TaskErrorHandler.handle.
 */
package app.ui.actions;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.core.AdImage;
import safety.TaskErrorHandler;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

public final class OrientationListener implements SensorEventListener {
    /**
     * Set from outside in mode 1; events are skipped while it is null.
     */
    public Object target;
    public final int mode;

    private void ignoreSensorEvent(Sensor sensor, int accuracy) {
    }

    public OrientationListener(PhotoScannerActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public OrientationListener() {
        this.mode = 1;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        switch (this.mode) {
            case 0:
                break;
            default:
                TaskErrorHandler.flaggedObjects.contains(this);
                break;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (this.mode) {
            case 0: {
                float[] values = event.values;
                float x = values[0];
                float y = values[1];
                PhotoScannerActivity activity = (PhotoScannerActivity) this.target;
                int current = activity.deviceRotation;
                int sign;
                // sign is 1, 0 or -1 as x is above, equal to or below 5.
                if (x > 5.0f) {
                    sign = 1;
                } else {
                    sign = x == 5.0f ? 0 : -1;
                }
                // 0 while upright; otherwise 90, 180 or 270 by the direction of tilt
                int result = 0;
                // Upright means y above 5 with x strictly between -5 and 5; readings that match no
                // case keep the current rotation. For example x = 7, y = 1 gives 270, x = -7, y =
                // 0 gives 90, x = 0, y = -8 gives 180, and x = 2, y = 3 keeps current.
                if (sign >= 0 || x <= -5.0f || y <= 5.0f) {
                    if (!(x >= -5.0f) && !(y >= 5.0f) && !(y <= -5.0f)) {
                        result = 90;
                    } else if (sign < 0 && !(x <= -5.0f) && !(y >= -5.0f)) {
                        result = 180;
                    } else if (!(x <= 5.0f) && !(y >= 5.0f) && !(y <= -5.0f)) {
                        result = 270;
                    } else {
                        result = current;
                    }
                }
                if (current != result) {
                    activity.deviceRotation = result;
                }
                return;
            }
            default:
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        if (this.target != null) {
                            float[] values = event.values;
                            // Each axis is divided by standard gravity, so the magnitude below is
                            // measured in g.
                            double gx = values[0] / SensorManager.GRAVITY_EARTH;
                            double gy = values[1] / SensorManager.GRAVITY_EARTH;
                            double gz = values[2] / SensorManager.GRAVITY_EARTH;
                            // total force above about 2.3 g counts as a shake
                            if (Math.sqrt(gz * gz + (gy * gy + gx * gx)) > 2.299999952316284) {
                                ((AdImage) this.target).initializeSdks();
                            }
                        }
                    } catch (Throwable e) {
                        TaskErrorHandler.handle(this, e);
                    }
                }
                return;
        }
    }
}
