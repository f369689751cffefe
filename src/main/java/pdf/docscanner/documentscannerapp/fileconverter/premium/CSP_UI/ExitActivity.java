package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.actions.FinishActivityListener;
import app.ui.actions.FinishAffinityListener;

/**
 * Exit screen shown when back is pressed on the home screen: "stay" returns to the app, "exit"
 * closes every screen of the app.
 */
public class ExitActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView question = new TextView(this);
        question.setText("Do you want to exit?");
        question.setGravity(Gravity.CENTER);
        Button stay = new Button(this);
        stay.setText("Stay");
        stay.setOnClickListener(new FinishActivityListener(this));
        Button exit = new Button(this);
        exit.setText("Exit");
        exit.setOnClickListener(new FinishAffinityListener(this));
        root.addView(question);
        root.addView(stay);
        root.addView(exit);
        setContentView(root);
    }
}
