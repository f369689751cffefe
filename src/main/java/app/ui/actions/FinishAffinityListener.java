/*
 * Click handler that calls finishAffinity on the held ExitActivity, closing it together with the
 * activities below it in the task that share its affinity.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ExitActivity;

public final class FinishAffinityListener implements View.OnClickListener {
    public final ExitActivity activity;

    public FinishAffinityListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishAffinity();
    }
}
