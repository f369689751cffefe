/*
 * Bottom-sheet item that replaces the sheet with a full-width confirmation dialog before a page is
 * deleted. The listener also serves as the state holder for the confirm button:
 * GroupPageDeleteConfirmListener receives it and reads its activity and index. The dialog's other
 * button only dismisses the new dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class GroupPageDeleteDialogListener implements View.OnClickListener {

    public final GroupDocumentActivity activity;
    public final int index;
    public final BottomSheetDialog dialog;

    public GroupPageDeleteDialogListener(GroupDocumentActivity activity, int index, BottomSheetDialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // dialog theme and confirmation layout resources
        final Dialog dialog = new Dialog(this.activity, 2132017983);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558481);
        // The transparent background removes the default window fill. MATCH_PARENT width with
        // WRAP_CONTENT height makes the dialog span the screen at its content's height.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Together with the next line, this blocks closing by an outside touch or the back key, so
        // only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        (dialog.findViewById(2131362884))
                .setOnClickListener(new GroupPageDeleteConfirmListener(this, dialog));
        (dialog.findViewById(2131362233))
                .setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();

        // The sheet closes after the confirmation dialog is already showing.
        this.dialog.dismiss();
    }
}
