// Stand-in for a scan library ResultFragment filter button listener (not served): applies its
// filter to the result's original bitmap and shows it.
package crop;

import android.graphics.Bitmap;
import android.view.View;

import com.scanlibrary.PerspectiveTransform;

import scanner.CropResultFragment;

/**
 * Filter button of the scan result; out of memory shows the unfiltered page.
 */
public class GrayFilterListener implements View.OnClickListener {
    public final CropResultFragment fragment;

    public GrayFilterListener(CropResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bitmap filtered;
        try {
            filtered = PerspectiveTransform.gray(fragment.originalBitmap);
        } catch (OutOfMemoryError e) {
            filtered = fragment.originalBitmap;
        }
        fragment.transformedBitmap = filtered;
        if (fragment.resultImageView != null) {
            fragment.resultImageView.setImageBitmap(filtered);
        }
        fragment.dismissProgress();
    }
}
