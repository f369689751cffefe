package pdf.docscanner.documentscannerapp.fileconverter.premium;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import ui.ItemAdapter;
import ui.LanguageConfirmClickListener;
import ui.LanguageExitClickListener;

/**
 * First-run language screen: the user picks the app language, confirms (which saves it and, on
 * the first run, opens the home screen) or leaves the app.
 */
public class LanguageAct extends ActivityBase {
    /** Code of the row currently ticked; read by ui.ItemAdapter (view type 0). */
    public static String selectedLanguageCode = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-read on every create, so the tick starts on the saved language, or "en" if none is
        // saved. The static value is shared with the adapter.
        selectedLanguageCode = getSharedPreferences("Language_preference", MODE_PRIVATE).getString("lan_code", "en");

        setContentView(R.layout.activity_language_act);

        RecyclerView list = findViewById(R.id.language_first_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // View type 0 makes the adapter read and write LanguageAct.selectedLanguageCode.
        list.setAdapter(new ItemAdapter(this, LanguageList.all(), 0));

        findViewById(R.id.language_first_exit).setOnClickListener(new LanguageExitClickListener(this));
        findViewById(R.id.language_first_continue).setOnClickListener(new LanguageConfirmClickListener(this));
    }
}
