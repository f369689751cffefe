/*
 * Robolectric tests of the Files tab, DocumentListFragment, inside a real MainActivity. Native
 * graphics mode lets PDF pages render into real bitmaps. setUp writes three PDFs with fixed
 * modification times under Download/DocumentScanner, one of them in a sub folder, plus a text
 * file. Each test opens the tab and then works the list, the sort sheet, the overflow popup or a
 * row's sheet, and checks the started intents, toasts and files on disk. Loading runs off the main
 * thread, so waitFor pumps the main looper until a condition holds. reloadAfter watches for a new
 * adapter object, and tearDown clears the statics a test may leave set.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.model.DocumentItem;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/** The Files tab: the PDFs under Download/DocumentScanner, their sort order and row actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentListFragmentTest {

    private Application app;
    private File folder;
    private MainActivity main;
    private DocumentListFragment files;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots it read in a static cache; each test has new storage folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The tab reads external storage, so the permission is granted before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DocumentScanner");
        folder.mkdirs();
        // Times are in milliseconds: beta at 1,000,000, gamma at 2,000,000 and Alpha at 3,000,000.
        // Newest first is therefore Alpha, gamma, beta and oldest first is beta, gamma, Alpha.
        // Alpha alone has two pages.
        writePdf(new File(folder, "beta.pdf"), 1000_000L, Color.RED);
        writePdf(new File(folder, "Alpha.pdf"), 3000_000L, Color.BLUE, Color.GREEN);
        // gamma.pdf sits one folder down to check that the walk goes into sub folders, and
        // notes.txt checks that only PDFs are listed.
        new File(folder, "old").mkdirs();
        writePdf(new File(folder, "old/gamma.pdf"), 2000_000L, Color.RED);
        new File(folder, "notes.txt").createNewFile();
    }

    @After
    public void tearDown() {
        // sharedDocs, filesChanged and AppState.currentBitmap are static, so without these resets
        // one test's list or bitmap would carry into the next.
        DocumentListFragment.sharedDocs = new ArrayList();
        DocumentListFragment.filesChanged = false;
        AppState.currentBitmap = null;
    }

    /** Writes a PDF whose pages are each filled with one colour; lastModified is set to time. */
    static void writePdf(File file, long time, int... colours) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int colour : colours) {
                // A 200 by 300 page filled edge to edge with one colour gives a thumbnail whose
                // centre pixel is that colour and whose width to height ratio is 2/3.
                PDPage page = new PDPage(new PDRectangle(200, 300));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // The Android colour int is ARGB, and passing true keeps its alpha byte, which
                    // is opaque for the Color constants used here.
                    content.setNonStrokingColor(new java.awt.Color(colour, true));
                    content.addRect(0, 0, 200, 300);
                    content.fill();
                }
            }
            document.save(file);
        }
        // The time is set only after save, because writing the file would replace any modification
        // time set before it.
        file.setLastModified(time);
    }

    /**
     * Polls for up to 30 seconds. Each round runs main-looper tasks due in the next 50 ms, then
     * sleeps 20 ms so background loaders can progress. The final assertTrue fails the test if the
     * condition is still false at the deadline.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the home screen and taps the Files tab. */
    private void tapFilesTab() throws InterruptedException {
        // setup() takes the activity through create, start and resume. Idling the looper runs
        // pending fragment work before the tab button is clicked, and the fragment swap after the
        // click is waited for rather than assumed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lnTabOne).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DocumentListFragment);
        files = (DocumentListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the Files tab and waits until the PDF list is shown. */
    private void openFilesTab() throws InterruptedException {
        tapFilesTab();
        // A non-null adapter is taken as the sign that the first load has finished and rows can be
        // read.
        waitFor(() -> files.adapter != null);
    }

    /** Runs a reload started by a click and waits for its new adapter. */
    private void reloadAfter(Runnable click) throws InterruptedException {
        // Each reload is expected to install a new adapter object, so comparing references tells
        // when it ends even if the rows would look the same.
        Object before = files.adapter;
        click.run();
        waitFor(() -> files.adapter != before);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (DocumentItem item : files.adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    private RecyclerView.ViewHolder row(String name) throws InterruptedException {
        // A name that is not shown gives position -1; no view holder is found, so waitFor fails.
        int position = shownNames().indexOf(name);
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that it binds view
        // holders for the rows that fit.
        files.recyclerView.measure(0, 0);
        files.recyclerView.layout(0, 0, 1080, 1920);
        waitFor(() -> files.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return files.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row's ⋮ and returns the sheet with its actions. */
    private Dialog rowSheet(String name) throws InterruptedException {
        row(name).itemView.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is taken to be the most recent dialog after the looper has run the ⋮ click.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void browsesEveryPdfUnderTheFolderWithRenderedThumbnails() throws Exception {
        openFilesTab();

        // Newest first by default; the sub folder is walked and the text file left out.
        assertEquals(Arrays.asList("Alpha.pdf", "gamma.pdf", "beta.pdf"), shownNames());
        // Row 0 is Alpha, blue on its first page, and row 2 is beta, red. The centre pixel reads
        // the page fill, and a 200 by 300 page must give a ratio of 0.667 within 0.02.
        Bitmap alpha = files.adapter.items.get(0).bitmap;
        Bitmap beta = files.adapter.items.get(2).bitmap;
        assertEquals(Color.BLUE, alpha.getPixel(alpha.getWidth() / 2, alpha.getHeight() / 2));
        assertEquals(Color.RED, beta.getPixel(beta.getWidth() / 2, beta.getHeight() / 2));
        assertEquals(2f / 3f, alpha.getWidth() / (float) alpha.getHeight(), 0.02f);
        assertEquals(RecyclerView.VISIBLE, files.recyclerView.getVisibility());
    }

    @Test
    public void aFolderWithoutPdfsShowsTheEmptyView() throws Exception {
        // Removing all three PDFs leaves only the text file and the emptied sub folder, so no PDF
        // can be found.
        for (File pdf : Arrays.asList(new File(folder, "beta.pdf"), new File(folder, "Alpha.pdf"), new File(folder, "old/gamma.pdf"))) {
            assertTrue(pdf.delete());
        }
        tapFilesTab();

        // openFilesTab would wait for an adapter; here the wait is on the empty view instead.
        waitFor(() -> files.emptyView.getVisibility() == RecyclerView.VISIBLE);
        assertEquals(RecyclerView.GONE, files.recyclerView.getVisibility());
    }

    @Test
    public void sortsByTheOptionPickedInTheSheet() throws Exception {
        openFilesTab();

        files.sortButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        reloadAfter(() -> sheet.findViewById(R.id.sortByNameClick).performClick());
        assertEquals(Arrays.asList("Alpha.pdf", "beta.pdf", "gamma.pdf"), shownNames());
        // The chosen sort is stored under the sortBy preference. The sheet opened next shows the
        // selectedName view for it.
        assertEquals("Ascending name", files.preferences.getString("sortBy", null));

        files.sortButton.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(RecyclerView.VISIBLE, again.findViewById(R.id.selectedName).getVisibility());
        reloadAfter(() -> again.findViewById(R.id.sortByTypeClick).performClick());
        // With the type option the expected order is gamma, beta, Alpha.
        assertEquals(Arrays.asList("gamma.pdf", "beta.pdf", "Alpha.pdf"), shownNames());

        files.sortButton.performClick();
        Dialog third = ShadowDialog.getLatestDialog();
        reloadAfter(() -> third.findViewById(R.id.sortByDateClick).performClick());
        // This option gives oldest first by modification time: beta at 1,000,000, gamma at
        // 2,000,000 and Alpha at 3,000,000 ms, the reverse of the default order.
        assertEquals(Arrays.asList("beta.pdf", "gamma.pdf", "Alpha.pdf"), shownNames());
    }

    @Test
    public void tappingARowOpensThePdfInTheViewer() throws Exception {
        openFilesTab();

        // The click goes to the row's layout view, not its ⋮. The viewer gets a content URI under
        // the package name plus ".provider" instead of a file path, and the file name as its
        // title.
        row("beta.pdf").itemView.findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("beta.pdf", viewer.getStringExtra("title"));
        Uri uri = Uri.parse(viewer.getStringExtra("pdf_path"));
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/beta.pdf"));
    }

    @Test
    public void aPdfPickedThroughImportOpensInTheViewer() throws Exception {
        openFilesTab();

        files.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Popup items are not views, so the test calls the popup's item listener directly with the
        // import item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.importpdf));
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());

        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/picked.pdf");
        // receiveResult answers the picker as if a document had been chosen. The picked URI string
        // must reach the viewer unchanged, and its last path segment, picked.pdf, becomes the
        // title.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("picked.pdf", viewer.getStringExtra("title"));
        assertEquals(picked.toString(), viewer.getStringExtra("pdf_path"));
    }

    @Test
    public void sharesOnePdfFromTheRowSheet() throws Exception {
        openFilesTab();

        // gamma.pdf lives in the old sub folder, so the shared URI's path keeps that folder.
        // Opening the stream through the content resolver checks that the provider can serve the
        // file.
        rowSheet("gamma.pdf").findViewById(R.id.parent_share).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("/old/gamma.pdf"));
        assertNotNull(app.getContentResolver().openInputStream(stream));
    }

    @Test
    public void renamesThePdfOnDiskAndRefusesATakenName() throws Exception {
        openFilesTab();

        rowSheet("beta.pdf").findViewById(R.id.parent_rename).performClick();
        Dialog taken = ShadowDialog.getLatestDialog();
        ((EditText) taken.findViewById(R.id.newDocName)).setText("Alpha");
        taken.findViewById(R.id.yes).performClick();
        assertEquals(app.getString(R.string.filealreadyexits), ShadowToast.getTextOfLatestToast());
        assertTrue(taken.isShowing());

        ((EditText) taken.findViewById(R.id.newDocName)).setText("Invoice");
        // A free name renames the file on disk with .pdf added, reloads the list and shows the
        // renamedsuccessfully toast.
        reloadAfter(() -> taken.findViewById(R.id.yes).performClick());

        assertFalse(new File(folder, "beta.pdf").exists());
        assertTrue(new File(folder, "Invoice.pdf").exists());
        assertTrue(shownNames().contains("Invoice.pdf"));
        assertFalse(shownNames().contains("beta.pdf"));
        assertEquals(app.getString(R.string.renamedsuccessfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesThePdfAfterConfirmation() throws Exception {
        openFilesTab();

        rowSheet("gamma.pdf").findViewById(R.id.parent_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes the file in the sub folder and reloads the list, which keeps the
        // default newest-first order for the two files left, and the dialog is closed.
        reloadAfter(() -> confirm.findViewById(R.id.btnDelete).performClick());

        assertFalse(new File(folder, "old/gamma.pdf").exists());
        assertEquals(Arrays.asList("Alpha.pdf", "beta.pdf"), shownNames());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void sharesAllPdfsFromTheOverflowMenu() throws Exception {
        openFilesTab();

        files.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The merge item shares every listed PDF, including the one in the sub folder, as one
        // SEND_MULTIPLE inside a chooser, so three streams match the three files from setUp.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.merge));

        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(app.getString(R.string.sharingpdfsub), send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, streams.size());
    }

    @Test
    public void loadsAPdfsPagesIntoANewDocumentForEditing() throws Exception {
        openFilesTab();

        rowSheet("Alpha.pdf").findViewById(R.id.parent_open_pages).performClick();

        // Loading the pages into a new document runs in the background, so the test waits for the
        // editor to start. The editor's group extra names the new document, which must hold two
        // pages like Alpha.pdf, and the progress dialog must be closed by then.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(SavedEditDocumentActivity.class.getName(), editor.getComponent().getClassName());
        String group = editor.getStringExtra("edit_doc_group_name");
        assertEquals(2, files.dbHelper.getGroupDocuments(group).size());
        assertFalse(files.progressDialog.isShowing());
    }

    @Test
    public void emailsAPdfToAnAddressWithSubdomainsDigitsAndHyphens() throws Exception {
        openFilesTab();
        rowSheet("gamma.pdf").findViewById(R.id.parent_export).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etEmail)).setText("Me@mail.Example-1.co.uk");
        // The address mixes upper and lower case, a digit, a hyphen and several dot-separated
        // parts. It must be accepted, passed on unchanged as the first EXTRA_EMAIL entry, and the
        // prompt closed.
        prompt.findViewById(R.id.yes).performClick();

        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Me@mail.Example-1.co.uk", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertFalse(prompt.isShowing());
    }
}
