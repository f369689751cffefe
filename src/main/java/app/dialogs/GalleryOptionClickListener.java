/*
 * Handles a tap on a bottom-sheet option by opening a picker for a single image, whose result
 * reaches the host fragment with request code 876, and then closes the sheet.
 */
package app.dialogs;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class GalleryOptionClickListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;
   public final DocumentsFragment host;

   public GalleryOptionClickListener(DocumentsFragment host, BottomSheetDialog dialog) {
      this.host = host;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.host
         .startActivityForResult(
            new Intent(
                  Intent.ACTION_PICK,
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI
               )
               .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
               .setAction(Intent.ACTION_GET_CONTENT)
               .setType("image/*"),
            876
         );
      // The sheet closes only after the picker has been launched.
      this.dialog.dismiss();
   }
}
