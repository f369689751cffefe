/*
 * Clear button of the text-to-PDF editor: it removes every view from the holder's content layout
 * and, only in the Editor render type, calls insert at position 0 with null on the holder's input
 * extensions.
 */
package app.ui.actions;


import android.view.View;

import app.glide.ViewHolder;
import richtext.InputExtensions;
import richtext.RenderType;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

public final class TextToPdfClearListener implements View.OnClickListener {
    public final TextToPDFActivity editorActivity;

    public TextToPdfClearListener(TextToPDFActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        TextToPDFActivity editorActivity = this.editorActivity;
        ViewHolder holder = editorActivity.viewHolder;
        holder.container.contentLayout.removeAllViews();
        // Other render types end with just the emptied layout.
        if (holder.getRenderType() == RenderType.Editor) {
            InputExtensions currentInput = holder.getInputExtensions();
            holder.getPlaceHolder();
            currentInput.insert(0, null);
        }
    }
}
