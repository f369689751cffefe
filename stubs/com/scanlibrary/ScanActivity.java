// Stand-in for the scan library's ScanActivity (com.scanlibrary, not served; its native OpenCV
// calls done in Java by PerspectiveTransform): corners found, the page straightened to four
// corners, and the grayscale, black-and-white and magic-colour filters.
package com.scanlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import scanner.ScanFragment;

/**
 * Hosts the scan library's crop screen and does its image work.
 */
public class ScanActivity extends Activity {

    /** Id of the frame the scan library's fragments go in. */
    public static final int CONTENT_FRAME_ID = 2131362027;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(CONTENT_FRAME_ID);
        setContentView(frame);
        Uri picked = getIntent() == null ? null : (Uri) getIntent().getParcelableExtra("selectedBitmap");
        // Without a picked Uri nothing is shown; the scan library's activity first opens its own
        // image-picking screen.
        if (savedInstanceState == null && picked != null) {
            ScanFragment fragment = new ScanFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("selectedBitmap", picked);
            fragment.setArguments(arguments);
            getFragmentManager().beginTransaction().add(CONTENT_FRAME_ID, fragment).commit();
        }
    }

    /**
     * The page's corners in the bitmap: x of top-left, top-right, bottom-left, bottom-right, then
     * their y values.
     */
    public float[] getPoints(Bitmap bitmap) {
        return PerspectiveTransform.findCorners(bitmap);
    }

    /** The quad with corners 1 to 4 (top-left, top-right, bottom-left, bottom-right) made upright. */
    public Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2,
                                   float x3, float y3, float x4, float y4) {
        return PerspectiveTransform.warp(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
    }

    public static Bitmap getBWBitmap(Bitmap bitmap) {
        return PerspectiveTransform.blackAndWhite(bitmap);
    }

    public static Bitmap getGrayBitmap(Bitmap bitmap) {
        return PerspectiveTransform.gray(bitmap);
    }

    public static Bitmap getMagicColorBitmap(Bitmap bitmap) {
        return PerspectiveTransform.magicColor(bitmap);
    }
}
