// Stand-in for the sticker library's TextSticker (not served): a text sticker with its paint,
// alignment and size fitted to the text.
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text drawn with textPaint, lines aligned by alignment.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public String text = "";
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private int padding;

    public TextSticker(Context context) {
        this.context = context;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        resizeText();
    }

    /** Lays the text out again after its text, paint or alignment changed. */
    public void resizeText() {
        String shown = text == null ? "" : text;
        int width = 1;
        for (String line : shown.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = new StaticLayout(shown, textPaint, width, alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + padding * 2;
    }

    @Override
    public int getHeight() {
        return Math.max(1, layout.getHeight()) + padding * 2;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        int color = textPaint.getColor();
        textPaint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
        textPaint.setColor(color);
    }
}
