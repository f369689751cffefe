/*
 * Click handler for the confirm button of the text sticker dialog in DocumentEditorActivity. With
 * non-blank text it hides the keyboard, saves the text on the activity and closes the dialog. It
 * then either updates the sticker being edited or builds a new TextSticker from the activity's
 * font and alignment and the field's colour. Afterwards it opens the text panel if that panel is
 * hidden, while blank input only shows a toast and keeps the dialog open.
 */
package app.ui.actions;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.pdfscanner.scan.sticker.StickerView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import stickers.TextSticker;

public final class TextStickerConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;
    public final boolean isEditing;
    public final DocumentEditorActivity activity;
    public final Dialog dialog;

    public TextStickerConfirmListener(DocumentEditorActivity activity, EditText editText, InputMethodManager inputMethodManager, boolean isEditing, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.isEditing = isEditing;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming applies only to this check: "  " is rejected, while " hi " passes and is stored
        // with its spaces.
        if (editText.getText().toString().trim().length() >= 1) {
            InputMethodManager inputMethodManager = this.inputMethodManager;
            // The manager may be null, in which case only the keyboard step is skipped.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            // Editing passes the field's colour to updateTextSticker together with the editor
            // instance and its sticker view.
            if (this.isEditing) {
                activity.stickerText = editText.getText().toString();
                dialog.dismiss();
                activity.updateTextSticker(editText.getCurrentTextColor(), DocumentEditorActivity.instance, activity.stickerView);
            } else {
                activity.stickerText = editText.getText().toString();
                dialog.dismiss();
                // The colour is taken from the field as displayed, so the new sticker matches the
                // text the user typed in.
                int currentTextColor = editText.getCurrentTextColor();
                DocumentEditorActivity editorInstance = DocumentEditorActivity.instance;
                StickerView stickerView = activity.stickerView;
                // Build a new text sticker from the entered text and add it to the sticker view
                try {
                    // The new sticker is also kept on activity.textSticker, and every setting goes
                    // through that field; resizeText runs last, after text, typeface, colour and
                    // alignment are in place.
                    TextSticker textSticker = new TextSticker(editorInstance);
                    activity.textSticker = textSticker;
                    textSticker.text = activity.stickerText;
                    Typeface typeface = activity.stickerTypeface;
                    textSticker.textPaint.setTypeface(typeface);
                    activity.textSticker.textPaint.setColor(currentTextColor);
                    TextSticker sticker = activity.textSticker;
                    sticker.alignment = activity.textAlignment;
                    sticker.resizeText();
                    stickerView.addSticker(activity.textSticker);
                } catch (Exception e) {
                    Log.e("DocumentEditorActivity", "addTextSticker: " + e);
                    e.printStackTrace();
                }
            }
            // A hidden panel is slid up and the bars are made INVISIBLE, which keeps their space
            // in the layout; a panel that is already open is left as it is.
            if (activity.textPanel.getVisibility() == View.GONE) {
                activity.bottomBar.setVisibility(View.INVISIBLE);
                activity.topBar.setVisibility(View.INVISIBLE);
                activity.slideUpAnimation(activity.textPanel);
                return;
            }
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.enter_some_text), Toast.LENGTH_SHORT).show();
    }
}
