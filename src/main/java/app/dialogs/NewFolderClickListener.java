package app.dialogs;

import android.view.View;

/**
 * Opens the new folder dialog with no document to move, so no old tag is checked or deleted.
 */
public final class NewFolderClickListener implements View.OnClickListener {

    public final DocumentsFragment fragment;

    public NewFolderClickListener(DocumentsFragment documentsFragment) {
        this.fragment = documentsFragment;
    }

    @Override
    public void onClick(View view) {
        // Passes "" where MoveToNewFolderListener passes the space-stripped document name.
        this.fragment.showNewFolderDialog("");
    }
}
