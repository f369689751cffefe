/*
 * Shows the pages of one named group of scanned documents in a two-column grid and offers actions
 * on the group and on single pages. onCreate binds the grid to the shared static documents list
 * and adds a drag helper. onResume reloads that list through an async task only while
 * reloadOnResume is still set, and onPause and the scanner and PDF buttons change that flag to
 * decide whether the next resume reloads. The popup menu, header buttons and page bottom sheet
 * each open a dialog whose buttons are separate listener objects that receive this activity. Page
 * export decodes each page image and passes the bitmaps to PDF helpers defined outside this class.
 */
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

import android.view.Window;
import android.view.ViewGroup;
import android.graphics.Color;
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
     * Holds the rows shown in the grid as a raw list. onCreate hands this same list object to the
     * adapter, so the grid reflects changes to its contents once the adapter is notified.
     * Assigning a new list to the field would not reach an adapter that is already built.
     * showDocumentMenu casts entries to DocumentItem, while pageBitmaps also accepts entries of
     * other types.
     */
    public static ArrayList documents = new ArrayList();
    /**
     * Filled from the "current_group" intent extra in onCreate and shown as the screen title.
     * Database lookups strip all spaces from it first, so "My Scans" is looked up as "MyScans".
     * The share, export and save menu items call replace on it, so they need it to be non-null.
     */
    public static String currentGroup = null;
    /**
     * Set in onCreate to the running screen so that the adapter and other code can reach it
     * through a static field.
     */
    public static GroupDocumentActivity instance = null;
    public static boolean isVisible = false;
    /**
     * Set when the Tools tab opens the PDF picker (request 4466); the next page load of this screen
     * clears it and asks for a password to save the imported document as a protected PDF.
     */
    public static boolean isPickingPdf = false;
    public FloatingActionButton fab;
    /**
     * Holds at most one bitmap: the preview decoded by the last showDocumentMenu call. The list is
     * cleared before that preview is added.
     */
    public final ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();
    public DocumentDatabase database;
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Written nowhere in the shown code. It is public so that other classes can use it.
     */
    public int pendingIndex;
    /**
     * Flipped by toggleActionPanel. It decides whether the fab rotates to 135 or 0 degrees and
     * whether the panels are shown or hidden.
     */
    public boolean panelExpanded = false;
    public View collapseButton;
    public LinearLayout panelTop;
    /**
     * Path of the page whose bottom sheet was opened most recently. It is set in showDocumentMenu
     * even when the preview fails to decode.
     */
    public String currentPath;
    public TextView titleView;
    /**
     * Set only by the scanner button. It keeps onPause from clearing reloadOnResume, and onResume
     * resets it to false.
     */
    public boolean returningFromScanner = false;
    public Uri imageUri;
    public LinearLayout panelBottom;
    /**
     * Starts true, so the first onResume after onCreate loads the pages. After that, onPause
     * clears it unless the scanner path set returningFromScanner.
     */
    public boolean reloadOnResume = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_document);
        this.fab = findViewById(R.id.fab);
        this.collapseButton = findViewById(R.id.viewCollapse);
        ImageView backButton = findViewById(R.id.imgAppBackGroup);
        ImageView exportButton = findViewById(R.id.imgExportPDF);
        ImageView optionsButton = findViewById(R.id.imgAppOptions);
        this.panelTop = findViewById(R.id.panel_top);
        this.panelBottom = findViewById(R.id.panel_bottom);
        FloatingActionButton scanButton = findViewById(R.id.fabAddScanner);
        this.recyclerView = findViewById(R.id.recycler_view);
        FloatingActionButton importPdfButton = findViewById(R.id.fabAddPdf);
        this.titleView = findViewById(R.id.header_text);

        // Must be assigned before the adapter is built, because the adapter's context is taken
        // from this static field a few lines below.
        instance = this;
        getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        // Resets the shared selection flag so the screen never opens with pages still selected
        // from an earlier screen.
        AppState.selectionMode = false;
        this.database = new DocumentDatabase(this, 0);
        currentGroup = getIntent().getStringExtra("current_group");

        // The top and bottom action panels start hidden, transparent and offset by their own
        // height. This matches the collapsed state that panelExpanded = false describes, so the
        // first toggle shows them.
        this.panelTop.setVisibility(View.GONE);
        this.panelTop.setTranslationY(this.panelTop.getHeight());
        this.panelTop.setAlpha(0.0f);
        this.panelBottom.setVisibility(View.GONE);
        this.panelBottom.setTranslationY(this.panelBottom.getHeight());
        this.panelBottom.setAlpha(0.0f);
        this.collapseButton.setVisibility(View.GONE);

        this.recyclerView.setHasFixedSize(true);
        // Two columns. Each page row, or any other entry in documents, takes one cell.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ItemAdapter adapter = new ItemAdapter(4);
        adapter.context = instance;
        // Shares the static list rather than copying it, so the async reload in onResume and this
        // adapter work on the same data.
        adapter.items = documents;
        this.adapter = adapter;

        // Attach the drag and swipe helper to the list, detaching it from any previous list first
        ItemMoveCallback moveCallback = new ItemMoveCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(moveCallback);
        touchHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.menu_rename_group) { // Rename Group
            // The name before editing is captured so that RenameGroupListener receives both the
            // old name and the EditText holding the new one.
            final String groupName = currentGroup;
            final Dialog dialog = new Dialog(this, R.style.RoundedDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_edit_text);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Touches outside and the back key do not close the dialog; only its two buttons do.
            dialog.setCancelable(false);
            final EditText editText = dialog.findViewById(R.id.edit_text_edit_text_dialog_open_listener);
            editText.setText(groupName);
            // Places the cursor after the existing name so the user can append to it or delete
            // from the end.
            editText.setSelection(editText.length());

            dialog.findViewById(R.id.submit_button).setOnClickListener(new RenameGroupListener(dialog, editText, groupName, this));
            dialog.findViewById(R.id.cancel_button).setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
            return true;
        }
        if (item.getItemId() == R.id.menu_delete_group) {
            Dialog dialog = new Dialog(this, R.style.RoundedDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_group_options);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Deletion runs only through this confirm button; the close image merely dismisses the
            // dialog.
            dialog.findViewById(R.id.delete_button).setOnClickListener(new GroupDeleteConfirmListener(this, dialog));
            dialog.findViewById(R.id.close_image).setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
            return true;
        }
        if (item.getItemId() == R.id.menu_share_group) {
            // Collects the file path of every page row in the group, using the space-stripped key.
            // An empty group shows a toast instead of starting ShareTask.
            ArrayList<DocumentItem> docs = database.getDocuments(currentGroup.replace(" ", ""));

            if (docs.size() > 0) {
                ArrayList<String> paths = new ArrayList<>();
                for (DocumentItem doc : docs) {
                    paths.add(doc.path);
                }
                new ShareTask(this, paths, 5).execute(new String[0]);
            } else {
                Toast.makeText(this, getResources().getString(R.string.nothing_to_share), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (item.getItemId() == R.id.menu_export_group) {
            // Queries the group only to test that it is non-empty. The dialog receives the
            // localized "all pages" string as its name argument, not currentGroup.
            if (database.getDocuments(GroupDocumentActivity.currentGroup.replace(" ",
                    "")).size() > 0) {
                showEmailDialog(getString(R.string.all_pages));
            } else {
                Toast.makeText(this, this.getResources().getString(R.string.nothing_to_share), Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (item.getItemId() == R.id.menu_save_group) {
            // Uses the same emptiness check as export. On success it opens the three-way share
            // dialog, again passing the "all pages" string.
            if (database.getDocuments(GroupDocumentActivity.currentGroup.replace(" ", "")).size() > 0) {
                showShareDialog(getString(R.string.all_pages));
            } else {
                Toast.makeText(this, this.getResources().getString(R.string.nothing_to_share), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a small cancel/OK dialog without the rounded style. Both listeners receive the dialog
     * so they can close it, and OK also receives groupName.
     */
    public final void showConfirmDialog(String groupName) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_page_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView cancelImage = dialog.findViewById(R.id.img_cancel);
        TextView okText = dialog.findViewById(R.id.txt_ok);

        cancelImage.setOnClickListener(new SaveDialogListener(this, dialog)); // cancel dialog
        okText.setOnClickListener(new OpenPdfViewerListener(dialog, groupName, this)); // confirm action

        dialog.show();
    }

    /**
     * Offers a plain PDF and a password-protected PDF for groupName. isGroupExport is passed
     * unchanged to both option listeners; the header export button passes true.
     */
    public final void showExportDialog(final String groupName, final boolean isGroupExport) {
        Dialog dialog = new Dialog(this, R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_item_options);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The view id rename_option carries the plain PDF option and save_option carries the
        // password option. Go by the listener classes, not by the ids.
        dialog.findViewById(R.id.rename_option).setOnClickListener(new SaveAsPdfOptionListener(this, groupName, isGroupExport, dialog));
        dialog.findViewById(R.id.save_option).setOnClickListener(new SaveWithPasswordOptionListener(this, groupName, isGroupExport, dialog));
        dialog.findViewById(R.id.close_image).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    /**
     * index must point to a DocumentItem inside documents. An index out of range or an entry of
     * another type throws, the outer catch swallows the error, and no sheet appears.
     */
    public final void showDocumentMenu(final int index, String docName) {
        final BottomSheetDialog bottomSheetMenu;
        try {
            bottomSheetMenu = new BottomSheetDialog(this);
            View sheetView = View.inflate(this, R.layout.sheet_group_page, null);

            final TextView fileNameTextView = sheetView.findViewById(R.id.receiver_text_view);
            TextView fileNameUpdateTextView = sheetView.findViewById(R.id.file_name_update_text_view);

            final TextView dateCreateTextView = sheetView.findViewById(R.id.date_create_text_view);
            final TextView sizeTextView = sheetView.findViewById(R.id.size_text_view);
            final TextView pagesTextView = sheetView.findViewById(R.id.pages_text_view);
            final TextView fileTypeTextView = sheetView.findViewById(R.id.file_type_text_view);
            final TextView pathTextView = sheetView.findViewById(R.id.path_text_view);
            final ImageView shareImageView = sheetView.findViewById(R.id.share_image_view);
            final ImageView exportImageView = sheetView.findViewById(R.id.export_image_view);
            final ImageView imageView = sheetView.findViewById(R.id.image_view_group_document_activity);
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at full ARGB_8888 quality with no sampling, so a large page image costs
                // its full width times height times four bytes.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // If decoding fails with an IOException the preview stays empty and the rest of
                // the sheet is still built.
                FileInputStream previewStream = new FileInputStream(((DocumentItem) documents.get(index)).path);
                Bitmap bitmap = BitmapFactory.decodeStream(previewStream, null, options);
                previewStream.close();
                // A null result from decodeStream is still stored here and set on the ImageView,
                // which then shows nothing.
                this.selectedBitmaps.clear();
                this.selectedBitmaps.add(bitmap);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.currentPath = ((DocumentItem) documents.get(index)).path;
            // The header shows the group name, and the second text view shows docName, the page's
            // own name passed in by the caller.
            fileNameTextView.setText(currentGroup);
            pathTextView.setTextColor(getResources().getColor(R.color.text_dark));
            fileTypeTextView.setTextColor(getResources().getColor(R.color.text_dark));
            dateCreateTextView.setTextColor(getResources().getColor(R.color.text_dark));
            sizeTextView.setTextColor(getResources().getColor(R.color.text_dark));
            pagesTextView.setTextColor(getResources().getColor(R.color.text_dark));
            fileNameTextView.setTextColor(getResources().getColor(R.color.text_dark));
            // MULTIPLY tints the two icons with the dark text color so they match the recolored
            // labels.
            exportImageView.setColorFilter(ContextCompat.getColor(this, R.color.text_dark), PorterDuff.Mode.MULTIPLY);
            shareImageView.setColorFilter(ContextCompat.getColor(this, R.color.text_dark), PorterDuff.Mode.MULTIPLY);
            fileNameUpdateTextView.setText(docName);

            // Five sheet rows, each with its own listener that also receives the sheet so it can
            // dismiss it. Only the save-image and delete listeners receive the page index; the
            // others work from this activity, for example from currentPath and selectedBitmaps.
            sheetView.findViewById(R.id.sheet_export_page).setOnClickListener(new GroupPageExportListener(this, fileNameTextView, bottomSheetMenu));
            sheetView.findViewById(R.id.sheet_page_notify).setOnClickListener(new GroupPageEmailListener(this, bottomSheetMenu));
            sheetView.findViewById(R.id.sheet_page_action).setOnClickListener(new GroupPageSaveImageListener(this, index, bottomSheetMenu));
            sheetView.findViewById(R.id.sheet_page_alert).setOnClickListener(new GroupPageShareListener(this, bottomSheetMenu));
            sheetView.findViewById(R.id.sheet_page_options).setOnClickListener(new GroupPageDeleteDialogListener(this, index, bottomSheetMenu));

            bottomSheetMenu.setContentView(sheetView);
            bottomSheetMenu.show();
        } catch (Exception ignored) {
            // failures while building the sheet are silently ignored
        }
    }

    /**
     * Asks for one line of text. EmailSendListener receives the dialog, the EditText and
     * groupName, and the cancel button only dismisses the dialog.
     */
    public final void showEmailDialog(String groupName) {
        Dialog dialog = new Dialog(this, R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text_prompt);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        EditText editText = dialog.findViewById(R.id.edit_text);
        TextView okText = dialog.findViewById(R.id.submit_button);
        TextView cancelText = dialog.findViewById(R.id.cancel_button);

        okText.setOnClickListener(new EmailSendListener(dialog, editText, groupName, this));
        cancelText.setOnClickListener(new DismissListener(dialog));

        dialog.show();
    }

    /**
     * Offers three share forms for groupName: a PDF, multiple images, or a password-protected PDF.
     * The last one is wired to the view id reset_tag.
     */
    public final void showShareDialog(String groupName) {
        Dialog dialog = new Dialog(this, R.style.RoundedDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.share_pdf).setOnClickListener(new ExportPdfListener(dialog, groupName, this));
        dialog.findViewById(R.id.share_multiple).setOnClickListener(new ShareImagesListener(dialog, groupName, this));
        dialog.findViewById(R.id.reset_tag).setOnClickListener(new ShareProtectedPdfListener(dialog, groupName, this));
        dialog.findViewById(R.id.close_image).setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }

    /**
     * Collects a password twice before a protected PDF is written. pdfPath, outputPath, groupName
     * and fromLongClick are not used here; they are only forwarded to PasswordConfirmListener.
     */
    public final void showPasswordDialog(String groupName, String pdfPath, String outputPath,
                                         boolean fromLongClick) {

        Dialog dialog = new Dialog(this, R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_export_options);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EditText editCurrentPassword = dialog.findViewById(R.id.edit_current_password);
        ImageView imgShowCurrent = dialog.findViewById(R.id.img_show_current);
        ImageView imgHideCurrent = dialog.findViewById(R.id.img_hide_current);

        EditText editConfirmPassword = dialog.findViewById(R.id.edit_confirm_password);
        ImageView imgShowConfirm = dialog.findViewById(R.id.img_show_confirm);
        ImageView imgHideConfirm = dialog.findViewById(R.id.img_hide_confirm);

        // Loads the font from assets each time the dialog opens and applies it to both password
        // fields.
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
        TextView txtOk = dialog.findViewById(R.id.submit_button);
        TextView txtCancel = dialog.findViewById(R.id.cancel_button);

        // The OK listener receives both fields, so it can compare them, along with the paths and
        // the dialog it must close.
        txtOk.setOnClickListener(new PasswordConfirmListener(this, editCurrentPassword, editConfirmPassword, fromLongClick, outputPath, dialog, pdfPath, groupName));

        txtCancel.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
    }


    /**
     * Each call flips the state. Example: when collapsed, a tap sets panelExpanded to true,
     * rotates the fab to 135 degrees over 200 ms, shows both panels and makes the collapse view
     * visible; the next call undoes all of that.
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
        if (v.getId() == R.id.viewCollapse) {
            // The collapse view rotates the stored fab, not the clicked view, since the clicked
            // view is not the button that was rotated.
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
            // Both flags are set before starting the scanner. This way onPause keeps
            // reloadOnResume true, and the page list is loaded again on the next resume.
            reloadOnResume = true;
            returningFromScanner = true;
            // Stores the scan target in the shared AppState before the scanner starts; the scanner
            // receives the isGroupDoc extra as well.
            AppState.scanMode = "GroupItem";
            // A normal scan, whatever mode the last shortcut left (as the home scan button does).
            ScanMode.current = 1;
            Intent scannerIntent = new Intent(this, PhotoScannerActivity.class);
            scannerIntent.putExtra("isGroupDoc", true);
            startActivity(scannerIntent);
            // finish() removes this screen once the scanner has been started, so this instance
            // does not stay behind it.
            finish();
            return;
        }

        // 6. import PDF
        if (v.getId() == R.id.fabAddPdf) {
            // Keeps the resume that follows the picker from reloading. The picked file is handled
            // in onActivityResult instead.
            reloadOnResume = false;

            Intent pdfIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pdfIntent.setType("application/pdf");

            // Request code 456 is the one onActivityResult checks for before loading the picked
            // PDF.
            startActivityForResult(pdfIntent, 456);
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (!this.returningFromScanner) {
            this.reloadOnResume = false;
        }
    }

    @Override
    public final void onResume() {
        // The async reload starts before super.onResume. The title is refreshed only when a reload
        // happens.
        if (this.reloadOnResume) {
            this.titleView.setText(currentGroup);
            new DocumentAsyncTask(this, 1).execute(new String[0]);
        }
        // Reset after the check, so a skipped reload affects only this single resume.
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
        if (requestCode == 1166) {
            AppSettings appSettings = AppSettings.INSTANCE;
        }
        if (requestCode == 456
                && resultCode == RESULT_OK) {
            // Shows a progress dialog that cannot be cancelled while the picked PDF is processed.
            // It is handed to the AdImage object along with this activity.
            ProgressDialog progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.processing_images));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // Loads the document at the URI the picker returned, using FileLoader with this
            // activity and the AdImage object.
            new FileLoader(data.getData(), this, new AdImage(7, this, progressDialog, false)).load();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
