// Stand-in for the irshulx editor's InputExtensions (not served): the paragraphs of the editor.
// One class for the names richtext.InputExtensions and extensions.InputExtensions.
package richtext;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.widget.EditText;

import app.glide.ViewHolder;

import com.github.irshulx.Components.CustomEditText;

/**
 * Adds paragraphs and links to the editor.
 */
public class InputExtensions {
    public final ViewHolder editorView;

    public InputExtensions(ViewHolder editorView) {
        this.editorView = editorView;
    }

    /** Adds a paragraph with the text (none when null) at index of the content, and focuses it. */
    public CustomEditText insert(int index, CharSequence text) {
        CustomEditText paragraph = editorView.newParagraph();
        if (text != null) {
            paragraph.setText(text);
        }
        int count = editorView.container.contentLayout.getChildCount();
        editorView.container.contentLayout.addView(paragraph, index < 0 || index > count ? count : index);
        paragraph.requestFocus();
        return paragraph;
    }

    /** Puts a link at the cursor of the current paragraph, the URL as its text. */
    public void insertLink(String url) {
        EditText paragraph = editorView.currentParagraph();
        if (paragraph == null) {
            paragraph = insert(-1, null);
        }
        SpannableStringBuilder link = new SpannableStringBuilder(url);
        link.setSpan(new URLSpan(url), 0, url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int at = Math.max(0, paragraph.getSelectionStart());
        paragraph.getText().insert(Math.min(at, paragraph.getText().length()), link);
    }
}
