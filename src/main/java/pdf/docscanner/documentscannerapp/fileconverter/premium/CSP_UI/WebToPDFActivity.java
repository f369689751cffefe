package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.C_2;

import java.io.File;

import app.ui.actions.WebToPdfBackClickListener;
import app.ui.actions.WebToPdfNameDialogListener;

/**
 * Web page to PDF: the user loads a page by address and saves it as a PDF (name dialog, then
 * printing in ActionDispatcher's default kind, outcome in PendingTask.onSuccess/onFailure).
 */
public class WebToPDFActivity extends ActivityBase {
    public WebView webView;
    public EditText urlField;
    public File pdfFile;
    public File outputFile;
    public String pdfFileName;
    public String fileName;
    public C_2 pdfPrinter;
    public ProgressDialog progressDialog;
    /** Loading indicator over the page; back hides it before it leaves the screen. */
    public View overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Saving PDF…");
        this.progressDialog.setCancelable(false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView back = new TextView(this);
        back.setText("\u2190");
        back.setTextSize(22);
        back.setPadding(24, 16, 24, 16);
        back.setOnClickListener(new WebToPdfBackClickListener(this));
        this.urlField = new EditText(this);
        this.urlField.setHint("Enter web address");
        this.urlField.setSingleLine(true);
        this.urlField.setImeOptions(EditorInfo.IME_ACTION_GO);
        this.urlField.setOnEditorActionListener((v, actionId, event) -> {
            loadAddress();
            return true;
        });
        Button go = new Button(this);
        go.setText("Go");
        go.setOnClickListener(v -> loadAddress());
        Button save = new Button(this);
        save.setText("PDF");
        save.setOnClickListener(new WebToPdfNameDialogListener(this));
        bar.addView(back);
        bar.addView(this.urlField, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(go);
        bar.addView(save);
        root.addView(bar);

        this.overlayView = new ProgressBar(this);
        this.overlayView.setVisibility(View.GONE);
        root.addView(this.overlayView);

        this.webView = new WebView(this);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideOverlay();
            }
        });
        root.addView(this.webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    // Adds https:// when the typed address has no scheme.
    private void loadAddress() {
        String address = this.urlField.getText().toString().trim();
        if (address.isEmpty()) {
            return;
        }
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "https://" + address;
        }
        this.overlayView.setVisibility(View.VISIBLE);
        this.webView.loadUrl(address);
    }

    public void hideOverlay() {
        this.overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
