// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib, not served): shows the
// picture with four draggable corners, found from the picture, and crops to them with a real
// perspective warp (com.scanlibrary.PerspectiveTransform).
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.scanlibrary.PerspectiveTransform;

/**
 * Crop view: the corners are kept in bitmap pixels as top-left, top-right, bottom-right,
 * bottom-left, and drawn and dragged through the fit-centre mapping of the picture.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Point[] cropPoints;
    private int dragged = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.rgb(0x00, 0xff, 0xff));
        linePaint.setStrokeWidth(4f);
        handlePaint.setColor(Color.WHITE);
    }

    /** Shows the bitmap with the corners found on it (the whole picture when none stand out). */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        if (bitmap == null) {
            cropPoints = null;
            return;
        }
        float[] p = PerspectiveTransform.findCorners(bitmap);
        // findCorners gives x then y of top-left, top-right, bottom-left, bottom-right.
        cropPoints = new Point[]{
                new Point((int) p[0], (int) p[4]), new Point((int) p[1], (int) p[5]),
                new Point((int) p[3], (int) p[7]), new Point((int) p[2], (int) p[6])};
        invalidate();
    }

    /** Sets the corners in bitmap pixels: top-left, top-right, bottom-right, bottom-left. */
    public void setCropPoints(Point[] points) {
        if (points != null && points.length == 4) {
            cropPoints = new Point[4];
            for (int i = 0; i < 4; i++) {
                cropPoints[i] = new Point(points[i]);
            }
            invalidate();
        }
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    /** Resets the corners to the picture's own corners. */
    public void o() {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    /** Whether the corners make a convex quadrilateral that can be cropped. */
    public boolean e() {
        if (bitmap == null || cropPoints == null) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i];
            Point b = cropPoints[(i + 1) % 4];
            Point c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) {
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** The picture inside the corners, straightened into an upright bitmap. */
    public Bitmap g() {
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        Point tl = cropPoints[0];
        Point tr = cropPoints[1];
        Point br = cropPoints[2];
        Point bl = cropPoints[3];
        return PerspectiveTransform.warp(bitmap, tl.x, tl.y, tr.x, tr.y, bl.x, bl.y, br.x, br.y);
    }

    private float scale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2f;
    }

    private float offsetY() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        float s = scale();
        float ox = offsetX();
        float oy = offsetY();
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i];
            Point b = cropPoints[(i + 1) % 4];
            canvas.drawLine(ox + a.x * s, oy + a.y * s, ox + b.x * s, oy + b.y * s, linePaint);
        }
        for (Point p : cropPoints) {
            canvas.drawCircle(ox + p.x * s, oy + p.y * s, 16f, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        float s = scale();
        float bx = (event.getX() - offsetX()) / s;
        float by = (event.getY() - offsetY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                double best = 60 / s;
                for (int i = 0; i < 4; i++) {
                    double d = Math.hypot(cropPoints[i].x - bx, cropPoints[i].y - by);
                    if (d < best) {
                        best = d;
                        dragged = i;
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    int x = (int) Math.max(0, Math.min(bitmap.getWidth(), bx));
                    int y = (int) Math.max(0, Math.min(bitmap.getHeight(), by));
                    cropPoints[dragged].set(x, y);
                    invalidate();
                }
                return true;
            default:
                dragged = -1;
                return true;
        }
    }
}
