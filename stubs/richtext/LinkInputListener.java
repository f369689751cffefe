// Stand-in for the irshulx editor's link-insert listener (not served).
package richtext;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Inserts the URL typed in the dialog's field as a link (mode 0).
 */
public class LinkInputListener implements DialogInterface.OnClickListener {
    public final InputExtensions inputExtensions;
    public final int mode;
    public final EditText urlField;

    public LinkInputListener(InputExtensions inputExtensions, int mode, EditText urlField) {
        this.inputExtensions = inputExtensions;
        this.mode = mode;
        this.urlField = urlField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = urlField.getText().toString().trim();
        if (!url.isEmpty()) {
            inputExtensions.insertLink(url);
        }
        dialog.dismiss();
    }
}
