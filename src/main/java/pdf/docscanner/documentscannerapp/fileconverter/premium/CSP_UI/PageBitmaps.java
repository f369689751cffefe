/*
 * Turns mixed lists of page objects into plain bitmaps in list order. It uses an in-memory bitmap
 * where an item carries one and decodes the image file from disk otherwise. The class holds no
 * state and, with its private constructor, is used only through its static method.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

import app.model.DocumentItem;
import app.model.PageItem;

/**
 * Turns the page lists the export tasks hand over (bitmaps, PageItems, DocumentItems, files or
 * paths) into bitmaps for the PDF writers of ActivityBase.
 */
final class PageBitmaps {

    private PageBitmaps() {
    }

    /**
     * A null list yields an empty list. Items of any other type, and files that BitmapFactory
     * cannot decode, are skipped, so [a Bitmap, a missing path, a PageItem with no bitmap] gives
     * one bitmap.
     */
    static ArrayList<Bitmap> of(ArrayList<?> items) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        if (items == null) {
            return bitmaps;
        }
        for (Object item : items) {
            Bitmap bitmap = null;
            if (item instanceof Bitmap) {
                bitmap = (Bitmap) item;
            } else if (item instanceof PageItem) {
                bitmap = ((PageItem) item).bitmap;
            } else if (item instanceof DocumentItem) {
                DocumentItem document = (DocumentItem) item;
                bitmap = document.bitmap != null ? document.bitmap : BitmapFactory.decodeFile(document.path);
            } else if (item instanceof File) {
                bitmap = BitmapFactory.decodeFile(((File) item).getAbsolutePath());
            } else if (item instanceof String) {
                bitmap = BitmapFactory.decodeFile((String) item);
            }
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }
}
