/*
 * Shares the item's file from a bottom sheet. The file path becomes a content URI through
 * FileProvider with authority "<package name>.provider", which is sent with ACTION_SEND through a
 * chooser titled "Share File". The sheet is then dismissed.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.scan.AppSettings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.DocumentItem;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final DocumentItem item;
    public final BottomSheetDialog dialog;

    public ShareFileClickListener(DocumentListFragment fragment, DocumentItem item, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppSettings settings = AppSettings.getInstance();
        Context context = this.fragment.requireContext();

        // getUriForFile throws IllegalArgumentException for a path outside the provider's
        // configured roots. This call sits outside the try, so that exception leaves onClick
        // before the sheet is dismissed.
        Uri uri = FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireActivity().getPackageName() + ".provider", new File(this.item.path));

        settings.getClass();

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen app open the content URI.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType(uri.getPath().endsWith("pdf") ? "application/pdf" : "image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(shareIntent, "Share File"));
        } catch (Exception exception) {
            exception.getMessage();
        }
        // Runs after the chooser starts or after a failed start has been caught.
        this.dialog.dismiss();
    }
}
