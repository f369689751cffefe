package app.scan;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's global state shared between screens: the image being worked on, how the current scan
 * is saved (as a new document or into the open one), the card type, the selected filter and font
 * rows, and the sort orders and date formats used for documents.
 */
public final class AppState {
    /** Sort order used when none is saved: newest documents first. */
    public static final String defaultSortOrder = "Descending date";
    /**
     * Value written under the "sortBy" preference by the name-descending sort listeners.
     */
    public static final String descendingName = "Descending name";

    /** The image currently being scanned, cropped, edited or saved. */
    public static Bitmap currentBitmap;

    /**
     * "Group" saves scanned pages as a new document; "GroupItem" (set when the user comes from an
     * open document) adds them to that document.
     */
    public static String scanMode = "Group";

    /** Tag written into the AllDocs row of a new document. */
    public static String currentTag = "All Docs";

    /** Card type chosen on the scanner ("Double" for a two-sided card, "Passport", ...). */
    public static String docType = "";

    /** True while the scanner takes several pages in a row. */
    public static boolean multiMode;

    /** True when the scanner or crop screen was opened from an open document. */
    public static boolean isGroupDoc;

    public static boolean selectionMode;

    public static int currentPageId;

    public static int selectedFontPosition;
    public static int selectedTextFontPosition;
    public static int selectedFilterPosition;

    /** The editor's colour effects; entry 0 leaves the colours as they are. */
    public static final ColorMatrixColorFilter[] colorFilters = {
            new ColorMatrixColorFilter(new ColorMatrix()),
            grayscale(),
            new ColorMatrixColorFilter(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0}),
            new ColorMatrixColorFilter(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0}),
            new ColorMatrixColorFilter(new float[]{
                    0.8f, 0, 0, 0, 0,
                    0, 0.9f, 0, 0, 0,
                    0, 0, 1.2f, 0, 20,
                    0, 0, 0, 1, 0}),
    };

    /**
     * Holds only static members; never instantiated.
     */
    private AppState() {
    }

    /**
     * Builds entry 1 of colorFilters. Among the fixed matrices, entry 3 turns each channel c into
     * 255 - c (red 200 becomes 55). Entry 4 scales red by 0.8 and green by 0.9, and blue by 1.2
     * plus 20 (blue 100 becomes 140). Results above 255 are clamped.
     */
    private static ColorMatrixColorFilter grayscale() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /** The current date and time in the given SimpleDateFormat pattern. */
    public static String formatDate(String pattern) {
        // A new SimpleDateFormat on each call, since instances are not thread-safe. An invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
