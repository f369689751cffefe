// Stand-in for PhotoEditor's DrawingView (ja.burhanrashid52.photoeditor, not served): freehand
// brush strokes and the eraser over the picture being edited.
package j7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import k7.ShapeBuilder;

/**
 * Strokes drawn with the finger while brush drawing is on; eraser strokes clear earlier ones.
 */
public class c_2 extends View {

    /** One stroke and the paint it was drawn with. */
    static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private ShapeBuilder shapeBuilder = new ShapeBuilder();
    private boolean drawingEnabled;
    private boolean eraserMode;
    private float eraserSize = 50f;
    private Stroke current;

    public c_2(Context context) {
        this(context, null);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The eraser clears pixels of this view's own layer, which needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setVisibility(GONE);
    }

    public ShapeBuilder getCurrentShapeBuilder() {
        return shapeBuilder;
    }

    public void setCurrentShapeBuilder(ShapeBuilder builder) {
        this.shapeBuilder = builder;
    }

    public void setPenColor(int color) {
        shapeBuilder.color = color;
    }

    public void enableDrawing(boolean enabled) {
        drawingEnabled = enabled;
        eraserMode = false;
        if (enabled) {
            setVisibility(VISIBLE);
        }
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    public void brushEraser() {
        drawingEnabled = true;
        eraserMode = true;
        setVisibility(VISIBLE);
    }

    public void setEraserSize(float size) {
        eraserSize = size;
    }

    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (undone.isEmpty()) {
            return false;
        }
        strokes.add(undone.remove(undone.size() - 1));
        invalidate();
        return true;
    }

    public void clearAll() {
        strokes.clear();
        undone.clear();
        invalidate();
    }

    public int getStrokeCount() {
        return strokes.size();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraserMode) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(shapeBuilder.size);
            paint.setColor(shapeBuilder.color);
            paint.setAlpha(shapeBuilder.opacity);
        }
        return paint;
    }

    /** Starts a stroke at the point (as a finger put down there). */
    public void startStroke(float x, float y) {
        // Every stroke here is freehand, unlike PhotoEditor's DrawingView, which draws the
        // ShapeBuilder's chosen shape (line, oval, rectangle as well as brush) and tells its
        // listener when drawing starts and stops.
        current = new Stroke(newPaint());
        current.path.moveTo(x, y);
        // A tap alone still leaves a dot.
        current.path.lineTo(x + 0.1f, y + 0.1f);
        strokes.add(current);
        undone.clear();
        invalidate();
    }

    /** Extends the stroke being drawn to the point. */
    public void continueStroke(float x, float y) {
        if (current != null) {
            current.path.lineTo(x, y);
            invalidate();
        }
    }

    public void endStroke() {
        current = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                continueStroke(event.getX(), event.getY());
                return true;
            default:
                endStroke();
                return true;
        }
    }
}
