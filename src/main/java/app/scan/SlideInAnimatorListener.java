package app.scan;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the document screen's action-button rotation; the panels run their own
 * animations, so nothing is needed at the start or end of the rotation.
 */
public final class SlideInAnimatorListener extends AnimatorListenerAdapter {
}
