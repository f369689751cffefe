package app.dialogs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Keeps host.selectedFolder in step with the checked radio button.
 */
public final class FolderRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DocumentsFragment host;

    public FolderRadioCheckedListener(DocumentsFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId must name a button in this group. An id that finds no view makes the next line
        // throw.
        RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
        // This check skips the callback for a button being unchecked.
        if (checkedRadioButton.isChecked()) {
            // The button's visible label becomes the host's selected folder, so the labels must
            // match the values the database compares against.
            String selectedText = (String) checkedRadioButton.getText();
            this.host.selectedFolder = selectedText;
        }
    }
}
