package listeners;

import android.view.View;

import ads.AdManager;
import app.pdf.core.AppPreferences;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

/**
 * Tools tab of the home screen: after the interstitial flow, AppPreferences' default kind shows
 * the Tools fragment in this listener's activity.
 */
public final class ToolsTabClickListener implements View.OnClickListener {
    /** Kind with no case of its own in AppPreferences.runAction, so it reaches the Tools branch. */
    private static final int KIND_OPEN_TOOLS = 11;

    public final MainActivity activity;

    public ToolsTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing changes on the tap itself; the Tools fragment appears only once the interstitial
        // flow calls back.
        AdManager.getInstance(this.activity).showInterstitial(this.activity, new AppPreferences(this, KIND_OPEN_TOOLS));
    }
}
