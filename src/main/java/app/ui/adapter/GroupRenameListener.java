package app.ui.adapter;

import android.view.View;

import ui.ItemAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Opens the rename dialog for the tapped group item, using the title currently shown as the
 * starting text.
 */
public final class GroupRenameListener implements View.OnClickListener {
    public final ItemAdapter adapter;

    public final GroupHolder holder;

    public GroupRenameListener(ItemAdapter adapter, GroupHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            ((GroupDocumentActivity) adapter.context).showDocumentMenu(holder.getAdapterPosition(), holder.titleLabel.getText().toString());
        } catch (Exception e) {
        }
    }
}
