/*
 * Builds the rich-text note screen. The layout's RichEditor is looked up once and stored in two
 * public fields that point to the same object, then given a placeholder and padding. After that,
 * each toolbar button is bound to its own click listener. Every listener is constructed with the
 * activity itself, so it reaches whatever editor those public fields hold when the button is
 * pressed. The fields are set before any button is wired, so a tap never finds them unset.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.os.Bundle;
import android.view.View;

import app.ui.actions.BackPressListener;
import app.ui.actions.BulletsListener;
import app.ui.actions.IndentListener;
import app.ui.actions.JustifyCenterListener;
import app.ui.actions.JustifyLeftListener;
import app.ui.actions.JustifyRightListener;
import app.ui.actions.NoteBoldListener;
import app.ui.actions.NoteItalicListener;
import app.ui.actions.NoteRedoListener;
import app.ui.actions.NoteStrikeThroughListener;
import app.ui.actions.NoteSubscriptListener;
import app.ui.actions.NoteSuperscriptListener;
import app.ui.actions.NoteUndoListener;
import app.ui.actions.NumbersListener;
import app.ui.actions.OutdentListener;
import app.ui.actions.SetHeading3Listener;
import app.ui.actions.SetHeading4Listener;
import app.ui.actions.SetHeading5Listener;
import app.ui.actions.SetHeading6Listener;
import app.ui.actions.TodoListener;
import app.ui.actions.ToggleTextColorListener;
import jp.wasabeef.richeditor.RichEditor;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Rich-text note editor: a RichEditor with a scrollable row of formatting buttons (styles,
 * lists, indent, alignment, headings, to-do, colour, undo/redo).
 */
public class NoteActivity extends ActivityBase {
    /**
     * Assigned in onCreate from the layout and never replaced afterwards; reassigning it alone
     * would leave editor pointing at the old view.
     */
    public RichEditor richEditor;
    /** The same editor under the name the indent, alignment, heading and colour buttons use. */
    public RichEditor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        // Must follow setContentView, because before the layout is inflated findViewById finds
        // nothing and this field would be null.
        this.richEditor = findViewById(R.id.note_editor);
        this.editor = this.richEditor;
        this.richEditor.setPlaceholder(getString(R.string.note_placeholder));
        this.richEditor.setPadding(10, 10, 10, 10);

        // Each id has to exist in activity_note; a missing one makes onTool throw when the screen
        // opens, rather than leaving a dead button.
        onTool(R.id.note_tool_back, new BackPressListener(this));
        onTool(R.id.note_tool_bold, new NoteBoldListener(this));
        onTool(R.id.note_tool_italic, new NoteItalicListener(this));
        onTool(R.id.note_tool_strike, new NoteStrikeThroughListener(this));
        onTool(R.id.note_tool_subscript, new NoteSubscriptListener(this));
        onTool(R.id.note_tool_superscript, new NoteSuperscriptListener(this));
        onTool(R.id.note_tool_bullets, new BulletsListener(this));
        onTool(R.id.note_tool_numbers, new NumbersListener(this));
        onTool(R.id.note_tool_indent, new IndentListener(this));
        onTool(R.id.note_tool_outdent, new OutdentListener(this));
        onTool(R.id.note_tool_left, new JustifyLeftListener(this));
        onTool(R.id.note_tool_center, new JustifyCenterListener(this));
        onTool(R.id.note_tool_right, new JustifyRightListener(this));
        onTool(R.id.note_tool_h3, new SetHeading3Listener(this));
        onTool(R.id.note_tool_h4, new SetHeading4Listener(this));
        onTool(R.id.note_tool_h5, new SetHeading5Listener(this));
        onTool(R.id.note_tool_h6, new SetHeading6Listener(this));
        onTool(R.id.note_tool_todo, new TodoListener(this));
        onTool(R.id.note_tool_color, new ToggleTextColorListener(this));
        onTool(R.id.note_tool_undo, new NoteUndoListener(this));
        onTool(R.id.note_tool_redo, new NoteRedoListener(this));
    }

    /**
     * Binds one button by id; findViewById returns null for an unknown id, so the
     * setOnClickListener call then fails with a NullPointerException.
     */
    private void onTool(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }
}
