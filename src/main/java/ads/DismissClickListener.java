/*
 * View click listener that dismisses the AlertDialog it was built with.
 */
package ads;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
