/*
 * Reacts to the end of media playback on the intro screen by posting a follow-up task to the
 * activity's UI thread.
 */
package ui;

import android.media.MediaPlayer;

import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;

import app.util.DelayedRunnable;

public final class IntroCompletionListener implements MediaPlayer.OnCompletionListener {
    public final IntroOneActivity activity;

    public IntroCompletionListener(IntroOneActivity introOneActivity) {
        this.activity = introOneActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        IntroOneActivity introOneActivity = this.activity;
        // The MediaPlayer callback may arrive off the UI thread, so the work is handed to
        // runOnUiThread instead of being run here.
        DelayedRunnable delayedRunnable = new DelayedRunnable(this, 4);
        introOneActivity.runOnUiThread(delayedRunnable);
    }
}
