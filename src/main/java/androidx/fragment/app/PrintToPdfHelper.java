package androidx.fragment.app;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;

import actions.WebPdfPrintCallback;
import print.PrintCallback;

/**
 * The app's print-to-file helper: lays out a PrintDocumentAdapter (a WebView's) with fixed
 * attributes and writes every page into a PDF file, then reports the outcome. Kind 1 is the only
 * kind the app creates. recyclerView and removeChildAt are only used by StateHolder's
 * RecyclerView child-helper branch, which shares this class.
 */
public final class PrintToPdfHelper {
    public final PrintAttributes attributes;
    public final int kind;
    public Object recyclerView;

    public PrintToPdfHelper(PrintAttributes attributes, int kind) {
        this.attributes = attributes;
        this.kind = kind;
    }

    /** Removes the child at the given index of the RecyclerView held in recyclerView (StateHolder). */
    public void removeChildAt(int index) {
        ((android.view.ViewGroup) this.recyclerView).removeViewAt(index);
    }

    /** Prints into path and reports to a Text-to-PDF callback. */
    public void printToFile(PrintDocumentAdapter adapter, String path, PrintCallback callback) {
        print(adapter, path, ok -> {
            if (ok) {
                callback.finishWithPath();
            } else {
                callback.onPrintFailed();
            }
        });
    }

    /** Prints into path and reports to a Web-to-PDF callback. */
    public void printToFile(PrintDocumentAdapter adapter, String path, WebPdfPrintCallback callback) {
        print(adapter, path, ok -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    private interface Outcome {
        void done(boolean ok);
    }

    private void print(PrintDocumentAdapter adapter, String path, Outcome outcome) {
        // Layout runs first, and only a finished layout leads on to write. A failed or cancelled
        // layout reports false, so outcome is called once per print. A null old-attributes
        // argument marks this as the first layout.
        adapter.onLayout(null, this.attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                write(adapter, path, outcome);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                outcome.done(false);
            }

            @Override
            public void onLayoutCancelled() {
                outcome.done(false);
            }
        }, new Bundle());
    }

    private void write(PrintDocumentAdapter adapter, String path, Outcome outcome) {
        final ParcelFileDescriptor descriptor;
        try {
            File file = new File(path);
            // createNewFile returns false for an existing file, which does not matter because
            // MODE_TRUNCATE empties the file on open. Any exception, such as a missing parent
            // directory, reports false without calling onWrite.
            file.createNewFile();
            descriptor = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (Exception e) {
            outcome.done(false);
            return;
        }
        // Every page of the adapter's document goes into this one file.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The descriptor is closed on every write outcome before the outcome is
                        // reported.
                        close(descriptor);
                        outcome.done(true);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(descriptor);
                        outcome.done(false);
                    }

                    @Override
                    public void onWriteCancelled() {
                        close(descriptor);
                        outcome.done(false);
                    }
                });
    }

    private static void close(ParcelFileDescriptor descriptor) {
        // A failed close is ignored, and the outcome still follows the write result.
        try {
            descriptor.close();
        } catch (Exception ignored) {
        }
    }
}
