/*
 * First step of the save-as-PDF flow: opens an options dialog and closes the menu. Each option
 * listener receives this object and reads host, title and label from it, together with the dialog
 * so that it can close it. The close icon only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveAsPdfOptionsListener implements View.OnClickListener {
    public final DocumentsFragment host;
    public final String title;
    /**
     * Its text is read only when an option is clicked, so edits made to the label after
     * construction are picked up.
     */
    public final TextView label;
    public final BottomSheetDialog menu;

    public SaveAsPdfOptionsListener(DocumentsFragment host, String title, TextView label, BottomSheetDialog menu) {
        this.host = host;
        this.title = title;
        this.label = label;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(host.getContext(), 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558601);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout renameOption = (RelativeLayout) dialog.findViewById(2131362673);
        RelativeLayout saveOption = (RelativeLayout) dialog.findViewById(2131362674);
        ImageView closeImage = (ImageView) dialog.findViewById(2131362233);

        // One row leads to the naming dialog and the other to the host's password dialog.
        renameOption.setOnClickListener(new PdfNameDialogOpenListener(this, dialog));
        saveOption.setOnClickListener(new PdfPasswordOptionListener(this, dialog));
        closeImage.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        menu.dismiss();
    }
}
