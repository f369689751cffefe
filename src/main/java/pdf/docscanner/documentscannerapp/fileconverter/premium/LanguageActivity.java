package pdf.docscanner.documentscannerapp.fileconverter.premium;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.core.ActionDispatcher;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import ui.ItemAdapter;
import ui.LanguageBackClickListener;
import ui.LanguageSaveClickListener;

/**
 * Language screen opened from Settings: the user picks a language and saves it; the new locale
 * applies to the screens opened afterwards. Back goes through the back-press interstitial, after
 * which ActionDispatcher kind 2 closes this screen.
 */
public class LanguageActivity extends ActivityBase {
    /** Code of the row currently ticked; read by ui.ItemAdapter (view type 1). */
    public static String selectedLanguageCode = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-read on every create, so the tick starts on the saved language, or "en" if none was
        // saved yet.
        selectedLanguageCode = getSharedPreferences("Language_preference", MODE_PRIVATE).getString("lan_code", "en");

        setContentView(R.layout.activity_language);
        findViewById(R.id.language_back).setOnClickListener(new LanguageBackClickListener(this));

        RecyclerView list = findViewById(R.id.language_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // View type 1 makes the adapter use LanguageActivity.selectedLanguageCode, so this
        // screen's ticks never change LanguageAct's.
        list.setAdapter(new ItemAdapter(this, LanguageList.all(), 1));

        findViewById(R.id.language_save).setOnClickListener(new LanguageSaveClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; the screen closes only through ActionDispatcher kind 2 once
        // the interstitial is done.
        AdManager.getInstance(this).showSecondInterstitial(this, new ActionDispatcher(this, 2));
    }
}
