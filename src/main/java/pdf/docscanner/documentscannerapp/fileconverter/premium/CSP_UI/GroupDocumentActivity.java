package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import ui.ItemAdapter;

import app.database.DocumentDatabase;

import app.dialogs.ShareTask;
import app.dialogs.DocumentAsyncTask;

import app.model.DocumentItem;

import touch.ItemMoveCallback;

import app.ui.actions.CancelDialogListener;
import app.ui.actions.EmailSendListener;
import app.ui.actions.DismissListener;
import app.ui.actions.GroupDeleteConfirmListener;
import app.ui.actions.GroupPageExportListener;
import app.ui.actions.GroupPageEmailListener;
import app.ui.actions.GroupPageSaveImageListener;
import app.ui.actions.GroupPageShareListener;
import app.ui.actions.GroupPageDeleteDialogListener;
import app.ui.actions.SaveAsPdfOptionListener;
import app.ui.actions.SaveWithPasswordOptionListener;
import app.ui.actions.SaveDialogListener;
import app.ui.actions.OpenPdfViewerListener;
import app.ui.actions.ExportPdfListener;
import app.ui.actions.ShareImagesListener;
import listeners.ShareProtectedPdfListener;
import app.ui.actions.DialogDismissListener;
import app.ui.actions.PasswordUnmaskListener;
import app.ui.actions.PasswordMaskListener;
import app.ui.actions.ConfirmPasswordUnmaskListener;
import app.ui.actions.ConfirmPasswordMaskListener;
import app.ui.actions.PasswordConfirmListener;
import app.ui.actions.DismissDialogListener;
import app.ui.actions.RenameGroupListener;

import app.scan.AppSettings;
import app.scan.AppState;
import app.scan.FileLoader;
import app.scan.SlideInAnimatorListener;
import scanning.ScanMode;

import anim.ViewAnimationHelper;

import androidx.core.content.ContextCompat;

import app.core.AdImage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;

