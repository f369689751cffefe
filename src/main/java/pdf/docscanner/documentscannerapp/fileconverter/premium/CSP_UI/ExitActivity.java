package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.os.Bundle;

import app.ui.actions.FinishActivityListener;
import app.ui.actions.FinishAffinityListener;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Exit screen shown when back is pressed on the home screen: "stay" returns to the app, "exit"
 * closes every screen of the app.
 */
public class ExitActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two lookups below, which would otherwise return null
        // and throw on setOnClickListener.
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_screen_stay).setOnClickListener(new FinishActivityListener(this));
        findViewById(R.id.exit_screen_exit).setOnClickListener(new FinishAffinityListener(this));
    }
}
