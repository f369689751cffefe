// Stand-in for the scan library's PolygonView (com.scanlibrary, not served): the crop quad over
// the picture with four draggable corner handles.
package com.scanlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four corners keyed 0 to 3 (top-left, top-right, bottom-left, bottom-right) that the user drags.
 */
public class PolygonView extends FrameLayout {
    private final HashMap<Integer, PointF> points = new HashMap<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragged = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(4f);
        handlePaint.setColor(Color.BLUE);
    }

    /**
     * Orders four points into top-left, top-right, bottom-left, bottom-right around their centre;
     * a list of another size gives an empty map.
     */
    public static HashMap<Integer, PointF> b(List<PointF> list) {
        HashMap<Integer, PointF> ordered = new HashMap<>();
        if (list == null || list.size() != 4) {
            return ordered;
        }
        float cx = 0;
        float cy = 0;
        for (PointF p : list) {
            cx += p.x / 4f;
            cy += p.y / 4f;
        }
        for (PointF p : list) {
            int key = (p.y < cy ? 0 : 2) + (p.x < cx ? 0 : 1);
            if (ordered.containsKey(key)) {
                return new HashMap<>();
            }
            ordered.put(key, p);
        }
        return ordered;
    }

    public void setPoints(Map<Integer, PointF> corners) {
        points.clear();
        for (Map.Entry<Integer, PointF> entry : corners.entrySet()) {
            points.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        invalidate();
    }

    /** The corners keyed 0 to 3 in view coordinates. */
    public Map<Integer, PointF> getPoints() {
        ArrayList<PointF> list = new ArrayList<>(points.values());
        HashMap<Integer, PointF> ordered = b(list);
        return ordered.size() == 4 ? ordered : new HashMap<>(points);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() != 4) {
            return;
        }
        int[][] edges = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] edge : edges) {
            PointF a = points.get(edge[0]);
            PointF b = points.get(edge[1]);
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint);
        }
        for (PointF p : points.values()) {
            canvas.drawCircle(p.x, p.y, 18f, handlePaint);
        }
    }

    /**
     * Only corners can be dragged; the scan library's view also has mid-edge handles that move two
     * corners at once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearest(event.getX(), event.getY());
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    points.get(dragged).set(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            default:
                dragged = -1;
                return true;
        }
    }

    private int nearest(float x, float y) {
        int best = -1;
        double bestDistance = 80;
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            double d = Math.hypot(entry.getValue().x - x, entry.getValue().y - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = entry.getKey();
            }
        }
        return best;
    }
}
