package R1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The editor's photo filters, one method per preset in the order of the filter strip
 * (PreviewAdapter positions 1 to 11: greyScale, sepia, highContrast, brighter, warm, cool,
 * negative, vintage, vivid, blackAndWhite, faded). Each returns a new bitmap;
 * the source is left unchanged. A null source gives null.
 */
public final class PhotoFilters {

    /** Grey scale. */
    public Bitmap greyScale(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so red, green and blue come out equal.
        matrix.setSaturation(0f);
        return apply(source, matrix);
    }

    /** Black and white: grey scale with strong contrast. */
    public Bitmap blackAndWhite(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        // postConcat applies the contrast after the grey step. With scale 2 the offset is 128 × (1
        // − 2) = −128, so grey 100 becomes 72 and grey 200 becomes 272, clamped to 255.
        matrix.postConcat(contrast(2.0f));
        return apply(source, matrix);
    }

    /** Faded: lower contrast, lifted blacks. */
    public Bitmap faded(Context context, Bitmap source) {
        // Scale 0.7 gives an offset of 38.4, so black 0 becomes 38.4 and white 255 becomes 216.9.
        // This lifts the blacks and dims the whites.
        return apply(source, contrast(0.7f));
    }

    /** Sepia. */
    public Bitmap sepia(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        ColorMatrix tint = new ColorMatrix();
        // The tint runs after the grey step. Blue is cut most and red is kept, which gives the
        // brown cast.
        tint.setScale(1.0f, 0.85f, 0.65f, 1.0f);
        matrix.postConcat(tint);
        return apply(source, matrix);
    }

    /** Higher contrast. */
    public Bitmap highContrast(Context context, Bitmap source) {
        return apply(source, contrast(1.4f));
    }

    /** Brighter. */
    public Bitmap brighter(Context context, Bitmap source) {
        // Adds 40 to each colour channel and leaves alpha as it is. Channels above 215 clip at
        // 255.
        return apply(source, new ColorMatrix(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0}));
    }

    /** Warm: more red, less blue. */
    public Bitmap warm(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.15f, 1.0f, 0.85f, 1.0f);
        return apply(source, matrix);
    }

    /** Cool: more blue, less red. */
    public Bitmap cool(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.85f, 1.0f, 1.15f, 1.0f);
        return apply(source, matrix);
    }

    /** Negative. */
    public Bitmap negative(Context context, Bitmap source) {
        // Each colour channel becomes 255 minus itself, so 0 becomes 255 and 200 becomes 55. Alpha
        // is kept.
        return apply(source, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /** Vintage: half-saturated with a yellow cast. */
    public Bitmap vintage(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1.1f, 1.05f, 0.8f, 1.0f);
        matrix.postConcat(tint);
        return apply(source, matrix);
    }

    /** Vivid: stronger colours. */
    public Bitmap vivid(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.6f);
        return apply(source, matrix);
    }

    // Scales around mid-grey so the middle tones stay where they are.
    private static ColorMatrix contrast(float scale) {
        // The offset keeps 128 fixed, since 128 × scale + 128 × (1 − scale) = 128.
        float offset = 128f * (1f - scale);
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static Bitmap apply(Bitmap source, ColorMatrix matrix) {
        if (source == null) {
            return null;
        }
        // The result always has the source's size and is ARGB_8888, whatever config the source
        // uses.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
