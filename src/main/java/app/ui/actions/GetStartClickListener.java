/*
 * Click handler on the get-start screen that builds a DelayedRunnable from this listener and the
 * code 18, then runs it through the activity's runOnUiThread.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GetStartActivity;
import app.util.DelayedRunnable;

public final class GetStartClickListener implements View.OnClickListener {
    public final GetStartActivity activity;

    public GetStartClickListener(GetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks already arrive on the main thread, so runOnUiThread runs the runnable at once
        // instead of queueing it.
        activity.runOnUiThread(new DelayedRunnable(this, 18));
    }
}
