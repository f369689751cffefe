package R1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The editor's photo filters, one method per preset in the order of the filter strip
 * (PreviewAdapter positions 1 to 11: l, o, p, q, r, s, t, u, v, m, n). Each returns a new bitmap;
 * the source is left unchanged. A null source gives null.
 */
public final class l_2 {

    /** Grey scale. */
    public Bitmap l(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return apply(source, matrix);
    }

    /** Black and white: grey scale with strong contrast. */
    public Bitmap m(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        matrix.postConcat(contrast(2.0f));
        return apply(source, matrix);
    }

    /** Faded: lower contrast, lifted blacks. */
    public Bitmap n(Context context, Bitmap source) {
        return apply(source, contrast(0.7f));
    }

    /** Sepia. */
    public Bitmap o(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1.0f, 0.85f, 0.65f, 1.0f);
        matrix.postConcat(tint);
        return apply(source, matrix);
    }

    /** Higher contrast. */
    public Bitmap p(Context context, Bitmap source) {
        return apply(source, contrast(1.4f));
    }

    /** Brighter. */
    public Bitmap q(Context context, Bitmap source) {
        return apply(source, new ColorMatrix(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0}));
    }

    /** Warm: more red, less blue. */
    public Bitmap r(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.15f, 1.0f, 0.85f, 1.0f);
        return apply(source, matrix);
    }

    /** Cool: more blue, less red. */
    public Bitmap s(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.85f, 1.0f, 1.15f, 1.0f);
        return apply(source, matrix);
    }

    /** Negative. */
    public Bitmap t(Context context, Bitmap source) {
        return apply(source, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /** Vintage: half-saturated with a yellow cast. */
    public Bitmap u(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1.1f, 1.05f, 0.8f, 1.0f);
        matrix.postConcat(tint);
        return apply(source, matrix);
    }

    /** Vivid: stronger colours. */
    public Bitmap v(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.6f);
        return apply(source, matrix);
    }

    // Presets 1 to 11 under the names the editor's filter strip applies them by
    // (FilterPreviewClickListener); same order as the previews.

    public Bitmap applyPreset1(Context context, Bitmap source) {
        return l(context, source);
    }

    public Bitmap applyPreset2(Context context, Bitmap source) {
        return o(context, source);
    }

    public Bitmap applyPreset3(Context context, Bitmap source) {
        return p(context, source);
    }

    public Bitmap applyPreset4(Context context, Bitmap source) {
        return q(context, source);
    }

    public Bitmap applyPreset5(Context context, Bitmap source) {
        return r(context, source);
    }

    public Bitmap applyPreset6(Context context, Bitmap source) {
        return s(context, source);
    }

    public Bitmap applyPreset7(Context context, Bitmap source) {
        return t(context, source);
    }

    public Bitmap applyPreset8(Context context, Bitmap source) {
        return u(context, source);
    }

    public Bitmap applyPreset9(Context context, Bitmap source) {
        return v(context, source);
    }

    public Bitmap applyPreset10(Context context, Bitmap source) {
        return m(context, source);
    }

    public Bitmap applyPreset11(Context context, Bitmap source) {
        return n(context, source);
    }

    // Scales around mid-grey so the middle tones stay where they are.
    private static ColorMatrix contrast(float scale) {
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
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
