// Stand-in for the sticker library's Sticker base (not served): something drawn on the sticker
// view, placed by a matrix.
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A sticker of a given size, placed on the view by its matrix, with an opacity.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker at the origin, size getWidth() x getHeight(). */
    protected abstract void drawContent(Canvas canvas);

    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** The sticker's bounds on the view. */
    public RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /** Whether the view point lies on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
