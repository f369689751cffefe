package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.DocumentItem;

/**
 * The app's document store. Table AllDocs holds one row per document (id, name, date, tag,
 * first_image, the path of its cover page). Each document also has a table of its own, named
 * after the document with the spaces removed, holding one row per page (id, name of the page
 * "Doc_&lt;millis&gt;", tag, path of the page image).
 */
public class DocumentDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "DocumentScanner.db";
    public static final int DATABASE_VERSION = 1;
    public static final String ALL_DOCS = "AllDocs";

    /** The int argument is passed by every caller and carries no meaning. */
    public DocumentDatabase(Context context, int unused) {
        // Raising the version makes onUpgrade run. That only creates AllDocs if it is missing and
        // leaves existing tables and rows unchanged.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Page tables are not created here; createGroup makes one for each document.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ALL_DOCS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date TEXT, tag TEXT, first_image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is done: existing tables and their rows stay as they are.
        onCreate(db);
    }

    /** The page table's name for a document: the name without spaces, quoted as an identifier. */
    public static String pageTable(String documentName) {
        // Spaces are removed first, so "My Doc" and "MyDoc" share the table MyDoc. Double quotes
        // are doubled, so a"b becomes "a""b" and stays a single identifier.
        return "\"" + documentName.replace(" ", "").replace("\"", "\"\"") + "\"";
    }

    /** Creates the page table of a document if it does not exist. */
    public void createGroup(String documentName) {
        // IF NOT EXISTS makes a repeat call do nothing and keeps the pages already stored.
        getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + pageTable(documentName)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, tag TEXT, path TEXT)");
    }

    public void ensureTag(String documentName) {
        createGroup(documentName);
    }

    public void createGroupTable(String documentName) {
        createGroup(documentName);
    }

    /**
     * Adds a page to a document's table and returns its row id, or -1 when the row could not be
     * written (for example because the table does not exist).
     */
    public long addGroupDocument(String documentName, String imagePath, String pageName, String tag) {
        ContentValues values = new ContentValues();
        values.put("name", pageName);
        values.put("tag", tag);
        values.put("path", imagePath);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing.
        return getWritableDatabase().insert(pageTable(documentName), null, values);
    }

    public long addDocument(String documentName, String imagePath, String pageName, String tag) {
        return addGroupDocument(documentName, imagePath, pageName, tag);
    }

    public long addGroupPage(String documentName, String imagePath, String pageName, String tag) {
        return addGroupDocument(documentName, imagePath, pageName, tag);
    }

    public long countMatches(String documentName, String imagePath, String pageName, String tag) {
        // This adds a page just like addGroupDocument and returns the new row id.
        return addGroupDocument(documentName, imagePath, pageName, tag);
    }

    /** The pages of a document in the order they were added; empty if it has no table. */
    public ArrayList<DocumentItem> getGroupDocuments(String documentName) {
        ArrayList<DocumentItem> pages = new ArrayList<>();
        // ORDER BY id gives the pages in the order added, and that order is what reorderPages
        // rewrites.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, tag, path FROM "
                + pageTable(documentName) + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                DocumentItem page = new DocumentItem();
                page.id = cursor.getInt(0);
                page.name = cursor.getString(1);
                page.tag = cursor.getString(2);
                page.path = cursor.getString(3);
                pages.add(page);
            }
        } catch (SQLiteException e) {
            // The document has no page table (yet).
            return new ArrayList<>();
        }
        return pages;
    }

    public ArrayList<DocumentItem> getDocuments(String documentName) {
        return getGroupDocuments(documentName);
    }

    public ArrayList<DocumentItem> getGroupPages(String documentName) {
        return getGroupDocuments(documentName);
    }

    public ArrayList<DocumentItem> getDataByDocName(String documentName) {
        return getGroupDocuments(documentName);
    }

    public ArrayList<DocumentItem> getItems(String documentName) {
        return getGroupDocuments(documentName);
    }

    public ArrayList<DocumentItem> getDocumentsByTag(String documentName) {
        return getGroupDocuments(documentName);
    }

    /** Sets the cover image shown for a document in the list. */
    public void updateGroupImage(String documentName, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("first_image", imagePath);
        // Matches the exact stored name, spaces included, unlike the page table name. An unknown
        // name matches no row and nothing changes.
        getWritableDatabase().update(ALL_DOCS, values, "name = ?", new String[]{documentName});
    }

    public void updateGroupFirstImage(String documentName, String imagePath) {
        updateGroupImage(documentName, imagePath);
    }

    public void updateGroupPreview(String documentName, String imagePath) {
        updateGroupImage(documentName, imagePath);
    }

    public void updateFirstImage(String documentName, String imagePath) {
        updateGroupImage(documentName, imagePath);
    }

    /** Points a page at a new image file. */
    public void updatePageImage(String documentName, String pageName, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("path", imagePath);
        // Every page row with this name gets the new path.
        getWritableDatabase().update(pageTable(documentName), values, "name = ?", new String[]{pageName});
    }

    public void updateImage(String documentName, String pageName, String imagePath) {
        updatePageImage(documentName, pageName, imagePath);
    }

    /**
     * Stores the pages in the order given (the document screen's drag to reorder): the rows keep
     * their ids, ascending, and take the pages' name, tag and path in turn. Entries without a path
     * (the grid's "add" tile) are skipped.
     */
    public void reorderPages(String documentName, ArrayList<?> pages) {
        ArrayList<DocumentItem> ordered = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object item : pages) {
            // Non-DocumentItem entries and pages without a path take no row.
            if (item instanceof DocumentItem && ((DocumentItem) item).path != null) {
                ordered.add((DocumentItem) item);
                ids.add(((DocumentItem) item).id);
            }
        }
        // Sorting makes the first page in the new order take the smallest id. Pages with ids 3, 1,
        // 2 given in that order are written into rows 1, 2 and 3, so reading by id gives them back
        // as 3, 1, 2.
        java.util.Collections.sort(ids);
        SQLiteDatabase db = getWritableDatabase();
        for (int i = 0; i < ordered.size(); i++) {
            DocumentItem page = ordered.get(i);
            // The item's id is changed in place, so the caller's list matches the rows that were
            // written.
            page.id = ids.get(i);
            ContentValues values = new ContentValues();
            values.put("name", page.name);
            values.put("tag", page.tag);
            values.put("path", page.path);
            db.update(pageTable(documentName), values, "id = ?", new String[]{String.valueOf(page.id)});
        }
    }

    /** Removes the page with the given page name. */
    public void deleteDocument(String documentName, String pageName) {
        getWritableDatabase().delete(pageTable(documentName), "name = ?", new String[]{pageName});
    }

    /** Removes the page whose image is at the given path. */
    public void deleteGroupItem(String documentName, String imagePath) {
        getWritableDatabase().delete(pageTable(documentName), "path = ?", new String[]{imagePath});
    }

    /** Removes a document: its AllDocs row and its page table. */
    public void deleteGroup(String documentName) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches the exact name or the name without spaces, so both "My Doc" and "MyDoc" rows go.
        // Those two names share one page table.
        db.delete(ALL_DOCS, "name = ? OR replace(name, ' ', '') = ?",
                new String[]{documentName, documentName.replace(" ", "")});
        // IF EXISTS keeps a document that never got a page table from failing here.
        db.execSQL("DROP TABLE IF EXISTS " + pageTable(documentName));
    }

    public void delete(String documentName) {
        deleteGroup(documentName);
    }

    public void deleteTag(String documentName) {
        deleteGroup(documentName);
    }

    /** Renames a document: its AllDocs row and its page table. */
    public void updateGroupName(Context context, String oldName, String newName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", newName);
        // Only a row with exactly the old name is renamed.
        db.update(ALL_DOCS, values, "name = ?", new String[]{oldName});
        // Names that differ only in spaces map to the same table, and SQLite rejects renaming a
        // table to its own name, so the step is skipped.
        if (!pageTable(oldName).equals(pageTable(newName))) {
            db.execSQL("ALTER TABLE " + pageTable(oldName) + " RENAME TO " + pageTable(newName));
        }
    }

    public void renameGroup(Context context, String oldName, String newName) {
        updateGroupName(context, oldName, newName);
    }

    public void rename(Context context, String oldName, String newName) {
        updateGroupName(context, oldName, newName);
    }
}
