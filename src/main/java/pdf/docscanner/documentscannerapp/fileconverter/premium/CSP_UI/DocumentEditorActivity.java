/*
 * Edits one page held in the shared AppState.currentBitmap. onCreate reads the caller tag, binds
 * each bottom panel and strip, and only then shows that bitmap in the editor. Tool choices arrive
 * in onItemSelected, which slides the options panel away and opens another panel through
 * openPanel; each panel's Done button runs an optional close action and restores the tool strip
 * and header. Flip, rotate, crop results and page switches all replace AppState.currentBitmap and
 * put the new bitmap in the editor source, so that static holds the page at every point. Save
 * redraws the stickers, then lets ShareTask kind 3 render and deliver the page.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Wm;
import com.pdfscanner.scan.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;

import app.core.ActionDispatcher;
import app.database.DocumentDatabase;
import app.router.ActionRouter;
import app.dialogs.ShareTask;
import app.scan.AppState;
import app.ui.actions.HidePanelListener;
import app.ui.actions.TextStickerConfirmListener;
import app.ui.adapter.EditorCallback;
import app.ui.adapter.OnItemSelectedListener;
import app.ui.adapter.OptionsAdapter;
import app.ui.adapter.PreviewAdapter;
import app.version.info.PendingTask;
import j7.PhotoEditorView;
import j7.c_2;
import model.EditorToolItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import stickers.Sticker;
import stickers.TextSticker;
import ui.ItemAdapter;

/**
 * Image editor for one page (AppState.currentBitmap): filter presets, colour effects, overlays,
 * drawing with brush and eraser, crop, signatures and saved images as stickers, text stickers,
 * rotate and flip. Save renders the page with everything on it (ShareTask kind 3): for the
 * "eSignature" and "waterMark" callers into a new document, otherwise back to the caller. The
 * extra "TAG" names the caller.
 */
public class DocumentEditorActivity extends ActivityBase implements EditorCallback, OnItemSelectedListener {
    /**
     * Request code for CropDocsActivity; onActivityResult reloads the page only for this code.
     */
    private static final int REQUEST_CROP = 4321;
    /**
     * Nine swatches shared by the brush and text colour rows, laid out left to right in this
     * order.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.BLUE, Color.GREEN,
            Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.GRAY};

    /**
     * Set in onCreate, so it refers to the most recently created editor.
     */
    public static DocumentEditorActivity instance;
    /** True when opened from the scanner; the ID-card screen clears it before opening the editor. */
    public static boolean fromScanner;
    /**
     * Static list read in onCreate and by openPage; the page strip appears only if it holds more
     * than one entry when the editor is created.
     */
    public static ArrayList pageItems = new ArrayList();

    /**
     * Never null: a missing "TAG" extra leaves it empty.
     */
    public String callerTag = "";
    public DocumentDatabase docDatabase;
    public String docName;
    public String docTag;
    public int groupMode;
    public int currentPage;
    public View pageView;

    /** The page with drawings, overlay and stickers; this is what Save renders. */
    public FrameLayout documentView;
    /**
     * Its getSource() view shows the page, and its drawing view takes the brush and eraser
     * strokes.
     */
    public PhotoEditorView imageEditor;
    /** The same editor view under the name the brightness preview (ImagePreviewHolder) uses. */
    public PhotoEditorView previewImage;
    /**
     * Wraps imageEditor; the draw tools call w(true) on it and closing the draw panel calls
     * w(false).
     */
    public Wm photoEditor;
    public c_2 drawingView;
    public ImageView overlayImage;
    public StickerView stickerView;
    /**
     * Given to a new PreviewAdapter each time the filter panel opens.
     */
    public R1.PhotoFilters filterProcessor = new R1.PhotoFilters();

    /**
     * topBar points to the same view as headerLayout, and bottomBar to the same view as
     * toolsLayout; openPanel and closePanel toggle these views.
     */
    public LinearLayout headerLayout;
    public LinearLayout topBar;
    public LinearLayout toolsLayout;
    public LinearLayout bottomBar;

