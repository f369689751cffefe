// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (restricted in core) as PendingTask's library kind builds it.
// It extends the app's merged AppPreferences because the merged class holds the Impl20 role it extends (unavoidable).
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

import app.pdf.core.AppPreferences;

/** The API 30 insets controller of a window. */
public class InsetsControllerImpl extends AppPreferences {
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerImpl(View view, int kind) {
        super(view, kind);
    }
}
