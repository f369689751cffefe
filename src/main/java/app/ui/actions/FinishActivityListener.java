/*
 * Click handler that closes only the held ExitActivity through finish, leaving any other
 * activities of the task in place.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ExitActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final ExitActivity activity;

    public FinishActivityListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
