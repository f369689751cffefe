/*
 * Applies the tapped font to the editor's current text. The row's item is read as a font resource
 * id, turned into a typeface stored on the DocumentEditorActivity host, and the current text is
 * restyled with the host's stored text color.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.View;

import app.scan.AppState;
import ui.ItemAdapter;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

public final class FontClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;

    public final FontHolder holder;

    public FontClickListener(ItemAdapter adapter, FontHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position indexes adapter.items, whose entry must be an Integer font resource id for
        // the cast below.
        int idx = holder.getAdapterPosition();
        Log.e("font", "onClick: "+ adapter.items.get(idx));
        adapter.context.getAssets();
        ((DocumentEditorActivity) adapter.context).typeface = androidx.core.content.res.ResourcesCompat.getFont(adapter.context, (Integer) adapter.items.get(idx));
        ((DocumentEditorActivity) adapter.context).applyTextStyle(((DocumentEditorActivity) adapter.context).currentText, (DocumentEditorActivity) adapter.context, ((DocumentEditorActivity) adapter.context).textColor);
        // Records the chosen row globally before rebinding, so rows redrawn by the next call can
        // compare against the new index.
        AppState.selectedFontPosition = idx;

        adapter.notifyDataSetChanged();

    }
}
