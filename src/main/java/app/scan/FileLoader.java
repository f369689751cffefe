package app.scan;

import imaging.PdfPageRenderer;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;


import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.task.TaskRunnable;
import scan.PdfPasswordRequest;

/**
 * Turns picked files (images or PDFs) into bitmaps and hands them to a callback: an image gives
 * one bitmap, a PDF one bitmap per page. A PDF that needs a password first asks for it in a
 * dialog; the pages are delivered once the right password is given, or an empty list when the
 * dialog is cancelled.
 */
public class FileLoader {
    public final List<Uri> uris;
    /**
     * Stored as Object and cast to Context on each use; both constructors take a Context.
     */
    public final Object hostActivity;
    public final BitmapsCallback callback;
    /** Password for an encrypted PDF, set from the password dialog. */
    public String password;

    public FileLoader(Uri uri, Context hostActivity, BitmapsCallback callback) {
        // singletonList is immutable, which is fine since the list is only iterated.
        this(Collections.singletonList(uri), hostActivity, callback);
    }

    public FileLoader(List<Uri> uris, Context hostActivity, BitmapsCallback callback) {
        this.uris = uris;
        this.hostActivity = hostActivity;
        this.callback = callback;
    }

    private Context context() {
        return (Context) this.hostActivity;
    }

    /**
     * Loads every file and hands the bitmaps to the callback, unless a PDF needs a password: then
     * the password dialog is shown and the callback runs after it.
     */
    public void load() {
        // All decoding runs on the calling thread. BulkLoadTask calls loadBitmaps in the
        // background instead.
        ArrayList<Bitmap> bitmaps = loadBitmaps();
        if (bitmaps != null) {
            deliver(bitmaps);
        }
    }

    /**
     * The bitmaps of all files, or null when a PDF needs a password (the dialog asking for it has
     * been shown).
     */
    public ArrayList<Bitmap> loadBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (Uri uri : this.uris) {
            // Null URIs are skipped without an error.
            if (uri == null) {
                continue;
            }
            try {
                if (isPdf(uri)) {
                    renderPdf(uri, bitmaps);
                } else {
                    Bitmap bitmap = decodeImage(uri);
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                    }
                }
            } catch (InvalidPasswordException e) {
                // The first PDF that needs a password stops the whole load. Bitmaps from earlier
                // files are dropped and made again when load runs with the password.
                askForPassword();
                return null;
            } catch (IOException | RuntimeException e) {
                // Any other failure skips only this file and the rest still load. An unreadable
                // pick gives a shorter list, possibly empty.
                Log.e("FileLoader", "Cannot load " + uri, e);
            }
        }
        return bitmaps;
    }

    /** Hands the bitmaps to the callback on the main thread. */
    public void deliver(ArrayList<Bitmap> bitmaps) {
        // Without a callback the bitmaps are dropped.
        if (this.callback == null) {
            return;
        }
        // On the main thread the callback runs before deliver returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.callback.onBitmapsReady(bitmaps);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> this.callback.onBitmapsReady(bitmaps));
        }
    }

    /** Loads again with the password typed into the dialog. */
    public void loadWithPassword(String password) {
        // The same password is used for every PDF in the list, and it stays set for later loads.
        this.password = password;
        // Reloads every URI from the start, images included.
        load();
    }

    private void askForPassword() {
        Runnable showDialog = new TaskRunnable(13, new PdfPasswordRequest(this), null, false);
        // Dialogs need the main thread. From BulkLoadTask this runs on a worker thread and is
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialog.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showDialog);
        }
    }

    private boolean isPdf(Uri uri) {
        ContentResolver resolver = context().getContentResolver();
        String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? resolver.getType(uri) : null;
        if (type == null) {
            // Takes the text after the last dot, so "scan.PDF" gives "PDF", hence
            // equalsIgnoreCase. When it finds none, the path suffix is checked.
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null && extension.equalsIgnoreCase("pdf")) {
                return true;
            }
            String path = uri.getPath();
            return path != null && path.toLowerCase().endsWith(".pdf");
        }
        // A known type other than application/pdf is loaded as an image, even when the name ends
        // in .pdf.
        return type.equals("application/pdf");
    }

    private Bitmap decodeImage(Uri uri) throws IOException {
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            // try-with-resources skips close when in is null. decodeStream returns null for data
            // it cannot decode, and the caller skips that file.
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    /** Renders each page at its size on screen, on white. */
    private void renderPdf(Uri uri, ArrayList<Bitmap> bitmaps) throws IOException {
        // Uses the current password, which stays null until the dialog sets it.
        PdfPageRenderer.renderAll(context(), uri, this.password, bitmaps);
    }
}
