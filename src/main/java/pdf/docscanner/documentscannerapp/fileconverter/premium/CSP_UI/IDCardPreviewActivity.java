/*
 * Puts scanned pictures on a StickerHolderView as movable stickers and lets the user turn, flip
 * and add to them. onCreate fills the view from shared scan state: the first two
 * PhotoScannerActivity.scannedImages for the "Double" type, otherwise AppState.currentBitmap.
 * onActivityResult then adds gallery images (request 100) or puts the edited picture back (request
 * 14). The turn and flip handlers act only on stickerView.selectedSticker and do nothing when none
 * is selected. The save and toggle handlers keep the options panel, toggle icon and label in step.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import colorlisteners.NegativeButtonListener;
import colorlisteners.PositiveButtonListener;

import app.database.DocumentDatabase;

import app.dialogs.DocumentLoadTask;

import stickers.StickerImageData;
import stickers.StickerImageView;
import stickers.TextStickerSelectionCallback;

import listeners.ColorSelectedListener;
import app.ui.actions.DialogDismissListener;
import app.ui.actions.OpenGroupClickListener;

import wheelbuilder.RendererBuilder;
import wheelrender.WheelRenderer;

import android.view.Window;
import android.view.ViewGroup;
import android.graphics.Color;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.ScreenDensityCache;
import com.takwolf.android.aspectratiolayout.AspectRatioLayout;

import compat.DialogParams;

import app.version.info.PendingTask;

import colorview.ColorWheelView;

import app.scan.AppState;

import java.io.IOException;
import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Scrapbook.StickerHolderView;

import colordialog.ColorDialogBuilder;

@SuppressLint({"WrongConstant"})
public class IDCardPreviewActivity extends ActivityBase implements View.OnClickListener, TextStickerSelectionCallback {
    public AspectRatioLayout aspectLayout;

    // Set only in the "Double" branch of onCreate, from the second scanned image; it stays null
    // for every other document type, as frontBitmap does.
    public Bitmap backBitmap;

    public RelativeLayout containerLayout;

    // Starting color for the background color dialog, written into builder.initialColors[0];
    // 0xFFFF0000 is fully opaque red in ARGB.
    public int defaultColor = 0xFFFF0000;
    public DocumentDatabase database;

    public Bitmap frontBitmap;
    public LinearLayout optionsPanel;
    public ImageView rotateButton;
    public StickerHolderView stickerView;
    public TextView toggleLabel;
    public ImageView toggleIcon;
    public LinearLayout toolbarLayout;

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; every matched branch returns or ends the method, so
        // one click runs at most one action, and an unknown id does nothing.
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
            return;
        }
        if (id == R.id.ivSave) {
            // The selection is cleared and the toggle reset to its closed look before the task
            // starts, so the canvas has no selected sticker and the panel is hidden while the task
            // runs.
            aspectLayout.setDrawingCacheEnabled(true);
            stickerView.clearSelection();
            toggleIcon.setImageResource(R.drawable.ic_edit);
            toggleLabel.setTextColor(getResources().getColor(R.color.white));
            // The panel keeps its space in the layout while hidden.
            optionsPanel.setVisibility(View.INVISIBLE);
            // The task gets this activity, the value 3 and an empty array, so it is handed no
            // bitmap directly.
            new DocumentLoadTask(this, 3).execute(new Bitmap[0]);
            return;
        }
        if (id == R.id.lnMainTemplate) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 100);
            return;
        }
        if (id == R.id.lnchangeBg) {
            // Everything is set on the builder's shared DialogParams and picker before build():
            // the title, the starting color, a wheel renderer at density 10, a selection listener,
            // and confirm and cancel buttons, where confirm is given the builder and
            // PendingTask(this, 17).
            ColorDialogBuilder builder = ColorDialogBuilder.with(this);
            String title = getString(R.string.select_background_color);
            ((DialogParams) builder.dialogBuilder.params).title = title;
            builder.initialColors[0] = defaultColor;
            WheelRenderer renderer = RendererBuilder.create(1);
            ColorWheelView picker = builder.pickerView;
            picker.setRenderer(renderer);
            picker.setDensity(10);
            ColorSelectedListener colorListener = new ColorSelectedListener();
            builder.pickerView.selectedListeners.add(colorListener);
            String positiveText = getString(R.string.dark_done);
            PendingTask pendingTask = new PendingTask(this, 17);
            PositiveButtonListener confirmListener = new PositiveButtonListener(builder, 3, pendingTask);
            DialogParams params = (DialogParams) builder.dialogBuilder.params;
            params.positiveText = positiveText;
            params.positiveListener = confirmListener;
            String negativeText = getString(R.string.cancel_action);
            NegativeButtonListener cancelListener = new NegativeButtonListener(2);
            params.negativeText = negativeText;
            params.negativeListener = cancelListener;
            builder.build().show();
            return;
        }
        if (id == R.id.btnNext) {
            // The static fromScanner flag is cleared before the editor starts, so the editor reads
            // false on this path; request code 14 makes onActivityResult put
            // AppState.currentBitmap back on the selected sticker.
            DocumentEditorActivity.fromScanner = false;
            Intent intent = new Intent(this, DocumentEditorActivity.class);
            intent.putExtra("TAG", "IDCardPreviewActivity");
            startActivityForResult(intent, 14);
            return;
        }
        if (id == R.id.lnVFlip) {
            StickerImageView sticker = stickerView.selectedSticker;
            if (sticker != null) {
                // Brings the angle into 0..360 for values above -360 and toggles the mirror flag
                // without turning; for example -90 becomes 270.
                sticker.rotation = (sticker.rotation + 360.0f) % 360.0f;
                sticker.flipped = !sticker.flipped;
                sticker.postInvalidate();
            }
            return;
        }
        if (id == R.id.lnRotate) {
            StickerImageView sticker = stickerView.selectedSticker;
            if (sticker != null) {
                // Angles accumulate without wrapping, so three left turns from 0 give -270 and
                // right turns grow past 360; only the flip handlers apply % 360.
                sticker.rotation -= 90.0f;
                sticker.postInvalidate();
            }
            return;
        }
        if (id == R.id.lnrightRotate) {
            StickerImageView sticker = stickerView.selectedSticker;
            if (sticker != null) {
                sticker.rotation += 90.0f;
                sticker.postInvalidate();
            }
            return;
        }
        if (id == R.id.lnToggle) {
            // Any other visibility, such as GONE, leaves the toggle unchanged.
            if (optionsPanel.getVisibility() == View.VISIBLE) {
                toggleIcon.setImageResource(R.drawable.ic_edit);
                toggleLabel.setTextColor(getResources().getColor(R.color.white));
                optionsPanel.setVisibility(View.INVISIBLE);
                return;
            } else {
                if (optionsPanel.getVisibility() == View.INVISIBLE) {
                    toggleIcon.setImageResource(R.drawable.ic_edit_selected);
                    toggleLabel.setTextColor(getResources().getColor(R.color.white_selected));
                    optionsPanel.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
        if (id == R.id.lnHFlip) {
            StickerImageView sticker = stickerView.selectedSticker;
            if (sticker != null) {
                // Turns by 180 and toggles the mirror flag; for example 90 becomes 270. Java's %
                // keeps the sign, so -270 gives -90, not 270.
                sticker.rotation = (sticker.rotation + 180.0f) % 360.0f;
                sticker.flipped = !sticker.flipped;
                sticker.postInvalidate();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cache the screen density once
        if (!ScreenDensityCache.cached) {
            // The static flag makes this run once per process, so later instances reuse the
            // density already read from the default display.
            ScreenDensityCache.cached = true;
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            ScreenDensityCache.density = metrics.density;
        }
        setContentView(R.layout.id_card_preview);
        aspectLayout = findViewById(R.id.aspectLayout);
        ImageView topButton = findViewById(R.id.top_button);
        ImageView backButton = findViewById(R.id.btn_back);
        rotateButton = findViewById(R.id.lnChange);
        ImageView saveButton = findViewById(R.id.ivSave);
        ImageView imageView30 = findViewById(R.id.imageView30);
        ImageView imageView32 = findViewById(R.id.imageView32);
        ImageView imageView36 = findViewById(R.id.imageView36);
        ImageView imageView38 = findViewById(R.id.imageView38);
        toggleIcon = findViewById(R.id.imgToggle);
        ImageView imageView40 = findViewById(R.id.imageView40);
        LinearLayout galleryLayout = findViewById(R.id.lnMainTemplate);
        LinearLayout exportLayout = findViewById(R.id.lnchangeBg);
        LinearLayout editLayout = findViewById(R.id.btnNext);
        LinearLayout flipLayout = findViewById(R.id.lnVFlip);
        LinearLayout rotateLeftLayout = findViewById(R.id.lnRotate);
        toolbarLayout = findViewById(R.id.lnToolbar);
        LinearLayout rotateRightLayout = findViewById(R.id.lnrightRotate);
        LinearLayout toggleLayout = findViewById(R.id.lnToggle);
        optionsPanel = findViewById(R.id.lnOptions);
        LinearLayout flipVerticalLayout = findViewById(R.id.lnHFlip);
        containerLayout = findViewById(R.id.lnMain);
        stickerView = findViewById(R.id.mycanvas);
        toggleLabel = findViewById(R.id.tvToggle);
        database = new DocumentDatabase(this, 0);
        getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        try {
            aspectLayout.q = 3.0f;
            aspectLayout.r = 4.0f;
            aspectLayout.requestLayout();
            stickerView.setTextStickerSelectionCallback(this);
            // A null docType makes equals throw NullPointerException, which the empty catch
            // swallows, leaving the canvas without stickers.
            if (AppState.docType.equals("Double")) {
                // Both reads happen before either addSticker, so a scannedImages list with fewer
                // than two items throws IndexOutOfBoundsException and no sticker is added at all.
                frontBitmap = PhotoScannerActivity.scannedImages.get(0);
                backBitmap = PhotoScannerActivity.scannedImages.get(1);
                stickerView.addSticker(new StickerImageData(frontBitmap));
                stickerView.addSticker(new StickerImageData(backBitmap));
            } else if (AppState.docType.equals(getString(R.string.passport)) || AppState.docType.equals("Passport")
                    // A single side comes as one picture too, as the scanner's one-page flows pair it with a passport.
                    || AppState.docType.equals(getString(R.string.single_page))) {
                // A null bitmap adds nothing, and a docType matching none of these strings also
                // leaves the canvas empty.
                Bitmap bitmap = AppState.currentBitmap;
                if (bitmap != null) {
                    stickerView.addSticker(new StickerImageData(bitmap));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled editor leaves the sticker unchanged.
        if (resultCode == RESULT_OK && requestCode == 14) {
            // The edited picture comes back through AppState.currentBitmap, not through the result
            // intent.
            stickerView.setEditImageOnSticker(AppState.currentBitmap);
        }
        // Images picked from the gallery go on the card as stickers, as the scanned sides do.
        if (resultCode == RESULT_OK && requestCode == 100 && intent != null) {
            // Multiple picks arrive in ClipData and a single one in getData; ClipData is checked
            // first, so a URI present in both is not added twice.
            ArrayList<Uri> picked = new ArrayList<>();
            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                    picked.add(intent.getClipData().getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                picked.add(intent.getData());
            }
            for (Uri uri : picked) {
                // A failed decode is logged and skipped, so the remaining picked images are still
                // added in order.
                try {
                    stickerView.addSticker(new StickerImageData(MediaStore.Images.Media.getBitmap(getContentResolver(), uri)));
                } catch (IOException e) {
                    Log.w("IDCardPreviewActivity", "Cannot read " + uri, e);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super, so the activity stays until the user answers; the dialog
        // ignores outside touches and back, so only btn_yes, handled by OpenGroupClickListener, or
        // btn_no, which just dismisses, closes it.
        Dialog dialog = new Dialog(this, R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new OpenGroupClickListener(this, dialog));
        dialog.findViewById(R.id.btn_no).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
