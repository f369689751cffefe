// Stand-in for the sticker library's image sticker view (not served): one picture on the sticker
// canvas, dragged by touch, turned by quarter turns and mirrored. One class for the names
// stickers.StickerImageView and app.sticker.StickerImageView. Its holder is the app's own
// CSP_Scrapbook.StickerHolderView (the callers read it under that type).
package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Scrapbook.StickerHolderView;

/**
 * A picture sticker: drawn fitted into the view, turned by rotation degrees and mirrored top to
 * bottom when flipped; a frame shows while it is selected.
 */
public class StickerImageView extends View {
    public StickerHolderView holder;
    public StickerImageData data;
    /** Share of full resolution the cached picture is loaded at (0 = unloaded, 1 = full). */
    public float scale = 1f;
    public Bitmap cacheBitmap;
    public boolean loadPending;
    /** Pixel area of the full picture. */
    public float baseSize;
    public boolean useSource;
    public Bitmap sourceBitmap;
    public float rotation;
    public boolean flipped;
    public boolean selected;
    private final Paint framePaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX;
    private float lastY;

    public StickerImageView(Context context, StickerHolderView holder, StickerImageData data) {
        super(context);
        this.holder = holder;
        this.data = data;
        if (data.bitmap != null) {
            baseSize = (float) data.bitmap.getWidth() * data.bitmap.getHeight();
        }
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.rgb(0x21, 0x96, 0xf3));
    }

    /** The picture drawn: the loaded cache, else the source or data bitmap. */
    public Bitmap getPicture() {
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            return cacheBitmap;
        }
        return useSource ? sourceBitmap : data.bitmap;
    }

    public int getAllocatedByteCount() {
        return cacheBitmap == null || cacheBitmap.isRecycled() ? 0 : cacheBitmap.getAllocationByteCount();
    }

    public long getRequestedByteCount() {
        return (long) (baseSize * 4);
    }

    public void setStickerPictureCache(Bitmap bitmap) {
        cacheBitmap = bitmap;
        loadPending = false;
        postInvalidate();
    }

    public void resetPicture() {
        cacheBitmap = null;
        loadPending = false;
        postInvalidate();
    }

    /** Shows another picture in this sticker. */
    public void setPicture(Bitmap bitmap) {
        data.bitmap = bitmap;
        cacheBitmap = null;
        useSource = false;
        baseSize = bitmap == null ? 0 : (float) bitmap.getWidth() * bitmap.getHeight();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap picture = getPicture();
        if (picture != null && !picture.isRecycled() && getWidth() > 0 && getHeight() > 0) {
            boolean sideways = Math.round(rotation / 90f) % 2 != 0;
            float pictureWidth = sideways ? picture.getHeight() : picture.getWidth();
            float pictureHeight = sideways ? picture.getWidth() : picture.getHeight();
            float fit = Math.min(getWidth() / pictureWidth, getHeight() / pictureHeight);
            Matrix matrix = new Matrix();
            matrix.postTranslate(-picture.getWidth() / 2f, -picture.getHeight() / 2f);
            if (flipped) {
                matrix.postScale(1f, -1f);
            }
            matrix.postRotate(rotation);
            matrix.postScale(fit, fit);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            canvas.drawBitmap(picture, matrix, bitmapPaint);
        }
        if (selected) {
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (holder != null) {
                    holder.select(this);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return true;
        }
    }
}
