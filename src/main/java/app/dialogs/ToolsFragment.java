/*
 * Hosts the tool shortcuts: onCreateView inflates the layout, makes a database helper and a
 * blocking spinner, and gives each of the eighteen buttons its own listener built on this
 * fragment. The scan methods set AppState.scanMode, and most also set ScanMode.current, before
 * starting the scanner under request code 7800. Results return to onActivityResult, where each
 * request code has its own branch. A single picked image is normalized into AppState.currentBitmap
 * and opened for cropping or editing, and several picked images are exported as one PDF. Picked
 * files are handed to FileLoader with a callback on this fragment, and one code writes a fully
 * compressed copy of a PDF into the Downloads folder.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.ActionDispatcher;
import app.router.ActionRouter;
import app.scan.AppState;
import app.scan.BulkLoadTask;
import app.scan.FileLoader;
import app.version.info.PendingTask;
import app.database.DocumentDatabase;
import app.imaging.BitmapUtils;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdfkit.PdfContent;
import pdfkit.ContentWriter;
import pdfkit.PdfPageTree;
import pdfkit.PdfReader;
import pdfkit.PdfVersion;
import pdfkit.PdfWriter;
import pdfversion.PdfState;

@SuppressLint("WrongConstant")
public class ToolsFragment extends Fragment {

    /**
     * Field names do not match the view IDs they hold, e.g. watermarkButton is bound to
     * importFileButton and mergePdfButton to signButton; the pairing in onCreateView decides which
     * listener each view gets.
     */
    public ImageView watermarkButton, bookScanButton, batchScanButton, signImageButton,
            businessCardButton, mergePdfButton, editPdfButton, freeCropButton, passwordPdfButton,
            pdfPagesButton, textToPdfButton, imageToTextButton, webToPdfButton, settingsButton;
    public ImageView imagesToPdfButton, compressPdfButton, cropToTextButton, noteButton;


    /** Gathers the bitmaps of one multi-select pick; each pick starts it anew. */
    public final ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();

    public DocumentDatabase dbHelper;
    /**
     * Shown by the loader branches of onActivityResult; only the 9988 branch dismisses it within
     * this class.
     */
    public ProgressDialog progressDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, since the fragment host adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tools, container, false);

        // Created again on each onCreateView, so a recreated view gets a new helper.
        dbHelper = new DocumentDatabase(getContext(), 0);
        Context context = getContext();
        context.getSharedPreferences(context.getApplicationContext().getPackageName(), 0);


        watermarkButton = view.findViewById(R.id.importFileButton);
        bookScanButton = view.findViewById(R.id.scanPhotoButton);
        batchScanButton = view.findViewById(R.id.newDocumentButton);
        signImageButton = view.findViewById(R.id.mergeButton);
        businessCardButton = view.findViewById(R.id.splitButton);
        mergePdfButton = view.findViewById(R.id.signButton);
        editPdfButton = view.findViewById(R.id.watermarkButton);
        freeCropButton = view.findViewById(R.id.compressButton);
        passwordPdfButton = view.findViewById(R.id.convertButton);
        pdfPagesButton = view.findViewById(R.id.ocrButton);
        textToPdfButton = view.findViewById(R.id.groupButton);
        imageToTextButton = view.findViewById(R.id.eSignButton);
        webToPdfButton = view.findViewById(R.id.printButton);
        settingsButton = view.findViewById(R.id.settingsButton);
        imagesToPdfButton = view.findViewById(R.id.imagesToPdfButton);
        compressPdfButton = view.findViewById(R.id.compressPdfButton);
        cropToTextButton = view.findViewById(R.id.cropToTextButton);
        noteButton = view.findViewById(R.id.noteButton);


        // Indeterminate and not cancelable: once shown, it blocks the screen until code dismisses
        // it.
        progressDialog = new ProgressDialog(getContext(), R.style.SpinnerAlertDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.Permisstion_progreass));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        // Each listener receives this fragment; the eighteen buttons get eighteen separate
        // listener instances.
        settingsButton.setOnClickListener(new ToolsSettingsClickListener(this));
        businessCardButton.setOnClickListener(new ToolsBusinessCardClickListener(this));
        freeCropButton.setOnClickListener(new ToolsFreeCropClickListener(this));
        batchScanButton.setOnClickListener(new ToolsBatchScanClickListener(this));
        bookScanButton.setOnClickListener(new ToolsBookScanClickListener(this));
        imageToTextButton.setOnClickListener(new ToolsImageToTextClickListener(this));
        editPdfButton.setOnClickListener(new ToolsEditPdfClickListener(this));
        webToPdfButton.setOnClickListener(new ToolsWebToPdfClickListener(this));
        textToPdfButton.setOnClickListener(new ToolsTextToPdfClickListener(this));
        pdfPagesButton.setOnClickListener(new ToolsPdfPagesClickListener(this));
        mergePdfButton.setOnClickListener(new ToolsMergePdfClickListener(this));
        signImageButton.setOnClickListener(new ToolsSignImageClickListener(this));
        passwordPdfButton.setOnClickListener(new ToolsPasswordPdfClickListener(this));
        watermarkButton.setOnClickListener(new ToolsWatermarkClickListener(this));
        imagesToPdfButton.setOnClickListener(new ToolsImagesToPdfClickListener(this));
        compressPdfButton.setOnClickListener(new ToolsCompressPdfClickListener(this));
        cropToTextButton.setOnClickListener(new ToolsCropToTextClickListener(this));
        noteButton.setOnClickListener(new ToolsNoteClickListener(this));


        return view;
    }


    public final void openGroupScanner() {
        // Group mode is set here just as startScan sets it.
        AppState.scanMode = "Group";
        // A normal scan, whatever mode the last shortcut left (as the home scan button does).
        scanning.ScanMode.current = 1;

        Intent intent = new Intent(getContext(), PhotoScannerActivity.class);
        // Request code 7800, the same one startScan uses, so both report to the 7800 branch.
        startActivityForResult(intent, 7800);

    }

    /** A normal scan with the document type the caller put in OptionsAdapter.selectedIndex. */
    public final void scanSelectedDocumentType() {
        // Overwrites any mode a shortcut left in ScanMode before starting.
        scanning.ScanMode.current = 1;
        startScan();
    }

    /** Scan shortcut (ScanMode already set by the caller): opens the scanner for a new document. */
    public final void startScan() {
        AppState.scanMode = "Group";
        // Unlike openGroupScanner, this leaves ScanMode as the caller set it.
        startActivityForResult(new Intent(getContext(), PhotoScannerActivity.class), 7800);
    }

    /** Scan shortcut run after the ad flow: the mode waiting in AdFlow becomes the scan mode. */
    public final void startAfterAd() {
        // Copies the mode AdFlow holds at call time; startScan then leaves it untouched.
        scanning.ScanMode.current = ads.AdFlow.pendingAction;
        startScan();
    }


    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("----", "requestCode ToolsFragment:=   " + requestCode);


        // Single image crop
        if (requestCode == 268 && resultCode == -1 && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                // Decodes the full image; an IOException is only printed, and no crop screen
                // opens.
                Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                Log.e("--- SelectedImage", "Image added as Bitmap: " + selectedImage);

                // Set selected bitmap
                AppState.currentBitmap = selectedImage;
                AppState.currentBitmap = BitmapUtils.normalize(selectedImage);

                // Open CropDocsActivity through the activity: its 4455 result starts the text
                // recognition, which a fragment's own request would not reach.
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, CropDocsActivity.class);
                intent.putExtra("onActivityResult", true);
                activity.startActivityForResult(intent, 4455);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Multiple image pdf create
        if (requestCode == 100 && resultCode == -1 && data != null && data.getClipData() != null) {
            // ClipData carries one item per picked image; a single pick that comes back only
            // through getData does not enter this branch.
            int count = data.getClipData().getItemCount();
            selectedBitmaps.clear();
            for (int i = 0; i < count; i++) {
                Uri imageUri = data.getClipData().getItemAt(i).getUri();
                // A failed decode drops only that image: three picks with one unreadable leave two
                // bitmaps, and the export still runs.
                try {
                    Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                    selectedBitmaps.add(selectedImage);
                    Log.e("SelectedImage", "Image added as Bitmap: " + selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Start the export task once, with all the selected images
            if (!selectedBitmaps.isEmpty()) {
                // Runs only when at least one bitmap decoded; the first one also becomes
                // AppState.currentBitmap before the export task gets the list.
                AppState.currentBitmap = selectedBitmaps.get(0);
                new PdfExportTask(this, selectedBitmaps).execute();
            }
        }

        // signature
        if (requestCode == 8766 && resultCode == -1 && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                // Same decode steps as the crop branch; an IOException is printed and nothing
                // opens.
                Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                Log.e("SelectedImage", "Image added as Bitmap: " + selectedImage);

                // Set selected bitmap
                AppState.currentBitmap = selectedImage;
                // Normalized before the editor opens, since the editor reads
                // AppState.currentBitmap.
                AppState.currentBitmap = BitmapUtils.normalize(selectedImage);

                // Open DocumentEditorActivity
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, DocumentEditorActivity.class);
                intent.putExtra("TAG", "eSignature");
                // Started from this fragment rather than from the activity, so the 7880 result
                // returns to this method; only the TAG extra differs from the watermark branch.
                startActivityForResult(intent, 7880);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // watermark
        if (requestCode == 9066 && resultCode == -1 && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                Log.e("SelectedImage", "Image added as Bitmap: " + selectedImage);

                // Set selected bitmap
                AppState.currentBitmap = selectedImage;
                AppState.currentBitmap = BitmapUtils.normalize(selectedImage);

                // Open DocumentEditorActivity
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, DocumentEditorActivity.class);
                intent.putExtra("TAG", "waterMark");
                startActivityForResult(intent, 7880);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        if (requestCode == 7800) {
            ArrayList list = GroupDocumentActivity.documents;
        }


        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {

            // Shown before the load starts and left up here; BitmapListCallback gets this fragment
            // and 0, where request 4578 passes 1.
            progressDialog.show();

            Uri pdfUri = data.getData();

            new FileLoader(pdfUri, getActivity(), new BitmapListCallback(this, 0)).load();
        }

        if (requestCode == 9988
                && resultCode == Activity.RESULT_OK) {

            Uri pdfUri = data.getData();
            // With a folder_name of Scans this gives Download/Scans/Compressed_ followed by the
            // current time in milliseconds and .pdf, so each run writes to a new file name.
            String compressedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.folder_name) + "/Compressed_" + System.currentTimeMillis() +".pdf";
            File file = new File(compressedPath);
            // The folder is there only once another tool has written into it.
            file.getParentFile().mkdirs();
            String savePath = file.getAbsolutePath();

            progressDialog.show();

            try {

                InputStream inputStream = getContext().getContentResolver().openInputStream(pdfUri);
                PdfReader reader = new PdfReader(inputStream, "".getBytes());
                PdfReader.verify((PdfPageTree) PdfReader.unwrap(reader.parser.readObject(0)));

                ArrayList<PdfContent> contents = new ArrayList<>();

                FileOutputStream outputStream = new FileOutputStream(savePath);
                PdfContent content = new PdfContent();
                PdfWriter writer = new ContentWriter(content, outputStream);

                // Register the writer with its content
                PdfContent writerContent = writer.content;
                contents.add(writerContent);
                writerContent.addWriter(writer);
                new HashMap<>();

                writer.compressed = true;  // full compression

                // Raise the output version to 1.5 if it is lower
                PdfState state = writer.versionState;
                // headerVersion is a char, so the check compares digit characters: a source at '4'
                // is raised, one at '5' or higher is left alone.
                if ('5' > state.headerVersion) {
                    // The header digit itself can change only before it is written and outside
                    // append mode; otherwise the raise goes through state.version.
                    if (!state.headerWritten && !state.appendMode) {
                        state.headerVersion = '5';
                    } else {
                        PdfVersion target = PdfWriter.VERSION_1_5;
                        PdfVersion current = state.version;
                        // A null version counts as lower, and the version is never lowered here.
                        if (current == null || current.compareTo(target) < 0) {
                            state.version = target;
                        }
                    }
                }
                // Writes the source's pages into the output at that version, fully compressed.
                com.lowagie.text.pdf.PdfStamper stamper = new com.lowagie.text.pdf.PdfStamper(reader, outputStream, state.headerVersion);
                stamper.setFullCompression();
                stamper.close();


            } catch (Exception e) {
                // A PDF that cannot be read or written is reported, not passed over as done.
                Toast.makeText(requireContext(), getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
            }
            // Runs after success or failure, since the catch does not return.
            progressDialog.dismiss();
        }


        if (requestCode == 4466
                && resultCode == Activity.RESULT_OK) {

            progressDialog.show();

            Uri pdfUri = data.getData();
            // Same as request 456 except that the loader reports to a PendingTask made with this
            // fragment and 13.
            new FileLoader(pdfUri, getActivity(), new PendingTask(this, 13)).load();
        }


        if (requestCode == 765 && resultCode == Activity.RESULT_OK) {

            progressDialog.show();
            // Collects multi-select results through ClipData and single picks through getData;
            // with null data the list stays empty.
            ArrayList<Uri> uriList = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        uriList.add(uri);
                    }
                } else {
                    Uri uri = data.getData();
                    uriList.add(uri);
                }
            }
            // Exactly one URI loads directly through FileLoader with an ActionDispatcher. Zero or
            // several go through BulkLoadTask with an ActionRouter, so an empty list also takes
            // the bulk path.
            if (uriList.size() == 1) {
                Uri uri = uriList.get(0);
                new FileLoader(uri, getActivity(), new ActionDispatcher(this, 11)).load();
            } else {
                // The loader gets its own copy of the list.
                FileLoader loader = new FileLoader(new ArrayList<>(uriList), getActivity(), new ActionRouter(this, 11));
                new BulkLoadTask(loader, 0).execute();
            }
        }


        if (requestCode == 4578
                && resultCode == Activity.RESULT_OK) {

            progressDialog.show();

            Uri pdfUri = data.getData();

            // Same loader and callback class as request 456, with 1 instead of 0 as the second
            // argument.
            new FileLoader(pdfUri, getActivity(), new BitmapListCallback(this, 1)).load();
        }
    }


}
