/*
 * On a click, sets the editor image source's color filter to the AppState.colorFilters entry at
 * the clicked row's position.
 */
package app.ui.adapter;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

import app.scan.AppState;

import ui.ItemAdapter;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * host.context must be a DocumentEditorActivity, or the cast in onClick throws.
     */
    public final ItemAdapter host;
    public final IconTextViewHolder holder;

    public FilterClickListener(ItemAdapter host, IconTextViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    /**
     * Position indexes AppState.colorFilters and must be within its length.
     */
    @Override
    public void onClick(View v) {
        ((DocumentEditorActivity) host.context)
                .imageEditor.getSource()
                .setColorFilter(AppState.colorFilters[holder.getAdapterPosition()]);
    }
}
