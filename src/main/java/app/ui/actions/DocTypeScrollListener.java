package app.ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.OptionsAdapter;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;

/**
 * Scroll-end callback of the scanner's document-type carousel: the type centred when a scroll
 * settles becomes the selected one, and the carousel highlights it.
 */
public final class DocTypeScrollListener implements DiscreteScrollView.ScrollStateChangeListener {
    public final PhotoScannerActivity activity;

    public DocTypeScrollListener(PhotoScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
        OptionsAdapter.selectedIndex = adapterPosition;
        activity.optionsAdapter.notifyDataSetChanged();
    }
}
