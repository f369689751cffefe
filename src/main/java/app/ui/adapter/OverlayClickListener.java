/*
 * Shows or hides the editor's overlay image for the tapped overlay row. Each item is a Pair whose
 * first value is an asset path; row 0 hides the overlay and any other row decodes its asset into
 * the overlay view.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import ui.ItemAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

public final class OverlayClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;

    public final ImageTextViewHolder holder;

    public OverlayClickListener(ItemAdapter adapter, ImageTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = holder.getAdapterPosition();
        DocumentEditorActivity host = (DocumentEditorActivity) adapter.context;

        String img = (String) ((Pair) adapter.items.get(index)).first;


        // Row 0 is treated as no overlay purely by position; its asset path is read but never
        // opened.
        if (index == 0) {
            host.overlayImage.setVisibility(View.GONE);
        } else {
            host.overlayImage.setVisibility(View.VISIBLE);
            ImageView overlayView = host.overlayImage;
            Context appContext = host.getApplicationContext();
            Bitmap bitmap;
            // try-with-resources closes the asset stream even when decoding throws.
            try (InputStream in = appContext.getAssets().open(img)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed open leaves the overlay visible but empty, because a null bitmap is set
                // on the view.
                bitmap = null;
            }
            overlayView.setImageBitmap(bitmap);

        }
    }
}
