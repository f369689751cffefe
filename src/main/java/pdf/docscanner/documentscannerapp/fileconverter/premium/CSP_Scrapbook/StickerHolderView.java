package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Scrapbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import stickers.StickerImageData;
import stickers.StickerImageView;
import stickers.TextStickerSelectionCallback;

/**
 * The ID card canvas: holds the card sides as picture stickers, stacked top to bottom in equal
 * rows, one of them selected for rotating, flipping or editing.
 */
public class StickerHolderView extends FrameLayout {
    public final ArrayList<StickerImageView> stickers = new ArrayList<>();
    public StickerImageView selectedSticker;
    /** Bytes the stickers' loaded pictures may take together; it only ever shrinks. */
    public long memoryBudget = Runtime.getRuntime().maxMemory() / 4;
    public TextStickerSelectionCallback selectionCallback;

    public StickerHolderView(Context context) {
        this(context, null);
    }

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStickerSelectionCallback(TextStickerSelectionCallback callback) {
        this.selectionCallback = callback;
    }

    /** Adds a sticker showing the picture; the rows are re-divided among all stickers. */
    public StickerImageView addSticker(StickerImageData data) {
        StickerImageView sticker = new StickerImageView(getContext(), this, data);
        stickers.add(sticker);
        // Added both to the list and as a child view; onMeasure and onLayout size only the
        // stickers in the list.
        addView(sticker);
        requestLayout();
        return sticker;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At least one row, so an empty canvas never divides by zero.
        int rows = Math.max(1, stickers.size());
        int width = getMeasuredWidth();
        // Integer division: a height of 1000 px with 3 stickers gives 333 px rows, leaving 1 px
        // unused at the bottom.
        int rowHeight = getMeasuredHeight() / rows;
        for (StickerImageView sticker : stickers) {
            sticker.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int rows = Math.max(1, stickers.size());
        int rowHeight = (bottom - top) / rows;
        for (int i = 0; i < stickers.size(); i++) {
            // Rows run from the top edge down; every sticker takes the full width.
            stickers.get(i).layout(0, i * rowHeight, right - left, (i + 1) * rowHeight);
        }
    }

    /** Makes the sticker the selected one. */
    public void select(StickerImageView sticker) {
        for (StickerImageView other : stickers) {
            // A null sticker deselects all of them, which is how clearSelection works.
            other.selected = other == sticker;
            // Every sticker is redrawn so that the old selection frame disappears.
            other.invalidate();
        }
        selectedSticker = sticker;
    }

    /** Clears the selection, so no frame shows (before the card is saved). */
    public void clearSelection() {
        select(null);
    }

    /**
     * Shows the edited picture in the selected sticker; when none is selected, in the last one
     * added, the side scanned last, whose picture the editor was given.
     */
    public void setEditImageOnSticker(Bitmap bitmap) {
        StickerImageView target = selectedSticker != null ? selectedSticker : (stickers.isEmpty() ? null : stickers.get(stickers.size() - 1));
        if (target != null && bitmap != null) {
            target.setPicture(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the empty canvas clears the selection.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reached only by touches that no sticker consumed, since child views get the event
            // first.
            clearSelection();
        }
        return super.onTouchEvent(event);
    }
}
