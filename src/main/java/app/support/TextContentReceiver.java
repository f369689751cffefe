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
		if (Log.isLoggable("ReceiveContent", 3)) {
			Log.d("ReceiveContent", "onReceive: " + payload);
		}
		// Source 2 payloads are returned untouched for another receiver to handle.
		if (payload.getSource() == 2) {
			return payload;
		}
		final ContentInfoCompat compat = payload;
		final ClipData clip = compat.getClip();
		final int flags = compat.getFlags();
		final TextView textView = (TextView) view;
		final Editable text = (Editable) textView.getText();
		final Context context = textView.getContext();
		boolean replaced = false;
		// Items without text are skipped; later items are each placed on a new line after the
		// cursor.
		for (int n = 0; n < clip.getItemCount(); n++) {
			final ClipData.Item item = clip.getItemAt(n);
			CharSequence coerceToText;
			// flag 1 asks for plain text without styling
			if ((flags & 0x1) != 0x0) {
				coerceToText = item.coerceToText(context);
				if (coerceToText instanceof Spanned) {
					coerceToText = coerceToText.toString();
				}
			} else {
				coerceToText = item.coerceToStyledText(context);
			}
			if (coerceToText != null) {
				if (!replaced) {
					// first item replaces the current selection
					final int selectionStart = Selection.getSelectionStart(text);
					final int selectionEnd = Selection.getSelectionEnd(text);
					// Selection ends may be reversed or -1; clamping to 0 and ordering them makes
					// replace valid, and the cursor moves to the end first.
					final int max = Math.max(0, Math.min(selectionStart, selectionEnd));
					final int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
					Selection.setSelection(text, max2);
					text.replace(max, max2, coerceToText);
					replaced = true;
				} else {
					text.insert(Selection.getSelectionEnd(text), "\n");
					text.insert(Selection.getSelectionEnd(text), coerceToText);
				}
			}
		}
		// Null means the whole payload was consumed, even if no item had text.
		return null;
	}

}
