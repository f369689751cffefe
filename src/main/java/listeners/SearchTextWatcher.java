/*
 * Filtering reads the box's whole text after each edit and hands it to whichever fragment
 * MainActivity.currentFragment holds at that moment. Only DocumentsFragment and
 * DocumentListFragment are handled; the two earlier TextWatcher callbacks do nothing.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialogs.DocumentListFragment;
import app.dialogs.DocumentsFragment;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

/**
 * Search box of the home screen: each edit filters the list of the visible tab by name.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int kind;

    public SearchTextWatcher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString();
        // The fragment is checked on every edit, not once, so switching tabs sends the next query
        // to the newly shown list; any other fragment, such as Tools, ignores the edit.
        if (this.activity.currentFragment instanceof DocumentsFragment) {
            ((DocumentsFragment) this.activity.currentFragment).filterDocuments(query);
        } else if (this.activity.currentFragment instanceof DocumentListFragment) {
            ((DocumentListFragment) this.activity.currentFragment).filterDocuments(query);
        }
    }
}
