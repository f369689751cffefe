/*
 * Starts ShareTask for the document named by title, with mode 0 and no arguments, then closes the
 * bottom-sheet menu without waiting for the task.
 */
package app.dialogs;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExecuteTaskClickListener implements View.OnClickListener {
    public final DocumentsFragment host;
    public final String title;
    public final BottomSheetDialog menu;

    public ExecuteTaskClickListener(DocumentsFragment host, String title, BottomSheetDialog menu) {
        this.host = host;
        this.title = title;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        new ShareTask(this.host, this.title, 0).execute(new String[0]);
        this.menu.dismiss();
    }
}
