package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;
import app.core.ActionDispatcher;
import app.ui.actions.PdfViewerBackListener;
import imaging.PdfPageRenderer;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Shows a PDF page by page. Started with the extras "title" (shown in the bar) and "pdf_path" (a
 * content or file Uri as a string). Back goes through the back-press interstitial, after which
 * ActionDispatcher kind 17 finishes this screen.
 */
public class PDFViewerActivity extends ActivityBase {
    public String title;
    public String pdfPath;
    public LinearLayout pagesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getIntent().getStringExtra("title");
        this.pdfPath = getIntent().getStringExtra("pdf_path");

        setContentView(R.layout.activity_pdf_viewer);
        findViewById(R.id.pdf_viewer_back).setOnClickListener(new PdfViewerBackListener(this));
        ((TextView) findViewById(R.id.pdf_viewer_title)).setText(this.title);
        this.pagesLayout = findViewById(R.id.pdf_viewer_pages);
        showPages();
    }

    // Renders every page (through PdfiumCore, as FileLoader does) and shows it at screen width;
    // an unreadable file leaves a message instead.
    private void showPages() {
        try {
            PdfPageRenderer renderer = new PdfPageRenderer(this, Uri.parse(this.pdfPath));
            renderer.open();
            for (int i = 0; i < renderer.getPageCount(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(renderer.renderPage(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = 8;
                this.pagesLayout.addView(imageView, params);
            }
        } catch (Exception e) {
            TextView error = new TextView(this);
            error.setText(getString(R.string.pdf_open_failed, e.getMessage()));
            this.pagesLayout.addView(error);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showSecondInterstitial(this, new ActionDispatcher(this, 17));
    }
}
