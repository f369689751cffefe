package actions;

/**
 * Outcome of printing the Web-to-PDF page into a PDF file (see androidx.fragment.app.PrintToPdfHelper);
 * implemented by PendingTask for WebToPDFActivity.
 */
public interface WebPdfPrintCallback {

    /** The PDF file was written. */
    void onSuccess();

    /** Layout or writing failed; no usable file was written. */
    void onFailure();
}
