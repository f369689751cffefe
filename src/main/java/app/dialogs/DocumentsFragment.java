/*
 * Documents screen that wires the option tiles and list, reloads documents through
 * DocumentAsyncTask, filters the loaded list by name, and exports bitmaps as A4 PDF files in the
 * public Downloads folder, with or without a password. Dialog helpers and the listeners built in
 * onCreateView get the fragment itself, and some of them, such as the sort and move-to-folder
 * listeners, read and write its public fields. Scans, imports and editors start through
 * startActivityForResult, and onActivityResult sends each request code on to a reload, the viewer,
 * the editor or a FileLoader with its callback.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.core.ActionDispatcher;
import app.database.DocumentDatabase;
import app.imaging.BitmapUtils;
import app.model.DocumentItem;
import com.lowagie.text.Rectangle;
import com.lowagie.text.PageSize;
import app.pdf.PdfBuildException;
import app.pdf.PdfBuilder;
import app.pdf.PdfImage;
import app.pdf.writer.PdfStreamWriter;
import app.pdf.core.AppPreferences;
import app.router.ActionRouter;
import app.scan.AppState;
import app.scan.FileLoader;
import app.scan.BulkLoadTask;
import app.ui.adapter.DocumentAdapter;
import app.version.info.PendingTask;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PDFViewerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

@SuppressLint({"WrongConstant"})
public class DocumentsFragment extends Fragment {
    // Full loaded list; filterDocuments only reads it and puts its matches into the adapter
    // instead.
    public ArrayList<DocumentItem> documents = new ArrayList<>();
    // Filled by MoveToFolderDialogListener with the rows that have no first image: the folders.
    public ArrayList<DocumentItem> folders = new ArrayList<>();
    public GridLayoutManager layoutManager;
    // Bound to the view with id addDocumentButton, but its click opens the sort dialog through
    // SortDialogOpenListener.
    public ImageView sortButton;
    // Option tiles bound in onCreateView; what a tile does is set by the listener attached there,
    // not by its field name or view id.
    public LinearLayout cameraOptionLayout, galleryOptionLayout, mergePdfOptionLayout, idCardOptionLayout, importPdfOptionLayout,
            imageToTextOptionLayout,allToolsOptionLayout,signatureOptionLayout;
    public DocumentDatabase databaseHelper;
    // filterDocuments replaces its items list and calls notifyDataSetChanged on it.
    public DocumentAdapter documentsAdapter;
    public RecyclerView recyclerView;
    /** Shown instead of the list when there is no document. */
    public LinearLayout emptyView;
    /** "List" or "Grid", read from the "ViewMode" preference on each load. */
    public String viewMode;
    // Scrolled by AutoScrollTask, which onCreateView first posts with mode 1.
    public HorizontalScrollView filterScrollView;
    // Indeterminate spinner that cannot be cancelled; onActivityResult shows it before a
    // FileLoader or bulk load starts.
    public ProgressDialog loadingDialog;
    public ImageView newFolderButton,  moreOptionsButton;
    // Sort listeners replace it with a fresh edit() before each write, so it holds no edits from
    // an earlier click.
    public SharedPreferences.Editor prefsEditor;
    // The private "mypref" file opened in onCreateView; the sort listeners write "sortBy" into it.
    public SharedPreferences preferences;

    // sortBy holds the stored sort order while the list is sorted; pendingTitle is never read.
    public String pendingTitle,sortBy;
    // Folder picked in the move-to-folder dialog; reset to an empty string each time it opens.
    public String selectedFolder = "";

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Writes each bitmap as its own centred A4 page of fileName.pdf in Downloads, inside the app
    // folder, and removes any older file of that name first. Errors are only logged, so the caller
    // gets no result; DocumentListFragment.filesChanged is set only when close() is reached.
    public final void saveImagesAsPdf(String fileName, ArrayList<Bitmap> bitmaps) {
        PdfBuilder document = new PdfBuilder(0);
        FileOutputStream output = null;
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_folder_name));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File pdfFile = new File(folder, fileName + ".pdf");
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            output = new FileOutputStream(pdfFile);
            // The writer is attached before open() and the metadata is added after it; keep that
            // order when adding steps.
            PdfStreamWriter.attach(document, output);
            document.open();
            document.addCreationDate();
            // Author and creator are both filled from the same string resource.
            document.addAuthor(getResources().getString(2131951656));
            document.addCreator(getResources().getString(2131951656));
            Iterator<Bitmap> it = bitmaps.iterator();
            while (it.hasNext()) {
                // The page size is set before newPage() so that each new page is A4, 595 by 842
                // points.
                Rectangle pageSize = PageSize.A4;
                document.setPageSize(pageSize);
                document.newPage();
                ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();
                // Each bitmap is re-encoded as JPEG at quality 100, which keeps the most detail
                // and gives the largest file.
                it.next().compress(Bitmap.CompressFormat.JPEG, 100, jpegBytes);
                PdfImage image = PdfImage.fromBytes(jpegBytes.toByteArray());
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                // centre the scaled image on the page
                float left = (pageSize.getWidth() - image.scaledWidth) / 2.0f;
                // Example: an image scaled to 595 by 400 gets left (595 - 595) / 2 = 0 and top
                // (842 - 400) / 2 = 221, so it has equal space on both sides.
                float top = (pageSize.getHeight() - image.scaledHeight) / 2.0f;
                image.absoluteX = left;
                image.absoluteY = top;
                document.add(image);
            }
            // filesChanged is a static flag on DocumentListFragment, raised only after a full
            // write.
            document.close();
            DocumentListFragment.filesChanged = true;
        } catch (PdfBuildException | IOException e) {
            // Failures are logged under "TAG" and swallowed; a partly written file can stay on
            // disk.
            Log.e("TAG", "Make Folder to PDF: " + e.getMessage());
        } finally {
            // close() has closed the stream when all went well; a failed export lets go of it here.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // Same export as saveImagesAsPdf, except that encrypt is called on the writer between attach
    // and open().
    public final void saveImagesAsPdfWithPassword(String fileName, String password, ArrayList<Bitmap> bitmaps) {
        PdfBuilder document = new PdfBuilder(0);
        FileOutputStream output = null;
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_folder_name));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File pdfFile = new File(folder, fileName + ".pdf");
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            output = new FileOutputStream(pdfFile);
            PdfStreamWriter writer = PdfStreamWriter.attach(document, output);
            // The same bytes act as both user and owner password. A null password throws
            // NullPointerException here, which neither catch type handles, though the finally
            // block still closes output.
            writer.encrypt(password.getBytes(), password.getBytes());
            document.open();
            document.addCreationDate();
            document.addAuthor(getResources().getString(2131951656));
            document.addCreator(getResources().getString(2131951656));
            Iterator<Bitmap> it = bitmaps.iterator();
            while (it.hasNext()) {
                Rectangle pageSize = PageSize.A4;
                document.setPageSize(pageSize);
                document.newPage();
                ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream();
                it.next().compress(Bitmap.CompressFormat.JPEG, 100, jpegBytes);
                PdfImage image = PdfImage.fromBytes(jpegBytes.toByteArray());
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                // centre the scaled image on the page
                float left = (pageSize.getWidth() - image.scaledWidth) / 2.0f;
                float top = (pageSize.getHeight() - image.scaledHeight) / 2.0f;
                image.absoluteX = left;
                image.absoluteY = top;
                document.add(image);
            }
            document.close();
            DocumentListFragment.filesChanged = true;
        } catch (PdfBuildException | IOException e) {
            Log.e("TAG", "Make Folder to PDF: " + e.getMessage());
        } finally {
            // close() has closed the stream when all went well; a failed export lets go of it here.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // Case-insensitive substring match of query against each document name; the matches go to the
    // adapter and documents stays as it is. Any exception, such as one from a null name, is
    // swallowed and leaves the adapter unchanged.
    public final void filterDocuments(String query) {
        try {
            if (this.documents == null) {
                return;
            }
            // With no documents loaded, the adapter keeps whatever it showed before.
            if (this.documents.size() > 0) {
                ArrayList matches = new ArrayList();
                Iterator<DocumentItem> it = this.documents.iterator();
                while (it.hasNext()) {
                    DocumentItem item = it.next();
                    // An empty query matches every non-null item, because contains("") is always
                    // true; null entries are skipped.
                    if (item != null && item.name.toLowerCase().contains(query.toLowerCase())) {
                        matches.add(item);
                    }
                }
                this.documentsAdapter.items = matches;
                // an empty slot is put at position 2 of the filtered list
                if (matches.size() >= 2) {
                    // Example: Invoice, Tax invoice and Receipt with query "INV" give two matches,
                    // so the null becomes a third entry at index 2; a single match gets no slot.
                    this.documentsAdapter.items.add(2, null);
                }
                this.documentsAdapter.notifyDataSetChanged();
            }
        } catch (Exception unused) {
        }
    }

    // Starts a new DocumentAsyncTask with code 0 and no arguments and returns at once; an
    // exception thrown while starting it is dropped.
    public final void loadDocuments() {
        try {
            new DocumentAsyncTask(this, 0).execute(new String[0]);
        } catch (Exception ignored) {
        }
    }

    public final void openGroupScanner() {
        // Both scan entry points open PhotoScannerActivity with request 1155, and any result for
        // that code reloads the list in onActivityResult.
        AppState.scanMode = "Group";
        // A normal scan, whatever mode the last shortcut left (as the home scan button does).
        scanning.ScanMode.current = 1;
        startActivityForResult(new Intent(requireContext(), PhotoScannerActivity.class), 1155);
    }

    /** Scan shortcut (ScanMode already set by the caller): opens the scanner for a new document. */
    public final void startCapture() {
        AppState.scanMode = "Group";
        startActivityForResult(new Intent(requireContext(), PhotoScannerActivity.class), 1155);
    }

    /** Scan shortcut run after the ad flow: the mode waiting in AdFlow becomes the scan mode. */
    public final void continueAfterAd() {
        scanning.ScanMode.current = ads.AdFlow.pendingAction;
        startCapture();
    }

    // movingDocument goes unchanged to CreateFolderListener with the dialog and name field. Back
    // presses and outside taps are disabled, so the dialog closes only through its save or cancel
    // button.
    public final void showNewFolderDialog(String movingDocument) {
        Dialog dialog = new Dialog(requireContext());
        // Feature 1 removes the title, the transparent ColorDrawable lets the layout's own
        // background show, and -1, -2 make the window full width and only as tall as its content.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_rename_folder);
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText nameField = (EditText) dialog.findViewById(R.id.renameEditText);
        // The suggested name is "DocumentScanner" plus the time formatted as "_ddMMHHmmss", so two
        // dialogs opened in the same second suggest the same name.
        nameField.setText("DocumentScanner" + AppState.formatDate("_ddMMHHmmss"));
        ((TextView) dialog.findViewById(R.id.saveButton)).setOnClickListener(new CreateFolderListener(this, dialog, nameField, movingDocument));
        ((TextView) dialog.findViewById(R.id.cancelExportPdf)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }

    // documentTag, purpose and fileName are only passed on, with both fields and the dialog, to
    // ProtectedPdfConfirmListener, which handles the submit.
    public final void showPasswordDialog(String documentTag, String purpose, String fileName) {
        Dialog dialog = new Dialog(requireContext(), R.style.MaterialAlertDialog_MaterialComponents_Title_Text);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_password_pdf);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        EditText passwordField = (EditText) dialog.findViewById(R.id.enterPasswordEditText);
        EditText confirmField = (EditText) dialog.findViewById(R.id.confirmPasswordEditText);
        ImageView showConfirmButton = (ImageView) dialog.findViewById(R.id.showConfirmPasswordButton);
        ImageView hideConfirmButton = (ImageView) dialog.findViewById(R.id.hideConfirmPasswordButton);
        ImageView showPasswordButton = (ImageView) dialog.findViewById(R.id.showPasswordButton);
        ImageView hidePasswordButton = (ImageView) dialog.findViewById(R.id.hidePasswordButton);
        Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "inter_medium.ttf");
        passwordField.setTypeface(typeface);
        confirmField.setTypeface(typeface);
        // 129 is text with the password variation, so both fields start masked; each show and hide
        // pair below switches one field, and the confirm pair also gets passwordField.
        passwordField.setInputType(129);
        confirmField.setInputType(129);
        showPasswordButton.setOnClickListener(new ShowPasswordListener(showPasswordButton, hidePasswordButton, passwordField));
        hidePasswordButton.setOnClickListener(new HidePasswordListener(showPasswordButton, hidePasswordButton, passwordField));
        showConfirmButton.setOnClickListener(new ShowConfirmPasswordListener(showConfirmButton, hideConfirmButton, confirmField, passwordField));
        hideConfirmButton.setOnClickListener(new HideConfirmPasswordListener(showConfirmButton, hideConfirmButton, confirmField, passwordField));
        ((TextView) dialog.findViewById(R.id.submitButton)).setOnClickListener(new ProtectedPdfConfirmListener(this, passwordField, confirmField, purpose, documentTag, dialog, fileName));
        ((TextView) dialog.findViewById(R.id.cancelButton)).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For 876 the picked image is decoded, run through BitmapUtils.prepare and kept in
        // AppState.currentBitmap, and the editor then opens with TAG "eSignature" under request
        // 7880.
        if (requestCode == 876 && resultCode == -1 && intent != null && intent.getData() != null) {
            try {
                Uri data = intent.getData();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), data);
                Log.e("SelectedImage", "Image added as Bitmap: " + bitmap);
                AppState.currentBitmap = bitmap;
                AppState.currentBitmap = BitmapUtils.prepare(bitmap);
                Intent editorIntent = new Intent(requireActivity(), DocumentEditorActivity.class);
                editorIntent.putExtra("TAG", "eSignature");
                startActivityForResult(editorIntent, 7880);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Any result for the scanner, including a cancel, reloads the list.
        if (requestCode == 1155) {
            ArrayList groupDocuments = GroupDocumentActivity.documents;
            loadDocuments();
        }

        // 456 loads one picked file through FileLoader, with an ActionRouter of code 5 as the
        // callback.
        if (requestCode == 456 && resultCode == -1) {
            loadingDialog.show();
            new FileLoader(intent.getData(), requireActivity(), new ActionRouter(this, 5)).load();
        }
        if (requestCode == 1010 && resultCode == -1) {
            try {
                Intent viewerIntent = new Intent(requireContext(), PDFViewerActivity.class);
                // The whole URI string becomes pdf_path, and File.getName takes the part after its
                // last slash as the title.
                viewerIntent.putExtra("title", new File(intent.getData().toString()).getName());
                viewerIntent.putExtra("pdf_path", intent.getData().toString());
                // The viewer is started with 1155, so coming back from it reloads the list.
                startActivityForResult(viewerIntent, 1155);
            } catch (Exception unused) {
            }
        }
        if (requestCode == 765 && resultCode == -1) {
            loadingDialog.show();
            ArrayList<Uri> uris = new ArrayList();
            if (intent != null) {
                // A multi-select result comes as ClipData; a single pick comes only through
                // getData().
                if (intent.getClipData() != null) {
                    for (int index = 0; index < intent.getClipData().getItemCount(); index++) {
                        uris.add(intent.getClipData().getItemAt(index).getUri());
                    }
                } else {
                    uris.add(intent.getData());
                }
            }
            // One URI uses the single-file loader with an AppPreferences callback; zero or several
            // go to BulkLoadTask with a PendingTask callback, so a null intent reaches the bulk
            // path with an empty list.
            if (uris.size() == 1) {
                new FileLoader((Uri) uris.get(0), requireActivity(), new AppPreferences(this, 5)).load();
            } else {
                FileLoader loader = new FileLoader(new ArrayList(uris), requireActivity(), new PendingTask(this, 8));
                new BulkLoadTask(loader, 0).execute(new Void[0]);
            }
        }
        if (requestCode == 4578 && resultCode == -1) {
            loadingDialog.show();
            // 4578 also loads one file, this time with an ActionDispatcher of code 6 as the
            // callback.
            new FileLoader(intent.getData(), requireActivity(), new ActionDispatcher(this, 6)).load();
        }
        // super runs last, after every matching branch has started its work.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View rootView = layoutInflater.inflate(R.layout.fragment_documents, viewGroup, false);
        // Field names follow the roles their listeners give them, not the view ids: menuButton
        // gets NewFolderClickListener and searchButton gets the overflow menu listener.
        this.newFolderButton = (ImageView) rootView.findViewById(R.id.menuButton);
        this.moreOptionsButton = (ImageView) rootView.findViewById(R.id.searchButton);
        this.filterScrollView = (HorizontalScrollView) rootView.findViewById(R.id.filterScrollView);
        this.signatureOptionLayout = (LinearLayout) rootView.findViewById(R.id.cardSignature);
        this.allToolsOptionLayout = (LinearLayout) rootView.findViewById(R.id.createPdf);
        this.cameraOptionLayout = (LinearLayout) rootView.findViewById(R.id.cardViewCreateScan);
        this.galleryOptionLayout = (LinearLayout) rootView.findViewById(R.id.cardViewExport);
        this.mergePdfOptionLayout = (LinearLayout) rootView.findViewById(R.id.llShareDocument);
        this.idCardOptionLayout = (LinearLayout) rootView.findViewById(R.id.cardViewRename);
        this.importPdfOptionLayout = (LinearLayout) rootView.findViewById(R.id.cardViewDelete);
        this.imageToTextOptionLayout = (LinearLayout) rootView.findViewById(R.id.cardViewSortby);
        this.emptyView = (LinearLayout) rootView.findViewById(2131362495);
        recyclerView = rootView.findViewById(R.id.documentsRecyclerView);
        this.sortButton = (ImageView) rootView.findViewById(R.id.addDocumentButton);
        TextView resultText = (TextView) rootView.findViewById(R.id.txtResult);
        this.databaseHelper = new DocumentDatabase(requireContext(), 0);
        // Mode 0 is MODE_PRIVATE; this is the file the sort listeners write "sortBy" into.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("mypref", 0);
        this.preferences = sharedPreferences;
        this.prefsEditor = sharedPreferences.edit();

        Context context = requireContext();
        SharedPreferences appPreferences = context.getSharedPreferences(context.getApplicationContext().getPackageName(), 0);
        this.loadingDialog = new ProgressDialog(requireContext(), R.style.SpinnerDimDialog);
        this.loadingDialog.setIndeterminate(true);
        this.loadingDialog.setMessage(getString(R.string.loading_gallery_photos));
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        // After one second the strip scrolls right and, one second later, back left, through
        // AutoScrollTask mode 1.
        this.filterScrollView.postDelayed(new AutoScrollTask(this, 1), 1000);
        this.sortButton.setOnClickListener(new SortDialogOpenListener(this));
        this.newFolderButton.setOnClickListener(new NewFolderClickListener(this));
        this.moreOptionsButton.setOnClickListener(new DocumentsOverflowMenuListener(this));
        // The camera scan listener sits on a view looked up only by its numeric id, and no field
        // keeps that view.
        rootView.findViewById(2131362540).setOnClickListener(new CameraScanClickListener(this));
        this.signatureOptionLayout.setOnClickListener(new SignatureOptionClickListener(this));
        this.idCardOptionLayout.setOnClickListener(new IdCardScanClickListener(this));
        this.imageToTextOptionLayout.setOnClickListener(new ImageToTextClickListener(this));
        this.importPdfOptionLayout.setOnClickListener(new ImportPdfClickListener(this));
        this.mergePdfOptionLayout.setOnClickListener(new MergePdfClickListener(this));
        this.galleryOptionLayout.setOnClickListener(new ImportImageClickListener(this));
        this.allToolsOptionLayout.setOnClickListener(new AllToolsClickListener(this));
        // The list loads on every view creation, after all the fields above are set.
        loadDocuments();
        return rootView;
    }
}
