package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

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

/**
 * Rich-text note editor: a RichEditor with a scrollable row of formatting buttons (styles,
 * lists, indent, alignment, headings, to-do, colour, undo/redo).
 */
public class NoteActivity extends ActivityBase {
    public RichEditor richEditor;
    /** The same editor under the name the indent, alignment, heading and colour buttons use. */
    public RichEditor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.richEditor = new RichEditor(this);
        this.editor = this.richEditor;
        this.richEditor.setPlaceholder("Write your note…");
        this.richEditor.setPadding(10, 10, 10, 10);

        LinearLayout tools = new LinearLayout(this);
        addTool(tools, "\u2190", new BackPressListener(this));
        addTool(tools, "B", new NoteBoldListener(this));
        addTool(tools, "I", new NoteItalicListener(this));
        addTool(tools, "S", new NoteStrikeThroughListener(this));
        addTool(tools, "x\u2082", new NoteSubscriptListener(this));
        addTool(tools, "x\u00b2", new NoteSuperscriptListener(this));
        addTool(tools, "\u2022", new BulletsListener(this));
        addTool(tools, "1.", new NumbersListener(this));
        addTool(tools, "\u21e5", new IndentListener(this));
        addTool(tools, "\u21e4", new OutdentListener(this));
        addTool(tools, "L", new JustifyLeftListener(this));
        addTool(tools, "C", new JustifyCenterListener(this));
        addTool(tools, "R", new JustifyRightListener(this));
        addTool(tools, "H3", new SetHeading3Listener(this));
        addTool(tools, "H4", new SetHeading4Listener(this));
        addTool(tools, "H5", new SetHeading5Listener(this));
        addTool(tools, "H6", new SetHeading6Listener(this));
        addTool(tools, "\u2610", new TodoListener(this));
        addTool(tools, "A", new ToggleTextColorListener(this));
        addTool(tools, "\u21b6", new NoteUndoListener(this));
        addTool(tools, "\u21b7", new NoteRedoListener(this));
        HorizontalScrollView toolBar = new HorizontalScrollView(this);
        toolBar.addView(tools);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolBar);
        root.addView(this.richEditor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void addTool(LinearLayout tools, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        tools.addView(button);
    }
}
