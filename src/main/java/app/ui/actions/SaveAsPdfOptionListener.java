/*
 * Option handler that swaps the current dialog for a name-entry dialog. It fills the title and the
 * name field, then wires done to SaveAsPdfConfirmListener and cancel to DialogCloseListener, both
 * holding the new dialog, so either button closes it.
 */
package app.ui.actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class SaveAsPdfOptionListener implements View.OnClickListener {
    public final boolean mergeMode;
    public final Dialog dialog;
    public final String initialName;
    public final GroupDocumentActivity activity;

    public SaveAsPdfOptionListener(GroupDocumentActivity activity, String initialName, boolean mergeMode, Dialog dialog) {
        this.activity = activity;
        this.initialName = initialName;
        this.mergeMode = mergeMode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GroupDocumentActivity activity = this.activity;
        // SaveAsPdfConfirmListener compares this title again to choose between renaming and creating,
        // so both must read the same string resource.
        String target = activity.getString(2131952059);
        // Layout and views come from resource ids, so the ids below must exist in that layout, or
        // findViewById returns null and the setText calls throw.
        Dialog renameDialog = new Dialog(activity, 2132017983);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.setContentView(2131558602);
        renameDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither a touch outside nor the back key closes it; only done or cancel do.
        renameDialog.setCanceledOnTouchOutside(false);
        renameDialog.setCancelable(false);
        TextView title = renameDialog.findViewById(2131362905);
        EditText nameField = renameDialog.findViewById(2131362112);
        title.setText(target);
        nameField.setText(this.initialName);
        // The cursor goes to the end of the prefilled name.
        nameField.setSelection(nameField.length());
        TextView done = renameDialog.findViewById(2131362889);
        boolean mergeMode = this.mergeMode;
        // The confirm listener also gets initialName and mergeMode unchanged, along with the title
        // view and name field it reads on click.
        done.setOnClickListener(new SaveAsPdfConfirmListener(activity, title, mergeMode, this.initialName, nameField, renameDialog));
        TextView cancel = renameDialog.findViewById(2131362882);
        cancel.setOnClickListener(new DialogCloseListener(renameDialog));
        renameDialog.show();
        // The option dialog closes only after the new one is shown.
        this.dialog.dismiss();
    }
}
