package app.dialogs;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import bottomsheet.BottomSheetMenu;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import sharedstate.SharedState;

/**
 * Opens the system picker for one image from the documents screen and then closes the bottom sheet
 * menu.
 */
public final class PickImageClickListener2 implements View.OnClickListener {
   public final BottomSheetMenu dialog;
   public final DocumentsFragment host;

   public PickImageClickListener2(DocumentsFragment host, BottomSheetMenu dialog) {
      this.host = host;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      SharedState sharedState = SplashActivity.sharedState;
      this.host
         .P(
            new Intent(
                  "android.intent.action.PICK",
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI
               )
               .putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
               .setAction("android.intent.action.GET_CONTENT")
               .setType("image/*"),
            876
         );
      this.dialog.dismiss();
   }
}
