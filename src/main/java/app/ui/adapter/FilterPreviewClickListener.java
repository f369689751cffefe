/*
 * On a click, records the chosen preview index in AppState and redraws the preview list. It then
 * shows the filtered result in the editor's image source. Each filter is applied to
 * AppState.currentBitmap, not to what is currently on screen, so picking one filter after another
 * shows only the last. Choosing index 0 shows currentBitmap itself.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

import app.scan.AppState;

public final class FilterPreviewClickListener implements View.OnClickListener {
    public final PreviewAdapter host;
    /**
     * Fixed at construction from the position the row was bound at, not read from a holder at
     * click time.
     */
    public final int index;
    public FilterPreviewClickListener(PreviewAdapter host, int position) {
        this.host = host;
        index = position;
    }
    @Override public void onClick(View v) {
        // The selection lives in static AppState, so it is shared with all other readers of
        // selectedFilterPosition and outlives this listener.
        AppState.selectedFilterPosition = index;
        host.notifyDataSetChanged();
        Activity context = host.activity;
        // host.activity must be a DocumentEditorActivity, or this cast throws before any image
        // changes.
        DocumentEditorActivity editor = (DocumentEditorActivity) context;
        // 0 restores the unfiltered source; 1 to 11 map to the filters in the order of the previews; any other index
        // only moves the highlight.
        if (index == 0) {
            // Unfiltered: the shared bitmap object is displayed directly.
            editor.imageEditor.getSource()
                    .setImageBitmap(AppState.currentBitmap);
        } else if (index == 1) {
            // For example, index 1 passes the activity and currentBitmap to greyScale and displays
            // whatever bitmap it returns.
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.greyScale(context,
                            AppState.currentBitmap));
        } else if (index == 2) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.sepia(context,
                            AppState.currentBitmap));
        } else if (index == 3) {
            // Index 3 runs highContrast on currentBitmap. The previous filter does not feed into
            // it.
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.highContrast(context,
                            AppState.currentBitmap));
        } else if (index == 4) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.brighter(context,
                            AppState.currentBitmap));
        } else if (index == 5) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.warm(context,
                            AppState.currentBitmap));
        } else if (index == 6) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.cool(context,
                            AppState.currentBitmap));
        } else if (index == 7) {
            // Index 7 runs negative on currentBitmap. Choosing 7 twice shows the same result each
            // time; it does not invert back.
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.negative(context,
                            AppState.currentBitmap));
        } else if (index == 8) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.vintage(context,
                            AppState.currentBitmap));
        } else if (index == 9) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.vivid(context,
                            AppState.currentBitmap));
        } else if (index == 10) {
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.blackAndWhite(context,
                            AppState.currentBitmap));
        } else if (index == 11) {
            // Index 11 is the last mapped filter. For index 12 or higher, the highlight moves but
            // the image keeps what was last shown.
            editor.imageEditor.getSource()
                    .setImageBitmap(editor.filterProcessor.faded(context,
                            AppState.currentBitmap));
        }
    }
}
