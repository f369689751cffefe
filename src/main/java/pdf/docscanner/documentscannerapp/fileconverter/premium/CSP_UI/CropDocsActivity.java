package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.database.DocumentDatabase;
import app.dialogs.DocumentLoadTask;
import app.scan.AppState;
import app.task.TaskRunnable;
import app.ui.actions.CropDocsExitClickListener;
import app.ui.actions.CropTaskRunnable;
import me.pqpo.smartcropperlib.view.CropImageView;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Crops one page with corner handles, then offers the enhance filters (original, magic colour,
 * grey, black and white) and saves it. Input is AppState.currentBitmap. Started by the scanner
 * with "isMultiMode" (request 112: the page goes back to the scanner) or by Tools with
 * "onActivityResult" (request 4455: the page goes back for text recognition); otherwise the page
 * is saved into a document (DocumentLoadTask type 1), which then opens.
 */
public class CropDocsActivity extends ActivityBase {
    public CropImageView cropImageView;
    /** Shows the cropped page and its filtered versions. */
    public ImageView cropView;
    public Bitmap sourceBitmap;
    public Bitmap filteredBitmap;
    public Bitmap croppedBitmap;
    public ProgressDialog progressDialog;
    public DocumentDatabase dbHelper;
    public String currentGroup;
    public String documentName;
    public String groupName;
    /** True when the caller handles the result itself, so saving does not open the document. */
    public boolean openedFromGroup;
    public boolean isEditing;
    public boolean isMultiMode;
    private boolean returnsResult;
    private LinearLayout cropBar;
    private LinearLayout filterBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isMultiMode = getIntent().getBooleanExtra("isMultiMode", false);
        this.returnsResult = getIntent().getBooleanExtra("onActivityResult", false);
        // Either caller expects the page back in AppState.currentBitmap with RESULT_OK; only a
        // plain launch saves a document itself.
        this.openedFromGroup = this.returnsResult || this.isMultiMode;
        this.dbHelper = new DocumentDatabase(this, 0);
        this.progressDialog = new ProgressDialog(this);

        setContentView(R.layout.activity_crop_docs);
        this.cropImageView = findViewById(R.id.crop_docs_image_view);
        this.cropView = findViewById(R.id.crop_docs_result_view);

        this.cropBar = findViewById(R.id.crop_docs_bar);
        findViewById(R.id.crop_docs_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.crop_docs_reset).setOnClickListener(v -> this.cropImageView.o());
        findViewById(R.id.crop_docs_apply).setOnClickListener(v -> crop());

        // Original shows the page without filters and, through showBitmap, also makes it what Save
        // keeps.
        findViewById(R.id.crop_docs_original).setOnClickListener(v -> showBitmap(this.sourceBitmap));
        findViewById(R.id.crop_docs_magic).setOnClickListener(v -> runFilter(3));
        findViewById(R.id.crop_docs_grey).setOnClickListener(v -> runFilter(2));
        findViewById(R.id.crop_docs_black_white).setOnClickListener(v -> runFilter(1));
        findViewById(R.id.crop_docs_save).setOnClickListener(v -> save());
        // Brightness of the page shown: TaskRunnable kind 8 computes it from the cropped page
        // (AppState.currentBitmap) and shows the result.
        SeekBar brightness = findViewById(R.id.crop_docs_brightness);
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each adjustment starts from the unfiltered page, not from whatever a filter left
                // in AppState.currentBitmap.
                AppState.currentBitmap = CropDocsActivity.this.sourceBitmap;
                new Thread(new TaskRunnable(8, CropDocsActivity.this, seekBar, false)).start();
            }
        });
        this.filterBar = findViewById(R.id.crop_docs_filter_bar);

        // Without a page the screen closes before action 0 runs; the listeners above are set up
        // but never reached.
        if (AppState.currentBitmap == null) {
            finish();
            return;
        }
        // Action 0 puts AppState.currentBitmap into the crop view and keeps it as sourceBitmap;
        // it runs here, before the window shows, as views may only change on the UI thread.
        new CropTaskRunnable(this, 0).run();
    }

    // Applies the corner handles, then switches to the filter stage.
    private void crop() {
        Bitmap cropped = this.cropImageView.g();
        // With no crop result the screen stays on the crop stage, so the handles can be moved
        // again.
        if (cropped == null) {
            return;
        }
        // The crop replaces the source, so Original, every filter and brightness work on the
        // cropped page, not the full photo.
        this.sourceBitmap = cropped;
        AppState.currentBitmap = cropped;
        showBitmap(cropped);
        // From here on only the filter stage is visible; reset and apply cannot be reached again.
        this.cropImageView.setVisibility(View.GONE);
        this.cropBar.setVisibility(View.GONE);
        this.cropView.setVisibility(View.VISIBLE);
        this.filterBar.setVisibility(View.VISIBLE);
    }

    private void showBitmap(Bitmap bitmap) {
        // Whatever is on screen is what Save keeps.
        this.croppedBitmap = bitmap;
        this.cropView.setImageBitmap(bitmap);
    }

    // Filters run off the UI thread on the cropped page (actions 1-3 of CropTaskRunnable).
    private void runFilter(int action) {
        // Each filter starts from the unfiltered crop, so picking grey after magic colour gives
        // plain grey, not both.
        AppState.currentBitmap = this.sourceBitmap;
        // Action 4 runs on the UI thread before the worker starts; only the filter action itself
        // runs off it.
        new CropTaskRunnable(this, 4).run();
        new Thread(() -> {
            new CropTaskRunnable(this, action).run();
            runOnUiThread(() -> {
                // Without a result the page on screen stays as it was; the dialog is still closed,
                // so it never stays open.
                if (this.filteredBitmap != null) {
                    showBitmap(this.filteredBitmap);
                }
                finishCrop();
            });
        }).start();
    }

    /** Ends a filter run: closes the progress dialog. */
    public void finishCrop() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void save() {
        // croppedBitmap is null until crop() has run; until then the page loaded by action 0 is
        // saved uncropped.
        Bitmap result = this.croppedBitmap != null ? this.croppedBitmap : this.sourceBitmap;
        AppState.currentBitmap = result;
        // The callers read the page from AppState.currentBitmap, so it is set before returning.
        if (this.openedFromGroup) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // Type 1 writes AppState.currentBitmap into a new or the current document and opens it.
        new DocumentLoadTask(this, 1).execute(new Bitmap[0]);
    }

    /** Asks before leaving; leaving may reopen the current document (CropDocsExitClickListener). */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_discard_page);
        dialog.findViewById(R.id.discard_page_leave).setOnClickListener(new CropDocsExitClickListener(this, dialog));
        dialog.findViewById(R.id.discard_page_stay).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
