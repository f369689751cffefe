package app.ui.adapter;


import android.view.View;

import ui.ItemAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Opens the options sheet of the tapped group item, using the title currently shown as its
 * document name.
 */
public final class GroupItemMenuListener implements View.OnClickListener {
    public final ItemAdapter adapter;

    public final GroupHolder holder;

    public GroupItemMenuListener(ItemAdapter adapter, GroupHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any exception is swallowed, and the tap then does nothing. This covers a context that is
        // not a GroupDocumentActivity and a null title label.
        try {
            ((GroupDocumentActivity) adapter.context).showDocumentMenu(holder.getAdapterPosition(), holder.titleLabel.getText().toString());
        } catch (Exception e) {
        }
    }
}
