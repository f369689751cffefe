/*
 * On a click, decodes the image stored at the clicked row's path in the editor activity's
 * imagePaths and adds it to the activity's sticker view as a bitmap drawable. It then hides the
 * saved-images panel, puts the opacity bar back at 255 and slides the opacity panel in. The row is
 * found from the holder's adapter position at click time, not at bind time. If the file can't be
 * opened or decoded, the click ends before any view changes.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pdfscanner.scan.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

import stickers.DrawableItem;

import ui.ItemAdapter;

public final class AddStickerListener implements View.OnClickListener {

    public final ItemAdapter host;
    public final DualImageViewHolder holder;

    public AddStickerListener(ItemAdapter host, DualImageViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // host.context must be a DocumentEditorActivity or this cast throws.
        DocumentEditorActivity activity = (DocumentEditorActivity) host.context;
        int position = holder.getAdapterPosition();
        StickerView stickerView = activity.stickerView;
        Resources resources = activity.getResources();
        File file = new File(activity.imagePaths.get(position));
        Bitmap bitmap = null;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps an alpha channel, so transparent pixels in the source image stay
            // transparent on the sticker.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // Open and decode failures are only printed; bitmap stays null and the check below
            // stops the click.
            e.printStackTrace();
        }
        // A file that is missing or can't be read gives no sticker.
        if (bitmap == null) {
            return;
        }
        stickerView.addSticker(
                new DrawableItem(
                    new BitmapDrawable(resources, bitmap))
        );
        // The panel changes come only after the sticker is added, so a failed decode leaves the
        // panels as they were.
        activity.savedImagesPanel.setVisibility(View.GONE);
        activity.opacitySeekBar.setProgress(255);
        activity.slideUpAnimation(activity.opacityPanel);
    }
}
