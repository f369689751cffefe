package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.util.ArrayList;

import ads.AdManager;
import app.core.ActionDispatcher;
import app.scan.FileLoader;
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
    // an unreadable file leaves a message instead. A protected PDF also asks for its password in
    // FileLoader's dialog, as an import does, and its pages replace the message once it is right.
    private void showPages() {
        ArrayList<Bitmap> pages = new ArrayList<>();
        try {
            // Any page already rendered when a later page throws is not shown, because only the
            // message is added.
            PdfPageRenderer.renderAll(this, Uri.parse(this.pdfPath), null, pages);
            showPages(pages);
        } catch (Exception e) {
            TextView error = new TextView(this);
            error.setText(getString(R.string.pdf_open_failed, e.getMessage()));
            this.pagesLayout.addView(error);
            // Only a password error hands over to FileLoader. Every other failure, including a
            // missing "pdf_path" (Uri.parse throws), keeps just the message.
            if (e instanceof InvalidPasswordException) {
                // this::showPages resolves to the ArrayList overload, so the pages FileLoader
                // renders arrive there.
                new FileLoader(Uri.parse(this.pdfPath), this, this::showPages).load();
            }
        }
    }

    // A cancelled password dialog delivers no pages and leaves the message.
    private void showPages(ArrayList<Bitmap> pages) {
        // The message is removed only when at least one page arrives, so an empty delivery leaves
        // it in place.
        if (!pages.isEmpty()) {
            this.pagesLayout.removeAllViews();
        }
        for (Bitmap page : pages) {
            ImageView imageView = new ImageView(this);
            // Keeps the page's aspect ratio, so a full-width page gets a matching height.
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(page);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, so the visible gap between pages shrinks on denser screens.
            params.bottomMargin = 8;
            this.pagesLayout.addView(imageView, params);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never closes this screen. It closes only when the
        // dispatcher runs kind 17.
        AdManager.getInstance(this).showSecondInterstitial(this, new ActionDispatcher(this, 17));
    }
}
