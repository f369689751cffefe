// Stand-in for the scan library's native OpenCV image code (not served): corner finding, the
// perspective warp to four corners and the document filters, done on the Bitmap's pixels in Java.
package com.scanlibrary;

import android.graphics.Bitmap;

/**
 * Pixel work shared by the scan library and crop-view replacements. Everything goes through
 * getPixels/setPixels, so the results are the same whatever draws the bitmaps.
 */
public final class PerspectiveTransform {

    private PerspectiveTransform() {
    }

    /**
     * Straightens the quadrilateral with corners top-left, top-right, bottom-left, bottom-right
     * (x,y pairs in bitmap pixels) into an upright bitmap as wide and high as the quad's longer
     * opposite edges.
     */
    public static Bitmap warp(Bitmap source, float x1, float y1, float x2, float y2,
                              float x3, float y3, float x4, float y4) {
        int outWidth = (int) Math.round(Math.max(distance(x1, y1, x2, y2), distance(x3, y3, x4, y4)));
        int outHeight = (int) Math.round(Math.max(distance(x1, y1, x3, y3), distance(x2, y2, x4, y4)));
        outWidth = Math.max(outWidth, 1);
        outHeight = Math.max(outHeight, 1);
        // Maps the output's edges (0,0) (w,0) (0,h) (w,h) onto the source corners; pixels are
        // sampled at their centres.
        double[] h = solveHomography(
                new double[]{0, 0, outWidth, 0, 0, outHeight, outWidth, outHeight},
                new double[]{x1, y1, x2, y2, x3, y3, x4, y4});
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        int[] src = new int[srcWidth * srcHeight];
        source.getPixels(src, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] out = new int[outWidth * outHeight];
        for (int v = 0; v < outHeight; v++) {
            for (int u = 0; u < outWidth; u++) {
                double cu = u + 0.5;
                double cv = v + 0.5;
                double w = h[6] * cu + h[7] * cv + 1.0;
                double sx = (h[0] * cu + h[1] * cv + h[2]) / w - 0.5;
                double sy = (h[3] * cu + h[4] * cv + h[5]) / w - 0.5;
                out[v * outWidth + u] = sample(src, srcWidth, srcHeight, sx, sy);
            }
        }
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, outWidth, 0, 0, outWidth, outHeight);
        return result;
    }

    /**
     * Finds the four corners of the page: the pixels that differ from the border's background
     * (Otsu threshold on brightness), and among them the extremes towards each image corner.
     * Returns x of top-left, top-right, bottom-left, bottom-right, then their y values; the whole
     * image when no page stands out.
     */
    public static float[] findCorners(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float[] whole = {0, width, 0, width, 0, 0, height, height};
        if (width < 3 || height < 3) {
            return whole;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = luma(pixels[i]);
        }
        int threshold = otsu(gray);
        // The background is the side of the threshold that most border pixels fall on.
        long borderBright = 0;
        long borderCount = 0;
        for (int x = 0; x < width; x++) {
            borderBright += gray[x] > threshold ? 1 : 0;
            borderBright += gray[(height - 1) * width + x] > threshold ? 1 : 0;
            borderCount += 2;
        }
        for (int y = 0; y < height; y++) {
            borderBright += gray[y * width] > threshold ? 1 : 0;
            borderBright += gray[y * width + width - 1] > threshold ? 1 : 0;
            borderCount += 2;
        }
        boolean pageIsBright = borderBright * 2 < borderCount;
        long best0 = Long.MAX_VALUE, best1 = Long.MIN_VALUE, best2 = Long.MIN_VALUE, best3 = Long.MIN_VALUE;
        int[] corner = new int[8];
        int found = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean bright = gray[y * width + x] > threshold;
                if (bright != pageIsBright) {
                    continue;
                }
                found++;
                long sum = (long) x + y;
                long diff = (long) x - y;
                if (sum < best0) { best0 = sum; corner[0] = x; corner[4] = y; }
                if (diff > best1) { best1 = diff; corner[1] = x; corner[5] = y; }
                if (-diff > best2) { best2 = -diff; corner[2] = x; corner[6] = y; }
                if (sum > best3) { best3 = sum; corner[3] = x; corner[7] = y; }
            }
        }
        // A handful of stray pixels is not a page.
        if (found < (width * height) / 100) {
            return whole;
        }
        float[] points = new float[8];
        for (int i = 0; i < 8; i++) {
            points[i] = corner[i];
        }
        return points;
    }

    /** Brightness 0-255 of a colour by the usual luma weights. */
    public static int luma(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        return (r * 299 + g * 587 + b * 114) / 1000;
    }

    /** Otsu's threshold of a set of 0-255 values. */
    public static int otsu(int[] values) {
        int[] histogram = new int[256];
        for (int value : values) {
            histogram[value]++;
        }
        long total = values.length;
        double sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (double) i * histogram[i];
        }
        double sumBackground = 0;
        long weightBackground = 0;
        double bestVariance = -1;
        int threshold = 127;
        for (int t = 0; t < 256; t++) {
            weightBackground += histogram[t];
            if (weightBackground == 0) {
                continue;
            }
            long weightForeground = total - weightBackground;
            if (weightForeground == 0) {
                break;
            }
            sumBackground += (double) t * histogram[t];
            double meanBackground = sumBackground / weightBackground;
            double meanForeground = (sum - sumBackground) / weightForeground;
            double variance = (double) weightBackground * weightForeground
                    * (meanBackground - meanForeground) * (meanBackground - meanForeground);
            if (variance > bestVariance) {
                bestVariance = variance;
                threshold = t;
            }
        }
        return threshold;
    }

    /** Gray copy of a bitmap. */
    public static Bitmap gray(Bitmap source) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int l = luma(pixels[i]);
            pixels[i] = (pixels[i] & 0xff000000) | (l << 16) | (l << 8) | l;
        }
        return bitmapOf(pixels, source.getWidth(), source.getHeight());
    }

    /** Black and white copy: each pixel black or white by Otsu's threshold of the image. */
    public static Bitmap blackAndWhite(Bitmap source) {
        int[] pixels = pixelsOf(source);
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = luma(pixels[i]);
        }
        int threshold = otsu(gray);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = gray[i] > threshold ? 0xffffffff : 0xff000000;
        }
        return bitmapOf(pixels, source.getWidth(), source.getHeight());
    }

    /**
     * "Magic colour": colours kept, contrast raised (each channel times 1.9 less 80, clamped), so
     * paper turns white and ink dark.
     */
    public static Bitmap magicColor(Bitmap source) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = clamp((int) (((c >> 16) & 0xff) * 1.9f - 80));
            int g = clamp((int) (((c >> 8) & 0xff) * 1.9f - 80));
            int b = clamp((int) ((c & 0xff) * 1.9f - 80));
            pixels[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return bitmapOf(pixels, source.getWidth(), source.getHeight());
    }

    public static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }

    public static int[] pixelsOf(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    public static Bitmap bitmapOf(int[] pixels, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static double distance(float ax, float ay, float bx, float by) {
        return Math.hypot(bx - ax, by - ay);
    }

    /** Bilinear sample; outside the source gives white. */
    private static int sample(int[] src, int width, int height, double x, double y) {
        if (x < -0.5 || y < -0.5 || x > width - 0.5 || y > height - 0.5) {
            return 0xffffffff;
        }
        x = Math.max(0, Math.min(width - 1, x));
        y = Math.max(0, Math.min(height - 1, y));
        int x0 = (int) x;
        int y0 = (int) y;
        int x1 = Math.min(x0 + 1, width - 1);
        int y1 = Math.min(y0 + 1, height - 1);
        double fx = x - x0;
        double fy = y - y0;
        int c00 = src[y0 * width + x0];
        int c10 = src[y0 * width + x1];
        int c01 = src[y1 * width + x0];
        int c11 = src[y1 * width + x1];
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            double top = ((c00 >> shift) & 0xff) * (1 - fx) + ((c10 >> shift) & 0xff) * fx;
            double bottom = ((c01 >> shift) & 0xff) * (1 - fx) + ((c11 >> shift) & 0xff) * fx;
            int channel = clamp((int) Math.round(top * (1 - fy) + bottom * fy));
            result |= channel << shift;
        }
        return result;
    }

    /**
     * The 3x3 projective map (h8 = 1) taking the four from-points onto the four to-points, from
     * the 8x8 linear system solved by Gaussian elimination.
     */
    private static double[] solveHomography(double[] from, double[] to) {
        double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double x = from[2 * i];
            double y = from[2 * i + 1];
            double u = to[2 * i];
            double v = to[2 * i + 1];
            a[2 * i] = new double[]{x, y, 1, 0, 0, 0, -u * x, -u * y, u};
            a[2 * i + 1] = new double[]{0, 0, 0, x, y, 1, -v * x, -v * y, v};
        }
        for (int col = 0; col < 8; col++) {
            int pivot = col;
            for (int row = col + 1; row < 8; row++) {
                if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
                    pivot = row;
                }
            }
            double[] swap = a[col];
            a[col] = a[pivot];
            a[pivot] = swap;
            double div = a[col][col];
            if (Math.abs(div) < 1e-12) {
                continue;
            }
            for (int k = col; k < 9; k++) {
                a[col][k] /= div;
            }
            for (int row = 0; row < 8; row++) {
                if (row != col) {
                    double factor = a[row][col];
                    for (int k = col; k < 9; k++) {
                        a[row][k] -= factor * a[col][k];
                    }
                }
            }
        }
        double[] h = new double[8];
        for (int i = 0; i < 8; i++) {
            h[i] = a[i][8];
        }
        return h;
    }
}
