/*
 * Reacts to a pick in the folder overflow menu for one of two fragment types, chosen by mode. List
 * and Grid picks store "ViewMode" and reload the fragment. The merge pick shares the documents,
 * with an inline SEND_MULTIPLE intent in mode 0 and through ShareTask otherwise. The import pick
 * opens the system document picker for PDFs.
 */
package app.dialogs;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Handles overflow menu picks. Mode 0 casts the fragment to DocumentListFragment, and any other
 * mode casts it to DocumentsFragment. A fragment of the wrong type throws ClassCastException.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * OverflowMenuClickListener passes 0 and DocumentsOverflowMenuListener passes 1 when they open
     * the popup.
     */
    public final int mode;
    public final Fragment fragment;

    public MenuItemClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                switch (item.getItemId()) {
                    case R.id.ListView: {
                        DocumentListFragment listFragment = (DocumentListFragment) fragment;
                        // "ViewMode" is stored as "List" or "Grid"; loadDocuments() then redraws the
                        // list with it.
                        listFragment.prefsEditor = listFragment.preferences.edit();
                        listFragment.prefsEditor.putString("ViewMode", "List");
                        listFragment.prefsEditor.apply();
                        // apply() updates the in-memory preferences at once, before the disk
                        // write, so loadDocuments() already reads the new mode.
                        listFragment.loadDocuments();
                        break;
                    }
                    case R.id.GridView: {
                        DocumentListFragment listFragment = (DocumentListFragment) fragment;
                        listFragment.prefsEditor = listFragment.preferences.edit();
                        listFragment.prefsEditor.putString("ViewMode", "Grid");
                        listFragment.prefsEditor.apply();
                        listFragment.loadDocuments();
                        break;
                    }
                    case R.id.merge: {
                        // Share all listed documents at once
                        try {
                            // Each listed DocumentItem's path is turned into a content URI through
                            // ActivityBase.uriForFile, in list order; an empty list sends an empty
                            // stream extra.
                            ArrayList uris = new ArrayList();
                            Iterator iterator = ((DocumentListFragment) fragment).documents.iterator();
                            while (iterator.hasNext()) {
                                uris.add(ActivityBase.uriForFile(((DocumentListFragment) fragment).requireActivity(), ((DocumentItem) iterator.next()).path));
                            }
                            Intent intent = new Intent();
                            // SEND_MULTIPLE with the PDF type lets the receiving app take the
                            // whole URI list from EXTRA_STREAM.
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.setType("application/pdf");
                            intent.putExtra("android.intent.extra.STREAM", uris);
                            intent.putExtra("android.intent.extra.SUBJECT", ((DocumentListFragment) fragment).getString(R.string.sharingpdfsub));
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
                            // read the content URIs.
                            intent.setFlags(1);
                            ((DocumentListFragment) fragment).startActivity(Intent.createChooser(intent, null));
                        } catch (Exception e) {
                            // A failure while building the URIs or starting the chooser is shown
                            // as a short toast with the exception message instead of crashing.
                            Toast.makeText(((DocumentListFragment) fragment).requireContext(), e.getMessage(), 0).show();
                        }
                        break;
                    }
                    case R.id.importpdf: {
                        // OPEN_DOCUMENT with the OPENABLE category limits the picker to PDFs that
                        // can be opened as a stream. The picked file comes back to this fragment
                        // with request code 1010, so its result handling must check that same
                        // number.
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("application/pdf");
                        ((DocumentListFragment) fragment).startActivityForResult(intent, 1010);
                        break;
                    }
                }
                // Returns true for every item, so the pick counts as handled even when no case
                // above matched.
                return true;
            }
            default: {
                switch (item.getItemId()) {
                    case R.id.ListView: {
                        DocumentsFragment documentsFragment = (DocumentsFragment) fragment;
                        documentsFragment.prefsEditor = documentsFragment.preferences.edit();
                        documentsFragment.prefsEditor.putString("ViewMode", "List");
                        documentsFragment.prefsEditor.apply();
                        // This fragment reloads through DocumentAsyncTask, as its loadDocuments()
                        // does.
                        new DocumentAsyncTask(documentsFragment, 0).execute();
                        break;
                    }
                    case R.id.GridView: {
                        DocumentsFragment documentsFragment = (DocumentsFragment) fragment;
                        documentsFragment.prefsEditor = documentsFragment.preferences.edit();
                        documentsFragment.prefsEditor.putString("ViewMode", "Grid");
                        documentsFragment.prefsEditor.apply();
                        new DocumentAsyncTask(documentsFragment, 0).execute();
                        break;
                    }
                    case R.id.merge: {
                        // ShareTask takes over the merge pick here, unlike the inline intent in
                        // mode 0.
                        new ShareTask((DocumentsFragment) fragment).execute();
                        break;
                    }
                    case R.id.importpdf: {
                        // Same PDF picker and request code 1010 as the mode 0 branch.
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("application/pdf");
                        ((DocumentsFragment) fragment).startActivityForResult(intent, 1010);
                        break;
                    }
                }
                return true;
            }
        }
    }
}
