package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.DocumentItem;

/**
 * The document store as the screens use it: a document saved with its pages (SaveImagesTask),
 * listed (DocumentAsyncTask), renamed (the rename listeners) and deleted (the delete listeners).
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentDatabaseTest {

    private Application app;
    private DocumentDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so every test starts with an empty
        // store.
        db = new DocumentDatabase(app, 0);
    }

    @After
    public void tearDown() {
        // Closed after each test so that no handle outlives its application.
        db.close();
    }

    /** Saves a document the way SaveImagesTask does: page table, AllDocs row, then its pages. */
    private void saveDocument(String name, String... pagePaths) {
        // The page table comes before the AllDocs row, in the same order as SaveImagesTask.
        db.createGroup(name);
        SQLiteDatabase writable = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("date", "2026-12-12  07:30 PM");
        values.put("tag", "All Docs");
        // The cover is the first page's path.
        values.put("first_image", pagePaths[0]);
        writable.insert("AllDocs", null, values);
        // SaveImagesTask closes its handle before adding pages through the helper.
        writable.close();
        for (int i = 0; i < pagePaths.length; i++) {
            // Pages are named Doc_0, Doc_1 and so on, in the order given.
            db.addDocument(name, pagePaths[i], "Doc_" + i, "All Docs");
        }
    }

    /** The Documents tab's rows as DocumentAsyncTask reads them: name (column 1), cover (column 4). */
    private List<String> listed() {
        List<String> rows = new ArrayList<>();
        // With SELECT *, column positions follow the table's layout: 1 is the name and 4 the
        // cover.
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT  * FROM AllDocs", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(1) + "|" + cursor.getString(4));
            }
        }
        return rows;
    }

    private static List<String> paths(List<DocumentItem> pages) {
        List<String> paths = new ArrayList<>();
        for (DocumentItem page : pages) {
            paths.add(page.path);
        }
        return paths;
    }

    @Test
    public void keepsADocumentWithItsPagesInOrder() {
        saveDocument("My Scan 1", "/pages/a.jpg", "/pages/b.jpg", "/pages/c.jpg");

        assertEquals(Arrays.asList("My Scan 1|/pages/a.jpg"), listed());
        // The document screen reads the pages under the name without spaces.
        ArrayList<DocumentItem> pages = db.getDocuments("My Scan 1".replace(" ", ""));
        assertEquals(Arrays.asList("/pages/a.jpg", "/pages/b.jpg", "/pages/c.jpg"), paths(pages));
        assertEquals("Doc_1", pages.get(1).name);
    }

    @Test
    public void deletingTheFirstPageMovesTheCoverToTheNext() {
        saveDocument("Receipts", "/pages/a.jpg", "/pages/b.jpg");

        // PageDeleteListener on page 0: the row goes, the next page becomes the cover.
        db.deleteGroupItem("Receipts", "/pages/a.jpg");
        // deleteGroupItem does not touch the cover, so the test moves it the same way the listener
        // does.
        db.updateGroupFirstImage("Receipts", "/pages/b.jpg");

        assertEquals(Arrays.asList("/pages/b.jpg"), paths(db.getGroupPages("Receipts")));
        assertEquals(Arrays.asList("Receipts|/pages/b.jpg"), listed());
    }

    @Test
    public void renameKeepsThePagesUnderTheNewName() {
        saveDocument("Old Name", "/pages/a.jpg", "/pages/b.jpg");

        // Renaming moves both the AllDocs title and the page table, from "OldName" to "NewName".
        db.rename(app, "Old Name", "New Name");

        assertEquals(Arrays.asList("New Name|/pages/a.jpg"), listed());
        assertEquals(Arrays.asList("/pages/a.jpg", "/pages/b.jpg"), paths(db.getGroupPages("NewName")));
        // The old page table has no rows left.
        assertTrue(db.getGroupPages("OldName").isEmpty());

        // A name that differs only in spaces keeps the same page table.
        db.updateGroupName(app, "New Name", "NewName");
        assertEquals(Arrays.asList("NewName|/pages/a.jpg"), listed());
        assertEquals(2, db.getGroupPages("NewName").size());
    }

    @Test
    public void deleteRemovesTheRowAndThePagesOfThatDocumentOnly() {
        saveDocument("Doc A", "/pages/a.jpg");
        saveDocument("Doc B", "/pages/b.jpg");

        // The list's delete passes the listed title, the multi-select delete the name without spaces.
        db.delete("Doc A");
        assertEquals(Arrays.asList("Doc B|/pages/b.jpg"), listed());
        assertTrue(db.getItems("DocA").isEmpty());

        db.delete("DocB");
        assertTrue(listed().isEmpty());
        assertTrue(db.getItems("DocB").isEmpty());
    }
}
