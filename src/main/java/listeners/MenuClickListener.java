package listeners;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

/**
 * "More" button of the home screen: opens the menu overlay in place of the button. Back (see
 * MainActivity.onBackPressed) or a tap outside the menu closes it again.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        // The overlay takes the button's place; the two are never both visible.
        activity.menuOverlay.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.GONE);
        // The listener is set again on every open; a tap on the overlay hides it and restores the
        // button.
        activity.menuOverlay.setOnClickListener(overlay -> {
            overlay.setVisibility(View.GONE);
            activity.menuButton.setVisibility(View.VISIBLE);
        });
    }
}
