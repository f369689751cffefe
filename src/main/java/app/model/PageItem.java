package app.model;

import android.graphics.Bitmap;

/**
 * A page being saved or edited: its bitmap, the page name under which it is stored
 * ("Doc_<millis>"), its position in the document and, once stored, its row id and image path.
 */
public class PageItem {
    public Bitmap bitmap;
    public String docName;
    public int position;
    public int id;
    public String path;

    /**
     * id and path keep their defaults, 0 and null, until the page is stored.
     */
    public PageItem(Bitmap bitmap, String docName, int position) {
        this.bitmap = bitmap;
        this.docName = docName;
        this.position = position;
    }
}
