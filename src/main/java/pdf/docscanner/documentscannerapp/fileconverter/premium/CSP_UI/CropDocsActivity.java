package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.database.DocumentDatabase;
import app.dialogs.DocumentLoadTask;
import app.scan.AppState;
import app.task.TaskRunnable;
import app.ui.actions.CropDocsExitClickListener;
import app.ui.actions.CropTaskRunnable;
import me.pqpo.smartcropperlib.view.CropImageView;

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
        this.openedFromGroup = this.returnsResult || this.isMultiMode;
        this.dbHelper = new DocumentDatabase(this, 0);
        this.progressDialog = new ProgressDialog(this);

        this.cropImageView = new CropImageView(this);
        this.cropView = new ImageView(this);
        this.cropView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.cropView.setVisibility(View.GONE);

        this.cropBar = new LinearLayout(this);
        addButton(this.cropBar, "Back", v -> onBackPressed());
        addButton(this.cropBar, "Reset", v -> this.cropImageView.o());
        addButton(this.cropBar, "Crop", v -> crop());

        LinearLayout filters = new LinearLayout(this);
        addButton(filters, "Original", v -> showBitmap(this.sourceBitmap));
        addButton(filters, "Magic", v -> runFilter(3));
        addButton(filters, "Grey", v -> runFilter(2));
        addButton(filters, "B&W", v -> runFilter(1));
        addButton(filters, "Save", v -> save());
        HorizontalScrollView filterScroll = new HorizontalScrollView(this);
        filterScroll.addView(filters);
        // Brightness of the page shown: TaskRunnable kind 8 computes it from the cropped page
        // (AppState.currentBitmap) and shows the result.
        SeekBar brightness = new SeekBar(this);
        brightness.setMax(200);
        brightness.setProgress(100);
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppState.currentBitmap = CropDocsActivity.this.sourceBitmap;
                new Thread(new TaskRunnable(8, CropDocsActivity.this, seekBar, false)).start();
            }
        });
        this.filterBar = new LinearLayout(this);
        this.filterBar.setOrientation(LinearLayout.VERTICAL);
        this.filterBar.addView(brightness);
        this.filterBar.addView(filterScroll);
        this.filterBar.setVisibility(View.GONE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(this.cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(this.cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(this.cropBar);
        root.addView(this.filterBar);
        setContentView(root);

        if (AppState.currentBitmap == null) {
            finish();
            return;
        }
        // Action 0 puts AppState.currentBitmap into the crop view and keeps it as sourceBitmap;
        // it runs here, before the window shows, as views may only change on the UI thread.
        new CropTaskRunnable(this, 0).run();
    }

    private void addButton(LinearLayout bar, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    // Applies the corner handles, then switches to the filter stage.
    private void crop() {
        Bitmap cropped = this.cropImageView.g();
        if (cropped == null) {
            return;
        }
        this.sourceBitmap = cropped;
        AppState.currentBitmap = cropped;
        showBitmap(cropped);
        this.cropImageView.setVisibility(View.GONE);
        this.cropBar.setVisibility(View.GONE);
        this.cropView.setVisibility(View.VISIBLE);
        this.filterBar.setVisibility(View.VISIBLE);
    }

    private void showBitmap(Bitmap bitmap) {
        this.croppedBitmap = bitmap;
        this.cropView.setImageBitmap(bitmap);
    }

    // Filters run off the UI thread on the cropped page (actions 1-3 of CropTaskRunnable).
    private void runFilter(int action) {
        AppState.currentBitmap = this.sourceBitmap;
        new CropTaskRunnable(this, 4).run();
        new Thread(() -> {
            new CropTaskRunnable(this, action).run();
            runOnUiThread(() -> {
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
        Bitmap result = this.croppedBitmap != null ? this.croppedBitmap : this.sourceBitmap;
        AppState.currentBitmap = result;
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
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView question = new TextView(this);
        question.setText("Discard this page?");
        Button leave = new Button(this);
        leave.setText("Discard");
        leave.setOnClickListener(new CropDocsExitClickListener(this, dialog));
        Button stay = new Button(this);
        stay.setText("Cancel");
        stay.setOnClickListener(v -> dialog.dismiss());
        layout.addView(question);
        layout.addView(leave);
        layout.addView(stay);
        dialog.setContentView(layout);
        dialog.show();
    }
}
