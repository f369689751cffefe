// Stand-in for AppCompat's AlertController.AlertParams (package-private in appcompat) under the name the code imports.
package compat;

import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog is built from: the values the app's builders set before create(), which
 * {@link dialogs.AlertDialogBuilder} hands to the real AppCompat AlertDialog.
 */
public class DialogParams {

    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
