/*
 * Handles the buttons of a dialog on the intro screen, with the action chosen by the type given at
 * construction. Type 0 opens this app's details page in system settings; any other type closes the
 * activity and those below it that share its affinity. The pressed button index is not used.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final IntroOneActivity activity;

    public PermissionDialogClickListener(IntroOneActivity introOneActivity, int type) {
        this.type = type;
        this.activity = introOneActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 is special-cased; every other value takes the default branch.
        switch (this.type) {
            case 0:
                Context context = this.activity;
                context.getClass();
                try {
                    Intent intent = new Intent();
                    // The package URI limits the settings page to this app rather than the full
                    // app list.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any non-zero type ends the activity stack with finishAffinity.
            default:
                this.activity.finishAffinity();
                return;
        }
    }
}
