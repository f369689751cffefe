// Stand-in for the scan library's ScanFragment (not served): the picture with the crop polygon
// over it. Loading the picture and cropping are done by the app's DispatchRunnable (kind 9) and
// DocumentAsyncTask (crop job), which read these fields.
package scanner;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scanlibrary.PolygonView;

/**
 * The scan library's crop screen: source frame, image and polygon, built in code.
 */
public class ScanFragment extends Fragment {
    public Bitmap sourceBitmap;
    public FrameLayout sourceFrame;
    public ImageView sourceImageView;
    public PolygonView polygonView;
    public Activity scanner;
    public ProgressDialogFragment progressDialogFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        scanner = activity;
    }

    /**
     * Builds views in code and loads no picture; the scan library inflates a layout and loads the
     * bitmap itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sourceFrame = new FrameLayout(getActivity());
        sourceImageView = new ImageView(getActivity());
        sourceImageView.setAdjustViewBounds(true);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        sourceFrame.addView(sourceImageView, imageParams);
        polygonView = new PolygonView(getActivity());
        polygonView.setVisibility(View.GONE);
        sourceFrame.addView(polygonView);
        return sourceFrame;
    }
}
