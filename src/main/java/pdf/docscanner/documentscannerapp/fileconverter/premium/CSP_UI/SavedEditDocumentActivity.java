package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.database.DocumentDatabase;
import app.dialogs.DocumentAsyncTask;
import app.model.DocumentItem;
import app.model.PageItem;
import app.scan.AppState;
import app.ui.actions.GroupSaveConfirmListener;
import app.ui.actions.PageDeleteListener;
import app.ui.actions.RenameDocumentListener;
import app.ui.actions.RotateAndSaveImageTask;
import app.ui.actions.SavedEditExportListener;
import app.ui.actions.ShowEditDocumentDialogListener;
import app.ui.adapter.PagerImageAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Review of the pages just saved into a document (after a scan, an import or a multi-image
 * pick): swipe through them, rotate, delete, rename, share as PDF or as a password-protected PDF,
 * then keep them (open the document) or discard them. Extras: "edit_doc_group_name",
 * "current_doc_name", "position", "from".
 */
public class SavedEditDocumentActivity extends ActivityBase {
    /**
     * Only results carrying this code are treated as edits returned from DocumentEditorActivity.
     */
    private static final int REQUEST_EDIT = 5151;

    /**
     * Both are set to this screen in onCreate; a later instance replaces them.
     */
    public static SavedEditDocumentActivity instance;
    public static Activity activityContext;

    public DocumentDatabase database;
    public DocumentDatabase dbHelper;
    public ViewPager viewPager;
    public PagerImageAdapter pagerAdapter;
    /** The pages shown by the pager, with their bitmaps and, once looked up, row id and image path. */
    public ArrayList<PageItem> pageList = new ArrayList<>();
    /** The same list under the name the page-saving task uses. */
    public ArrayList<PageItem> pageItems = this.pageList;
    public int currentPosition;
    public String currentImagePath;
    public String pageName;
    public String documentName;
    public String groupName;
    public String currentGroup;
    public String fromActivity;
    public String sourceActivity;
    public TextView pageCountText;
    public ImageView previewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        activityContext = this;
        this.database = new DocumentDatabase(this, 0);
        this.dbHelper = this.database;
        this.groupName = getIntent().getStringExtra("edit_doc_group_name");
        this.documentName = this.groupName;
        this.currentGroup = this.groupName;
        this.pageName = getIntent().getStringExtra("current_doc_name");
        this.currentPosition = getIntent().getIntExtra("position", 0);
        this.fromActivity = getIntent().getStringExtra("from");
        // A missing "from" is handled as coming from the scanner, with all new pages shown in the
        // pager.
        if (this.fromActivity == null) {
            this.fromActivity = "PhotoScannerActivity";
        }
        this.sourceActivity = this.fromActivity;

        if (this.fromActivity.equals("PhotoScannerActivity")) {
            // The saving task hands the new pages over in PhotoScannerActivity.sharedItems; the
            // same list stays shared so the discard action finds their paths there too.
            this.pageList = PhotoScannerActivity.sharedItems;
        } else {
            // A single page of a saved document, shown in previewImage.
            this.pageList = new ArrayList<>();
            // When started from elsewhere, AppState.currentBitmap must already hold the page to
            // show.
            this.pageList.add(new PageItem(AppState.currentBitmap, this.pageName, this.currentPosition));
        }
        // Reassigned because pageItems captured the old list when the field was initialised, and
        // both names must stay one list.
        this.pageItems = this.pageList;
        // Row ids and paths are filled in before any page is shown or acted on.
        recordPageRows();

