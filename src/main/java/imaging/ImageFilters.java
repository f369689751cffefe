package imaging;

import android.graphics.Bitmap;

/**
 * The crop screen's brightness filter: a copy of the page with contrast and brightness applied to
 * each colour channel, worked on the pixels so it gives the same result wherever it runs.
 */
public final class ImageFilters {

    private ImageFilters() {
    }

    /**
     * Each channel becomes channel * contrast + brightness, kept within 0-255; alpha is kept. With
     * contrast 1 and brightness 0 the copy equals the original.
     */
    public static Bitmap adjustBrightness(Bitmap source, float contrast, float brightness) {
        int width = source.getWidth();
        int height = source.getHeight();
        // One int per pixel: a 3000x4000 page needs 12 million entries, about 48 MB.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // Example: red 200 with contrast 1.2 and brightness 10 gives 250; red 220 gives 274,
            // which is capped at 255.
            int red = clamp(((color >> 16) & 0xff) * contrast + brightness);
            int green = clamp(((color >> 8) & 0xff) * contrast + brightness);
            int blue = clamp((color & 0xff) * contrast + brightness);
            pixels[i] = (color & 0xff000000) | (red << 16) | (green << 8) | blue;
        }
        // Always ARGB_8888, whatever config the source bitmap has.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        // Negative values become 0 before rounding; the rest are rounded, then capped at 255.
        return value < 0 ? 0 : Math.min(255, Math.round(value));
    }
}
