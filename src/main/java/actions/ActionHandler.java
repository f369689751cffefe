package actions;

/**
 * Outcome of printing the Web-to-PDF page into a PDF file (see androidx.fragment.app.C_2);
 * implemented by PendingTask for WebToPDFActivity.
 */
public interface ActionHandler {

    /** The PDF file was written. */
    void onSuccess();

    /** Layout or writing failed; no usable file was written. */
    void onFailure();
}
