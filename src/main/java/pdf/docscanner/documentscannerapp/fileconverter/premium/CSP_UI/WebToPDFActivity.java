/*
 * Loads a typed address into a WebView and passes saving it as a PDF to
 * WebToPdfNameDialogListener. loadAddress shows the overlay and onPageFinished hides it through
 * hideOverlay. pdfFile, outputFile, pdfFileName, fileName and pdfPrinter are public and left unset
 * here. Back steps through the WebView's history before the activity closes.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.fragment.app.PrintToPdfHelper;

import java.io.File;

import app.ui.actions.WebToPdfBackClickListener;
import app.ui.actions.WebToPdfNameDialogListener;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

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
    public PrintToPdfHelper pdfPrinter;
    public ProgressDialog progressDialog;
    /** Loading indicator over the page; back hides it before it leaves the screen. */
    public View overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once but not shown here; setCancelable(false) keeps back and outside taps from
        // dismissing it once it is shown.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.web_pdf_saving));
        this.progressDialog.setCancelable(false);

        setContentView(R.layout.activity_web_to_pdf);
        findViewById(R.id.web_pdf_back).setOnClickListener(new WebToPdfBackClickListener(this));
        this.urlField = findViewById(R.id.web_pdf_url);
        // The keyboard's action key loads the address as the Go button does, for any actionId;
        // returning true consumes the event.
        this.urlField.setOnEditorActionListener((v, actionId, event) -> {
            loadAddress();
            return true;
        });
        findViewById(R.id.web_pdf_go).setOnClickListener(v -> loadAddress());
        findViewById(R.id.web_pdf_save).setOnClickListener(new WebToPdfNameDialogListener(this));

        this.overlayView = findViewById(R.id.web_pdf_progress);

        this.webView = findViewById(R.id.web_pdf_page);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // onPageFinished also fires for link taps and back steps, not only for loads started by
        // loadAddress; hiding an already hidden overlay changes nothing.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideOverlay();
            }
        });
    }

    // Adds https:// when the typed address has no scheme.
    private void loadAddress() {
        String address = this.urlField.getText().toString().trim();
        // Trimmed input that is empty loads nothing and leaves the overlay as it was.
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
        // With no earlier page in the WebView's history, back closes the activity as usual.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
