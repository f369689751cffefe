/*
 * Click handler on the intro screen that advances to the next step, ignoring taps within one
 * second of the last accepted one. It shares lastClickTime on the activity with the other intro
 * click listeners.
 */
package ui;

import android.os.SystemClock;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;

public final class IntroThrottledClickListener implements View.OnClickListener {
    public final IntroOneActivity activity;

    public IntroThrottledClickListener(IntroOneActivity introOneActivity) {
        this.activity = introOneActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Elapsed time is measured from the last accepted click, not the last tap, so rapid
        // tapping does not push the window forward; for example, 7000 then 7999 is ignored and
        // 8000 is accepted.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 1000) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            IntroOneActivity.openNext(this.activity);
        }
    }
}
