package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class ShareOptionsDialogListener implements View.OnClickListener {
    public final DocumentsFragment host;
    public final String title;
    public final BottomSheetDialog menu;

    public ShareOptionsDialogListener(DocumentsFragment host, String title, BottomSheetDialog menu) {
        this.host = host;
        this.title = title;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // Builds a modal dialog with three actions and a close icon; outside taps and back do not
        // dismiss it.
        Dialog dialog = new Dialog(host.getContext(), R.style.RoundedDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_sort);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout sharePdf = dialog.findViewById(R.id.share_pdf);
        RelativeLayout shareMultiple = dialog.findViewById(R.id.share_multiple);
        RelativeLayout resetTag = dialog.findViewById(R.id.reset_tag);
        ImageView close = dialog.findViewById(R.id.close_image);
        String title = this.title;
        // The three actions share the same host, title and dialog, so each one can close the
        // dialog once it has run.
        sharePdf.setOnClickListener(new ShareAsPdfListener(host, title, dialog));
        shareMultiple.setOnClickListener(new ShareImagesListener(host, title, dialog));
        resetTag.setOnClickListener(new SharePasswordPdfListener(host, title, dialog));
        close.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        // The bottom sheet is dismissed only after the new dialog is on screen.
        this.menu.dismiss();
    }
}
