package scan;

import app.scan.FileLoader;

/** Carries the FileLoader whose PDF needs a password to the runnable that shows the dialog. */
public class ScanHolder {
    public final FileLoader loader;

    public ScanHolder(FileLoader loader) {
        this.loader = loader;
    }
}
