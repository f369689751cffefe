/*
 * Robolectric tests for the screen that reviews pages the scanner has just saved as a new
 * document. setUp takes the scanner's place: it sets AppState to group mode and creates the group
 * with one red and one green JPEG page plus an AllDocs row. It then hands the same bitmaps over
 * through the static PhotoScannerActivity.sharedItems. The tests press labelled buttons through
 * the helpers from SavedDocumentPreviewActivityTest, then check rows, files, the counter and the
 * intents the screen starts. tearDown restores the saved scan mode and clears the static handover
 * list and current group.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivityTest.blockDocumentsFolder;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivityTest.button;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivityTest.click;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivityTest.dialogRoot;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.database.DocumentDatabase;
import app.model.DocumentItem;
import app.model.PageItem;
import app.scan.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/** The review of pages just saved from the scanner into a new document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedEditDocumentActivityTest {
    private static final String DOC = "Scan 0101";

    private Application app;
    private DocumentDatabase database;
    private final ArrayList<String> pagePaths = new ArrayList<>();
    /**
     * Holds the scan mode that was in place before setUp, so tearDown can put the static field
     * back for other tests.
     */
    private String oldScanMode;

    @Before
    public void setUp() throws Exception {
        SavedDocumentPreviewActivityTest.resetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        database = new DocumentDatabase(app, 0);
        oldScanMode = AppState.scanMode;
        // The scanner has just saved two pages into a new document and hands them over.
        AppState.scanMode = "Group";
        AppState.isGroupDoc = false;
        database.createGroup(DOC);
        ArrayList<PageItem> handedOver = new ArrayList<>();
        // Each page is written as a 60 by 80 JPEG, stored as row Doc_i, and also handed over as a
        // PageItem with the same bitmap, name and index.
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.GREEN);
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "s" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pagePaths.add(file.getPath());
            database.addGroupDocument(DOC, file.getPath(), "Doc_" + i, "Document");
            handedOver.add(new PageItem(bitmap, "Doc_" + i, i));
        }
        ContentValues row = new ContentValues();
        row.put("name", DOC);
        row.put("tag", "All Docs");
        // The first page's file is recorded as the document's cover.
        row.put("first_image", pagePaths.get(0));
        database.getWritableDatabase().insert(DocumentDatabase.ALL_DOCS, null, row);
        // Assigned last, once the rows the handed-over pages match are already stored.
        PhotoScannerActivity.sharedItems = handedOver;
    }

    @After
    public void tearDown() {
        AppState.scanMode = oldScanMode;
        PhotoScannerActivity.sharedItems = new ArrayList<>();
        GroupDocumentActivity.currentGroup = null;
    }

    /** Opens the screen the way the saving task does after a scan. */
    private SavedEditDocumentActivity open() {
        // These are the extras the screen gets after a scan, with "from" naming the scanner
        // screen.
        Intent intent = new Intent(app, SavedEditDocumentActivity.class)
                .putExtra("edit_doc_group_name", DOC)
                .putExtra("current_doc_name", "Doc_0")
                .putExtra("position", 0)
                .putExtra("from", "PhotoScannerActivity");
        return Robolectric.buildActivity(SavedEditDocumentActivity.class, intent).setup().get();
    }

    private ArrayList<String> storedPaths(String name) {
        ArrayList<String> paths = new ArrayList<>();
        for (DocumentItem item : database.getGroupDocuments(name)) {
            paths.add(item.path);
        }
        return paths;
    }

    /**
     * Number of AllDocs rows named DOC: 1 while the document exists and 0 once it has been deleted
     * or discarded.
     */
    private int documentRows() {
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM AllDocs WHERE name = ?", new String[]{DOC})) {
            return cursor.getCount();
        }
    }

    private static View root(SavedEditDocumentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void swipingShowsEachPageWithTheCounter() {
        SavedEditDocumentActivity activity = open();
        // The screen opens at position 0 of 2, and currentImagePath follows the page shown.
        assertEquals("1 / 2", activity.pageCountText.getText().toString());
        activity.viewPager.setCurrentItem(1);
        assertEquals("2 / 2", activity.pageCountText.getText().toString());
        assertEquals(pagePaths.get(1), activity.currentImagePath);
    }

    @Test
    public void deletingPagesRemovesRowsAndTheLastOneTheDocument() {
        SavedEditDocumentActivity activity = open();
        // Deleting page 1 leaves only page 0. Deleting that last page then finishes the screen and
        // removes the AllDocs row.
        activity.viewPager.setCurrentItem(1);
        click(root(activity), "Delete");
        click(dialogRoot(), "Delete");
        assertEquals(pagePaths.subList(0, 1), storedPaths(DOC));
        assertEquals("1 / 1", activity.pageCountText.getText().toString());

        click(root(activity), "Delete");
        click(dialogRoot(), "Delete");
        assertTrue(activity.isFinishing());
        assertEquals(0, documentRows());
    }

    @Test
    public void renamingRenamesTheDocument() {
        SavedEditDocumentActivity activity = open();
        click(root(activity), "Rename");
        View dialog = dialogRoot();
        // The name field is the first child of the layout that holds the dialog's Rename button.
        EditText field = (EditText) ((ViewGroup) button(dialog, "Rename").getParent()).getChildAt(0);
        // A name of spaces only counts as empty; surrounding spaces are dropped.
        field.setText("   ");
        click(dialog, "Rename");
        // A blank name keeps the dialog open. The padded name is then trimmed, and the rows, the
        // activity's documentName and the static current group all use it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        field.setText(" Contract ");
        click(dialog, "Rename");

        assertEquals(pagePaths, storedPaths("Contract"));
        assertEquals("Contract", activity.documentName);
        assertEquals("Contract", GroupDocumentActivity.currentGroup);
    }

    @Test
    public void aRotationThatCannotBeSavedLeavesThePageAsItWas() throws Exception {
        SavedEditDocumentActivity activity = open();
        activity.viewPager.setCurrentItem(1);
        // The folder is blocked after moving to page 1, so the rotation of that page cannot be
        // saved.
        blockDocumentsFolder(app);
        click(root(activity), "Rotate");
        // This is the rotation's progress dialog; once it closes, the failed attempt has ended and
        // the rows must be unchanged.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(pagePaths, storedPaths(DOC));
    }

    @Test
    public void rotatingAPageSavesItTurned() throws Exception {
        SavedEditDocumentActivity activity = open();
        activity.viewPager.setCurrentItem(1);
        click(root(activity), "Rotate");
        // Waits until the stored path of page 1 changes, which shows the rotated file has been
        // saved.
        waitFor(() -> !storedPaths(DOC).get(1).equals(pagePaths.get(1)));

        Bitmap rotated = BitmapFactory.decodeFile(storedPaths(DOC).get(1));
        assertEquals(80, rotated.getWidth());
        assertEquals(60, rotated.getHeight());
        // The in-memory page bitmap is turned too: its width goes from 60 to 80.
        assertEquals(80, activity.pageList.get(1).bitmap.getWidth());
    }

    @Test
    public void sharingWritesThePdfAndSendsIt() throws Exception {
        SavedEditDocumentActivity activity = open();
        click(root(activity), "Share");
        // The chooser is started asynchronously; the send intent inside it carries the PDF type.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/" + DOC + ".pdf");
        // PDFBox opens the written file to count its pages.
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
        }
    }

    @Test
    public void lockingSharesAPasswordProtectedPdf() throws Exception {
        SavedEditDocumentActivity activity = open();
        click(root(activity), "Lock");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("abc");
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText("abd");
        // The confirmation "abd" differs from "abc", so the dialog stays open. Once the two fields
        // match, the PDF is written and shared.
        dialog.findViewById(R.id.lock_btn).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText("abc");
        dialog.findViewById(R.id.lock_btn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/" + DOC + ".pdf");
        // Loading with the password "abc" opens the file, and it reports itself as encrypted.
        try (PDDocument document = PDDocument.load(pdf, "abc")) {
            assertTrue(document.isEncrypted());
        }
    }

    @Test
    public void aPageTappedInTheEditorIsShownAndSavedBackToItsPlace() throws Exception {
        SavedEditDocumentActivity activity = open();
        click(root(activity), "Edit");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The editor is built from the intent the Edit button started. Pressing its button "2"
        // shows the second, green page.
        DocumentEditorActivity editor = Robolectric.buildActivity(DocumentEditorActivity.class, opened).setup().get();
        click(editor.getWindow().getDecorView(), "2");
        Bitmap shown = ((BitmapDrawable) editor.imageEditor.getSource().getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(1, 1));

        editor.findViewById(R.id.editor_save).performClick();
        waitFor(editor::isFinishing);
        // The editor's result code and intent are handed back to the review screen as its activity
        // result.
        shadowOf(activity).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The edited page gets a new path while page 0 keeps its own. JPEG compression changes
        // exact colours, so the check uses thresholds: green above 100 and red below 50.
        waitFor(() -> !storedPaths(DOC).get(1).equals(pagePaths.get(1)));
        assertEquals(pagePaths.get(0), storedPaths(DOC).get(0));
        Bitmap saved = BitmapFactory.decodeFile(storedPaths(DOC).get(1));
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.green(pixel) > 100 && Color.red(pixel) < 50);
    }

    @Test
    public void anEditThatCannotBeWrittenLeavesThePageOnItsOldImage() throws Exception {
        SavedEditDocumentActivity activity = open();
        // The pages folder can no longer be written into.
        File pages = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The pages folder is moved aside and an empty file takes its name, so the edited image
        // cannot be written there.
        assertTrue(pages.renameTo(new File(pages.getParentFile(), "moved")));
        assertTrue(pages.createNewFile());
        // A blank 60 by 80 bitmap stands in for the editor's output, and an empty RESULT_OK intent
        // is returned as the editor's result.
        AppState.currentBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        click(root(activity), "Edit");
        // The adapter is kept so the test can wait until the screen installs a new one, which
        // marks the end of handling the result.
        Object shown = activity.pagerAdapter;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        waitFor(() -> activity.pagerAdapter != shown);

        assertEquals(pagePaths, storedPaths(DOC));
    }

    @Test
    public void leavingKeepsOrDiscardsTheNewDocument() {
        SavedEditDocumentActivity activity = open();
        // Done opens GroupDocumentActivity with the document's name in "current_group" and keeps
        // the AllDocs row.
        click(root(activity), "Done");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DOC, next.getStringExtra("current_group"));
        assertEquals(1, documentRows());

        SavedEditDocumentActivity again = open();
        // A second screen opens on the same data. Back shows a dialog, and Discard finishes the
        // screen and deletes the document's row.
        again.onBackPressed();
        click(dialogRoot(), "Discard");
        assertTrue(again.isFinishing());
        assertEquals(0, documentRows());
    }
}
