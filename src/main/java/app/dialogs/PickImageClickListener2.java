package app.dialogs;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import common.SplashCompanion;

/**
 * Opens the system picker for one image from the documents screen and then closes the bottom sheet
 * menu.
 */
public final class PickImageClickListener2 implements View.OnClickListener {
   public final BottomSheetDialog dialog;
   public final DocumentsFragment host;

   public PickImageClickListener2(DocumentsFragment host, BottomSheetDialog dialog) {
      this.host = host;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      SplashCompanion sharedState = SplashActivity.companion;
      this.host
         .startActivityForResult(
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
