package app.ui.actions;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

/**
 * Holds the editor whose page view shows a bitmap computed off the UI thread (TaskRunnable kind 9
 * sets it on host.previewImage).
 */
public final class ImagePreviewHolder {
    /**
     * The computed bitmap is set on this editor's previewImage, so the holder ties the result to
     * one editor.
     */
    public final DocumentEditorActivity host;

    public ImagePreviewHolder(DocumentEditorActivity host) {
        this.host = host;
    }
}
