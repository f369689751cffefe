/*
 * Loads the pages of one saved document group from DocumentDatabase and shows them in a ViewPager.
 * The selected page's index, name and decoded bitmap are kept in fields and in
 * AppState.currentBitmap for the page actions. The page list, the activity and its latest instance
 * sit in public static fields, so code outside this class can reach the list the pager shows. Both
 * static lists are kept pointing at the same list object, including when the adapter is replaced.
 * Sharing hands a copy of the list to DocumentLoadTask. The two export methods turn page lists
 * into bitmaps with PageBitmaps before passing them to ActivityBase's PDF writers.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.database.DocumentDatabase;
import app.dialogs.DocumentLoadTask;
import app.model.DocumentItem;
import app.scan.AppState;
import app.ui.actions.DeleteDocumentClickListener;
import app.ui.actions.RenameDocumentClickListener;
import app.ui.actions.RotateAndSaveImageTask;
import app.ui.adapter.PagerImageAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Swipes through the saved pages of one document (opened from a page of the document screen):
 * delete the page shown, rename the document, rotate the page, or share the document as a PDF.
 * Extras: "edit_doc_group_name", "current_doc_name", "position", "from".
 */
public class SavedDocumentPreviewActivity extends ActivityBase {
    /**
     * A raw list of DocumentItem entries, replaced on each onCreate and adapter change; from
     * onCreate on, pageList refers to this same object.
     */
    public static ArrayList pages = new ArrayList();
    public static ArrayList pageList = new ArrayList();
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static Activity context;
    public static SavedDocumentPreviewActivity instance;

    public DocumentDatabase database;
    public DocumentDatabase dbHelper;
    public String groupName;
    public String docName;
    public String documentName;
    public String pageName;
    public int position;
    public int currentPosition;
    public ViewPager viewPager;
    public PagerImageAdapter pagerAdapter;
    public TextView pageCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        context = this;
        this.database = new DocumentDatabase(this, 0);
        this.dbHelper = this.database;
        this.groupName = getIntent().getStringExtra("edit_doc_group_name");
        this.documentName = this.groupName;
        this.docName = getIntent().getStringExtra("current_doc_name");
        this.position = getIntent().getIntExtra("position", 0);

        // Spaces are stripped before the lookup, so the group "My Scan" is read as "MyScan". The
        // extra must be present, since a null group name fails here.
        pages = this.database.getGroupPages(this.groupName.replace(" ", ""));
        pageList = pages;

        setContentView(R.layout.activity_saved_document_preview);
        this.pageCounter = findViewById(R.id.saved_page_counter);
        this.viewPager = findViewById(R.id.saved_page_pager);
        this.pagerAdapter = new PagerImageAdapter(this, pages, 1);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                showPage(selected);
            }
        });
        // The delete action rebuilds the pager from pages and the rotate action from pageList: the
        // list the pager shows becomes both.
        this.viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            if (newAdapter instanceof PagerImageAdapter) {
                pages = ((PagerImageAdapter) newAdapter).items;
                pageList = pages;
            }
        });

        findViewById(R.id.saved_page_rotate).setOnClickListener(v -> new RotateAndSaveImageTask(this, false, 0).execute(new String[0]));
        findViewById(R.id.saved_page_rename).setOnClickListener(v -> showRenameDialog());
        findViewById(R.id.saved_page_share).setOnClickListener(v -> sharePdf());
        findViewById(R.id.saved_page_delete).setOnClickListener(v -> showDeleteDialog());

        // Leaving on an empty group avoids setCurrentItem(-1) and the get(0) in showPage, which
        // would otherwise fail.
        if (pages.isEmpty()) {
            finish();
            return;
        }
        // Clamps a stale position to the last page; for example, position 7 with 5 pages opens
        // index 4. showPage is then called directly, because selecting index 0 on a new pager does
        // not fire onPageSelected.
        this.viewPager.setCurrentItem(Math.min(this.position, pages.size() - 1));
        showPage(this.viewPager.getCurrentItem());
    }

    /**
     * The index is zero-based; the counter is given index + 1 and the page count, so index 2 of 5
     * pages is passed as 3 and 5.
     */
    private void showPage(int index) {
        this.position = index;
        this.currentPosition = index;
        // Every entry must be a DocumentItem, or this cast throws.
        DocumentItem page = (DocumentItem) pages.get(index);
        this.docName = page.name;
        this.pageName = page.name;
        // The rotate action turns AppState.currentBitmap, so it must be the page shown.
        AppState.currentBitmap = BitmapFactory.decodeFile(page.path);
        this.pageCounter.setText(getString(R.string.preview_page_counter, index + 1, pages.size()));
    }

    private void showRenameDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_saved_page_rename);
        EditText nameField = dialog.findViewById(R.id.saved_page_name_field);
        // Prefilled with the group name, which is also passed to the listener as the current name.
        nameField.setText(this.groupName);
        Button ok = dialog.findViewById(R.id.saved_page_rename_button);
        ok.setOnClickListener(new RenameDocumentClickListener(this, nameField, this.groupName, dialog));
        dialog.show();
    }

    private void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_saved_page_confirm);
        TextView question = dialog.findViewById(R.id.saved_page_question);
        question.setText(R.string.preview_delete_page_question);
        Button delete = dialog.findViewById(R.id.saved_page_confirm_button);
        delete.setText(R.string.preview_delete_action);
        delete.setOnClickListener(new DeleteDocumentClickListener(this, dialog));
        Button cancel = dialog.findViewById(R.id.saved_page_cancel_button);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // Type 5 writes Download/<app name>/<documentName>.pdf from the pages and shares it.
    private void sharePdf() {
        // Reset so the shared file is named after the group, even if documentName was changed
        // since onCreate.
        this.documentName = this.groupName;
        // The task gets its own copy of the list, so later changes to pages do not alter the list
        // it receives.
        new DocumentLoadTask(this, new ArrayList(pages), "PDF", "", 5).execute(new String[0]);
    }

    /** Writes the pages as Download/<app name>/<name>.pdf. */
    public void exportPdf(String name, ArrayList items) {
        // Items that are not pages or cannot be decoded are dropped before writing, so the PDF may
        // have fewer pages than there were items.
        createPdfInDownloads(name, PageBitmaps.of(items));
    }

    /** Writes the pages as a PDF locked with the given password. */
    public void exportFiles(String name, String password, ArrayList items) {
        createEncryptedPdf(name, password, PageBitmaps.of(items));
    }
}
