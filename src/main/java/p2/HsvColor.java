/*
 * Pairs an x/y position with an HSV color and its ARGB int, which set recomputes from the three
 * HSV components each time it is called.
 */
package p2;

import android.graphics.Color;

public final class HsvColor {
    public float[] adjustedHsv;
    public int color;
    public final float[] hsv = new float[3];
    public float posX;
    public float posY;

    public HsvColor(float x, float y, float[] hsvValues) {
        set(x, y, hsvValues);
    }

    // Returns a reused copy of the HSV values with the value component replaced.
    public final float[] withValue(float value) {
        float[] source = this.hsv;
        // The array is allocated on first use and overwritten on later calls, so an array returned
        // earlier changes when withValue runs again.
        if (this.adjustedHsv == null) {
            this.adjustedHsv = source.clone();
        }
        float[] result = this.adjustedHsv;
        result[0] = source[0];
        result[1] = source[1];
        result[2] = value;
        return result;
    }

    public final void set(float x, float y, float[] hsvValues) {
        this.posX = x;
        this.posY = y;
        float[] target = this.hsv;
        target[0] = hsvValues[0];
        target[1] = hsvValues[1];
        target[2] = hsvValues[2];
        // Color is derived only here, so writing into hsv directly leaves color stale until set
        // runs again.
        this.color = Color.HSVToColor(target);
    }
}
