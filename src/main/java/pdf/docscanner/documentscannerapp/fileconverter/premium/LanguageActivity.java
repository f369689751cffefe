package pdf.docscanner.documentscannerapp.fileconverter.premium;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        selectedLanguageCode = getSharedPreferences("Language_preference", MODE_PRIVATE).getString("lan_code", "en");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView back = new TextView(this);
        back.setText("\u2190");
        back.setTextSize(22);
        back.setPadding(24, 16, 24, 16);
        back.setOnClickListener(new LanguageBackClickListener(this));
        TextView title = new TextView(this);
        title.setText("Language");
        title.setTextSize(20);
        bar.addView(back);
        bar.addView(title);
        root.addView(bar);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ItemAdapter(this, LanguageList.all(), 1));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new LanguageSaveClickListener(this));
        root.addView(save);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showSecondInterstitial(this, new ActionDispatcher(this, 2));
    }
}
