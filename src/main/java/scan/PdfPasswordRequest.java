package scan;

import app.scan.FileLoader;

/** Carries the FileLoader whose PDF needs a password to the runnable that shows the dialog. */
public class PdfPasswordRequest {
    /**
     * The load to resume once a password is confirmed.
     */
    public final FileLoader loader;

    public PdfPasswordRequest(FileLoader loader) {
        this.loader = loader;
    }
}
