package start;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView renderer, for the start and the tests. Robolectric's WebView records what the app loads
 * but renders and prints nothing; this shadow finishes each page load as a renderer would
 * (onPageStarted/onPageFinished posted to the main looper; javascript: URLs load no page), keeps
 * each WebView given HTML, and answers createPrintDocumentAdapter the way the print system does:
 * one A4 page is laid out and written into the file the app hands over. The page is blank, as
 * nothing renders here.
 */
@Implements(WebView.class)
public class PrintingWebViewShadow extends ShadowWebView {
    /**
     * Both lists are static and shared by every WebView and test until clearRecords empties them.
     */
    public static final List<WebView> htmlViews = new ArrayList<>();
    public static final List<String> printedDocuments = new ArrayList<>();

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url, java.util.Map<String, String> additionalHttpHeaders) {
        // A javascript: URL runs script on the current page, so no page start or finish is
        // reported for it.
        if (url.startsWith("javascript:")) {
            performNoPageLoadClientCallbacks();
        } else {
            performSuccessfulPageLoadClientCallbacks();
        }
        // The callbacks are posted, not run, so they fire on the next idle, after loadUrl has
        // returned.
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // The view is recorded once its HTML has been handed to Robolectric.
        htmlViews.add(webView);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        printedDocuments.add(documentName);
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                    LayoutResultCallback callback, Bundle extras) {
                // One page, with true for a layout that changed, so the caller goes on to onWrite.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                    WriteResultCallback callback) {
                try (PDDocument document = new PDDocument()) {
                    document.addPage(new PDPage(PDRectangle.A4));
                    // The stream is flushed but not closed, because closing it would close the
                    // descriptor the caller owns.
                    OutputStream out = new java.io.FileOutputStream(destination.getFileDescriptor());
                    document.save(out);
                    out.flush();
                } catch (Exception e) {
                    // A failure is reported instead of a finish; the return keeps it to exactly
                    // one callback.
                    callback.onWriteFailed(e.toString());
                    return;
                }
                // ALL_PAGES reports that the whole document was written.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        };
    }

    public static void clearRecords() {
        htmlViews.clear();
        printedDocuments.clear();
    }
}
