/*
 * Robolectric tests for the saved-document preview. makeDocument stores a document of solid-colour
 * JPEG pages, and open launches the preview with the same extras the document screen sends. Each
 * test presses labelled buttons on the activity and then on its latest dialog, and checks the
 * database rows, the page counter or the files written. makeDocument must run before open.
 * tearDown resets the static fields the activities share, so one test's state does not reach the
 * next. The static helpers button, click, dialogRoot, resetFileProviderRoots and
 * blockDocumentsFolder are also used by SavedEditDocumentActivityTest.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivityTest.waitFor;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.database.DocumentDatabase;
import app.model.DocumentItem;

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

/** The preview of a saved document's pages, opened from a page of the document screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedDocumentPreviewActivityTest {
    /**
     * Group name of the test document, and also the base name of the PDF that sharing writes
     * (Downloads/DocumentScanner/Bills.pdf).
     */
    private static final String DOC = "Bills";

    private Application app;
    private DocumentDatabase database;
    /**
     * Holds page file paths in page order, so index i is the file stored as Doc_i; the tests
     * compare the database rows against this list.
     */
    private final ArrayList<String> pagePaths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before any activity starts, so FileProvider builds its roots from the moved
        // external storage directory.
        resetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        database = new DocumentDatabase(app, 0);
    }

    @After
    public void tearDown() {
        // These fields are static and survive between tests in the same process, so they are
        // cleared here.
        GroupDocumentActivity.currentGroup = null;
        SavedDocumentPreviewActivity.pages = new ArrayList();
        SavedDocumentPreviewActivity.pageList = new ArrayList();
    }

    /**
     * Creates the group, then writes pageCount JPEGs of 60 by 80 pixels and stores each one as row
     * Doc_i. Page 0 is red and the rest are green. pageCount must be at least 1, because the cover
     * is read from pagePaths.get(0).
     */
    private void makeDocument(int pageCount) throws Exception {
        ContentValues row = new ContentValues();
        row.put("name", DOC);
        row.put("date", "01/01/2026");
        row.put("tag", "All Docs");
        database.createGroup(DOC);
        for (int i = 0; i < pageCount; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.GREEN);
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pagePaths.add(file.getPath());
            database.addGroupDocument(DOC, file.getPath(), "Doc_" + i, "Document");
        }
        // The AllDocs row is inserted only after the loop, because its first_image (the cover)
        // must name page 0's file.
        row.put("first_image", pagePaths.get(0));
        database.getWritableDatabase().insert(DocumentDatabase.ALL_DOCS, null, row);
    }

    /** Opens the preview the way a tap on a page of the document screen does. */
    private SavedDocumentPreviewActivity open(int position) {
        GroupDocumentActivity.currentGroup = DOC;
        Intent intent = new Intent(app, SavedDocumentPreviewActivity.class)
                .putExtra("edit_doc_group_name", DOC)
                .putExtra("current_doc_name", "Doc_" + position)
                .putExtra("position", position)
                .putExtra("from", "GroupDocumentActivity");
        // setup() runs the activity through create, start and resume, so its views and pager are
        // ready when it is returned.
        return Robolectric.buildActivity(SavedDocumentPreviewActivity.class, intent).setup().get();
    }

    /**
     * As on a phone, the public Downloads folder lies in external storage (Robolectric puts them
     * apart), and FileProvider, which keeps the roots it read in a static cache that outlives a
     * test, reads them again.
     */
    static void resetFileProviderRoots() throws Exception {
        // Puts external storage at the parent of the public Downloads folder, so Downloads lies
        // inside it as it does on a device.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // sCache is a private static field, so it is reached by reflection; clearing it makes
        // FileProvider read its roots again.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** As when the storage can't be written: the app's Documents folder is a file, not a folder. */
    static void blockDocumentsFolder(android.content.Context context) throws Exception {
        File documents = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // File.delete fails on a folder that still has entries, so the folder is emptied first.
        for (File file : documents.listFiles()) {
            file.delete();
        }
        // Replaces the folder with an empty plain file, so any later write into it fails; the
        // assertion makes sure the blocking took effect.
        assertTrue(documents.delete() && documents.createNewFile());
    }

    /**
     * Depth-first search of the view tree for a Button whose text equals label exactly. It returns
     * the first match in child order, or null if none matches.
     */
    static Button button(View root, String label) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(label)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View root, String label) {
        // Throws NullPointerException if no button has this label. Idling the main looper runs the
        // work the click posted, such as showing a dialog or updating the counter, before the test
        // asserts.
        button(root, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogRoot() {
        // Decor view of the dialog shown most recently, used to look up that dialog's buttons by
        // label.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }


    /**
     * Paths of the group's rows, in the order the database returns them.
     */
    private ArrayList<String> storedPaths(String name) {
        ArrayList<String> paths = new ArrayList<>();
        for (DocumentItem item : database.getGroupDocuments(name)) {
            paths.add(item.path);
        }
        return paths;
    }

    @Test
    public void swipingShowsEachPageWithTheCounter() throws Exception {
        makeDocument(3);
        SavedDocumentPreviewActivity activity = open(1);
        // Opening at position 1 of 3 shows position plus one over the total: "2 / 3".
        assertEquals("2 / 3", activity.pageCounter.getText().toString());
        activity.viewPager.setCurrentItem(2);
        assertEquals("3 / 3", activity.pageCounter.getText().toString());
        assertEquals("Doc_2", activity.docName);
    }

    @Test
    public void deletingThePageShownRemovesItsRow() throws Exception {
        makeDocument(3);
        SavedDocumentPreviewActivity activity = open(1);
        // The first click presses the screen's Delete; the second presses Delete in the
        // confirmation dialog.
        click(activity.getWindow().getDecorView(), "Delete");
        click(dialogRoot(), "Delete");

        assertEquals(2, storedPaths(DOC).size());
        // The middle row is gone and the other two keep their order.
        assertEquals(pagePaths.get(0), storedPaths(DOC).get(0));
        assertEquals(pagePaths.get(2), storedPaths(DOC).get(1));
        assertEquals("1 / 2", activity.pageCounter.getText().toString());
    }

    @Test
    public void deletingTheFirstPageMakesTheNextOneTheCover() throws Exception {
        makeDocument(2);
        SavedDocumentPreviewActivity activity = open(0);
        click(activity.getWindow().getDecorView(), "Delete");
        click(dialogRoot(), "Delete");

        assertEquals(pagePaths.subList(1, 2), storedPaths(DOC));
        // The cover now names the page that was second.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT first_image FROM AllDocs WHERE name = ?", new String[]{DOC})) {
            cursor.moveToFirst();
            assertEquals(pagePaths.get(1), cursor.getString(0));
        }
        assertEquals("1 / 1", activity.pageCounter.getText().toString());
    }

    @Test
    public void deletingTheLastPageDeletesTheDocument() throws Exception {
        makeDocument(1);
        SavedDocumentPreviewActivity activity = open(0);
        click(activity.getWindow().getDecorView(), "Delete");
        click(dialogRoot(), "Delete");

        // Removing the only page finishes the screen and removes the document's AllDocs row.
        assertTrue(activity.isFinishing());
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM AllDocs WHERE name = ?", new String[]{DOC})) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void renamingRenamesTheDocument() throws Exception {
        makeDocument(2);
        SavedDocumentPreviewActivity activity = open(0);
        click(activity.getWindow().getDecorView(), "Rename");
        View dialog = dialogRoot();
        // The name field is the first child of the layout that holds the dialog's Rename button.
        EditText field = (EditText) ((ViewGroup) ((Button) button(dialog, "Rename")).getParent()).getChildAt(0);
        // A name of spaces only counts as empty; surrounding spaces are dropped.
        field.setText("   ");
        click(dialog, "Rename");
        // A blank name leaves the dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        field.setText(" Receipts ");
        click(dialog, "Rename");

        // All rows move to the trimmed name, and both the static current group and the activity's
        // group name follow it.
        assertEquals(pagePaths, storedPaths("Receipts"));
        assertEquals("Receipts", GroupDocumentActivity.currentGroup);
        assertEquals("Receipts", activity.groupName);
        assertTrue(storedPaths(DOC).isEmpty());
    }

    @Test
    public void rotatingAPageSavesItTurned() throws Exception {
        makeDocument(2);
        SavedDocumentPreviewActivity activity = open(1);
        click(activity.getWindow().getDecorView(), "Rotate");
        // Rotation finishes asynchronously and stores a new path for the page, so the test waits
        // until page 1's path changes.
        waitFor(() -> !storedPaths(DOC).get(1).equals(pagePaths.get(1)));

        Bitmap rotated = BitmapFactory.decodeFile(storedPaths(DOC).get(1));
        // The 60 by 80 page comes back as 80 by 60: its width and height have swapped.
        assertEquals(80, rotated.getWidth());
        assertEquals(60, rotated.getHeight());
        assertEquals(pagePaths.get(0), storedPaths(DOC).get(0));
        assertNotEquals(null, activity.viewPager.getAdapter());
    }

    @Test
    public void sharingWritesThePdfAndSendsIt() throws Exception {
        makeDocument(2);
        SavedDocumentPreviewActivity activity = open(0);
        click(activity.getWindow().getDecorView(), "Share");
        // The chooser is started asynchronously, so the test waits until it has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The started intent carries the send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DocumentScanner/" + DOC + ".pdf");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
        }
    }

    @Test
    public void aRotationThatCannotBeSavedLeavesThePageAsItWas() throws Exception {
        makeDocument(2);
        SavedDocumentPreviewActivity activity = open(0);
        // The folder is blocked only after the screen has opened, so only the rotation's write
        // fails.
        blockDocumentsFolder(app);
        click(activity.getWindow().getDecorView(), "Rotate");
        // Taken right after the click, the latest dialog is the rotation's progress dialog; once
        // it closes, the rotation attempt has ended.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(pagePaths, storedPaths(DOC));
    }
}
