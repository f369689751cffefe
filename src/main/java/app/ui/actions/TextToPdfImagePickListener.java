/*
 * Opens the system chooser to pick any image through ACTION_GET_CONTENT. The result goes back to
 * the activity that hosts the editor view.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import richtext.ImageExtensions;

public final class TextToPdfImagePickListener implements View.OnClickListener {

    public final TextToPDFActivity activity;

    public TextToPdfImagePickListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageExtensions imageExtensions = activity.editor.getImageExtensions();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        ((Activity) imageExtensions.editorView.getContext())
                .startActivityForResult(Intent.createChooser(intent, "Select an image"), 1);

    }
}
