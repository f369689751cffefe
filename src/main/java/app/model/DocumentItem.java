package app.model;

import android.graphics.Bitmap;

/**
 * One row of a document list: a document of the AllDocs table (id, name, date, tag and the path
 * of its first page image), a page of a document's table (name, tag, image path) or a PDF file on
 * disk (name, date, path, thumbnail, last modified time).
 */
public class DocumentItem {
    /**
     * Row id from the AllDocs table; 0 unless set, as ints default to 0.
     */
    public int id;
    public String name;
    /**
     * Kept as text, as read; never parsed here.
     */
    public String date;
    public String tag;
    /** Image path of a page, first image of a document, or path of a PDF file. */
    public String path;
    /** Thumbnail, when one was rendered. */
    public Bitmap bitmap;
    /** Last modified time of a file in milliseconds. */
    public long lastModified;
}
