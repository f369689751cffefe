/*
 * Starts a system picker limited to one image, launched from the Tools fragment under request code
 * 8766, so the pick returns to that fragment's result handler. The sheet closes right after
 * launch, not when a result arrives.
 */
package app.dialogs;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Gallery row of the Tools tab's gallery-or-scan sheet: picks one image to sign, then closes the
 * sheet.
 */
public final class ToolsGalleryOptionClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;
    public final BottomSheetDialog menu;

    public ToolsGalleryOptionClickListener(ToolsFragment fragment, BottomSheetDialog menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        this.fragment.startActivityForResult(intent, 8766);
        this.menu.dismiss();
    }
}
