/*
 * Click handler on the intro screen that moves to the next step at most once per second. The
 * timestamp is kept on the activity, so every listener reading lastClickTime shares one window.
 */
package ui;

import android.os.SystemClock;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;

public final class IntroDebounceClickListener implements View.OnClickListener {
    public final IntroOneActivity activity;

    public IntroDebounceClickListener(IntroOneActivity introOneActivity) {
        this.activity = introOneActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Uses elapsedRealtime, which wall-clock changes do not affect. With a last click at 5000
        // ms, a tap at 5600 is ignored (600 < 1000) and a tap at 6000 goes through.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 1000) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            IntroOneActivity.openNext(this.activity);
        }
    }
}