    public LinearLayout filterLayout;
    public RecyclerView filterRecyclerView;
    public PreviewAdapter filterAdapter;
    /**
     * Labels for the filter previews, loaded once in onCreate.
     */
    public String[] filterNames;
    public LinearLayout optionsLayout;
    public LinearLayout effectLayout;
    public RecyclerView effectRecyclerView;
    public ItemAdapter effectAdapter;
    public LinearLayout overlayLayout;
    public RecyclerView overlayRecyclerView;
    public ItemAdapter overlayAdapter;

    public LinearLayout drawLayout;
    public LinearLayout brushOptionsLayout;
    public LinearLayout eraserOptionsLayout;
    public ImageView brushIcon;
    public ImageView eraserIcon;
    public TextView brushLabel;
    public TextView eraserLabel;
    /**
     * Last brush swatch tapped; the same colour also goes to PendingTask kind 0.
     */
    public int brushColor = Color.BLACK;
    public int penColor = Color.BLACK;

    public LinearLayout textPanel;
    public LinearLayout colorPanel;
    public LinearLayout fontPanel;
    public LinearLayout stylePanel;
    public TextView fontPreview;
    public TextView textView;
    public TextSticker textSticker;
    /**
     * Text that updateTextSticker writes onto the sticker; while empty, the sticker keeps its own
     * text.
     */
    public String stickerText = "";
    public String currentText = "";
    public Typeface stickerTypeface = Typeface.DEFAULT;
    /**
     * The chosen font; applyTextStyle copies it into stickerTypeface, which is what
     * updateTextSticker applies.
     */
    public Typeface typeface = Typeface.DEFAULT;
    /**
     * Starts centred; the three alignment buttons change it.
     */
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    public int textColor = Color.BLACK;

    /** Opacity of the image sticker just placed. */
    public LinearLayout opacityPanel;
    public SeekBar opacitySeekBar;
    /** Saved signatures and images that can be placed as stickers. */
    public LinearLayout savedImagesPanel;
    /**
     * The same list object is the thumbnail adapter's items, so loadSavedImages refills it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ItemAdapter thumbnailAdapter;
    public RecyclerView savedImagesList;
    public TextView emptyView;
    /** Shown while a new signature is saved, then slid up with its opacity control. */
    public LinearLayout signatureOpacityPanel;
    public View loadingView;
    public SeekBar signatureOpacityBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        String tag = getIntent().getStringExtra("TAG");
        this.callerTag = tag != null ? tag : "";
        this.docDatabase = new DocumentDatabase(this, 0);

        this.filterNames = getResources().getStringArray(R.array.editor_filter_names);

