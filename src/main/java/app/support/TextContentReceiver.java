/*
 * Inserts clip content received by a TextView into its editable text. Payloads from the input
 * method are handed back unchanged. Each other clip item is turned into plain or styled text,
 * depending on the convert flag. The first usable item replaces the selection, and each later one
 * is appended at the selection end after a newline.
 */
package app.support;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class TextContentReceiver implements OnReceiveContentListener {

	@Override
	public final ContentInfoCompat onReceiveContent(final View view, final ContentInfoCompat payload) {
		if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
			Log.d("ReceiveContent", "onReceive: " + payload);
		}
		// Payloads from the input method are returned untouched for another receiver to handle.
		if (payload.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
			return payload;
		}
		final ClipData clip = payload.getClip();
		final int flags = payload.getFlags();
		// The view must be a TextView whose text is Editable, or these casts throw.
		final TextView textView = (TextView) view;
		final Editable text = (Editable) textView.getText();
		final Context context = textView.getContext();
		boolean replaced = false;
		for (int n = 0; n < clip.getItemCount(); n++) {
			final ClipData.Item item = clip.getItemAt(n);
			CharSequence itemText;
			// the flag asks for plain text without styling
			if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0x0) {
				itemText = item.coerceToText(context);
				if (itemText instanceof Spanned) {
					itemText = itemText.toString();
				}
			} else {
				itemText = item.coerceToStyledText(context);
			}
			if (itemText != null) {
				if (!replaced) {
					// first item replaces the current selection
					final int selectionStart = Selection.getSelectionStart(text);
					final int selectionEnd = Selection.getSelectionEnd(text);
					// Orders the two ends and clamps them at zero, so a missing selection (-1) or
					// a backward one still gives a valid range. For example, start 7 and end 3
					// become 3 to 7.
					final int start = Math.max(0, Math.min(selectionStart, selectionEnd));
					final int end = Math.max(0, Math.max(selectionStart, selectionEnd));
					Selection.setSelection(text, end);
					text.replace(start, end, itemText);
					replaced = true;
				} else {
					// Later items go at the current selection end, each one after a newline.
					text.insert(Selection.getSelectionEnd(text), "\n");
					text.insert(Selection.getSelectionEnd(text), itemText);
				}
			}
		}
		// Null tells the caller that all content was consumed, even when every item coerced to
		// null text.
		return null;
	}

}
