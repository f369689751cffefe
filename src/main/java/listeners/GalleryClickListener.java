package listeners;

import android.view.View;

import app.dialogs.DocumentsFragment;
import app.dialogs.ImportImageClickListener;
import app.dialogs.ToolsSignImageClickListener;
import app.dialogs.ToolsFragment;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

/**
 * Gallery button of the home screen: opens the gallery-or-scan sheet of the visible tab (Home or
 * Tools). On the Files tab, which has no such sheet, it returns to the Home tab.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dispatch goes by the fragment's type, so a subclass of either fragment takes the same
        // branch.
        if (this.activity.currentFragment instanceof DocumentsFragment) {
            new ImportImageClickListener((DocumentsFragment) this.activity.currentFragment).onClick(view);
        } else if (this.activity.currentFragment instanceof ToolsFragment) {
            new ToolsSignImageClickListener((ToolsFragment) this.activity.currentFragment).onClick(view);
        } else {
            // Any other tab, such as Files, is replaced by a new DocumentsFragment instead of
            // offering an import.
            this.activity.showFragment(new DocumentsFragment());
        }
    }
}