@SuppressLint("WrongConstant")
public class GroupDocumentActivity extends ActivityBase implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Shared static list that the adapter renders directly (adapter.items points at it), so
     * anything that refills it changes what the grid shows.
     */
    public static ArrayList documents = new ArrayList();
    public static String currentGroup = null;
    /**
     * Static reference to the live activity, set in onCreate, so listeners and tasks can reach it;
     * it still points at this activity after finish().
     */
    public static GroupDocumentActivity instance = null;
    public static boolean isVisible = false;
    /**
     * Set when the Tools tab opens the PDF picker (request 4466); the next page load of this screen
     * clears it and asks for a password to save the imported document as a protected PDF.
     */
    public static boolean isPickingPdf = false;
    public FloatingActionButton fab;
    public final ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();
    public DocumentDatabase database;
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public int pendingIndex;
    public boolean panelExpanded = false;
    public View collapseButton;
    public LinearLayout panelTop;
    public String currentPath;
    public TextView titleView;
    public boolean returningFromScanner = false;
    public Uri imageUri;
    public LinearLayout panelBottom;
    public boolean reloadOnResume = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);
        this.fab = (FloatingActionButton) findViewById(2131361903);
        this.collapseButton = findViewById(2131361945);
        ImageView imageView = (ImageView) findViewById(2131362220);
        ImageView exportArrow = (ImageView) findViewById(2131362250);
        ImageView threeDots = (ImageView) findViewById(2131362256);
        this.panelTop = (LinearLayout) findViewById(2131362461);
        this.panelBottom = (LinearLayout) findViewById(2131362462);
        FloatingActionButton scanCamera = (FloatingActionButton) findViewById(2131362578);
        this.recyclerView = (RecyclerView) findViewById(2131362703);
        FloatingActionButton importPdf = (FloatingActionButton) findViewById(2131362747);
        this.titleView = (TextView) findViewById(2131362905);

        // instance must be set before the adapter is built, because the adapter's context is read
        // from it a few lines below.
        instance = this;
        getSharedPreferences(getApplicationContext().getPackageName(), 0);
        AppState.selectionMode = false;
        this.database = new DocumentDatabase(this, 0);
        // currentGroup comes from the launching intent and is null when the extra is missing; the
        // menu actions call replace on it, so they need it set.
        currentGroup = getIntent().getStringExtra("current_group");

        // Both action panels start hidden, shifted down by their height and fully transparent so
        // the show animation can slide and fade them in. The height is usually still 0 in
        // onCreate.
        View initial = this.panelTop;
        initial.setVisibility(initial.GONE);
        initial.setTranslationY(initial.getHeight());
        initial.setAlpha(0.0f);
        View initial2 = this.panelBottom;
        initial2.setVisibility(initial2.GONE);
        initial2.setTranslationY(initial2.getHeight());
        initial2.setAlpha(0.0f);
        this.collapseButton.setVisibility(8);

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ItemAdapter adapter = new ItemAdapter(4);
        GroupDocumentActivity current = instance;
        adapter.context = current;
        adapter.items = documents;
        this.adapter = adapter;

        // Attach the drag and swipe helper to the list, detaching it from any previous list first
        ItemMoveCallback moveCallback = new ItemMoveCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(moveCallback);
        RecyclerView target = this.recyclerView;
        // Re-attaching to the list it already holds does nothing, so calling this twice on one
        // RecyclerView never registers the decoration or touch listener twice.
        touchHelper.attachToRecyclerView(target);
        // The adapter is set only once the touch helper is attached, so drag and swipe are in
        // place for the first items laid out.
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == 2131362644) { // Rename Group
            final String groupName = currentGroup;
            final Dialog dialog = new Dialog(this, 2132017983);
            dialog.requestWindowFeature(1);
            dialog.setContentView(2131558631);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final EditText editText = dialog.findViewById(2131362110);
            editText.setText(groupName);
            editText.setSelection(editText.length());

            ((TextView) dialog.findViewById(2131362889)).setOnClickListener(new RenameGroupListener(dialog, editText, groupName, this));
            ((TextView) dialog.findViewById(2131362882)).setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
            return true;
        }
        if (item.getItemId() == 2131362052) {
            Dialog dialog = new Dialog(this, 2132017983);
            dialog.requestWindowFeature(1);
            dialog.setContentView(2131558481);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(-1, -2);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(2131362884)).setOnClickListener(new GroupDeleteConfirmListener(this, dialog));
            ((ImageView) dialog.findViewById(2131362233)).setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
            return true;
        }
        if (item.getItemId() == 2131362710) {
            // Documents are looked up by the group name with all spaces removed, so "My Group" and
            // "MyGroup" reach the same set.
            ArrayList<DocumentItem> docs = database.getDocuments(currentGroup.replace(" ", ""));

            // An empty group only shows a toast; MultiTask is started only when there is at least
            // one path.
            if (docs.size() > 0) {
                ArrayList<String> paths = new ArrayList<>();
                for (DocumentItem doc : docs) {
                    paths.add(doc.path);
                }
                new ShareTask(this, paths, 5).execute(new String[0]);
            } else {
                Toast.makeText(this, getResources().getString(2131951975), 0).show();
            }
            return true;
        }
        // This and the next item both need the group to hold documents before a dialog opens. Each
        // one queries the database again instead of reusing a result.
        if (item.getItemId() == 2131362752) {
            if (database.getDocuments(GroupDocumentActivity.currentGroup.replace(" ",
                    "")).size() > 0) {
                showRenameDialog(getString(2131951969));
            } else {
                Toast.makeText(this, this.getResources().getString(2131951975), Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (item.getItemId() == 2131362753) {
            if (database.getDocuments(GroupDocumentActivity.currentGroup.replace(" ", "")).size() > 0) {
                showAlertDialog(getString(2131951969));
            } else {
                Toast.makeText(this, this.getResources().getString(2131951975), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * The list made here is never stored.
     */
    public GroupDocumentActivity() {
        new ArrayList<>();
    }

    public final void showConfirmDialog(String groupName) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(2131558598);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ImageView img_cancel = dialog.findViewById(2131362206);
        TextView txt_ok = dialog.findViewById(2131361974);

        img_cancel.setOnClickListener(new SaveDialogListener(this, dialog)); // cancel dialog
        txt_ok.setOnClickListener(new OpenPdfViewerListener(dialog, groupName, this)); // confirm action

        dialog.show();
    }

    public final void showExportDialog(final String groupName, final boolean isGroupExport) {
        Dialog dialog = new Dialog(this, 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558601);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ((RelativeLayout) dialog.findViewById(2131362673)).setOnClickListener(new SaveAsPdfOptionListener(this, groupName, isGroupExport, dialog));
        ((RelativeLayout) dialog.findViewById(2131362674)).setOnClickListener(new SaveWithPasswordOptionListener(this, groupName, isGroupExport, dialog));
        ((ImageView) dialog.findViewById(2131362233)).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    /**
     * index must be a valid position in documents. A bad index throws, and the outer catch
     * swallows it, so the sheet simply does not show.
     */
    public final void showDocumentMenu(final int index, String docName) {
        final BottomSheetDialog bottomSheetMenu;
        try {
            bottomSheetMenu = new BottomSheetDialog(this);
            View sheetView = View.inflate(this, 2131558516, null);

            TextView receiverTextView = sheetView.findViewById(2131362887);
            final String docNameStr = docName;
            final TextView fileNameTextView = receiverTextView;
            TextView fileNameUpdateTextView = sheetView.findViewById(2131362886);

            final TextView dateCreateTextView = sheetView.findViewById(2131362925);
            final TextView sizeTextView = sheetView.findViewById(2131362928);
            final TextView pagesTextView = sheetView.findViewById(2131362918);
            final TextView fileTypeTextView = sheetView.findViewById(2131362914);
            final TextView pathTextView = sheetView.findViewById(2131362913);
            final ImageView shareImageView = sheetView.findViewById(2131362326);
            final ImageView exportImageView = sheetView.findViewById(2131362252);
            final ImageView imageView = sheetView.findViewById(2131362274);
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // If decoding fails with an IOException the preview stays empty and the rest of
                // the sheet is still built.
                FileInputStream previewStream = new FileInputStream(((DocumentItem) documents.get(index)).path);
                Bitmap bitmap = BitmapFactory.decodeStream(previewStream, null, options);
                previewStream.close();
                // selectedBitmaps holds at most the one preview bitmap of the document last opened
                // in this sheet.
                this.selectedBitmaps.clear();
                this.selectedBitmaps.add(bitmap);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.currentPath = ((DocumentItem) documents.get(index)).path;
            // The title field shows the group name, and the document name goes into the second
            // text view.
            fileNameTextView.setText(currentGroup);
            pathTextView.setTextColor(getResources().getColor(2131099684));
            fileTypeTextView.setTextColor(getResources().getColor(2131099684));
            dateCreateTextView.setTextColor(getResources().getColor(2131099684));
            sizeTextView.setTextColor(getResources().getColor(2131099684));
            pagesTextView.setTextColor(getResources().getColor(2131099684));
            fileNameTextView.setTextColor(getResources().getColor(2131099684));
            exportImageView.setColorFilter(ContextCompat.getColor(this, 2131099684), PorterDuff.Mode.MULTIPLY);
            shareImageView.setColorFilter(ContextCompat.getColor(this, 2131099684), PorterDuff.Mode.MULTIPLY);
            fileNameUpdateTextView.setText(docNameStr);

            ((RelativeLayout) sheetView.findViewById(2131362672)).setOnClickListener(new GroupPageExportListener(this, fileNameTextView, bottomSheetMenu));
            ((RelativeLayout) sheetView.findViewById(2131362681)).setOnClickListener(new GroupPageEmailListener(this, bottomSheetMenu));
            ((RelativeLayout) sheetView.findViewById(2131362675)).setOnClickListener(new GroupPageSaveImageListener(this, index, bottomSheetMenu));
            ((RelativeLayout) sheetView.findViewById(2131362680)).setOnClickListener(new GroupPageShareListener(this, bottomSheetMenu));
            ((RelativeLayout) sheetView.findViewById(2131362661)).setOnClickListener(new GroupPageDeleteDialogListener(this, index, bottomSheetMenu));

            bottomSheetMenu.setContentView(sheetView);
            bottomSheetMenu.show();
        } catch (Exception ignored) {
            // failures while building the sheet are silently ignored
        }
    }

    public final void showRenameDialog(String groupName) {
        Dialog dialog = new Dialog(this, 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558507);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        EditText editText = dialog.findViewById(2131362107);
        TextView txt_ok = dialog.findViewById(2131362889);
        TextView txt_cancel = dialog.findViewById(2131362882);

        txt_ok.setOnClickListener(new EmailSendListener(dialog, editText, groupName, this));
        txt_cancel.setOnClickListener(new DismissListener(dialog));

        dialog.show();
    }

    public final void showAlertDialog(String groupName) {
        Dialog dialog = new Dialog(this, 2132017983);

        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558611);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ((RelativeLayout) dialog.findViewById(2131362683)).setOnClickListener(new ExportPdfListener(dialog, groupName, this));
        ((RelativeLayout) dialog.findViewById(2131362682)).setOnClickListener(new ShareImagesListener(dialog, groupName, this));
        ((RelativeLayout) dialog.findViewById(2131362684)).setOnClickListener(new ShareProtectedPdfListener(dialog, groupName, this));
        ((ImageView) dialog.findViewById(2131362233)).setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }

    /**
     * fromLongClick, pdfPath and outputPath are not used here; they are only handed to
     * PasswordConfirmListener along with both fields.
     */
    public final void showPasswordDialog(String groupName, String pdfPath, String outputPath,
                                         boolean fromLongClick) {

        Dialog dialog = new Dialog(this, 2132017983);
        dialog.requestWindowFeature(1);

        dialog.setContentView(2131558610);

        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EditText editCurrentPassword = dialog.findViewById(2131362108);
        ImageView imgShowCurrent = dialog.findViewById(2131362265);
        ImageView imgHideCurrent = dialog.findViewById(2131362264);

        EditText editConfirmPassword = dialog.findViewById(2131362106);
        ImageView imgShowConfirm = dialog.findViewById(2131362246);
        ImageView imgHideConfirm = dialog.findViewById(2131362245);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "inter_medium.ttf");
        editCurrentPassword.setTypeface(typeface);
        editConfirmPassword.setTypeface(typeface);

        // Default: password hidden
        editCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Current Password Eye Icons
        imgShowCurrent.setOnClickListener(new PasswordUnmaskListener(imgShowCurrent, imgHideCurrent, editCurrentPassword));

        imgHideCurrent.setOnClickListener(new PasswordMaskListener(imgShowCurrent, imgHideCurrent, editCurrentPassword));

        // Confirm Password Eye Icons
        imgShowConfirm.setOnClickListener(new ConfirmPasswordUnmaskListener(imgShowConfirm, imgHideConfirm, editConfirmPassword, editCurrentPassword));
        imgHideConfirm.setOnClickListener(new ConfirmPasswordMaskListener(imgShowConfirm, imgHideConfirm, editConfirmPassword, editCurrentPassword));

        // Buttons
        TextView txtOk = dialog.findViewById(2131362889);
        TextView txtCancel = dialog.findViewById(2131362882);

        txtOk.setOnClickListener(new PasswordConfirmListener(this, editCurrentPassword, editConfirmPassword, fromLongClick, outputPath, dialog, pdfPath, groupName));

        txtCancel.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
    }


    /**
     * Each call flips the state. The FAB turns 135 degrees when open and back to 0 when closed,
     * while both panels and the collapse overlay follow the same state.
     */
    public final void toggleActionPanel(final View fabMain) {
        panelExpanded = !panelExpanded;

        fabMain.animate()
                .setDuration(200)
                .setListener(new SlideInAnimatorListener())
                .rotation(panelExpanded ? 135f : 0f);

        if (panelExpanded) {
            ViewAnimationHelper.show(panelTop);
            ViewAnimationHelper.show(panelBottom);
            collapseButton.setVisibility(View.VISIBLE);
        } else {
            ViewAnimationHelper.hide(panelTop);
            ViewAnimationHelper.hide(panelBottom);
            collapseButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // 1. toggle the action panel
        if (v.getId() == R.id.fab) {
            toggleActionPanel(v);
            return;
        }
        // Tapping the collapse overlay toggles using the FAB, so the FAB's rotation stays in step
        // with the panels.
        if (v.getId() == R.id.viewCollapse) {
            toggleActionPanel(fab);
            return;
        }

        // 2. back
        if (v.getId() == R.id.imgAppBackGroup) {
            onBackPressed();
            return;
        }

        // 3. export dialog for the group
        if (v.getId() == R.id.imgExportPDF) {
            showExportDialog(currentGroup, true);
            return;
        }

        // 4. overflow menu
        if (v.getId() == R.id.imgAppOptions) {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.inflate(R.menu.options_menu_doc_group);

            // A private PopupMenu field is reached by reflection to force icons to show; if
            // anything fails the menu still opens without icons.
            try {
                // Use reflection to force show icons
                Field field = PopupMenu.class.getDeclaredField("mPopup");
                field.setAccessible(true);
                Object menuHelper = field.get(popupMenu);
                Class<?> classPopupHelper = Class.forName(menuHelper.getClass().getName());
                Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
                setForceIcons.invoke(menuHelper, true);
                //Show the menu
                popupMenu.show();
            } catch (Exception e) {
                popupMenu.show();
                e.printStackTrace();
            }
            return;
        }

        // 5. scanner
        if (v.getId() == R.id.fabAddScanner) {
            // These flags make onPause keep reloadOnResume true, so the list reloads if this
            // activity comes back.
            reloadOnResume = true;
            returningFromScanner = true;
            AppState.scanMode = "GroupItem";
            // A normal scan, whatever mode the last shortcut left (as the home scan button does).
            ScanMode.current = 1;
            Intent scannerIntent = new Intent(this, PhotoScannerActivity.class);
            scannerIntent.putExtra("isGroupDoc", true);
            startActivity(scannerIntent);
            // The activity finishes after launching the scanner, so a return from there comes
            // through a new instance.
            finish();
            return;
        }

        // 6. import PDF
        if (v.getId() == R.id.fabAddPdf) {
            // Reload is turned off because the picker result reloads the list through FileLoader
            // instead.
            reloadOnResume = false;

            Intent pdfIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pdfIntent.setType("application/pdf");

            startActivityForResult(pdfIntent, 456);
        }
    }


    /**
     * Unless the pause is for the scanner, the next resume skips the reload; this is how returns
     * from pickers and dialogs avoid a refresh.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (!this.returningFromScanner) {
            this.reloadOnResume = false;
        }
    }

    /**
     * The reload is decided before the flags reset. After this, reloadOnResume is always true and
     * returningFromScanner always false until the next pause.
     */
    @Override
    public final void onResume() {
        if (this.reloadOnResume) {
            this.titleView.setText(currentGroup);
            new DocumentAsyncTask(this, 1).execute(new String[0]);
        }
        this.reloadOnResume = true;
        this.returningFromScanner = false;
        super.onResume();
    }


    /** Writes the given pages (DocumentItem rows) as Download/&lt;app folder&gt;/&lt;name&gt;.pdf. */
    public final void exportPdf(String name, ArrayList pages) {
        createPdfInDownloads(name, pageBitmaps(pages));
    }

    /** Writes the given pages as a PDF that opens only with the password. */
    public final void exportFiles(String name, String password, ArrayList pages) {
        createEncryptedPdf(name, password, pageBitmaps(pages));
    }

    /** Decodes the page images; the grid's trailing "add" tile and unreadable files are skipped. */
    private static ArrayList<Bitmap> pageBitmaps(ArrayList pages) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (Object page : pages) {
            if (page instanceof DocumentItem && ((DocumentItem) page).path != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(((DocumentItem) page).path);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        return bitmaps;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 1166 only the settings singleton is read; nothing is done with it.
        if (requestCode == 1166) {
            AppSettings appSettings = AppSettings.INSTANCE;
        }
        // The progress dialog cannot be cancelled, and it is passed to the callback, which is left
        // to close it once the PDF has loaded.
        if (requestCode == 456
                && resultCode == RESULT_OK) {
            ProgressDialog progressDialog = new ProgressDialog(this, 2132017453);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(2131952036));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            new FileLoader(data.getData(), this, new AdImage(7, this, progressDialog, false)).load();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
