// Stand-in for the Facebook SDK (not served): the host of its web dialogs. No web dialog is ever
// opened here.
package app.web;

import android.app.ProgressDialog;
import android.widget.ImageView;

/** A web dialog: its spinner, close button and page URL. */
public class WebDialogFragment {
    public ProgressDialog spinner;
    public ImageView closeButton;
    public String url;

    /** Reports an error to the dialog's listener; this stand-in has none. */
    public void sendError(Throwable error) {
    }

    /** Loads url into the dialog's web view; there is no web view here. */
    public void setUpWebView(int padding) {
    }
}
