package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class SaveAsPdfOptionsListener implements View.OnClickListener {
    public final DocumentsFragment host;
    public final String title;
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
        // Builds a modal options dialog with rename, save and close controls; outside taps and
        // back cannot dismiss it.
        Dialog dialog = new Dialog(host.getContext(), R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_item_options);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout renameOption = dialog.findViewById(R.id.rename_option);
        RelativeLayout saveOption = dialog.findViewById(R.id.save_option);
        ImageView closeImage = dialog.findViewById(R.id.close_image);

        // Each option gets this listener and the dialog, so it can read the host, title and label
        // and close the dialog itself.
        renameOption.setOnClickListener(new PdfNameDialogOpenListener(this, dialog));
        saveOption.setOnClickListener(new PdfPasswordOptionListener(this, dialog));
        closeImage.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        // The bottom sheet closes after the dialog appears.
        menu.dismiss();
    }
}
