// Stand-in for the sticker library's StickerView (not served): a FrameLayout that draws stickers
// over its content; a touch selects the top sticker under it, one finger moves it and two fingers
// scale and turn it.
package com.pdfscanner.scan.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickers.Sticker;

/**
 * Sticker canvas over the edited picture.
 */
public class StickerView extends FrameLayout {
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private final Paint framePaint = new Paint();
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;
    private boolean showFrame = true;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
    }

    /** Adds the sticker centred on the view (scaled down to fit) and selects it. */
    public StickerView addSticker(Sticker sticker) {
        float width = getWidth() > 0 ? getWidth() : sticker.getWidth();
        float height = getHeight() > 0 ? getHeight() : sticker.getHeight();
        float fit = Math.min(1f, Math.min(width / 2f / sticker.getWidth(), height / 2f / sticker.getHeight()));
        sticker.matrix.reset();
        sticker.matrix.postScale(fit, fit);
        sticker.matrix.postTranslate((width - sticker.getWidth() * fit) / 2f, (height - sticker.getHeight() * fit) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Puts the new sticker where the current one is, in its place. */
    public boolean replace(Sticker sticker) {
        if (currentSticker == null) {
            return false;
        }
        sticker.matrix.set(currentSticker.matrix);
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        if (sticker == currentSticker) {
            currentSticker = null;
        }
        invalidate();
        return removed;
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /** Sets the opacity (0-255) of the current sticker. */
    public void setCurrentStickerAlpha(int alpha) {
        if (currentSticker != null) {
            currentSticker.setAlpha(alpha);
            invalidate();
        }
    }

    /** The content with the stickers drawn on it, without the selection frame. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        showFrame = false;
        draw(new Canvas(bitmap));
        showFrame = true;
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showFrame && currentSticker != null) {
            RectF bounds = currentSticker.getMappedBounds();
            canvas.drawRect(bounds, framePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return findStickerAt(event.getX(), event.getY()) != null || super.onInterceptTouchEvent(event);
    }

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = findStickerAt(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float cx = (event.getX(0) + event.getX(1)) / 2f;
                    float cy = (event.getY(0) + event.getY(1)) / 2f;
                    float span = span(event);
                    float angle = angle(event);
                    if (lastSpan > 0) {
                        currentSticker.matrix.postScale(span / lastSpan, span / lastSpan, cx, cy);
                    }
                    currentSticker.matrix.postRotate(angle - lastAngle, cx, cy);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
