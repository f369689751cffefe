/*
 * Runnable that scrolls the documents fragment's filter strip: mode 0 scrolls it fully left, and
 * any other mode scrolls it fully right and then posts a mode 0 task one second later.
 */
package app.dialogs;

import android.view.View;

public final class AutoScrollTask implements Runnable {
    /**
     * 0 runs only the left scroll; every other value runs the right-then-left sequence.
     */
    public final int mode;
    public final DocumentsFragment fragment;

    public AutoScrollTask(DocumentsFragment documentsFragment, int mode) {
        this.mode = mode;
        this.fragment = documentsFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.filterScrollView.fullScroll(View.FOCUS_LEFT);
                return;
            default:
                // scroll to the end, then back to the start a second later
                DocumentsFragment documentsFragment = this.fragment;
                documentsFragment.filterScrollView.fullScroll(View.FOCUS_RIGHT);
                documentsFragment.filterScrollView.postDelayed(new AutoScrollTask(documentsFragment, 0), 1000L);
                return;
        }
    }
}
