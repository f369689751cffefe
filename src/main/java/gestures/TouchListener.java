/*
 * Passes every touch on the onboarding swipe area to a GestureDetector and advances
 * GetStartActivity when the detector reports a qualifying leftward fling.
 */
package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GetStartActivity;

/**
 * Swipe area of the onboarding carousel: a swipe to the left moves to the next step, like the
 * Next button.
 */
public final class TouchListener implements View.OnTouchListener {
    /**
     * Both limits are compared with raw pixels and pixels per second, with no density scaling.
     */
    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;

    public final GetStartActivity activity;
    private final GestureDetector detector;

    public TouchListener(Context context, GetStartActivity activity) {
        this.activity = activity;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onTouch returns this true for the down event, so the view keeps delivering the
                // gesture; without it onFling would never fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                // A fling must be mostly horizontal, longer than 100, faster than 100 and
                // leftward: dx -250 with dy 40 advances, while dx +250 does nothing.
                if (Math.abs(dx) > Math.abs(end.getY() - start.getY())
                        && Math.abs(dx) > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY && dx < 0) {
                    TouchListener.this.activity.next();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
