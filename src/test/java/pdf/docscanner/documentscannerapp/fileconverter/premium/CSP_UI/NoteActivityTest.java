/*
 * Reaches NoteActivity the way a person does, from MainActivity's Tools tab, then taps each
 * formatting button found by its visible label. Every tap idles the main looper for 300 ms before
 * the WebView shadow is read. Fourteen labels plus the checkbox load a javascript: URL, so they
 * are checked against getLastLoadedUrl. Headings and text colour go through evaluateJavascript, so
 * they are checked against getLastEvaluatedJavascript. PrintingWebViewShadow is installed for the
 * whole class.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import start.PrintingWebViewShadow;

/** The rich-text note: each button of the bar reaches the editor as the command it names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintingWebViewShadow.class)
public class NoteActivityTest {

    /** Opens the note as a person does: the home screen's Tools tab, then its Note button. */
    private static NoteActivity openFromTools() {
        // Granted before MainActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // lnRecnt is the Tools tab; the Note button lives in the fragment that tab shows.
        main.findViewById(R.id.lnRecnt).performClick();
        idle();
        main.findViewById(R.id.noteButton).performClick();
        idle();
        // Robolectric records the Note button's intent but doesn't start the activity, so the test
        // builds NoteActivity from that intent itself.
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return note;
    }

    @Test
    public void eachButtonSendsItsCommandToTheEditor() {
        NoteActivity note = openFromTools();
        // The editor is a WebView, so its shadow records the last URL loaded and the last script
        // evaluated.
        ShadowWebView editor = shadowOf(note.richEditor);
        String[][] urlCommands = {
                {"B", "javascript:RE.setBold();"}, {"I", "javascript:RE.setItalic();"},
                {"S", "javascript:RE.setStrikeThrough();"}, {"x\u2082", "javascript:RE.setSubscript();"},
                {"x\u00b2", "javascript:RE.setSuperscript();"}, {"\u2022", "javascript:RE.setBullets();"},
                {"1.", "javascript:RE.setNumbers();"}, {"\u21e5", "javascript:RE.setIndent();"},
                {"\u21e4", "javascript:RE.setOutdent();"}, {"L", "javascript:RE.setJustifyLeft();"},
                {"C", "javascript:RE.setJustifyCenter();"}, {"R", "javascript:RE.setJustifyRight();"},
                {"\u21b6", "javascript:RE.undo();"}, {"\u21b7", "javascript:RE.redo();"}};
        for (String[] command : urlCommands) {
            tap(note, command[0]);
            // The label doubles as the failure message, naming the button whose command was wrong.
            assertEquals(command[0], command[1], editor.getLastLoadedUrl());
        }
        // The checkbox command carries a number, so only its shape is matched: digits in quotes.
        tap(note, "\u2610");
        assertTrue(editor.getLastLoadedUrl().matches("javascript:RE\\.setTodo\\('[0-9]+'\\);"));

        String[][] scriptCommands = {
                {"H3", "javascript:RE.setHeading('3');"}, {"H4", "javascript:RE.setHeading('4');"},
                {"H5", "javascript:RE.setHeading('5');"}, {"H6", "javascript:RE.setHeading('6');"},
                {"A", "javascript:RE.setTextColor('#FF0000');"}};
        for (String[] command : scriptCommands) {
            tap(note, command[0]);
            assertEquals(command[0], command[1], editor.getLastEvaluatedJavascript());
        }
        // A second tap on A switches the colour back to black. Order matters here, because the
        // loop above left the colour red.
        tap(note, "A");
        assertEquals("javascript:RE.setTextColor('#000000');", editor.getLastEvaluatedJavascript());
    }

    @Test
    public void backButtonLeavesTheNote() {
        // Built without an intent, unlike openFromTools.
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
        tap(note, "\u2190");
        assertTrue(note.isFinishing());
    }

    private static void idle() {
        // 300 ms of clock time lets posts delayed by a click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void tap(NoteActivity note, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Text search matches by substring and ignores case, so the exact label is compared below.
        note.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only the first view whose text equals the label exactly is clicked.
            if (((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                idle();
                return;
            }
        }
        // A missing label fails the test instead of silently skipping the check.
        throw new AssertionError("no button " + label);
    }
}
