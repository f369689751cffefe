/*
 * Robolectric tests that drive GroupDocumentActivity through its grid, buttons, menu items and
 * dialogs. They then check the database rows, the intents it starts and the PDFs and images it
 * writes. setUp stores one AllDocs row and a group of two single-colour JPEG pages, and records
 * their paths in pagePaths in storage order. Each test opens the screen through open(), which
 * waits for the asynchronously filled adapter and forces a layout so view holders exist. tearDown
 * resets the static fields on GroupDocumentActivity and ScanMode, because they outlive each
 * activity and would leak between tests.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.waitFor;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivityTest.blockDocumentsFolder;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DocumentDatabase;
import app.model.DocumentItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import scanning.ScanMode;
import touch.ItemMoveCallback;

/** The document screen: one document's pages in a grid, and what can be done with them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupDocumentActivityTest {
    /**
     * Used both as the AllDocs row name and as the group name, so every lookup in these tests goes
     * through it.
     */
    private static final String DOC = "Trip Notes";

    private Application app;
    private DocumentDatabase database;
    /**
     * Filled by page() in call order, so index 0 is the red page and index 1 the blue one; the
     * tests compare stored order against this list.
     */
    private final ArrayList<String> pagePaths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SavedDocumentPreviewActivityTest.resetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // The test's own handle on the database the activity reads; rows written here are visible
        // to the activity, and its writes are read back through it.
        database = new DocumentDatabase(app, 0);
        ContentValues row = new ContentValues();
        row.put("name", DOC);
        row.put("date", "01/01/2026");
        row.put("tag", "All Docs");
        // page() runs inside put, so pagePaths already holds the red path when the group row below
        // reads pagePaths.get(0).
        row.put("first_image", page(Color.RED, "a"));
        database.getWritableDatabase().insert(DocumentDatabase.ALL_DOCS, null, row);
        database.createGroup(DOC);
        // The rows are added as Doc_1 then Doc_2, and the preview test relies on Doc_2 sitting at
        // position 1.
        database.addGroupDocument(DOC, pagePaths.get(0), "Doc_1", "Document");
        database.addGroupDocument(DOC, page(Color.BLUE, "b"), "Doc_2", "Document");
    }

    @After
    public void tearDown() {
        // These statics survive the activity, so a test that renames or deletes the group would
        // otherwise change the next test's starting state.
        GroupDocumentActivity.documents = new ArrayList();
        GroupDocumentActivity.currentGroup = null;
        GroupDocumentActivity.instance = null;
        GroupDocumentActivity.isPickingPdf = false;
        // The scan-button test sets this to 5 before opening; putting 1 back keeps later tests on
        // the value they start with.
        ScanMode.current = 1;
    }

    /**
     * Writes a 60x80 JPEG of one colour into the app's Documents folder, records the path and
     * returns it; the same name overwrites the earlier file but adds a second list entry.
     */
    private String page(int color, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pagePaths.add(file.getPath());
        return file.getPath();
    }


    /**
     * Opening goes through the intent extra "current_group", the same key IDCardPreviewActivity's
     * saved page is expected to send.
     */
    private GroupDocumentActivity open() throws InterruptedException {
        Intent intent = new Intent(app, GroupDocumentActivity.class).putExtra("current_group", DOC);
        ActivityController<GroupDocumentActivity> controller = Robolectric.buildActivity(GroupDocumentActivity.class, intent).setup();
        GroupDocumentActivity activity = controller.get();
        // The adapter fills off the main thread; three items means the two stored pages plus the
        // trailing add tile.
        waitFor(() -> activity.adapter.getItemCount() == 3);
        // An exact 1080x1920 measure and layout makes the RecyclerView bind view holders, which
        // findViewHolderForAdapterPosition in cell() and the drag test depend on.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    private View cell(GroupDocumentActivity activity, int position, int id) {
        // Returns a child of the bound cell at that position; it throws if open() has not laid
        // that position out.
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Paths in the order getGroupDocuments returns them, so comparing with pagePaths checks both
     * content and order.
     */
    private ArrayList<String> storedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (DocumentItem item : database.getGroupDocuments(DOC)) {
            paths.add(item.path);
        }
        return paths;
    }

    private void menu(GroupDocumentActivity activity, int itemId) {
        // Calls the handler directly with a fake item instead of opening the popup; the idle lets
        // any dialog it posts appear before ShadowDialog.getLatestDialog is read.
        activity.onMenuItemClick(new RoboMenuItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePagesInAGridWithAnAddTile() throws Exception {
        GroupDocumentActivity activity = open();
        assertEquals(DOC, activity.titleView.getText().toString());
        assertEquals(pagePaths, storedPaths());
        RecyclerView.ViewHolder first = activity.recyclerView.findViewHolderForAdapterPosition(0);
        // Labels are one-based: position 0 reads "Page 1".
        assertEquals("Page 1", ((android.widget.TextView) first.itemView.findViewById(2131362888)).getText().toString());
        // Position 2 lies past both pages, so this is the add tile's child view.
        assertEquals(View.VISIBLE, cell(activity, 2, 2131362561).getVisibility());
    }

    @Test
    public void draggingAPageStoresTheNewOrderAndCover() throws Exception {
        GroupDocumentActivity activity = open();
        // Moving position 1 onto 0 swaps the two pages, and the adapter is expected to persist the
        // move at once.
        new ItemMoveCallback(activity.adapter).onMove(activity.recyclerView,
                activity.recyclerView.findViewHolderForAdapterPosition(1),
                activity.recyclerView.findViewHolderForAdapterPosition(0));

        assertEquals(pagePaths.get(1), storedPaths().get(0));
        assertEquals(pagePaths.get(0), storedPaths().get(1));
        // The cover follows the new first page: first_image must now be the blue page's path
        // rather than the red one set up in setUp.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT first_image FROM AllDocs WHERE name = ?", new String[]{DOC})) {
            cursor.moveToFirst();
            assertEquals(pagePaths.get(1), cursor.getString(0));
        }
        // The add tile can't be dragged onto.
        assertFalse(new ItemMoveCallback(activity.adapter).onMove(activity.recyclerView,
                activity.recyclerView.findViewHolderForAdapterPosition(0),
                activity.recyclerView.findViewHolderForAdapterPosition(2)));
    }

    @Test
    public void scanButtonHandsOverToTheScanner() throws Exception {
        GroupDocumentActivity activity = open();
        // Besides starting the scanner with isGroupDoc, the screen finishes itself, so the scanner
        // comes back by starting a new one.
        activity.findViewById(2131362578).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoScannerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isGroupDoc", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanButtonScansPagesAfterATextRecognitionScan() throws Exception {
        // Set before open() so the click, not creation, is what puts the mode back to 1.
        ScanMode.current = 5;
        GroupDocumentActivity activity = open();
        activity.findViewById(2131362578).performClick();
        assertEquals(1, ScanMode.current);
    }

    @Test
    public void pagesOfAPickedPdfAreAdded() throws Exception {
        GroupDocumentActivity activity = open();
        activity.findViewById(2131362747).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        // Two blank PDFBox pages are enough; each is expected to become one stored page file.
        File pdf = new File(app.getCacheDir(), "two.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // -1 is Activity.RESULT_OK; the picked file reaches the activity as a file Uri.
        shadowOf(activity).receiveResult(picker, -1, new Intent().setData(Uri.fromFile(pdf)));
        // Two stored pages plus two imported ones gives four rows; index 3 is the last imported
        // page, which must be a non-empty file.
        waitFor(() -> database.getGroupDocuments(DOC).size() == 4);
        assertTrue(new File(storedPaths().get(3)).length() > 0);
    }

    @Test
    public void pagesOfAPdfThatCannotBeSavedAreNotAdded() throws Exception {
        GroupDocumentActivity activity = open();
        activity.findViewById(2131362747).performClick();
        File pdf = new File(app.getCacheDir(), "two.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // Applied after the picker opens but before the result arrives, so only the import's
        // writes are affected.
        blockDocumentsFolder(app);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(pdf)));
        // The newest dialog after the result is taken to be the progress dialog; once it closes
        // the import is over and the rows must be unchanged.
        Dialog saving = ShadowDialog.getLatestDialog();
        waitFor(() -> !saving.isShowing());
        assertEquals(pagePaths, storedPaths());
    }

    @Test
    public void aProtectedPdfAsksForItsPassword() throws Exception {
        GroupDocumentActivity activity = open();
        File pdf = new File(app.getCacheDir(), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            // The user password is "1234", so opening the file needs it and the activity has to
            // ask before it can read the page.
            document.protect(new StandardProtectionPolicy("owner", "1234", new AccessPermission()));
            document.save(pdf);
        }
        activity.findViewById(2131362747).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(pdf)));
        // Idling lets the password dialog posted by the result handler appear.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("1234");
        dialog.findViewById(R.id.tv_password_dialog_confirm).performClick();
        // One page in the locked file plus the two stored ones makes three rows, reached only if
        // the password was accepted.
        waitFor(() -> database.getGroupDocuments(DOC).size() == 3);
    }

    @Test
    public void renamingTheDocumentRenamesItsRows() throws Exception {
        GroupDocumentActivity activity = open();
        // The rename menu item shows a dialog with a name field and a confirm view.
        menu(activity, 2131362644);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Surrounding spaces are dropped.
        ((EditText) dialog.findViewById(2131362110)).setText(" Holiday ");
        dialog.findViewById(2131362889).performClick();

        assertEquals("Holiday", activity.titleView.getText().toString());
        assertEquals("Holiday", GroupDocumentActivity.currentGroup);
        // The rows move under the new name with their order kept, and none stay under the old one
        // (checked next).
        assertEquals(pagePaths, new ArrayList<>(pathsOf("Holiday")));
        assertTrue(database.getGroupDocuments(DOC).isEmpty());
    }

    @Test
    public void renameRefusesAnEmptyNameOrOneStartingWithADigit() throws Exception {
        GroupDocumentActivity activity = open();
        menu(activity, 2131362644);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The blank string stays empty after trimming, and "2026 taxes" starts with a digit; each
        // must leave the dialog open.
        for (String name : new String[]{"", "   ", "2026 taxes"}) {
            ((EditText) dialog.findViewById(2131362110)).setText(name);
            dialog.findViewById(2131362889).performClick();
            assertTrue(dialog.isShowing());
        }
        // Neither the rows nor the title change after a refused name.
        assertEquals(pagePaths, storedPaths());
        assertEquals(DOC, activity.titleView.getText().toString());
    }

    /**
     * Like storedPaths but for any group name, needed once the group has been renamed away from
     * DOC.
     */
    private ArrayList<String> pathsOf(String name) {
        ArrayList<String> paths = new ArrayList<>();
        for (DocumentItem item : database.getGroupDocuments(name)) {
            paths.add(item.path);
        }
        return paths;
    }

    @Test
    public void deletingTheDocumentRemovesItAndCloses() throws Exception {
        GroupDocumentActivity activity = open();
        // Deleting needs the menu item and then a confirm in the dialog it opens.
        menu(activity, 2131362052);
        ShadowDialog.getLatestDialog().findViewById(2131362884).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(database.getGroupDocuments(DOC).isEmpty());
        // Both the group rows and the AllDocs row must be gone.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM AllDocs WHERE name = ?", new String[]{DOC})) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void exportSavesThePdfToDownloadsAndShareSendsIt() throws Exception {
        GroupDocumentActivity activity = open();
        // Export opens an options dialog; the chosen option asks for a file name, and "Exported"
        // becomes Exported.pdf under Downloads/DocumentScanner.
        activity.findViewById(2131362250).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362673).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(2131362112)).setText("Exported");
        nameDialog.findViewById(2131362889).performClick();

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/Exported.pdf");
        // The PDF is written in the background, so the test waits for a non-empty file before
        // loading it.
        waitFor(() -> pdf.length() > 0);
        try (PDDocument document = PDDocument.load(pdf)) {
            // Two pages, one per stored page.
            assertEquals(2, document.getNumberOfPages());
        }

        // Share may start a chooser wrapping the send intent in EXTRA_INTENT or start the send
        // intent itself; the check below accepts either.
        menu(activity, 2131362753);
        ShadowDialog.getLatestDialog().findViewById(2131362683).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, (send == null ? chooser : send).getAction());

        // Password share: both fields must match. The file then takes the document's own name and
        // can only be loaded with "pw".
        menu(activity, 2131362753);
        ShadowDialog.getLatestDialog().findViewById(2131362684).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(2131362108)).setText("pw");
        ((EditText) password.findViewById(2131362106)).setText("pw");
        password.findViewById(2131362889).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File locked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/" + DOC + ".pdf");
        try (PDDocument document = PDDocument.load(locked, "pw")) {
            assertTrue(document.isEncrypted());
            assertEquals(2, document.getNumberOfPages());
        }
    }

    @Test
    public void emailSendsThePdfToTheAddressAsChecked() throws Exception {
        GroupDocumentActivity activity = open();
        // The address is typed with surrounding spaces, mixed case, a hyphen and a two-part
        // ending; it must pass the check and reach the mail intent trimmed, with its case kept.
        menu(activity, 2131362752);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(2131362107)).setText(" Me@mail.Example-1.co.uk ");
        prompt.findViewById(2131362889).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The intent is pinned to one mail app's package rather than left to a chooser.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Me@mail.Example-1.co.uk", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void pageSheetSavesThePageImageAndDeletesThePage() throws Exception {
        GroupDocumentActivity activity = open();
        // A child of the second cell opens a sheet; its option here saves that page's image into
        // Downloads/DocumentScanner/Images, which must then hold exactly one file.
        cell(activity, 1, 2131362255).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(2131362675).performClick();
        File images = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/Images");
        waitFor(() -> images.list() != null && images.list().length == 1);

        cell(activity, 1, 2131362255).performClick();
        // The delete option shows a confirm dialog only after the main looper is idled.
        ShadowDialog.getLatestDialog().findViewById(2131362661).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(2131362884).performClick();
        // Two items left means one page plus the add tile, and only the red page stays stored.
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(pagePaths.subList(0, 1), storedPaths());
    }

    @Test
    public void tappingAPageOpensThePreview() throws Exception {
        GroupDocumentActivity activity = open();
        // A different child of the same cell opens the preview instead of the sheet, passing the
        // group, the row name Doc_2 and position 1.
        cell(activity, 1, 2131362254).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedDocumentPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DOC, next.getStringExtra("edit_doc_group_name"));
        assertEquals("Doc_2", next.getStringExtra("current_doc_name"));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void aPasswordExportOffersToOpenThePdfInTheViewer() throws Exception {
        GroupDocumentActivity activity = open();
        // The password option of the export dialog; on success the activity sets imageUri and
        // shows a dialog whose view opens the PDF.
        activity.findViewById(2131362250).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362674).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(2131362108)).setText("pw");
        ((EditText) password.findViewById(2131362106)).setText("pw");
        password.findViewById(2131362889).performClick();

        // Both conditions are waited for because the file write and the follow-up dialog finish in
        // the background.
        waitFor(() -> activity.imageUri != null && ShadowDialog.getLatestDialog().findViewById(2131361974) != null);
        ShadowDialog.getLatestDialog().findViewById(2131361974).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the saved file's Uri as a string in "pdf_path", and the file must open
        // only with "pw".
        assertEquals(activity.imageUri.toString(), viewer.getStringExtra("pdf_path"));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/" + DOC + ".pdf");
        try (PDDocument document = PDDocument.load(pdf, "pw")) {
            assertTrue(document.isEncrypted());
        }
    }
}
