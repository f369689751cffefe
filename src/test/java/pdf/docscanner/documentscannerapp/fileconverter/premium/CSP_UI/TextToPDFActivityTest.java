/*
 * Drives the text-to-PDF screen under Robolectric, with PrintingWebViewShadow standing in for the
 * WebView so that page loads finish and printing writes a real one-page PDF. Each test opens the
 * activity with text through open, presses labelled buttons through tap and clickIn, and runs
 * posted work with idle before it asserts. The tests share static state: the shadow's record lists
 * and DocumentListFragment.filesChanged, both reset after each test, and FileProvider's root
 * cache, which is cleared before each test so that the test's new Download folder is the one that
 * gets shared.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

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
import org.robolectric.shadows.ShadowWebView;

import app.dialogs.DocumentListFragment;
import start.PrintingWebViewShadow;

/** Text to PDF: the formatting bar reaches the editor, the text is printed into a PDF that opens, and leaving asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintingWebViewShadow.class)
public class TextToPDFActivityTest {

    // As on a phone, Download lies in the external storage root that the app's FileProvider shares;
    // FileProvider keeps the roots it read first in a static cache, and each test has new folders.
    @Before
    public void shareDownloadsAsOnAPhone() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Reflection is the only way to reach the private static sCache map; emptying it makes
        // FileProvider read its roots again from the storage paths set just above.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // The shadow's lists are static and grow with every load and print; clearing them keeps
        // htmlViews.get(0) pointing at the next test's own view.
        PrintingWebViewShadow.clearRecords();
        // The flag is static, and the PDF test asserts that it turns true, so it is set back to
        // false before the next test runs.
        DocumentListFragment.filesChanged = false;
    }

    @Test
    public void formattingBarStylesTheTextThatGoesIntoThePdf() throws Exception {
        TextToPDFActivity activity = open("Title");
        tap(activity, "H2");
        tap(activity, "\u2015");
        // The body text goes in through the editor itself, not through the bar, and the taps that
        // follow act on it.
        activity.editor.getInputExtensions().insert(-1, "Body");
        tap(activity, "B");
        tap(activity, "\u2691");
        // The bar has no indent button; the paragraph is indented as the editor's own indent does.
        activity.editor.setIndent(textformat.IndentDirection.INDENT);
        tap(activity, "\u21e4");

        tap(activity, "Link");
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        // The link dialog's field is found by walking its decor view to the first EditText, not by
        // an id.
        findEditText(link.getWindow().getDecorView()).setText("http://127.0.0.1/page");
        // The positive button confirms the link, and idle then runs whatever the click posted.
        link.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        tap(activity, "Img");
        // The started intent is a wrapper whose EXTRA_INTENT holds the actual GET_CONTENT request.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Intent pick = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 20x20 solid red PNG in the cache folder gives the activity a real, decodable image
            // to insert.
            Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as the picked item, which delivers RESULT_OK and the file Uri to the
        // activity.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        String html = activity.editor.getContentAsHTML();
        // The prefix fixes the order the taps produced: the heading, the rule, and then a bold
        // paragraph inside a blockquote.
        assertTrue(html, html.startsWith("<h2>Title</h2><hr/><blockquote><p><b>"));
        assertTrue(html, html.contains("<a href=\"http://127.0.0.1/page\">") && html.contains("Body"));
        // No margin-left may remain in the HTML, even though an indent was applied before the last
        // tap.
        assertFalse(html, html.contains("margin-left"));
        // The image must close the document in its own div, with a src of the form image_ followed
        // by digits and underscores, which is a relative name and not a path.
        assertTrue(html, html.matches(".*<div><img src=\"image_[0-9_]+\\.png\"/></div>$"));
    }

    @Test
    public void textIsPrintedIntoTheNamedPdfWhichOpensInTheViewer() throws Exception {
        TextToPDFActivity activity = open("Hello PDF");
        tap(activity, "PDF");

        // Index 0 is the first WebView given HTML during this test, because tearDown empties the
        // list after each test.
        WebView page = PrintingWebViewShadow.htmlViews.get(0);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        // The base is the cache folder's HtmlData directory, so relative src names such as the
        // image_ ones in the first test resolve against it.
        assertEquals("file://" + activity.getCacheDir() + "/HtmlData/", loaded.baseUrl);
        assertTrue(loaded.data.endsWith("<p>Hello PDF</p>"));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(2131362112)).setText("notes");
        // This view is clicked after the name is set, and idle then lets the print layout and
        // write callbacks finish.
        nameDialog.findViewById(2131362889).performClick();
        idle();

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/notes.pdf");
        assertTrue(pdf.exists());
        // The shadow writes one blank A4 page, so a file that loads with exactly one page shows
        // that the print reached it.
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
        }
        assertEquals(pdf.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        // The latest toast text is used as the failure message, so a missing viewer intent reports
        // what the screen showed instead.
        org.junit.Assert.assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), viewer);
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("notes.pdf", viewer.getStringExtra("title"));
        assertTrue(viewer.getStringExtra("pdf_path").endsWith("notes.pdf"));
        assertTrue(DocumentListFragment.filesChanged);
        // After a successful save the screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAsksFirstAndOnlyLeaveFinishes() {
        TextToPDFActivity activity = open("Draft");
        tap(activity, "\u2190");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Stay must close the dialog and leave the screen open.
        clickIn(confirm, "Stay");
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());

        // The system back path must ask the same question as the on-screen back button.
        activity.onBackPressed();
        confirm = ShadowDialog.getLatestDialog();
        clickIn(confirm, "Leave");
        assertFalse(confirm.isShowing());
        assertTrue(activity.isFinishing());
    }

    // ---- driving the screen ----

    // Started as the OCR screen starts it, with the recognised text.
    private static TextToPDFActivity open(String text) {
        // Robolectric's setup takes the activity through create, start and resume and makes it
        // visible before returning it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextToPDFActivity.class).putExtra("text", text);
        TextToPDFActivity activity = Robolectric.buildActivity(TextToPDFActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances 300 ms of looper time, which runs tasks posted with delays up to that, such as
        // the page-load callbacks the shadow posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void tap(Activity activity, String label) {
        clickIn((ViewGroup) activity.findViewById(android.R.id.content), label);
    }

    private static void clickIn(Dialog dialog, String label) {
        clickIn((ViewGroup) dialog.findViewById(android.R.id.content), label);
    }

    /**
     * Searches depth-first in child order and returns the first EditText it finds, or null when
     * the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickIn(ViewGroup root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so the
        // exact, case-sensitive equals check below stops a short label such as PDF from hitting a
        // longer one; only Buttons count.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no Button carries exactly this label.
        throw new AssertionError("no button " + label);
    }
}