        setContentView(R.layout.activity_saved_edit_document);
        this.pageCountText = findViewById(R.id.saved_page_counter);
        this.previewImage = findViewById(R.id.saved_page_image);
        this.previewImage.setImageBitmap(AppState.currentBitmap);
        this.viewPager = findViewById(R.id.saved_page_pager);
        this.pagerAdapter = new PagerImageAdapter(this, this.pageItems, 0);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                showPage(selected);
            }
        });
        // Only one of the two views stays visible: the pager for scanner pages, the single image
        // otherwise.
        if (this.fromActivity.equals("PhotoScannerActivity")) {
            this.previewImage.setVisibility(View.GONE);
        } else {
            this.viewPager.setVisibility(View.GONE);
        }

        findViewById(R.id.saved_page_edit).setOnClickListener(v -> editPage());
        findViewById(R.id.saved_page_rotate).setOnClickListener(v -> new RotateAndSaveImageTask(this, false, 1).execute(new String[0]));
        findViewById(R.id.saved_page_rename).setOnClickListener(v -> showRenameDialog());
        findViewById(R.id.saved_page_delete).setOnClickListener(v -> showConfirm(R.string.preview_delete_page_question, R.string.preview_delete_action, "delete"));
        findViewById(R.id.saved_page_share).setOnClickListener(v -> new SavedEditExportListener(this, new Dialog(this)).onClick(v));
        findViewById(R.id.saved_page_lock).setOnClickListener(v -> new ShowEditDocumentDialogListener(this, new Dialog(this)).onClick(v));
        findViewById(R.id.saved_page_done).setOnClickListener(v -> openDocument());

        // This check runs after the listeners are set. With no pages the screen closes, because
        // showPage(0) would fail on an empty list.
        if (this.pageItems.isEmpty()) {
            finish();
            return;
        }
        if (this.fromActivity.equals("PhotoScannerActivity")) {
            // An out-of-range position is clamped to the last page, e.g. position 4 with 2 pages
            // opens index 1.
            this.viewPager.setCurrentItem(Math.min(this.currentPosition, this.pageItems.size() - 1));
            // Called directly because for item 0, setCurrentItem fires no onPageSelected.
            showPage(this.viewPager.getCurrentItem());
        } else {
            // currentPosition stays the page's place in its document, which the actions read.
            this.currentImagePath = this.pageList.get(0).path;
            AppState.currentPageId = this.pageList.get(0).id;
        }
    }

    // The page shown is also AppState.currentBitmap, which the rotate and share actions use.
    private void showPage(int index) {
        this.currentPosition = index;
        // Refreshed on every swipe, so the path and id reflect any rotate or edit made since.
        recordPageRows();
        PageItem page = this.pageList.get(index);
        this.currentImagePath = page.path;
        this.pageName = page.docName;
        AppState.currentPageId = page.id;
        AppState.currentBitmap = page.bitmap;
        this.pageCountText.setText(getString(R.string.preview_page_counter, index + 1, this.pageList.size()));
    }

    /**
     * Gives each page its row id and image path, looked up by page name: the saving tasks hand
     * the pages over with bitmaps only, and a rotate or an edit stores a new file under the same
     * name. Pages saved within the same millisecond share a name and take the rows in order.
     */
    private void recordPageRows() {
        ArrayList<DocumentItem> rows = this.database.getGroupPages(this.groupName);
        // Each row can match at most one page. For example, pages [A, A] and rows [A id 4, A id 9]
        // give the first page id 4 and the second id 9. A page with no matching row keeps its
        // previous id and path.
        boolean[] taken = new boolean[rows.size()];
        for (PageItem page : this.pageList) {
            for (int i = 0; i < rows.size(); i++) {
                // Rows without a name never match.
                if (!taken[i] && rows.get(i).name != null && rows.get(i).name.equals(page.docName)) {
                    taken[i] = true;
                    page.id = rows.get(i).id;
                    page.path = rows.get(i).path;
                    break;
                }
            }
        }
    }

    private void showRenameDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_saved_page_rename);
        EditText nameField = dialog.findViewById(R.id.saved_page_name_field);
        nameField.setText(this.groupName);
        Button ok = dialog.findViewById(R.id.saved_page_rename_button);
        ok.setOnClickListener(new RenameDocumentListener(this, nameField, this.groupName, dialog));
        // The rename sets groupName; saving a page and exporting read documentName.
        dialog.setOnDismissListener(d -> {
            this.documentName = this.groupName;
            this.currentGroup = this.groupName;
        });
        dialog.show();
    }

    // "delete" removes the page shown; "discard" drops the new pages and leaves.
    private void showConfirm(int message, int action, String kind) {
        // A rotate or an edit may have stored the page shown under a new path since it was shown.
        recordPageRows();
        // A single page uses index 0, because in that case currentPosition holds the page's place
        // in its document, not an index into pageList.
        PageItem shown = this.pageList.get(this.pageList.size() == 1 ? 0 : this.currentPosition);
        this.currentImagePath = shown.path;
        AppState.currentPageId = shown.id;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_saved_page_confirm);
        TextView question = dialog.findViewById(R.id.saved_page_question);
        question.setText(message);
        Button confirm = dialog.findViewById(R.id.saved_page_confirm_button);
        confirm.setText(action);
        // Any kind other than "delete" leads to the discard action.
        confirm.setOnClickListener(kind.equals("delete")
                ? new PageDeleteListener(this, dialog)
                : new GroupSaveConfirmListener(this, dialog));
        Button cancel = dialog.findViewById(R.id.saved_page_cancel_button);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // The editor returns the edited page in AppState.currentBitmap without saving it ("SavedDocumentActivity"
    // callers get the result back); DocumentAsyncTask kind 2 then saves it over the page shown.
    // The editor's page strip lists this document's pages while it is open.
    private void editPage() {
        Intent intent = new Intent(this, DocumentEditorActivity.class);
        intent.putExtra("TAG", "SavedDocumentActivity");
        // The editor reads this static list while open; it is emptied again when the result comes
        // back.
        DocumentEditorActivity.pageItems = this.pageItems;
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT) {
            // Cleared on every result for this request, including a cancel, so the static list
            // does not keep this document's pages.
            DocumentEditorActivity.pageItems = new ArrayList<>();
        }
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // A page opened from the editor's strip ("page") is the one saved back to its place.
            if (data.hasExtra("page")) {
                // "page" is an index into pageList: 2 makes the third page the one saved back.
                this.currentPosition = data.getIntExtra("page", 0);
                this.pageName = this.pageList.get(this.currentPosition).docName;
            }
            new DocumentAsyncTask(this, 2).execute(new String[0]);
        }
    }

    /** Keeps the pages and opens their document. */
    private void openDocument() {
        Intent intent = new Intent(this, GroupDocumentActivity.class);
        // Passes groupName as it stands after any rename.
        intent.putExtra("current_group", this.groupName);
        startActivity(intent);
        // This screen is finished so that back from the document does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks first whether to discard the new pages.
        showConfirm(R.string.preview_keep_pages_question, R.string.discard_action, "discard");
    }

    /** Writes the pages as Download/<app name>/<name>.pdf. */
    public void exportPdf(String name, ArrayList items) {
        // Entries that cannot be turned into a bitmap are left out of the PDF.
        createPdfInDownloads(name, PageBitmaps.of(items));
    }

    /** Writes the pages as a PDF locked with the given password. */
    public void exportFiles(String name, String password, ArrayList items) {
        createEncryptedPdf(name, password, PageBitmaps.of(items));
    }
}
