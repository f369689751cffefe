package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.C_2;

import java.io.File;
import java.io.InputStream;

import app.glide.ViewHolder;
import app.ui.actions.BackPressListener2;
import app.ui.actions.BoldToggleListener;
import app.ui.actions.EditorToggleClickListener;
import app.ui.actions.ExitConfirmListener;
import app.ui.actions.OutdentClickListener;
import app.ui.actions.PurchaseCheckListener;
import app.ui.actions.TextFormatListenerOne;
import app.ui.actions.TextFormatListenerThree;
import app.ui.actions.TextFormatListenerTwo;
import app.ui.actions.TextToPdfDialogListener;
import app.ui.actions.TextToPdfDividerListener;
import app.ui.actions.TextToPdfFlagOffListener;
import app.ui.actions.TextToPdfFlagOnListener;
import app.ui.actions.TextToPdfImagePickListener;
import app.ui.actions.TextToPdfInsertLinkListener;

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
        this.editor = new ViewHolder(this, null);
        this.viewHolder = this.editor;

        LinearLayout tools = new LinearLayout(this);
        addTool(tools, "\u2190", new BackPressListener2(this));
        addTool(tools, "B", new BoldToggleListener(this));
        addTool(tools, "H1", new TextFormatListenerOne(this));
        addTool(tools, "H2", new TextFormatListenerTwo(this));
        addTool(tools, "H3", new TextFormatListenerThree(this));
        addTool(tools, "\u21e4", new OutdentClickListener(this));
        addTool(tools, "\u2015", new TextToPdfDividerListener(this));
        addTool(tools, "\u2691", new TextToPdfFlagOnListener(this));
        addTool(tools, "\u2690", new TextToPdfFlagOffListener(this));
        addTool(tools, "Img", new TextToPdfImagePickListener(this));
        addTool(tools, "Link", new TextToPdfInsertLinkListener(this));
        addTool(tools, "Clear", new EditorToggleClickListener(this));
        addTool(tools, "\u22ee", new TextToPdfDialogListener(this));
        addTool(tools, "PDF", new PurchaseCheckListener(this));
        HorizontalScrollView toolBar = new HorizontalScrollView(this);
        toolBar.addView(tools);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(toolBar);
        ScrollView editorScroll = new ScrollView(this);
        editorScroll.addView(this.editor);
        content.addView(editorScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Text recognised on the OCR screen arrives as "text" and becomes the first paragraph.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            this.editor.currentParagraph().setText(text);
        }

        FrameLayout root = new FrameLayout(this);
        root.addView(content);
        ProgressBar progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.progressView = progress;
        this.progressLayout = progress;
        setContentView(root);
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

    private void addTool(LinearLayout tools, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        tools.addView(button);
    }

    /** Asks before leaving, as the text is not kept. */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView question = new TextView(this);
        question.setText("Discard this text and leave?");
        Button leave = new Button(this);
        leave.setText("Leave");
        leave.setOnClickListener(new ExitConfirmListener(this, dialog));
        Button stay = new Button(this);
        stay.setText("Stay");
        stay.setOnClickListener(v -> dialog.dismiss());
        layout.addView(question);
        layout.addView(leave);
        layout.addView(stay);
        dialog.setContentView(layout);
        dialog.show();
    }
}
