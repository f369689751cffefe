/*
 * Opens a confirmation dialog for deleting the document named by title, then closes the
 * bottom-sheet menu it was launched from. The confirm button's TaskConfirmClickListener receives
 * this object and reads host and title from it on click. The close icon only dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeleteDocumentDialogListener implements View.OnClickListener {
    public final String title;
    public final DocumentsFragment host;
    public final BottomSheetDialog menu;

    public DeleteDocumentDialogListener(DocumentsFragment host, String title, BottomSheetDialog menu) {
        this.host = host;
        this.title = title;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(host.getContext(), 2132017983);
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558481);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(-1, -2);
        // With both cancel paths turned off, the dialog can only be left through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView deleteButton = (TextView) dialog.findViewById(2131362884);
        ImageView closeButton = (ImageView) dialog.findViewById(2131362233);

        deleteButton.setOnClickListener(new TaskConfirmClickListener(this, dialog));
        closeButton.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        menu.dismiss();
    }
}
