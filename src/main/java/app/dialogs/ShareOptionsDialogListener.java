/*
 * Opens a share dialog with three option rows, each wired to its own share listener, then closes
 * the menu it came from. Every row's listener gets the host, the same title and this dialog. The
 * close icon only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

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
        DocumentsFragment host = this.host;
        host.getClass();
        Dialog dialog = new Dialog(host.getContext(), 2132017983);
        dialog.requestWindowFeature(1);

        dialog.setContentView(2131558611);
        dialog.getWindow().setLayout(-1, -2);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout sharePdf = (RelativeLayout) dialog.findViewById(2131362683);
        RelativeLayout shareImages = (RelativeLayout) dialog.findViewById(2131362682);
        RelativeLayout sharePasswordPdf = (RelativeLayout) dialog.findViewById(2131362684);
        ImageView close = (ImageView) dialog.findViewById(2131362233);
        // The title is read once, so all three listeners act on the same document name.
        String title = this.title;
        sharePdf.setOnClickListener(new ShareAsPdfListener(host, title, dialog));
        shareImages.setOnClickListener(new ShareImagesListener(host, title, dialog));
        sharePasswordPdf.setOnClickListener(new SharePasswordPdfListener(host, title, dialog));
        close.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
        // The menu closes only after the dialog is shown.
        this.menu.dismiss();
    }
}
