/*
 * Shows AppState.currentBitmap and runs text recognition on it off the main thread through
 * TaskRunnable(10, ...) while a progress dialog is up. The copy, share and PDF buttons all use
 * whatever tvResult holds at the moment of the click. The clear button empties it and runs
 * recognition again on the same bitmap.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import app.task.TaskRunnable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.scan.AppState;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

@SuppressLint({"WrongConstant"})
public class ImageToTextActivity extends ActivityBase implements View.OnClickListener {
    // Created on the first runOcr call and reused after, so repeated runs show the same dialog
    // instead of stacking new ones.
    public ProgressDialog progressDialog;
    public ImageView imgPreview;
    public TextView groupNameText;
    public TextView tvResult;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
            return;
        }
        if (id == R.id.ivCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "text" only describes the clip; the payload is tvResult's current string.
            ClipData clip = ClipData.newPlainText("text", tvResult.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getString(R.string.textcopiedtoclipboard), Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == R.id.lnCreate) {
            Intent intent = new Intent(this, TextToPDFActivity.class);
            intent.putExtra("text", tvResult.getText().toString());
            startActivity(intent);
            return;
        }
        if (id == R.id.ivDelete) {
            // Emptied before the rerun, so no text from the previous pass stays on screen.
            tvResult.setText("");
            runOcr(AppState.currentBitmap);
            return;
        }
        if (id == R.id.ivShare) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sub_share_text));
            intent.putExtra(Intent.EXTRA_TEXT, tvResult.getText().toString());
            startActivity(Intent.createChooser(intent, getString(R.string.share_text_txt)));
        }
    }

    // The dialog is shown on the calling thread before the worker starts, so this must be called
    // from the main thread; each call starts a new Thread even if an earlier one is still running.
    public final void runOcr(Bitmap bitmap) {
        Dialog dialog = this.progressDialog;
        if (dialog == null) {
            this.progressDialog = ProgressDialog.show(this, getString(R.string.scanning_text), getString(R.string.please_wait), true);
        } else {
            dialog.show();
        }
        new Thread(new TaskRunnable(10, this, bitmap, false)).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_to_text);
        ImageView backButton = findViewById(R.id.btn_back);
        ImageView copyButton = findViewById(R.id.ivCopy);
        ImageView convertButton = findViewById(R.id.lnCreate);
        imgPreview = findViewById(R.id.imgPreview);
        ImageView clearButton = findViewById(R.id.ivDelete);
        ImageView shareButton = findViewById(R.id.ivShare);
        tvResult = findViewById(R.id.tvResult);
        groupNameText = findViewById(R.id.tvSharGroup);
        getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        // The caller's group_name extra heads the screen; MainActivity sends "Extracted Text".
        groupNameText.setText(getIntent().getStringExtra("group_name"));
        imgPreview.setImageBitmap(AppState.currentBitmap);
        runOcr(AppState.currentBitmap);
    }
}
