package print;

/**
 * Outcome of printing the Text-to-PDF page into a PDF file (see androidx.fragment.app.PrintToPdfHelper).
 */
public interface PrintCallback {

    /** The PDF file was written. */
    void finishWithPath();

    /** Layout or writing failed; no usable file was written. */
    void onPrintFailed();
}
