package dialogs;

import android.view.View;

import app.dialogs.ToolsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Second row of the gallery-or-scan sheet on the Tools tab (the same row that scans on the
 * Documents tab): closes the sheet and opens the scanner for a new document.
 */
public final class FragmentGalleryClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;
    public final BottomSheetDialog dialog;

    public FragmentGalleryClickListener(ToolsFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.openGroupScanner();
    }
}
