// Stand-in for the scan library's ResultFragment (not served): the cropped page, the filtered
// copy and the progress dialog while a filter runs.
package scanner;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the scan result (the Uri under "scannedResult") and holds its filtered copy.
 */
public class CropResultFragment extends Fragment {
    public final int kind;
    public Bitmap originalBitmap;
    public Bitmap transformedBitmap;
    public ImageView resultImageView;
    public ProgressDialog progressDialog;

    public CropResultFragment(int kind) {
        this.kind = kind;
    }

    /**
     * Shows only the image, with no filter or done buttons, unlike the scan library's result
     * screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resultImageView = new ImageView(getActivity());
        Uri uri = getArguments() == null ? null : (Uri) getArguments().getParcelable("scannedResult");
        if (uri != null) {
            try {
                originalBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                resultImageView.setImageBitmap(originalBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultImageView;
    }

    public void showProgress(String message) {
        progressDialog = ProgressDialog.show(getActivity(), null, message, true, false);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
