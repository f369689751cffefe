package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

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
        Dialog dialog = new Dialog(host.getContext(), R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Builds a modal delete confirmation; only the delete or close controls end it.
        dialog.setContentView(R.layout.dialog_group_options);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView deleteButton = dialog.findViewById(R.id.delete_button);
        ImageView closeButton = dialog.findViewById(R.id.close_image);

        // The confirm listener reads the host and title from this listener.
        deleteButton.setOnClickListener(new TaskConfirmClickListener(this, dialog));
        closeButton.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        menu.dismiss();
    }
}
