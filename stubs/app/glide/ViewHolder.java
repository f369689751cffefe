// Stand-in for the irshulx Android-WYSIWYG-Editor's Editor (not served): paragraphs, headings,
// bold, indents, flagged (quoted) paragraphs, dividers, pictures and links, exported as HTML.
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.irshulx.Components.CustomEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import richtext.DividerExtensions;
import richtext.ImageExtensions;
import richtext.InputExtensions;
import richtext.RenderType;
import richtext.TextStyle;
import textformat.IndentDirection;

/**
 * The rich-text editor: a vertical list of blocks (paragraphs, dividers, pictures). Pictures are
 * written to the cache folder HtmlData, which the HTML refers to by file name.
 */
public class ViewHolder extends LinearLayout {

    /** The layout that holds the editor's blocks. */
    public static final class Container {
        public final LinearLayout contentLayout;

        Container(LinearLayout contentLayout) {
            this.contentLayout = contentLayout;
        }
    }

    /** Style of one paragraph. */
    static final class ParagraphStyle {
        int heading;
        boolean bold;
        int indent;
        boolean flagged;
    }

    private static final String DIVIDER = "divider";

    public final Container container;
    private final InputExtensions inputExtensions;
    private final ImageExtensions imageExtensions;
    private final DividerExtensions dividerExtensions;
    private final RenderType renderType = RenderType.Editor;
    private String placeHolder = "Start writing here...";
    private EditText lastFocused;
    private int imageCount;

    public ViewHolder(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only LinearLayout in this stub, so the render type stays Editor and the
     * placeholder stays fixed; the library's editor reads both its render type and its placeholder
     * from these attributes.
     */
    public ViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new Container(this);
        inputExtensions = new InputExtensions(this);
        imageExtensions = new ImageExtensions(this);
        dividerExtensions = new DividerExtensions(this);
        inputExtensions.insert(0, null);
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public InputExtensions getInputExtensions() {
        return inputExtensions;
    }

    public ImageExtensions getImageExtensions() {
        return imageExtensions;
    }

    public DividerExtensions getDividerExtensions() {
        return dividerExtensions;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    /** A new empty paragraph that keeps track of focus. */
    public CustomEditText newParagraph() {
        CustomEditText paragraph = new CustomEditText(getContext());
        paragraph.setTag(new ParagraphStyle());
        paragraph.setHint(getChildCount() == 0 ? placeHolder : null);
        paragraph.setBackgroundColor(Color.TRANSPARENT);
        paragraph.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                lastFocused = (EditText) view;
            }
        });
        lastFocused = paragraph;
        return paragraph;
    }

    /** The paragraph being edited: the focused one, else the last one that had focus. */
    public EditText currentParagraph() {
        View focused = findFocus();
        if (focused instanceof EditText && focused.getParent() == this) {
            return (EditText) focused;
        }
        if (lastFocused != null && lastFocused.getParent() == this) {
            return lastFocused;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    private EditText paragraphForStyle() {
        EditText paragraph = currentParagraph();
        return paragraph != null ? paragraph : inputExtensions.insert(-1, null);
    }

    /** Toggles bold, or a heading level, on the current paragraph. */
    public void applyStyle(TextStyle style) {
        EditText paragraph = paragraphForStyle();
        ParagraphStyle paragraphStyle = (ParagraphStyle) paragraph.getTag();
        switch (style) {
            case BOLD:
                paragraphStyle.bold = !paragraphStyle.bold;
                break;
            case H1:
                paragraphStyle.heading = paragraphStyle.heading == 1 ? 0 : 1;
                break;
            case H2:
                paragraphStyle.heading = paragraphStyle.heading == 2 ? 0 : 2;
                break;
            case H3:
                paragraphStyle.heading = paragraphStyle.heading == 3 ? 0 : 3;
                break;
            default:
                break;
        }
        showStyle(paragraph);
    }

    /** Indents or outdents the current paragraph by one step (never below zero). */
    public void setIndent(IndentDirection direction) {
        EditText paragraph = paragraphForStyle();
        ParagraphStyle paragraphStyle = (ParagraphStyle) paragraph.getTag();
        paragraphStyle.indent = Math.max(0, paragraphStyle.indent + (direction == IndentDirection.INDENT ? 1 : -1));
        showStyle(paragraph);
    }

    /** Flags (quotes) the current paragraph, or clears its flag. */
    public void setFlag(boolean flagged) {
        EditText paragraph = paragraphForStyle();
        ((ParagraphStyle) paragraph.getTag()).flagged = flagged;
        showStyle(paragraph);
    }

    private void showStyle(EditText paragraph) {
        ParagraphStyle style = (ParagraphStyle) paragraph.getTag();
        float[] sizes = {16f, 28f, 24f, 20f};
        paragraph.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[style.heading]);
        paragraph.setTypeface(null, style.bold || style.heading > 0 ? Typeface.BOLD : Typeface.NORMAL);
        int step = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        paragraph.setPadding(step * style.indent, paragraph.getPaddingTop(), paragraph.getPaddingRight(), paragraph.getPaddingBottom());
        paragraph.setBackgroundColor(style.flagged ? 0xffe7f3fe : Color.TRANSPARENT);
    }

    private int indexAfterCurrent() {
        EditText paragraph = currentParagraph();
        return paragraph == null ? getChildCount() : indexOfChild(paragraph) + 1;
    }

    /** Adds a divider at index; -1 puts it after the current paragraph. */
    public void addDivider(int index) {
        View divider = new View(getContext());
        divider.setTag(DIVIDER);
        divider.setBackgroundColor(Color.GRAY);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        int at = index < 0 || index > getChildCount() ? indexAfterCurrent() : index;
        addView(divider, at, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height)));
    }

    /** Adds a picture after the current paragraph, saved as a PNG under cache/HtmlData. */
    public void addImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File folder = new File(getContext().getCacheDir(), "HtmlData");
        folder.mkdirs();
        String name = "image_" + System.currentTimeMillis() + "_" + (imageCount++) + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        image.setTag(name);
        addView(image, indexAfterCurrent(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The content as HTML: headings, paragraphs (bold, indented, quoted, with links), rules, images. */
    public String getContentAsHTML() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                EditText paragraph = (EditText) child;
                ParagraphStyle style = (ParagraphStyle) paragraph.getTag();
                String body = inlineHtml(paragraph.getText());
                if (style.bold && style.heading == 0) {
                    body = "<b>" + body + "</b>";
                }
                String tag = style.heading > 0 ? "h" + style.heading : "p";
                String indent = style.indent > 0 ? " style=\"margin-left:" + (style.indent * 24) + "px\"" : "";
                String block = "<" + tag + indent + ">" + body + "</" + tag + ">";
                html.append(style.flagged ? "<blockquote>" + block + "</blockquote>" : block);
            } else if (DIVIDER.equals(child.getTag())) {
                html.append("<hr/>");
            } else if (child instanceof ImageView && child.getTag() instanceof String) {
                html.append("<div><img src=\"").append(child.getTag()).append("\"/></div>");
            }
        }
        return html.toString();
    }

    private static String inlineHtml(Spanned text) {
        String html = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
        // Html wraps the text in its own paragraph, which the block tag replaces.
        if (html.startsWith("<p")) {
            int open = html.indexOf('>');
            int close = html.lastIndexOf("</p>");
            if (open >= 0 && close > open) {
                html = html.substring(open + 1, close);
            }
        }
        return html;
    }
}
