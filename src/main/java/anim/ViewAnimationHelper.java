package anim;

import android.view.View;

/**
 * Shows and hides the document screen's action panels with a short fade and slide.
 */
public final class ViewAnimationHelper {
    private static final long DURATION = 200;

    private ViewAnimationHelper() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // The view starts transparent and a quarter of its height lower, then rises into place
        // over 200 ms. A view not yet laid out has height 0, so it only fades in.
        view.setTranslationY(view.getHeight() / 4f);
        view.animate().alpha(1f).translationY(0f).setDuration(DURATION).setListener(null);
    }

    public static void hide(View view) {
        view.animate().alpha(0f).translationY(view.getHeight() / 4f).setDuration(DURATION)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
