/*
 * On a click, loads the font resource at the clicked row into the editor's font preview. It stores
 * that position in AppState.selectedTextFontPosition and redraws the list so the highlight
 * follows.
 */
package app.ui.adapter;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

import fonts.FontHelper;

import app.scan.AppState;

import ui.ItemAdapter;

public final class FontSelectListener implements View.OnClickListener {
    public final LayoutTextViewHolder holder;

    public final ItemAdapter host;

    public FontSelectListener(ItemAdapter host, LayoutTextViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DocumentEditorActivity activity = (DocumentEditorActivity) host.context;
        activity.fontPreview.setTypeface(FontHelper.loadTypeface(activity,
                (Integer) host.items.get(holder.getAdapterPosition())));
        AppState.selectedTextFontPosition = holder.getAdapterPosition();
        host.notifyDataSetChanged();
    }
}
