package app.dialogs;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ads.ActivityLauncher;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

public final class PickImageClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;
    public final BottomSheetDialog menu;

    public PickImageClickListener(ToolsFragment fragment, BottomSheetDialog menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher launcher = SplashActivity.launcher;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // This extra asks for only one image to be chosen.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        // The PICK action is replaced by GET_CONTENT for any image type, so the media URI set
        // above stays only as the intent's data.
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // The result comes back to the fragment's onActivityResult with request code 8766.
        this.fragment.startActivityForResult(intent, 8766);
        this.menu.dismiss();
    }
}
