// Stand-in for Mobile Vision's on-device text recognizer (play-services-vision, not served): hands
// the bitmap to Tesseract through tess4j, with Debian's tesseract-ocr and tesseract-ocr-eng data.
package com.google.android.gms.internal.vision;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import net.sourceforge.tess4j.Tesseract;

/**
 * Reads the text of a bitmap with Tesseract and splits it into blocks (separated by blank lines)
 * and lines.
 */
public final class TesseractRecognizer {

    private TesseractRecognizer() {
    }

    /** The tessdata folder: TESSDATA_PREFIX when set, else Debian's. */
    public static File dataPath() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        File folder = new File(prefix != null && !prefix.isEmpty() ? prefix : "/usr/share/tesseract-ocr/5/tessdata");
        return folder;
    }

    /** Whether the English data is installed, so recognition can run. */
    public static boolean isAvailable() {
        return new File(dataPath(), "eng.traineddata").isFile();
    }

    /** The recognised lines of the bitmap. */
    public static e_2[] recognize(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Transparent pixels are laid on white, as the page would show them.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int alpha = (c >>> 24) & 0xff;
            int r = (((c >> 16) & 0xff) * alpha + 255 * (255 - alpha)) / 255;
            int g = (((c >> 8) & 0xff) * alpha + 255 * (255 - alpha)) / 255;
            int b = ((c & 0xff) * alpha + 255 * (255 - alpha)) / 255;
            pixels[i] = (r << 16) | (g << 8) | b;
        }
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dataPath().getAbsolutePath());
        tesseract.setLanguage("eng");
        String text = tesseract.doOCR(image);
        ArrayList<e_2> lines = new ArrayList<>();
        int block = 0;
        int line = 0;
        for (String row : text.split("\n")) {
            if (row.trim().isEmpty()) {
                if (line > 0) {
                    block++;
                    line = 0;
                }
                continue;
            }
            lines.add(new e_2(block, line++, row.trim()));
        }
        return lines.toArray(new e_2[0]);
    }
}
