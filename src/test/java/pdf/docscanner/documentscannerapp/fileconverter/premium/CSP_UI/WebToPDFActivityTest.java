package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.DocumentListFragment;
import start.PrintingWebViewShadow;

/** Web page to PDF: an address is loaded in the page view, and the page is printed into a named PDF that opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintingWebViewShadow.class)
public class WebToPDFActivityTest {
    private HttpServer server;
    private String address;

    @Before
    public void startLocalSite() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.html", exchange -> {
            byte[] body = "<html><body><h1>Local page</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body and must be sent before the body;
            // closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the port that was actually bound, so parallel runs do not collide on a fixed
        // port.
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
    }

    // As on a phone, Download lies in the external storage root that the app's FileProvider shares;
    // FileProvider keeps the roots it read first in a static cache, and each test has new folders.
    @Before
    public void shareDownloadsAsOnAPhone() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
        PrintingWebViewShadow.clearRecords();
        DocumentListFragment.filesChanged = false;
    }

    @Test
    public void typedAddressIsLoadedAndTheSpinnerGoesWhenThePageFinishes() {
        WebToPDFActivity activity = open();
        activity.urlField.setText(address);
        // Sends the Go action as the keyboard would, and this must start the load.
        activity.urlField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);

        assertEquals(address, shadowOf(activity.webView).getLastLoadedUrl());
        // The overlay is still shown here because the shadow posts onPageFinished to the main
        // looper instead of calling it at once; once idle runs that callback, the overlay must be
        // gone.
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        idle();
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void pageIsPrintedIntoTheNamedPdfWhichOpensInTheViewer() throws Exception {
        WebToPDFActivity activity = open();
        activity.urlField.setText(address);
        activity.urlField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        idle();

        tap(activity, "PDF");
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        EditText name = nameDialog.findViewById(2131362112);
        // The name dialog offers a default name beginning with HTML_ before the test replaces it.
        assertTrue(name.getText().toString().startsWith("HTML_"));
        name.setText("site");
        // This view is clicked after the name is set, and idle then runs the print layout and
        // write.
        nameDialog.findViewById(2131362889).performClick();
        idle();

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/site.pdf");
        // The activity's pdfFile must be exactly Download/DocumentScanner/site.pdf.
        assertEquals(pdf, activity.pdfFile);
        // Exactly one print adapter was requested, so the page was printed once.
        assertEquals(1, PrintingWebViewShadow.printedDocuments.size());
        // The shadow writes a single blank A4 page, so a count of one shows that its output
        // reached this file.
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
        }
        assertEquals(pdf.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals("Web page saved as PDF", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("site.pdf", viewer.getStringExtra("title"));
        assertTrue(viewer.getStringExtra("pdf_path").endsWith("site.pdf"));
        assertTrue(activity.isFinishing());
    }

    // Started as the Tools tab starts it, with no extras.
    private static WebToPDFActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebToPDFActivity.class);
        WebToPDFActivity activity = Robolectric.buildActivity(WebToPDFActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs everything posted to the main looper within 300 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Unlike the text screen's helper, this one searches the whole window and accepts any matching
     * view, not only Buttons; the exact text check is needed because findViewsWithText matches
     * substrings and ignores case.
     */
    private static void tap(WebToPDFActivity activity, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no view carries exactly this label.
        throw new AssertionError("no button " + label);
    }
}
