/*
 * A single DialogInterface click listener whose behavior is chosen by clickAction, with target
 * cast to whatever type that action needs. A target of the wrong type for its action throws
 * ClassCastException at click time.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import l3.SdkUtils;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int clickAction;
    public final Object target;

    public DialogClickListener(Object target, int clickAction) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.clickAction) {
            // Dismisses the dialog, starts the home screen in a new task and finishes the splash
            // activity.
            case 0:
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SplashActivity activity = (SplashActivity) target;
                activity.startActivity(intent);
                activity.finish();
                break;
            // Rebuilds the sheet's content view, sets it on the sheet's dialog, then restores the
            // saved view state onto the new views.
            case 1:
                k2.RebuildableDialogFragment sheet = (k2.RebuildableDialogFragment) target;
                View view = sheet.createContentView(false);
                sheet.dialog.setContentView(view);
                sheet.restoreViewState(sheet.savedState);
                break;
            // Records the index of the clicked button or item in the shared counter.
            case 2:
                ((AtomicInteger) target).set(which);
                break;
            // Closes the overlay and leaves the dialog to that call.
            case 3:
                ((l3.AdInspectorOverlay) target).close();
                break;
            // Any value other than 0 to 3 opens the fixed help page through SdkUtils.openUri with owner.context.
            default:
                l3.OverlayDialogOwner owner = (l3.OverlayDialogOwner) target;
                SdkUtils.openUri(owner.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
