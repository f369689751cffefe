/*
 * The Tools note button holds no state beyond its fragment; the ad manager runs the given runnable
 * once the interstitial is done.
 */
package app.dialogs;

import ads.AdManager;
import android.content.Intent;
import android.view.View;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

/** Tools "Note" button: after the interstitial, opens the rich-text note. */
public final class ToolsNoteClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsNoteClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The intent is built inside the lambda, so getActivity() is read again when the ad
        // finishes, not at the moment of the click.
        AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), () -> fragment.startActivity(new Intent(fragment.getActivity(), NoteActivity.class)));
    }
}
