// Stand-in for the QuadFlask colour picker's ColorPickerView (not served): a colour wheel the user
// taps or drags on to choose a colour.
package colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import wheelrender.WheelRenderer;

/**
 * Colour wheel: hue by angle, saturation by distance from the centre, full brightness.
 */
public class ColorWheelView extends View {
    /** Listeners the host adds for colour changes. */
    public final ArrayList<Object> selectedListeners = new ArrayList<>();
    private WheelRenderer renderer = new WheelRenderer(0);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        this(context, null);
    }

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4f);
        markerPaint.setColor(Color.BLACK);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The colour at a point of the view, or the current one outside the wheel. */
    public int colorAt(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        double distance = Math.hypot(x - cx, y - cy);
        if (radius <= 0 || distance > radius) {
            return selectedColor;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) + 360) % 360);
        return Color.HSVToColor(new float[]{hue, (float) (distance / radius), 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, Math.min(cx, cy), density, 1f);
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        double angle = Math.toRadians(hsv[0]);
        float r = hsv[1] * Math.min(cx, cy);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), 12f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing in selectedListeners is called when the colour changes. The library's picker
        // view notifies its colour listeners when the user picks a colour.
        selectedColor = colorAt(event.getX(), event.getY());
        invalidate();
        return true;
    }
}
