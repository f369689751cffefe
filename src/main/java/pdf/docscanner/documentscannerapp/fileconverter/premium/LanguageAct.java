package pdf.docscanner.documentscannerapp.fileconverter.premium;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        selectedLanguageCode = getSharedPreferences("Language_preference", MODE_PRIVATE).getString("lan_code", "en");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Choose language");
        title.setTextSize(20);
        title.setPadding(32, 32, 32, 16);
        root.addView(title);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ItemAdapter(this, LanguageList.all(), 0));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        Button exit = new Button(this);
        exit.setText("Exit");
        exit.setOnClickListener(new LanguageExitClickListener(this));
        Button confirm = new Button(this);
        confirm.setText("Continue");
        confirm.setOnClickListener(new LanguageConfirmClickListener(this));
        buttons.addView(exit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }
}
