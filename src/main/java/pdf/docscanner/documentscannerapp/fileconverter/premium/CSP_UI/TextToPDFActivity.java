package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.C_2;

import java.io.File;
import java.io.InputStream;

import app.glide.ViewHolder;
import app.ui.actions.TextToPdfBackListener;
import app.ui.actions.BoldToggleListener;
import app.ui.actions.TextToPdfClearListener;
import app.ui.actions.ExitConfirmListener;
import app.ui.actions.OutdentClickListener;
import app.ui.actions.TextToPdfSaveListener;
import app.ui.actions.TextToPdfHeading1Listener;
import app.ui.actions.TextToPdfHeading3Listener;
import app.ui.actions.TextToPdfHeading2Listener;
import app.ui.actions.TextToPdfDialogListener;
import app.ui.actions.TextToPdfDividerListener;
import app.ui.actions.TextToPdfFlagOffListener;
import app.ui.actions.TextToPdfFlagOnListener;
import app.ui.actions.TextToPdfImagePickListener;
import app.ui.actions.TextToPdfInsertLinkListener;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Text to PDF: a rich-text editor with a formatting bar. Save renders the editor's HTML in a
 * WebView (ActionRouter's default kind), asks for a name and prints it into
 * Download/DocumentScanner (PdfWebViewClient, PrintToPdfListener); AppPreferences kind 15 then
 * returns the file and opens it in the viewer. Started optionally with the extra "text".
 */
public class TextToPDFActivity extends ActivityBase {
    /** The rich-text editor; also reached as viewHolder by the style buttons. */
    public ViewHolder editor;
    public ViewHolder viewHolder;
    public String fileName;
    public File pdfFile;
    public File outputFile;
    public C_2 printHelper;
    /** Progress shown while printing; progressLayout is the same view under the callback's name. */
    public View progressView;
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_pdf);
        this.editor = findViewById(R.id.text_pdf_editor);
        this.viewHolder = this.editor;

        onTool(R.id.text_pdf_tool_back, new TextToPdfBackListener(this));
        onTool(R.id.text_pdf_tool_bold, new BoldToggleListener(this));
        onTool(R.id.text_pdf_tool_h1, new TextToPdfHeading1Listener(this));
        onTool(R.id.text_pdf_tool_h2, new TextToPdfHeading2Listener(this));
        onTool(R.id.text_pdf_tool_h3, new TextToPdfHeading3Listener(this));
        onTool(R.id.text_pdf_tool_outdent, new OutdentClickListener(this));
        onTool(R.id.text_pdf_tool_divider, new TextToPdfDividerListener(this));
        onTool(R.id.text_pdf_tool_flag_on, new TextToPdfFlagOnListener(this));
        onTool(R.id.text_pdf_tool_flag_off, new TextToPdfFlagOffListener(this));
        onTool(R.id.text_pdf_tool_image, new TextToPdfImagePickListener(this));
        onTool(R.id.text_pdf_tool_link, new TextToPdfInsertLinkListener(this));
        onTool(R.id.text_pdf_tool_clear, new TextToPdfClearListener(this));
        onTool(R.id.text_pdf_tool_more, new TextToPdfDialogListener(this));
        onTool(R.id.text_pdf_tool_save, new TextToPdfSaveListener(this));

        // Text recognised on the OCR screen arrives as "text" and becomes the first paragraph.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            this.editor.currentParagraph().setText(text);
        }

        this.progressView = findViewById(R.id.text_pdf_progress);
        this.progressLayout = this.progressView;
    }

    /** Request 1 (TextToPdfImagePickListener): the picked image is inserted after the current paragraph. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                this.editor.addImage(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onTool(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    /** Asks before leaving, as the text is not kept. */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text_pdf_leave);
        dialog.findViewById(R.id.text_pdf_leave).setOnClickListener(new ExitConfirmListener(this, dialog));
        dialog.findViewById(R.id.text_pdf_stay).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
