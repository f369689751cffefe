/*
 * Robolectric tests of MainActivity's Documents tab, DocumentsFragment, against a real
 * DocumentDatabase and real files. Each test seeds documents with makeDocument, which writes a
 * page table, JPEG pages and an AllDocs row, and then starts the activity with openTab. It then
 * clicks the tab's cards, its overflow popup or a row's bottom sheet. It checks the started
 * intents, toasts and database rows, and opens with PDFBox the PDFs written under
 * Download/DocumentScanner. Background work is awaited with waitUntil, which pumps the main looper
 * between short sleeps. tearDown puts back the static AppState, ScanMode and AdFlow values that
 * tests change.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ads.AdFlow;
import androidx.core.content.FileProvider;
import app.database.DocumentDatabase;
import app.model.DocumentItem;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import scanning.ScanMode;

/** The Documents (home) tab of MainActivity: its list, cards, menus and each document's sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsFragmentTest {

    private Application app;
    private DocumentDatabase db;
    private MainActivity activity;
    private DocumentsFragment tab;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As on a phone, Download lies in the external storage root that the app's FileProvider
        // shares; FileProvider keeps the roots it read first in a static cache, and each test has
        // new folders.
        ShadowEnvironment.setExternalStorageDirectory(downloads().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Both storage permissions are granted so the tab can read page images and write PDFs and
        // images under Download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tests rely on this helper seeing the same rows as the tab: documents seeded here are
        // listed there, and changes made through the tab are read back here.
        db = new DocumentDatabase(app, 0);
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so a value such as the "Single" scan mode set in the
        // scan-card test would otherwise leak into the next test.
        AppState.scanMode = "Group";
        AppState.currentBitmap = null;
        ScanMode.current = 1;
        AdFlow.pendingAction = 0;
    }

    // ---- jobs 19, 23: browse in list or grid, empty state
    @Test
    public void listsDocumentsInListOrGridAndShowsTheEmptyState() {
        openTab();
        // With no documents the empty view shows and the list is hidden, so names() stays empty.
        waitUntil(() -> tab.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.recyclerView.getVisibility());

        makeDocument("Alpha", 1);
        makeDocument("Beta", 2);
        overflow(R.id.GridView);
        waitUntil(() -> names().size() == 2);
        assertEquals(Arrays.asList("Beta", "Alpha"), names());   // newest first
        // makeDocument gives every row the same date text, yet Beta, inserted second, must come
        // first. The grid uses two columns and its first bound row shows the document name.
        assertEquals(2, tab.layoutManager.getSpanCount());
        assertEquals("Beta", ((android.widget.TextView) row(0).findViewById(R.id.name)).getText().toString());

        overflow(R.id.ListView);
        // The list option drops to one column and is saved as "List" under ViewMode in the mypref
        // preferences, which later launches read.
        waitUntil(() -> tab.layoutManager.getSpanCount() == 1);
        assertEquals("List", app.getSharedPreferences("mypref", 0).getString("ViewMode", null));
    }

    // ---- job 20
    @Test
    public void tappingADocumentOpensItsGroupScreen() {
        makeDocument("Alpha", 1);
        openTab();
        // The row's layout view starts the group screen for a result, with the document name in
        // the current_group extra.
        row(0).findViewById(R.id.layout).performClick();
        idle();
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GroupDocumentActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("Alpha", next.intent.getStringExtra("current_group"));
    }

    // ---- job 21
    @Test
    public void createsAnEmptyDocumentByName() {
        openTab();
        tab.newFolderButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.renameEditText);
        // The name field is prefilled with a DocumentScanner_ name. Two spaces count as blank, get
        // the nameRequired toast and leave the dialog open for a second try.
        assertTrue(name.getText().toString().startsWith("DocumentScanner_"));
        name.setText("  ");
        dialog.findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.nameRequired), ShadowToast.getTextOfLatestToast());

        name.setText("Receipts");
        dialog.findViewById(R.id.saveButton).performClick();
        waitUntil(() -> names().contains("Receipts"));
        assertFalse(dialog.isShowing());
    }

    // ---- job 22
    @Test
    public void sortsByNameBothWays() {
        // Names start with both cases, so the expected orders only hold if case is ignored. Plain
        // string order would give Alpha, Gamma, beta, since 'G' sorts before 'b'.
        makeDocument("beta", 1);
        makeDocument("Alpha", 1);
        makeDocument("Gamma", 1);
        openTab();
        tab.sortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362687).performClick();
        waitUntil(() -> names().equals(Arrays.asList("Alpha", "beta", "Gamma")));

        tab.sortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362690).performClick();
        waitUntil(() -> names().equals(Arrays.asList("Gamma", "beta", "Alpha")));
    }

    // ---- job 22
    @Test
    public void oldestFirstListsDocumentsInTheOrderTheyWereMade() {
        makeDocument("Alpha", 1);
        makeDocument("Beta", 1);
        openTab();
        tab.sortButton.performClick();
        // Both rows carry the same date text from makeDocument, so the expected Alpha, Beta order
        // matches the order in which the rows were inserted.
        ShadowDialog.getLatestDialog().findViewById(2131362689).performClick();
        waitUntil(() -> names().equals(Arrays.asList("Alpha", "Beta")));
    }

    // ---- job 24
    @Test
    public void sharesAllDocumentsAsPdfs() throws Exception {
        makeDocument("Alpha", 1);
        makeDocument("Beta", 2);
        openTab();
        // Sharing all documents writes one PDF per document under Download/DocumentScanner, named
        // after it, and shares them in one SEND_MULTIPLE. Page counts 1 and 2 show that each PDF
        // holds only its own pages.
        overflow(R.id.merge);
        Intent share = waitForStarted();
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(1, pageCount(savedPdf("Alpha"), null));
        assertEquals(2, pageCount(savedPdf("Beta"), null));
    }

    // ---- job 25
    @Test
    public void importedPdfOpensInTheViewer() throws Exception {
        openTab();
        overflow(R.id.importpdf);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // The picked file is a one-page PDF in the cache folder, passed as a file URI. The viewer
        // gets that URI string unchanged and the file name as its title.
        Uri pdf = Uri.fromFile(writePdf("scan.pdf", 1));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pdf));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.toString(), viewer.getStringExtra("pdf_path"));
        assertEquals("scan.pdf", viewer.getStringExtra("title"));
    }

    // ---- job 26
    @Test
    public void importsOnePdfAsADocumentToEdit() throws Exception {
        openTab();
        // The cardViewDelete card starts a single-PDF picker. The chosen two-page PDF becomes a
        // new document of two pages, opened in SavedEditDocumentActivity once background loading
        // ends.
        activity.findViewById(R.id.cardViewDelete).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(writePdf("two.pdf", 2))));
        Intent editor = waitForStarted();
        assertEquals(SavedEditDocumentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, db.getGroupDocuments(editor.getStringExtra("edit_doc_group_name")).size());
    }

    @Test
    public void importsSeveralPdfsAsOneDocument() throws Exception {
        openTab();
        // The llShareDocument card asks for several PDFs. The picked a.pdf with one page and b.pdf
        // with two come back as ClipData and are merged into one document of 1 + 2 = 3 pages.
        activity.findViewById(R.id.llShareDocument).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        picked.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(writePdf("a.pdf", 1))));
        picked.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(writePdf("b.pdf", 2))));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent group = waitForStarted();
        assertEquals(GroupDocumentActivity.class.getName(), group.getComponent().getClassName());
        String name = group.getStringExtra("current_group");
        assertEquals(3, db.getGroupDocuments(name).size());
        shadowOf(activity).receiveResult(group, Activity.RESULT_CANCELED, null);   // back on the tab
        // Once the group screen is closed, the tab lists the new document.
        waitUntil(() -> names().contains(name));
    }

    // ---- job 27
    @Test
    public void signsAPickedImageInTheEditor() throws Exception {
        openTab();
        // The signature card picks an image, loads it into AppState.currentBitmap and starts the
        // editor with TAG set to eSignature.
        tab.signatureOptionLayout.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("sign", Color.BLUE))));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("eSignature", editor.getStringExtra("TAG"));
        assertNotNull(AppState.currentBitmap);
    }

    // ---- jobs 28, 29, 40: the scan cards and the gallery-or-scan sheet hand over to the scanner
    @Test
    public void scanCardsAndTheGalleryOrScanSheetHandOverToTheScanner() {
        openTab();
        // scanMode is set to "Single" first so that assertScannerStarted can see each card set it
        // back to "Group". ScanMode.current tells the cards apart: camera sets 1, ID card 3 and
        // image to text 5.
        AppState.scanMode = "Single";
        tab.cameraOptionLayout.performClick();
        idle();
        assertScannerStarted();
        assertEquals(1, ScanMode.current);
        tab.idCardOptionLayout.performClick();
        idle();
        assertScannerStarted();
        assertEquals(3, ScanMode.current);
        tab.imageToTextOptionLayout.performClick();
        idle();
        assertScannerStarted();
        assertEquals(5, ScanMode.current);

        // The gallery card opens a sheet with two choices. One starts the scanner with
        // ScanMode.current 1, and the other starts an image picker for a result.
        tab.galleryOptionLayout.performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(2131362667).performClick();
        assertScannerStarted();
        assertEquals(1, ScanMode.current);
        tab.galleryOptionLayout.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(2131362666).performClick();
        IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", gallery.intent.getType());
    }

    // ---- job 30
    @Test
    public void createPdfCardOpensTheToolsTab() {
        openTab();
        // The all-tools card swaps the fragment container to ToolsFragment instead of starting an
        // activity.
        tab.allToolsOptionLayout.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ToolsFragment);
    }

    // ---- jobs 31, 32: the "save as PDF" dialog of a document
    @Test
    public void savesADocumentAsAPdfUnderDownloads() throws Exception {
        makeDocument("Beta", 2);
        openTab();
        sheetOf(0).findViewById(R.id.parent_share).performClick();
        // The share item opens a choice dialog whose option here asks for a file name. The
        // document is saved as that name plus .pdf under Download/DocumentScanner with both pages,
        // and the wait also needs a toast so the background save has reported back.
        ShadowDialog.getLatestDialog().findViewById(2131362673).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(2131362112)).setText("Beta export");
        name.findViewById(2131362889).performClick();
        waitUntil(() -> savedPdf("Beta export").exists() && ShadowToast.shownToastCount() > 0);
        assertEquals(2, pageCount(savedPdf("Beta export"), null));
    }

    @Test
    public void savesAPasswordProtectedPdfThatOpensOnlyWithItsPassword() throws Exception {
        makeDocument("Beta", 2);
        openTab();
        sheetOf(0).findViewById(R.id.parent_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362674).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.enterPasswordEditText)).setText("s3cret");
        ((EditText) password.findViewById(R.id.confirmPasswordEditText)).setText("other");
        // Mismatched entries give the needtopassswrds toast and keep the dialog open.
        password.findViewById(R.id.submitButton).performClick();
        assertEquals(app.getString(R.string.needtopassswrds), ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());

        ((EditText) password.findViewById(R.id.confirmPasswordEditText)).setText("s3cret");
        password.findViewById(R.id.submitButton).performClick();
        // The first toast came from the mismatch, so more than one toast means the save has
        // reported. The file keeps the document's name, Beta, and PDFBox must refuse to open it
        // without the password.
        waitUntil(() -> savedPdf("Beta").exists() && !password.isShowing() && ShadowToast.shownToastCount() > 1);
        try {
            pageCount(savedPdf("Beta"), null);
            fail("opened without the password");
        } catch (InvalidPasswordException expected) {
        }
        assertEquals(2, pageCount(savedPdf("Beta"), "s3cret"));
    }

    // ---- jobs 33, 34
    @Test
    public void renamesAndDeletesADocument() {
        makeDocument("Alpha", 1);
        makeDocument("Beta", 2);
        openTab();
        sheetOf(0).findViewById(R.id.parent_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(2131362110);
        // The field starts with the current name of row 0, Beta. "9 lives" is refused with the
        // invalidtitle toast, and "Gamma" then renames the document while keeping both pages under
        // the new name.
        assertEquals("Beta", field.getText().toString());
        field.setText("9 lives");
        dialog.findViewById(2131362889).performClick();
        assertEquals(app.getString(R.string.invalidtitle), ShadowToast.getTextOfLatestToast());
        field.setText("Gamma");
        dialog.findViewById(2131362889).performClick();
        waitUntil(() -> names().equals(Arrays.asList("Gamma", "Alpha")));
        assertEquals(2, db.getGroupDocuments("Gamma").size());

        sheetOf(0).findViewById(R.id.parent_delete).performClick();
        // Deleting row 0, now Gamma, removes its list row and every one of its pages.
        ShadowDialog.getLatestDialog().findViewById(2131362884).performClick();
        waitUntil(() -> names().equals(Arrays.asList("Alpha")));
        assertEquals(0, db.getGroupDocuments("Gamma").size());
    }

    // ---- job 35
    @Test
    public void savesThePageImagesToTheGalleryFolder() {
        makeDocument("Beta", 2);
        openTab();
        sheetOf(0).findViewById(R.id.parent_img).performClick();
        // Each page image is written to Download/DocumentScanner/Images, so a two-page document
        // gives two files. The toast marks that the save is done.
        File images = new File(downloads(), "DocumentScanner/Images");
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(2, images.list().length);
    }

    // ---- job 36
    @Test
    public void sharesADocumentAsPdfOrAsImages() throws Exception {
        makeDocument("Beta", 2);
        openTab();
        sheetOf(0).findViewById(R.id.parent_export).performClick();
        // The export sheet offers three forms. A plain PDF is sent with SEND, page images are sent
        // with SEND_MULTIPLE (one stream per page), and a password-protected PDF is sent with
        // SEND; each PDF is written as Beta.pdf.
        ShadowDialog.getLatestDialog().findViewById(2131362683).performClick();
        Intent send = waitForStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(2, pageCount(savedPdf("Beta"), null));

        sheetOf(0).findViewById(R.id.parent_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362682).performClick();
        // The images choice has started its chooser by the time the click returns, so no wait is
        // needed here.
        Intent images = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, images.getAction());
        assertEquals(2, images.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        sheetOf(0).findViewById(R.id.parent_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362684).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.enterPasswordEditText)).setText("pw");
        ((EditText) password.findViewById(R.id.confirmPasswordEditText)).setText("pw");
        password.findViewById(R.id.submitButton).performClick();
        Intent locked = waitForStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, locked.getAction());
        assertEquals(2, pageCount(savedPdf("Beta"), "pw"));
    }

    // ---- job 37
    @Test
    public void emailsTheDocumentsPdfThroughGmail() throws Exception {
        makeDocument("Beta", 2);
        openTab();
        sheetOf(0).findViewById(R.id.parent_email_pdf).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(2131362107)).setText("not-an-address");
        // Text without an address shape gets the invalidemail toast and the prompt stays open.
        prompt.findViewById(2131362889).performClick();
        assertEquals(app.getString(R.string.invalidemail), ShadowToast.getTextOfLatestToast());
        ((EditText) prompt.findViewById(2131362107)).setText("Me@mail.Example-1.co.uk");
        prompt.findViewById(2131362889).performClick();
        Intent mail = waitForStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // A valid address starts a mail intent bound to one package, with the saved Beta.pdf
        // attached and the address as the first recipient.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Me@mail.Example-1.co.uk", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Beta.pdf"));
        assertEquals(2, pageCount(savedPdf("Beta"), null));
    }

    // ---- job 38: move a document into a folder made on the tab
    @Test
    public void movesADocumentIntoAFolder() {
        makeDocument("Beta", 2);
        openTab();
        tab.newFolderButton.performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.renameEditText)).setText("Bills");
        create.findViewById(R.id.saveButton).performClick();
        waitUntil(() -> names().size() == 2);

        // The new folder Bills is the only target listed, as one radio button. After the move,
        // Beta leaves the list and its two pages are read under Bills.
        sheetOf(names().indexOf("Beta")).findViewById(R.id.parent_sharepdf).performClick();
        Dialog folders = ShadowDialog.getLatestDialog();
        RadioGroup group = folders.findViewById(R.id.directorySelectorLinearLayout);
        assertEquals(1, group.getChildCount());
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        folders.findViewById(R.id.btnOkExportPdf).performClick();
        waitUntil(() -> names().equals(Arrays.asList("Bills")));
        assertEquals(2, db.getGroupDocuments("Bills").size());
    }

    // ---- job 39
    @Test
    @Config(shadows = PrintManagerSpy.class)
    public void printsADocument() {
        makeDocument("Beta", 2);
        openTab();
        // The print item hands a job named after the document to PrintManager, which
        // PrintManagerSpy replaces for this test through @Config.
        sheetOf(0).findViewById(R.id.print).performClick();
        // The job reaches the print spooler under the document's name; the spooler (which renders
        // the pages through android.graphics.pdf) is not run here.
        assertEquals("Beta", PrintManagerSpy.jobName);
        assertTrue(PrintManagerSpy.adapter instanceof fragments.DocumentPrinter);
    }

    /** Keeps the job a print request hands to the system's print spooler. */
    @Implements(PrintManager.class)
    public static class PrintManagerSpy {
        /**
         * Static, because Robolectric creates the shadow object itself and the test can only read
         * the job through the class.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private void openTab() {
        // The Documents tab is the first fragment in the container, so no tab click is needed. The
        // wait ends when either the adapter is set or the empty view shows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tab = (DocumentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull(tab);
        waitUntil(() -> tab.documentsAdapter != null || tab.emptyView.getVisibility() == View.VISIBLE);
    }

    private void overflow(int itemId) {
        // Popup items are not views, so the chosen item is passed straight to the popup's click
        // listener.
        tab.moreOptionsButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Returns nothing while the adapter is missing or the list is hidden, so waits on names()
        // also hold through the empty state.
        if (tab.documentsAdapter != null && tab.recyclerView.getVisibility() == View.VISIBLE) {
            for (DocumentItem item : tab.documentsAdapter.items) {
                names.add(item.name);
            }
        }
        return names;
    }

    private View row(int position) {
        // Exact measure and layout at 1080 by 1920 make the RecyclerView bind holders. A position
        // beyond the rows that fit has no holder and ends in a NullPointerException.
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 1080, 1920);
        return tab.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the ⋮ sheet of the document in the given row. */
    private Dialog sheetOf(int position) {
        row(position).findViewById(R.id.more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Checking the type makes sure the latest dialog is the row's bottom sheet rather than
        // some other dialog.
        assertTrue(sheet instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        return sheet;
    }

    private void assertScannerStarted() {
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoScannerActivity.class.getName(), next.intent.getComponent().getClassName());
        // Each scan card must leave scanMode at "Group" when the scanner starts, even after a test
        // sets it to "Single".
        assertEquals("Group", AppState.scanMode);
    }

    private Intent waitForStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the array. A lambda can only write through such a holder.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitUntil(BooleanSupplier condition) {
        // Up to 500 rounds of idling then sleeping 20 ms, about ten seconds plus the idle time,
        // before failing with "timed out".
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** A document as the scanner saves one: its AllDocs row and a page table with image files. */
    private void makeDocument(String name, int pages) {
        // The page table is made first. Then JPEG pages are added, red for page 0 and green after,
        // and the AllDocs row's first_image is page 0's path.
        db.createGroup(name);
        String first = null;
        for (int i = 0; i < pages; i++) {
            String path = jpeg(name + i, i == 0 ? Color.RED : Color.GREEN).getPath();
            first = first == null ? path : first;
            db.addGroupDocument(name, path, "Page " + i, "Tag");
        }
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("date", "2026-01-01  10:00 AM");
        row.put("tag", "Tag");
        row.put("first_image", first);
        db.getWritableDatabase().insert("AllDocs", null, row);
    }

    private File jpeg(String name, int color) {
        // Each page is a 900 by 1200 JPEG at quality 90 in the app's external documents folder; a
        // write failure becomes an AssertionError.
        Bitmap bitmap = Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private File writePdf(String name, int pages) throws IOException {
        // Blank pages of PDFBox's default size are enough for tests that only count pages.
        File file = new File(app.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private static File savedPdf(String name) {
        // The place where the tab's save, share and mail actions write a document's PDF:
        // Download/DocumentScanner/name.pdf.
        return new File(downloads(), "DocumentScanner/" + name + ".pdf");
    }

    private static int pageCount(File pdf, String password) throws IOException {
        // Loading an encrypted file without its password throws InvalidPasswordException, which
        // the password test expects.
        try (PDDocument document = password == null ? PDDocument.load(pdf) : PDDocument.load(pdf, password)) {
            return document.getNumberOfPages();
        }
    }
}
