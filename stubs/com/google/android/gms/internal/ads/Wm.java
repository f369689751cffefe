// Stand-in for PhotoEditor's PhotoEditor (ja.burhanrashid52.photoeditor, not served; this name
// also stands for a Firebase Realtime Database write listener that com.bumptech.glide.LibraryJobRunnable makes,
// kept as a plain holder): brush, eraser, undo, colour effects and saving the edited picture.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import j7.PhotoEditorView;
import j7.c_2;

/**
 * Edits the picture of a PhotoEditorView; r is its drawing view.
 */
public class Wm {
    public final int kind;
    public final Object first;
    public final Object second;
    public final PhotoEditorView editorView;
    public c_2 r;

    /** The editor of the view's picture. */
    public Wm(PhotoEditorView editorView) {
        this.kind = 0;
        this.first = null;
        this.second = null;
        this.editorView = editorView;
        this.r = editorView.getDrawingView();
    }

    /** Database write listener form: holds what it was made with. */
    public Wm(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.editorView = null;
    }

    /** Turns brush drawing on or off. */
    public void w(boolean enabled) {
        if (r != null) {
            r.enableDrawing(enabled);
        }
    }

    public void brushEraser() {
        if (r != null) {
            r.brushEraser();
        }
    }

    public void setBrushSize(float size) {
        r.getCurrentShapeBuilder().size = size;
    }

    public void setBrushColor(int color) {
        r.getCurrentShapeBuilder().color = color;
    }

    public void setOpacity(int opacity) {
        r.getCurrentShapeBuilder().opacity = Math.round(opacity * 2.55f);
    }

    public boolean undo() {
        return r.undo();
    }

    public boolean redo() {
        return r.redo();
    }

    public void clearAllViews() {
        r.clearAll();
    }

    /** Applies a colour effect (null for none) to the picture. */
    public void setFilterEffect(ColorFilter filter) {
        // A plain colour filter on the image; PhotoEditor applies its PhotoFilter effects through
        // an OpenGL filter view.
        editorView.getSource().setColorFilter(filter);
    }

    /**
     * The edited picture at the source bitmap's size: the picture with its colour effect, and the
     * strokes mapped from the view onto it.
     */
    public Bitmap saveAsBitmap() {
        ImageView source = editorView.getSource();
        Drawable drawable = source.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            Bitmap whole = Bitmap.createBitmap(Math.max(1, editorView.getWidth()), Math.max(1, editorView.getHeight()), Bitmap.Config.ARGB_8888);
            editorView.draw(new Canvas(whole));
            return whole;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Output is the source picture's size; PhotoEditor renders the editor view itself, with
        // its added text and stickers.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, width, height);
        drawable.setColorFilter(source.getColorFilter());
        drawable.draw(canvas);
        drawable.setColorFilter(null);
        // The strokes are in view pixels; the picture sits fit-centred in the view.
        if (r != null && source.getWidth() > 0 && source.getHeight() > 0) {
            Matrix toView = new Matrix();
            toView.setRectToRect(new RectF(0, 0, width, height),
                    new RectF(0, 0, source.getWidth(), source.getHeight()), Matrix.ScaleToFit.CENTER);
            Matrix toPicture = new Matrix();
            toView.invert(toPicture);
            canvas.save();
            canvas.concat(toPicture);
            r.draw(canvas);
            canvas.restore();
        }
        return result;
    }
}