        // The layout must be set before the build methods, since each of them looks up its views
        // in it.
        setContentView(R.layout.activity_document_editor);
        buildHeader();
        buildDocumentView();
        // The strip is inserted as child 2 of the root, after the first two children.
        if (pageItems.size() > 1) {
            ((LinearLayout) findViewById(R.id.editor_root)).addView(buildPageStrip(), 2);
        }
        buildToolBar();
        buildFilterPanel();
        buildOptionsPanel();
        buildDrawPanel();
        // The effect and overlay panels are bound here with no close action.
        this.effectRecyclerView = findViewById(R.id.editor_effect_list);
        this.effectLayout = panel(R.id.editor_effect_panel, R.id.editor_effect_panel_done, null);
        this.overlayRecyclerView = findViewById(R.id.editor_overlay_list);
        this.overlayLayout = panel(R.id.editor_overlay_panel, R.id.editor_overlay_panel_done, null);
        buildTextPanel();
        buildStickerPanels();
        this.pageView = this.documentView;
        // Runs last, once every view is bound; it shows whatever page AppState holds at creation.
        this.imageEditor.getSource().setImageBitmap(AppState.currentBitmap);
    }

    // ---- building the screen ----

    private void buildHeader() {
        this.headerLayout = findViewById(R.id.editor_header);
        this.topBar = this.headerLayout;
        findViewById(R.id.editor_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.editor_save).setOnClickListener(v -> save());
    }

    private void buildDocumentView() {
        this.documentView = findViewById(R.id.editor_document);
        this.imageEditor = findViewById(R.id.editor_image);
        this.previewImage = this.imageEditor;
        // Built on imageEditor, so its drawing calls act on the same view the page is shown in.
        this.photoEditor = new Wm(this.imageEditor);
        this.drawingView = this.imageEditor.getDrawingView();
        this.overlayImage = findViewById(R.id.editor_overlay);
        this.stickerView = findViewById(R.id.editor_stickers);
    }

    // Page numbers of a multi-page edit (pageItems); a tap opens that page (ActionRouter.selectPage).
    private View buildPageStrip() {
        LinearLayout pages = new LinearLayout(this);
        // One router serves every page button.
        ActionRouter router = new ActionRouter(this, 0);
        for (int i = 0; i < pageItems.size(); i++) {
            // A fresh variable per pass lets each button's lambda keep its own index.
            int page = i;
            Button button = new Button(this);
            // Labels are 1-based: page index 0 shows "1".
            button.setText(String.valueOf(page + 1));
            button.setOnClickListener(v -> router.selectPage(page));
            pages.addView(button);
        }
        // Wrapping the buttons in a horizontal scroll view keeps many pages reachable on one row.
        HorizontalScrollView strip = new HorizontalScrollView(this);
        strip.addView(pages);
        return strip;
    }

    // The main tool strip: each EditorToolItem type opens its panel through ToolClickListener.
    private void buildToolBar() {
        // The third argument is each tool's type code; the strip uses 1 to 3 and 5 to 9, with no
        // 4.
        ArrayList<EditorToolItem> tools = new ArrayList<>();
        tools.add(new EditorToolItem(getString(R.string.editor_tool_filters), R.drawable.ic_adjust, 1));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_tools), R.drawable.ic_rotate, 2));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_draw), R.drawable.ic_draw, 3));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_crop), R.drawable.ic_ctop, 5));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_sign), R.drawable.ic_write, 6));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_text), R.drawable.ic_write, 7));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_effects), R.drawable.ic_adjust, 8));
        tools.add(new EditorToolItem(getString(R.string.editor_tool_overlay), R.drawable.ic_sticker, 9));
        // The items and the listener are set as fields after construction; the activity receives
        // the selections.
        OptionsAdapter adapter = new OptionsAdapter(1);
        adapter.items = tools;
        adapter.listener = this;
        RecyclerView list = horizontalList(R.id.editor_tool_list);
        list.setAdapter(adapter);
        this.toolsLayout = findViewById(R.id.editor_tools);
        this.bottomBar = this.toolsLayout;
    }

    private void buildFilterPanel() {
        // The list gets its layout manager and adapter only when tool 1 opens the panel.
        this.filterRecyclerView = findViewById(R.id.editor_filter_list);
        this.filterLayout = panel(R.id.editor_filter_panel, R.id.editor_filter_panel_done, null);
    }

    // Second tool set (OptionsAdapter's ToolItems), answered by onItemSelected.
    private void buildOptionsPanel() {
        RecyclerView list = horizontalList(R.id.editor_options_list);
        list.setAdapter(new OptionsAdapter(this, this));
        this.optionsLayout = panel(R.id.editor_options_panel, R.id.editor_options_panel_done, null);
    }

    private void buildDrawPanel() {
        // A brush swatch stores the colour and passes it on to PendingTask kind 0.
        this.brushOptionsLayout = colorRow(R.id.editor_brush_colors, color -> {
            this.brushColor = color;
            new PendingTask(this, 0).onColorSelected(color);
        });
        this.eraserOptionsLayout = findViewById(R.id.editor_eraser_options);
        SeekBar eraserSize = findViewById(R.id.editor_eraser_size);
        // Progress 0 is raised to 1, so the eraser size is never below 1.
        eraserSize.setOnSeekBarChangeListener(new SimpleSeekBarListener(progress -> this.drawingView.setEraserSize(Math.max(1, progress))));

        this.brushIcon = findViewById(R.id.editor_brush_icon);
        this.brushLabel = findViewById(R.id.editor_brush_label);
        this.eraserIcon = findViewById(R.id.editor_eraser_icon);
        this.eraserLabel = findViewById(R.id.editor_eraser_label);
        // The brush and eraser option rows exclude each other: choosing one shows its row and
        // hides the other.
        View.OnClickListener brush = v -> {
            this.photoEditor.w(true);
            this.drawingView.setPenColor(this.penColor);
            this.brushOptionsLayout.setVisibility(View.VISIBLE);
            this.eraserOptionsLayout.setVisibility(View.GONE);
        };
        View.OnClickListener eraser = v -> {
            this.photoEditor.brushEraser();
            this.brushOptionsLayout.setVisibility(View.GONE);
            this.eraserOptionsLayout.setVisibility(View.VISIBLE);
        };
        // The icon and the label share one listener, so tapping either works.
        this.brushIcon.setOnClickListener(brush);
        this.brushLabel.setOnClickListener(brush);
        this.eraserIcon.setOnClickListener(eraser);
        this.eraserLabel.setOnClickListener(eraser);

        // Closing the draw panel first calls w(false), then slides the panel away.
        this.drawLayout = panel(R.id.editor_draw_panel, R.id.editor_draw_panel_done, () -> this.photoEditor.w(false));
    }

    private void buildTextPanel() {
        this.textView = findViewById(R.id.editor_font_preview);
        this.fontPreview = this.textView;
        // A text swatch stores textColor, notifies ActionDispatcher kind 0 and recolours the
        // selected text sticker.
        this.colorPanel = colorRow(R.id.editor_text_colors, color -> {
            this.textColor = color;
            new ActionDispatcher(this, 0).onColorPicked(color);
            updateTextSticker(color, this, this.stickerView);
        });
        RecyclerView fonts = horizontalList(R.id.editor_font_list);
        ItemAdapter fontAdapter = new ItemAdapter(3);
        fontAdapter.context = this;
        // A copy of the font id list, so the adapter never changes the shared source.
        fontAdapter.items = new ArrayList<>(ActivityBase.Companion.getStickerFontIds());
        fonts.setAdapter(fontAdapter);
        this.fontPanel = findViewById(R.id.editor_font_panel);
        this.stylePanel = findViewById(R.id.editor_style_panel);
        // ALIGN_NORMAL and ALIGN_OPPOSITE mean start and end, which are left and right in
        // left-to-right text.
        findViewById(R.id.editor_text_left).setOnClickListener(v -> setAlignment(Layout.Alignment.ALIGN_NORMAL));
        findViewById(R.id.editor_text_centre).setOnClickListener(v -> setAlignment(Layout.Alignment.ALIGN_CENTER));
        findViewById(R.id.editor_text_right).setOnClickListener(v -> setAlignment(Layout.Alignment.ALIGN_OPPOSITE));
        // Edit reopens the dialog with the current sticker text and isEditing set.
        findViewById(R.id.editor_text_edit).setOnClickListener(v -> showTextDialog(this.stickerText, true));
        this.textPanel = panel(R.id.editor_text_panel, R.id.editor_text_panel_done, null);
    }

    private void buildStickerPanels() {
        this.opacitySeekBar = findViewById(R.id.editor_opacity);
        // Both opacity bars act on whichever sticker is current, not on a fixed one.
        this.opacitySeekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener(this::setStickerAlpha));
        this.opacityPanel = panel(R.id.editor_opacity_panel, R.id.editor_opacity_panel_done, null);

        this.savedImagesList = horizontalList(R.id.editor_saved_images);
        this.thumbnailAdapter = new ItemAdapter(6);
        this.thumbnailAdapter.context = this;
        this.thumbnailAdapter.items = this.imagePaths;
        this.savedImagesList.setAdapter(this.thumbnailAdapter);
        this.emptyView = findViewById(R.id.editor_saved_empty);
        this.savedImagesPanel = panel(R.id.editor_sheet_panel, R.id.editor_sheet_panel_done, null);

        this.signatureOpacityBar = findViewById(R.id.editor_signature_opacity);
        this.signatureOpacityBar.setOnSeekBarChangeListener(new SimpleSeekBarListener(this::setStickerAlpha));
        this.loadingView = findViewById(R.id.editor_signature_loading);
        this.signatureOpacityPanel = panel(R.id.editor_slide_panel, R.id.editor_slide_panel_done, null);
    }

    // ---- helpers for the panels ----

    private interface IntAction {
        void run(int value);
    }

    private static final class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private final IntAction action;

        SimpleSeekBarListener(IntAction action) {
            this.action = action;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user apply the change, so setting the progress from code does not
            // touch the sticker.
            if (fromUser) {
                this.action.run(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private RecyclerView horizontalList(int id) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        return list;
    }

    // Fills the row with one swatch per colour of COLORS.
    private LinearLayout colorRow(int id, IntAction onColor) {
        LinearLayout row = findViewById(id);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            // Each swatch captures its own colour from the loop.
            swatch.setOnClickListener(v -> onColor.run(color));
            // Zero width with weight 1 splits the row equally, so each of the nine swatches gets
            // about a ninth of it, at 72 px high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 72, 1f);
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        return row;
    }

    // A hidden bottom panel whose Done button closes it and brings the tool strip back.
    private LinearLayout panel(int panelId, int doneId, Runnable onClose) {
        LinearLayout panel = findViewById(panelId);
        findViewById(doneId).setOnClickListener(v -> {
            // The close action runs before the slide-down, for example to turn drawing off on the
            // draw panel.
            if (onClose != null) {
                onClose.run();
            }
            closePanel(panel);
        });
        return panel;
    }

    private void closePanel(View panel) {
        slideDownAnimation(panel);
        this.toolsLayout.setVisibility(View.VISIBLE);
        this.headerLayout.setVisibility(View.VISIBLE);
    }

    private void openPanel(View panel) {
        slideUpAnimation(panel);
        // INVISIBLE rather than GONE keeps the space of the tool strip and header, so the page
        // does not resize while a panel is up.
        this.toolsLayout.setVisibility(View.INVISIBLE);
        this.headerLayout.setVisibility(View.INVISIBLE);
    }

    public void slideUpAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        // Before the first layout the height is 0, so a 300 px offset is used; a laid-out panel
        // 480 px tall starts 480 px below its place.
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight() > 0 ? view.getHeight() : 300, 0);
        animation.setDuration(250);
        view.startAnimation(animation);
    }

    public void slideDownAnimation(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight() > 0 ? view.getHeight() : 300);
        animation.setDuration(250);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    // ---- tools ----

    /** Second tool set: 1 adjust (filters), 2 crop, 5 draw, 6 text, 7 stickers, 8 flip, 9 rotate, 11 eraser. */
    @Override
    public void onItemSelected(int toolType) {
        switch (toolType) {
            case 1:
                // The options panel slides away before the chosen panel opens.
                slideDownAnimation(this.optionsLayout);
                this.filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // A new adapter is built on every open, with the processor, this activity and the
                // labels.
                PreviewAdapter previewAdapter = new PreviewAdapter();
                previewAdapter.processor = this.filterProcessor;
                previewAdapter.activity = this;
                previewAdapter.labels = this.filterNames;
                this.filterAdapter = previewAdapter;
                this.filterRecyclerView.setAdapter(previewAdapter);
                openPanel(this.filterLayout);
                break;
            case 2:
                openCropScreen();
                break;
            case 5:
                slideDownAnimation(this.optionsLayout);
                // Called with true, as the brush button does, before the draw panel opens.
                this.photoEditor.w(true);
                openPanel(this.drawLayout);
                break;
            case 6:
                // A new text sticker starts with empty text and isEditing false.
                showTextDialog("", false);
                break;
            case 7:
                slideDownAnimation(this.optionsLayout);
                // The list is reloaded on each open, so signatures saved since the last open
                // appear.
                loadSavedImages();
                openPanel(this.savedImagesPanel);
                break;
            case 8:
                transformPage(true);
                break;
            case 9:
                transformPage(false);
                break;
            // Opens the same draw panel, but with the eraser active and its options shown.
            case 11:
                slideDownAnimation(this.optionsLayout);
                this.photoEditor.brushEraser();
                this.brushOptionsLayout.setVisibility(View.GONE);
                this.eraserOptionsLayout.setVisibility(View.VISIBLE);
                openPanel(this.drawLayout);
                break;
            // Any other code, such as 3, 4 or 10, does nothing.
            default:
                break;
        }
    }

    // Flips horizontally or turns the page a quarter clockwise; the result is the new page.
    private void transformPage(boolean flip) {
        Bitmap source = AppState.currentBitmap;
        // With no page loaded, flip and rotate do nothing.
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (flip) {
            // Mirrors left to right; createBitmap moves the result back into view, so the size
            // stays the same.
            matrix.preScale(-1f, 1f);
        } else {
            // A quarter turn swaps the sides: an 800x600 page becomes 600x800.
            matrix.postRotate(90f);
        }
        // Filtering smooths the result, and the new bitmap becomes the page every later tool
        // starts from.
        AppState.currentBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        this.imageEditor.getSource().setImageBitmap(AppState.currentBitmap);
    }

    /** Crops the page on the crop screen; the cropped page comes back in AppState.currentBitmap. */
    public void openCropScreen() {
        Intent intent = new Intent(this, CropDocsActivity.class);
        // This extra makes CropDocsActivity end with RESULT_OK after saving, instead of writing
        // the page into a document.
        intent.putExtra("onActivityResult", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop or another request leaves the page as it was; on success the crop
        // screen has already put its page in AppState.currentBitmap.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            this.imageEditor.getSource().setImageBitmap(AppState.currentBitmap);
        }
    }

    /** Signature pad: the drawn signature is saved under Signature/ and placed as a sticker. */
    public void openSignatureScreen() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editor_signature);
        c_2 pad = dialog.findViewById(R.id.editor_signature_pad);
        // Drawing is turned on and the pen set to black before the dialog shows.
        pad.enableDrawing(true);
        pad.setPenColor(Color.BLACK);
        dialog.findViewById(R.id.editor_signature_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.editor_signature_save).setOnClickListener(v -> {
            // A pad with no size yet is not captured; the dialog still closes.
            if (pad.getWidth() > 0 && pad.getHeight() > 0) {
                Bitmap signature = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
                // Draws what the pad shows at this moment into a bitmap of the same size.
                pad.draw(new Canvas(signature));
                // The loading view stays visible while ShareTask kind 4 handles the signature.
                this.loadingView.setVisibility(View.VISIBLE);
                new ShareTask(this, 4).execute(new Bitmap[]{signature});
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void loadSavedImages() {
        this.imagePaths.clear();
        // listFiles returns null when the folder is missing, so no thumbnails are listed and the
        // empty view shows.
        File[] files = new File(getExternalFilesDir(null), "Signature").listFiles();
        if (files != null) {
            for (File file : files) {
                this.imagePaths.add(file.getAbsolutePath());
            }
        }
        this.thumbnailAdapter.notifyDataSetChanged();
        // The list and the empty view exclude each other, depending on whether any file was found.
        this.savedImagesList.setVisibility(this.imagePaths.isEmpty() ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(this.imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setStickerAlpha(int alpha) {
        // Without a current sticker the bar changes nothing.
        Sticker sticker = this.stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setAlpha(alpha);
            this.stickerView.invalidate();
        }
    }

    /** Dialog for a new text sticker, or for the text of the current one when editing. */
    public void showTextDialog(String text, boolean isEditing) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editor_text);
        EditText editText = dialog.findViewById(R.id.editor_text_input);
        editText.setText(text);
        // The input is shown in the current text colour.
        editText.setTextColor(this.textColor);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Cancel and Done both receive the input method manager along with the field and the
        // dialog.
        dialog.findViewById(R.id.editor_text_cancel).setOnClickListener(new HidePanelListener(this, inputMethodManager, editText, dialog));
        dialog.findViewById(R.id.editor_text_done).setOnClickListener(new TextStickerConfirmListener(this, editText, inputMethodManager, isEditing, dialog));
        dialog.show();
    }

    /** Shows the chosen font and colour on the preview and applies them to the current text sticker. */
    public void applyTextStyle(String text, DocumentEditorActivity activity, int color) {
        // The chosen font is copied first, because updateTextSticker reads stickerTypeface.
        activity.stickerTypeface = activity.typeface;
        activity.fontPreview.setTypeface(activity.typeface);
        activity.fontPreview.setTextColor(color);
        // Null or empty text keeps the preview's previous text.
        if (text != null && !text.isEmpty()) {
            activity.fontPreview.setText(text);
        }
        updateTextSticker(color, activity, activity.stickerView);
    }

    /** Puts the current text, colour, font and alignment on the selected text sticker. */
    public void updateTextSticker(int color, DocumentEditorActivity activity, StickerView view) {
        Sticker current = view.getCurrentSticker();
        // With an image sticker or no sticker selected, nothing changes.
        if (!(current instanceof TextSticker)) {
            return;
        }
        TextSticker sticker = (TextSticker) current;
        // An empty stickerText keeps the sticker's own text, while colour, font and alignment
        // still apply.
        if (activity.stickerText != null && !activity.stickerText.isEmpty()) {
            sticker.text = activity.stickerText;
        }
        sticker.textPaint.setColor(color);
        sticker.textPaint.setTypeface(activity.stickerTypeface);
        sticker.alignment = activity.textAlignment;
        // Resized after text and font change, so its size fits the new text.
        sticker.resizeText();
        activity.textSticker = sticker;
        view.invalidate();
    }

    private void setAlignment(Layout.Alignment alignment) {
        this.textAlignment = alignment;
        // Alignment changes keep the stored text colour.
        updateTextSticker(this.textColor, this, this.stickerView);
    }

    /** Shows page number page of a multi-page edit; the page items hold bitmaps or PageItems. */
    public void openPage(int page, ArrayList items, View view) {
        // An out-of-range index is ignored: with three items, page 3 does nothing.
        if (items == null || page < 0 || page >= items.size()) {
            return;
        }
        Object item = items.get(page);
        Bitmap bitmap = item instanceof Bitmap ? (Bitmap) item
                : item instanceof app.model.PageItem ? ((app.model.PageItem) item).bitmap : null;
        // An item that is neither a Bitmap nor a PageItem, or a PageItem without a bitmap, changes
        // nothing, not even the "page" extra.
        if (bitmap != null) {
            AppState.currentBitmap = bitmap;
            this.imageEditor.getSource().setImageBitmap(bitmap);
            // Save returns this intent: the caller saves the edit over the page opened here.
            getIntent().putExtra("page", page);
        }
    }

    private void save() {
        // Redrawn first, so the stickers are current when ShareTask kind 3 renders the page.
        this.stickerView.invalidate();
        new ShareTask(this, 3).execute(new Object[0]);
    }
}
