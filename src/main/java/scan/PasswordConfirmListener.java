package scan;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.router.ActionRouter;
import app.scan.FileLoader;

/**
 * Confirm button of the PDF password dialog: closes the dialog and loads the PDF again with the
 * typed password. A wrong password brings the dialog back.
 */
public class PasswordConfirmListener implements View.OnClickListener {
    public final FileLoader loader;
    public final EditText passwordField;
    public final Dialog dialog;
    public final ActionRouter router;

    public PasswordConfirmListener(FileLoader loader, EditText passwordField, Dialog dialog, ActionRouter router) {
        this.loader = loader;
        this.passwordField = passwordField;
        this.dialog = dialog;
        this.router = router;
    }

    @Override
    public void onClick(View view) {
        // Closed before loading, so a wrong password can bring the dialog back without stacking a
        // second one.
        this.dialog.dismiss();
        // The text is passed as typed, empty included.
        this.loader.loadWithPassword(this.passwordField.getText().toString());
    }
}
