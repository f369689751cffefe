package model;

/**
 * A PDF file found on disk while walking the app's folder: its last modified time and file name.
 */
public class DocFileItem {
    public final long lastModified;
    public final String fileName;

    public DocFileItem(long lastModified, String fileName) {
        this.lastModified = lastModified;
        this.fileName = fileName;
    }
}
